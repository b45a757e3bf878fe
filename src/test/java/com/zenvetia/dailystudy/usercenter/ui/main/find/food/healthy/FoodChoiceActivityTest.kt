/*
 * Exercises the food picker opened with a meal name and dietType "BREAKFAST". answerTheSearch runs
 * before each test, so the search always returns "苹果" at 53 and "米饭" at 116 calories. A tapped
 * food opens an amount sheet with 100 g preset. Each confirmed food adds to the count badge and to
 * the chosen-foods sheet, and the final confirm hands the chosen foods back. The second test
 * recreates the activity while the chosen-foods sheet is open and expects the sheet to go away.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.zenvetia.appblogic.R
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
import org.robolectric.shadows.ShadowDialog

/** The diet record's food picker: a found food gets an amount, the chosen ones are listed and handed back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FoodChoiceActivityTest {
    @get:Rule
    val env = FindAppRule()
    /**
     * Custom getters, so each use reads the rule's server and app afresh rather than a copy taken
     * at construction.
     */
    private val server get() = env.server
    private val app get() = env.app

    @Before
    fun answerTheSearch() {
        // A single page marked isLastPage with two foods. The calory value is what the amount
        // sheet shows as 53千卡/100克.
        server.answer("joint/social/dietitian/food/search", """{"code":200,"msg":"success","data":{"pageNum":1,
            "isLastPage":true,"list":[{"id":12,"name":"苹果","valueList":{"calory":53.0}},{"id":11,"name":"米饭","valueList":{"calory":116.0}}]}}""")
    }

    private fun waitFor(done: () -> Boolean) = env.waitFor(done)

    private fun rows(list: RecyclerView) = env.rows(list)

    @Test
    fun aChosenFoodGetsItsAmountAndIsHandedBack() {
        val activity = Robolectric.buildActivity(FoodChoiceActivity::class.java,
            Intent(app, FoodChoiceActivity::class.java).putExtra("name", "早餐").putExtra("dietType", "BREAKFAST")).setup().get()
        val results = activity.findViewById<RecyclerView>(ViewIds.rv_list)
        // Both search rows must be bound before the test taps rows[0] and later rows[1].
        waitFor { results.adapter!!.itemCount == 2 }

        // A tapped food opens its amount sheet, 100 g preset; confirming adds it to the chosen ones.
        rows(results)[0].performClick()
        // Idling the main looper lets the sheet finish showing, so getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("苹果", sheet.findViewById<TextView>(ViewIds.tv_name).text.toString())
        assertEquals("53千卡/100克", sheet.findViewById<TextView>(ViewIds.tv_tip).text.toString())
        sheet.findViewById<View>(R.id.btn_confirm).performClick()
        // The badge counts chosen foods: 1 after the first confirm.
        assertEquals("1", activity.findViewById<TextView>(ViewIds.tv_message_count).text.toString())

        // The chosen list totals their energy; deleting one empties it.
        activity.findViewById<View>(ViewIds.iv_count).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one ChoiceFoodDialog must be attached; single() fails on none or more.
        val chosen = activity.supportFragmentManager.fragments.filterIsInstance<ChoiceFoodDialog>().single()
        val view = chosen.requireView()
        // The total follows from the preset amount: 53 kcal per 100 g × 100 g / 100 = 53.
        assertEquals("早餐 共53千卡", view.findViewById<TextView>(R.id.tv_statistics).text.toString())
        val list = view.findViewById<RecyclerView>(ViewIds.rv_food)
        rows(list)[0].findViewById<View>(ViewIds.iv_delete).performClick()
        // Deleting the only chosen row leaves the sheet's adapter with 0 items.
        assertEquals(0, list.adapter!!.itemCount)
        (chosen as DialogFragment).dismiss()

        // Add the other food again and confirm: the picks go back to the record.
        rows(results)[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming the second food's sheet unchanged keeps its 100 g preset, which is the weight
        // checked below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        activity.findViewById<View>(ViewIds.tv_confirm).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The chosen foods come back as a Serializable ArrayList of FoodListEntity under
        // food_choice. Only "米饭" is left, because "苹果" was deleted.
        val picked = shadowOf(activity).resultIntent.getSerializableExtra("food_choice") as ArrayList<*>
        assertEquals(listOf("米饭"), picked.map { (it as FoodListEntity).name })
        assertEquals(100, (picked[0] as FoodListEntity).weight)
        assertTrue(activity.isFinishing)
    }

    /** The chosen-foods sheet rebuilt with its screen has lost the picks and its callbacks, so it closes instead of crashing. */
    @Test
    fun theChosenFoodsSheetRebuiltWithItsScreenCloses() {
        val screen = Robolectric.buildActivity(FoodChoiceActivity::class.java,
            Intent(app, FoodChoiceActivity::class.java).putExtra("name", "早餐").putExtra("dietType", "BREAKFAST")).setup()
        // The same food is confirmed and the chosen-foods sheet is opened, so a ChoiceFoodDialog
        // is attached when recreate runs.
        val results = screen.get().findViewById<RecyclerView>(ViewIds.rv_list)
        waitFor { results.adapter!!.itemCount == 2 }
        rows(results)[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        screen.get().findViewById<View>(ViewIds.iv_count).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        screen.recreate()
        // screen.get() is read inside the wait, so it checks the new activity's fragment manager
        // after recreate rather than the old one's.
        waitFor { screen.get().supportFragmentManager.fragments.none { it is ChoiceFoodDialog } }
    }
}
