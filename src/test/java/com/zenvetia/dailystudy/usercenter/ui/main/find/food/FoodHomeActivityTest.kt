/*
 * Runs the nutrition screens FoodHomeActivity, FoodDetailActivity and FoodRecommendActivity under
 * Robolectric against the rule's server. Each test waits for the server-filled lists to fill
 * before checking their text. The helpers only forward to the rule: waitFor takes the condition to
 * wait for, and rows gives a list's item views. texts builds on rows and reads one TextView from
 * each row. Together the tests check what each screen shows from the server's answers, which
 * intent a tap starts, and which request a button sends.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FoodHomeActivityTest {
    @get:Rule
    val env = FindAppRule()
    /**
     * These are getters rather than stored values, so each read goes to the rule's current server
     * and app.
     */
    private val server get() = env.server
    private val app get() = env.app

    private fun waitFor(done: () -> Boolean) = env.waitFor(done)

    /**
     * Reads the same view id from every row in order; a row that lacks that id throws on the null
     * view.
     */
    private fun texts(list: RecyclerView, id: Int) = env.rows(list).map { it.findViewById<TextView>(id).text.toString() }

    /** As the nutrition tab opens it: the server's categories and preset foods, and a category opens its list. */
    @Test
    fun showsCategoriesAndFoodsAndOpensACategory() {
        val activity = Robolectric.buildActivity(FoodHomeActivity::class.java, Intent(app, FoodHomeActivity::class.java)).setup().get()
        val categories = activity.findViewById<RecyclerView>(ViewIds.food_category_recycle_view)
        val foods = activity.findViewById<RecyclerView>(ViewIds.food_rv)
        // Both lists fill from server answers after setup returns, so the test waits for three
        // categories and two preset foods instead of asserting at once.
        waitFor { categories.adapter!!.itemCount == 3 && foods.adapter!!.itemCount == 2 }
        assertEquals(listOf("谷薯类", "蔬菜类", "水果类"), texts(categories, ViewIds.tv_category_name))
        assertEquals(listOf("米饭", "苹果"), texts(foods, ViewIds.tv_food_name))

        // getChildAt(1) is the second laid-out category, and the list page it starts must receive
        // 2 under bundleDataExt.
        categories.getChildAt(1).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FoodListActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("bundleDataExt", 0))
    }

    /** The detail page shows the food the server answers for, and its empty state when it answers none. */
    @Test
    fun detailShowsTheFoodOrItsEmptyState() {
        // createIntent takes a food id and a name; id 12 gets a food back, while id 99 below gets
        // none and so shows the empty layout.
        val apple = Robolectric.buildActivity(FoodDetailActivity::class.java,
            FoodDetailActivity.createIntent(app, 12, "苹果")).setup().get()
        val name = apple.findViewById<TextView>(ViewIds.tv_food_name)
        waitFor { name.text.isNotEmpty() }
        assertEquals("苹果", name.text.toString())
        assertEquals(4, apple.findViewById<RecyclerView>(com.zenvetia.appblogic.R.id.food_nutrition_list).adapter!!.itemCount)
        // 53 kcal × 4.184 = 221.75 kJ, so the label pairs 53 kcal with 222 kJ.
        assertEquals("53 千卡 / 222 千焦", apple.findViewById<TextView>(ViewIds.tv_kcal_value).text.toString())

        val unknown = Robolectric.buildActivity(FoodDetailActivity::class.java,
            FoodDetailActivity.createIntent(app, 99, "?")).setup().get()
        val empty = unknown.findViewById<View>(ViewIds.empty_layout)
        waitFor { empty.visibility == View.VISIBLE }
        // The content scroll view is GONE while the empty layout is shown.
        assertEquals(View.GONE, unknown.findViewById<View>(ViewIds.scroll_view).visibility)
    }

    /** A food without a protein value: its fat and carbohydrate share all of its energy. */
    @Test
    fun detailSharesTheEnergyOfAFoodWithoutProteinBetweenItsFatAndCarbohydrate() {
        // Food 40 is answered with calory, fat and carbohydrate but no protein value.
        server.answer("joint/social/dietitian/food/detail", """{"code":200,"msg":"success","data":{"id":40,"name":"糖油饼",""" +
            """"valueList":{"calory":260.0,"fat":5.0,"carbohydrate":20.0}}}""")
        val food = Robolectric.buildActivity(FoodDetailActivity::class.java, FoodDetailActivity.createIntent(app, 40, "糖油饼")).setup().get()
        val fat = food.findViewById<NutrientRingView>(com.zenvetia.appblogic.R.id.fat_progress)
        // 5 g of fat give 45 of the 125 kcal that 5 g of fat and 20 g of carbohydrate give.
        waitFor { fat.percent == 36f }
        // 20 g of carbohydrate gives the other 80 kcal, 80 / 125 = 64 percent, so the two rings
        // add up to 100 and the 260 kcal calory field plays no part in the shares.
        assertEquals(64f, food.findViewById<NutrientRingView>(com.zenvetia.appblogic.R.id.carbohydrate_progress).percent)
    }

    /** The recommendation page: a tab a meal, the meal's foods and pairings; "change" asks for a new pick. */
    @Test
    fun recommendationShowsAMealsFoodsAndAsksAgainOnChange() {
        val activity = Robolectric.buildActivity(FoodRecommendActivity::class.java,
            Intent(app, FoodRecommendActivity::class.java)).setup().get()
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(ViewIds.tab_layout)
        // Three tabs mean the meal list has arrived, and the first tab is breakfast.
        waitFor { tabs.tabCount == 3 }
        assertEquals("早餐", tabs.getTabAt(0)!!.text.toString())
        val foods = activity.findViewById<RecyclerView>(ViewIds.rv_recommend)
        val pairs = activity.findViewById<RecyclerView>(ViewIds.rv_match)
        // The selected meal is expected to bring two recommended foods and one pairing row.
        waitFor { foods.adapter!!.itemCount == 2 && pairs.adapter!!.itemCount == 1 }
        assertEquals(listOf("燕麦粥", "水煮蛋"), texts(foods, ViewIds.tv_food_name))

        // The count is taken before the click, so the wait below looks for exactly one new
        // recommend/foods request rather than an earlier one.
        val asked = server.requests().count { it.path.endsWith("recommend/foods") }
        activity.findViewById<View>(com.zenvetia.appblogic.R.id.tv_change_recommend).performClick()
        waitFor { server.requests().count { it.path.endsWith("recommend/foods") } == asked + 1 }
        // The repeated request carries categoryId 1 among its parameters.
        assertEquals("1", server.lastRequest("recommend/foods").params()["categoryId"])
    }
}
