/*
 * Exercises FoodSearchActivity on its own and as the picker that FoodCompareActivity starts.
 * Before every test, the search path is answered with a page of two foods. The first test types a
 * keyword, fires the keyboard's search action, and checks the request, the rows, the kept keyword
 * and the detail intent for a result. The second test follows the hand-off: compare starts the
 * search, and a pick finishes the picker with RESULT_OK and the food. The test then feeds that
 * result back to the compare screen by hand.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The food search and the two-food comparison that it feeds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FoodSearchActivityTest {
    @get:Rule
    val env = FindAppRule()
    private val server get() = env.server
    private val app get() = env.app

    @Before
    fun answerTheSearch() {
        // This is a last page holding two foods, in this order: id 12 with a health label and
        // protein, and id 31 with only a calory value; the tests rely on both the order and the
        // values.
        server.answer("joint/social/dietitian/food/search", """{"code":200,"msg":"success","data":{"pageNum":1,
            "isLastPage":true,"list":[{"id":12,"name":"苹果","healthLight":1,"healthLabel":"推荐",
            "valueList":{"calory":53.0,"protein":0.2}},{"id":31,"name":"苹果干","healthLight":2,"valueList":{"calory":277.0}}]}}""")
    }

    private fun waitFor(done: () -> Boolean) = env.waitFor(done)

    private fun rows(list: RecyclerView) = env.rows(list)

    /** A search sends the keyword, shows the results, keeps the keyword in the history, and a result opens its detail. */
    @Test
    fun searchShowsTheFoundFoodsAndRemembersTheKeyword() {
        val activity = Robolectric.buildActivity(FoodSearchActivity::class.java,
            Intent(app, FoodSearchActivity::class.java)).setup().get()
        // Setting the text sends nothing on its own; the IME search action starts the search, and
        // idling the main looper runs the work that action posts.
        activity.findViewById<EditText>(ViewIds.et_search).setText("苹果")
        activity.findViewById<EditText>(ViewIds.et_search).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(ViewIds.rv_list)
        waitFor { list.adapter!!.itemCount == 2 }
        // The keyword goes out as the name parameter of the food/search request.
        assertEquals("苹果", server.lastRequest("food/search").params()["name"])
        val shown = rows(list)
        assertEquals(listOf("苹果", "苹果干"), shown.map { it.findViewById<TextView>(ViewIds.tv_food_name).text.toString() })
        // A calory of 53.0 shows as 53 in the list row, while the comparison below shows the same
        // value as 53.00.
        assertEquals("53", shown[0].findViewById<TextView>(ViewIds.tv_energy).text.toString())
        assertEquals("苹果", activity.searchString)

        // Opened directly, a result tap starts the detail page with the food's id as foodId; the
        // picker started from the comparison below instead finishes with a result.
        shown[1].performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FoodDetailActivity::class.java.name, next.component!!.className)
        assertEquals(31, next.getIntExtra("foodId", 0))
    }

    /** Comparing: a pick from the search fills a side, and the nutrient rows show both foods. */
    @Test
    fun comparisonShowsTheChosenFoodsSideBySide() {
        val compare = Robolectric.buildActivity(FoodCompareActivity::class.java,
            Intent(app, FoodCompareActivity::class.java)).setup().get()
        val rowsList = compare.findViewById<RecyclerView>(ViewIds.rv_list)
        // Nothing chosen yet: the empty state.
        assertEquals(View.VISIBLE, compare.findViewById<View>(ViewIds.layout_empty).visibility)
        assertEquals(View.GONE, rowsList.visibility)

        // Tapping the left slot starts the search, and that same intent builds the picker, so the
        // picker runs with whatever extras the compare screen put in it.
        compare.findViewById<View>(ViewIds.bg_food_left).performClick()
        val search = shadowOf(compare).nextStartedActivity
        assertEquals(FoodSearchActivity::class.java.name, search.component!!.className)
        val picker = Robolectric.buildActivity(FoodSearchActivity::class.java, search).setup().get()
        // performSearch runs the search directly, bypassing the typed text and the IME action used
        // in the first test.
        picker.performSearch("苹果")
        shadowOf(Looper.getMainLooper()).idle()
        val results = picker.findViewById<RecyclerView>(ViewIds.rv_list)
        waitFor { results.adapter!!.itemCount == 2 }
        rows(results)[0].performClick()
        // The result intent is read from the shadow, and isFinishing shows that the pick closed
        // the picker.
        val picked = shadowOf(picker).resultIntent
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // Robolectric does not pass results between activities by itself, so the picked intent is
        // handed to the compare screen under the request intent it started.
        shadowOf(compare).receiveResult(search, Activity.RESULT_OK, picked)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, rowsList.visibility)
        assertEquals("苹果", compare.findViewById<TextView>(ViewIds.tv_name_left).text.toString())
        // The left side shows the healthLabel of the picked food.
        assertEquals("推荐", compare.findViewById<TextView>(ViewIds.tv_level_left).text.toString())
        val first = rows(rowsList)[0]
        // The first nutrient row shows the calory with two decimals. The right value is INVISIBLE
        // rather than GONE while the right side is empty, so it still takes up its space.
        assertEquals("53.00", first.findViewById<TextView>(ViewIds.tv_left_value).text.toString())
        assertEquals(View.INVISIBLE, first.findViewById<TextView>(ViewIds.tv_right_value).visibility)
        // The pick travels as a Parcelable FoodListEntity under food_choice and carries id 12 from
        // the first row.
        assertEquals(12, (picked.getParcelableExtra<FoodListEntity>("food_choice"))!!.id)
    }
}
