/*
 * Covers the daily-recipe screens against the rule's server. These are CookRecommendActivity's
 * daily menu and date handling, CookRecordActivity's record-and-save flow, and
 * HomeMemberChoiceActivity's member check. Most tests start from menuIntent with memberId 71 and
 * menuId 5. They compare dates with today formatted as yyyy-MM-dd in the default time zone.
 * Requests are checked by parsing the JSON body of the last request to a path, and later screens
 * are reached through the intents that taps start.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.cook

import android.app.Application
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy.HealthRecordDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** The daily recipes: a member's menu of the day by meal, recording a meal, and choosing the member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DailyRecipeTest {
    @get:Rule
    val env = FindAppRule()

    /**
     * This is formatted the same way as the menuDate and recordTime strings the screens send, so
     * the values can be compared as text.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd").format(Date())

    /**
     * memberId picks the person, and menuId 5 comes back as menuType 5 in the daily request.
     */
    private fun menuIntent(cls: Class<*>) = Intent(env.app, cls).putExtra("memberId", 71).putExtra("menuId", 5)

    private fun names(list: RecyclerView) = env.rows(list).map { it.findViewById<TextView>(app.res.ViewIds.tv_food_name).text.toString() }

    @Test
    fun theDaysMenuShowsEachMealAndLeadsToTheRecord() {
        val activity = Robolectric.buildActivity(CookRecommendActivity::class.java, menuIntent(CookRecommendActivity::class.java)).setup().get()
        val total = activity.findViewById<TextView>(R.id.tv_total_heat)
        // The total only becomes shown once the day's menu is bound, so its visibility is the
        // signal to read it.
        env.waitFor { total.isShown }
        assertEquals("1480", total.text.toString())
        // The daily request carries the member, today's date, and the menu id as menuType.
        val sent = JSONObject(env.server.lastRequest("menu/daily").body)
        assertEquals(71, sent.getInt("memberId"))
        assertEquals(today, sent.getString("menuDate"))
        assertEquals(5, sent.getInt("menuType"))
        // The member label is filled from a separate answer, so the test waits for it on its own.
        env.waitFor { activity.findViewById<TextView>(R.id.tv_change_member).text.toString() == "我" }

        // The meal fragments are told apart by mealType, and the breakfast list is waited for
        // separately because it binds after the fragment's view exists.
        val breakfast = activity.supportFragmentManager.fragments.filterIsInstance<CookRecommendFragment>().first { it.mealType == "BREAKFAST" }
        env.waitFor { breakfast.view?.findViewById<RecyclerView>(R.id.rv_food)?.adapter?.itemCount == 2 }
        assertEquals(listOf("燕麦粥", "鸡蛋"), names(breakfast.requireView().findViewById(R.id.rv_food)))

        // The day before: its menu is asked for.
        activity.findViewById<View>(app.res.ViewIds.iv_time_pre).performClick()
        // 86,400,000 ms is one day, so this is the date of the day before by clock time.
        val yesterday = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() - 86400000L))
        // The wait is on the last request's date, so it ends only once a request for the day
        // before has been sent.
        env.waitFor { JSONObject(env.server.lastRequest("menu/daily").body).getString("menuDate") == yesterday }

        // The date opens the record calendar, which starts on today's date and so goes back to
        // today's menu.
        activity.findViewById<View>(app.res.ViewIds.tv_record_date).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        env.waitFor { JSONObject(env.server.lastRequest("menu/daily").body).getString("menuDate") == today }
        shadowOf(Looper.getMainLooper()).idle()
        // Once the date is taken, no HealthRecordDialog is left among the activity's fragments.
        assertTrue(activity.supportFragmentManager.fragments.none { it is HealthRecordDialog })

        // The record page opens for breakfast and for today, the date shown at this point.
        activity.findViewById<View>(R.id.tv_record_diet).performClick()
        val record = shadowOf(activity).nextStartedActivity
        assertEquals(CookRecordActivity::class.java.name, record.component!!.className)
        assertEquals("BREAKFAST", record.getStringExtra("type"))
        assertEquals(today, record.getStringExtra("date"))
    }

    @Test
    fun aDayPickedInAnotherMonthIsNotTakenForTheMenu() {
        val activity = Robolectric.buildActivity(CookRecommendActivity::class.java, menuIntent(CookRecommendActivity::class.java)).setup().get()
        // The dialog is added by the activity and never returned to the test, so lifecycle
        // callbacks capture it; passing false limits them to this manager's own fragments, not to
        // child fragments.
        var picker: HealthRecordDialog? = null
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) { if (f is HealthRecordDialog) picker = f }
        }, false)
        activity.findViewById<View>(app.res.ViewIds.tv_record_date).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A past day of another month in the same week of its month as today is in today's week.
        fun week(c: Calendar) = (c.clone() as Calendar).apply { firstDayOfWeek = Calendar.MONDAY; minimalDaysInFirstWeek = 1 }.get(Calendar.WEEK_OF_MONTH)
        // week uses Monday as the first day and lets a one-day first week count, and it works on a
        // clone so the calendars passed in keep their settings.
        val now = Calendar.getInstance()
        val past = now.clone() as Calendar
        // Steps back one day at a time until the date lies in an earlier month and has today's
        // WEEK_OF_MONTH; for example, today in week 2 leads to a day in week 2 of a previous
        // month.
        do past.add(Calendar.DATE, -1) while (past.get(Calendar.MONTH) == now.get(Calendar.MONTH) || week(past) != week(now))
        // The calendar library's Calendar counts months from 1 while java.util.Calendar counts
        // from 0, hence the plus one.
        picker!!.onCalendarSelect(com.haibin.calendarview.Calendar().apply {
            year = past.get(Calendar.YEAR); month = past.get(Calendar.MONTH) + 1; day = past.get(Calendar.DAY_OF_MONTH)
        }, true)

        activity.findViewById<View>(R.id.tv_record_diet).performClick()
        // The record page still opens for today, so the picked day was not taken as the menu date.
        assertEquals(today, shadowOf(activity).nextStartedActivity.getStringExtra("date"))
    }

    @Test
    fun aMemberChosenAgainIsTheOneTheMealIsRecordedFor() {
        val screen = Robolectric.buildActivity(CookRecommendActivity::class.java, menuIntent(CookRecommendActivity::class.java)).setup()
        // newIntent delivers a second intent to the same running activity, so the record tap must
        // use member 72 from it, not 71 from the first intent.
        screen.newIntent(Intent(env.app, CookRecommendActivity::class.java).putExtra("memberId", 72).putExtra("menuId", 5))
        screen.get().findViewById<View>(R.id.tv_record_diet).performClick()
        assertEquals(72, shadowOf(screen.get()).nextStartedActivity.getIntExtra("memberId", 0))
    }

    @Test
    fun aRecordedMealSavesTheMealAndItsExtraMeal() {
        val intent = menuIntent(CookRecordActivity::class.java).putExtra("type", "LUNCH").putExtra("date", today)
        val activity = Robolectric.buildActivity(CookRecordActivity::class.java, intent).setup().get()
        // single() fails unless the record page holds exactly one CookRecordFragment.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CookRecordFragment>().single().requireView()
        val meal = page.findViewById<RecyclerView>(R.id.rv_food)
        // The meal list is expected to get two lunch dishes and the extra-meal list one dish.
        env.waitFor { meal.adapter!!.itemCount == 2 }
        assertEquals(listOf("米饭", "清炒西兰花"), names(meal))
        assertEquals(1, page.findViewById<RecyclerView>(R.id.rv_add_food).adapter!!.itemCount)

        // Deleting a dish asks first; confirmed, it leaves the meal.
        env.rows(meal)[1].findViewById<View>(app.res.ViewIds.tv_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val found = ArrayList<View>()
        // The confirm button is found by its text in the latest dialog's view tree; single() fails
        // if no button or several buttons match.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT)
        found.filterIsInstance<android.widget.Button>().single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only one dish remains, so the lunch save below carries one food.
        assertEquals(1, meal.adapter!!.itemCount)

        activity.findViewById<View>(R.id.record_button).performClick()
        env.waitFor { activity.isFinishing }
        // Every diet/save request is collected, since the meal and its extra meal each go out as
        // their own request and the test does not rely on their order.
        val saves = env.server.requests().filter { it.path.endsWith("diet/save") }.map { JSONObject(it.body) }
        assertEquals(setOf("LUNCH", "LUNCH_ADD_MEAL"), saves.map { it.getString("dietType") }.toSet())
        val lunch = saves.first { it.getString("dietType") == "LUNCH" }
        assertEquals(71, lunch.getInt("memberId"))
        assertEquals(today, lunch.getString("recordTime"))
        assertEquals(1, lunch.getJSONArray("foodList").length())
        // 116 kcal per 100 g, 150 g eaten.
        assertEquals(174, lunch.getJSONArray("foodList").getJSONObject(0).getInt("realCaloryValue"))
        assertEquals("记录成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDishToRecordShowsTheWeightItsEnergyIsCountedFor() {
        val intent = menuIntent(CookRecordActivity::class.java).putExtra("type", "BREAKFAST").putExtra("date", today)
        val activity = Robolectric.buildActivity(CookRecordActivity::class.java, intent).setup().get()
        val meal = activity.supportFragmentManager.fragments.filterIsInstance<CookRecordFragment>().single().requireView().findViewById<RecyclerView>(R.id.rv_food)
        env.waitFor { meal.adapter!!.itemCount == 2 }
        // 144 kcal per 100 g, 50 g of egg.
        val egg = env.rows(meal)[1]
        assertEquals("50克", egg.findViewById<TextView>(app.res.ViewIds.tv_weight).text.toString())
        // 144 × 50 / 100 = 72 kcal, shown next to the 50 g weight.
        assertEquals("72", egg.findViewById<TextView>(app.res.ViewIds.tv_energy).text.toString())
    }

    @Test
    fun theChosenMembersDetailsAreCheckedThenSavedForTheMenu() {
        val intent = Intent(env.app, HomeMemberChoiceActivity::class.java).putExtra("memberId", 72).putExtra("menuId", 5)
        val activity = Robolectric.buildActivity(HomeMemberChoiceActivity::class.java, intent).setup().get()
        fun value(id: Int) = activity.findViewById<View>(id).findViewById<TextView>(app.res.ViewIds.info_content)
        // The detail rows are filled once the member answer arrives, so the test waits for gender
        // before reading the rows.
        env.waitFor { value(app.res.ViewIds.gender).text.isNotEmpty() }
        assertEquals("女", value(app.res.ViewIds.gender).text.toString())
        // The height shows one decimal and the CM suffix.
        assertEquals("160.0CM", value(app.res.ViewIds.height).text.toString())

        // The member has no birthday yet: confirming asks for it and sends nothing.
        activity.findViewById<View>(R.id.confirm).performClick()
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast())
        // lastRequest gives null when no request has gone to that path.
        assertNull(env.server.lastRequest("member/update"))

        value(app.res.ViewIds.birthday).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The birthday row opens a platform DatePickerDialog, taken here as the latest dialog
        // shown.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at 0, so month 2 is March and the date sent is 1968-03-02.
        picker.updateDate(1968, 2, 2)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.confirm).performClick()
        env.waitFor { activity.isFinishing }
        val sent = JSONObject(env.server.lastRequest("member/update").body)
        assertEquals(72, sent.getInt("id"))
        assertEquals("1968-03-02", sent.getString("updateBirthDay"))
        // sport goes out as 1 even though the test never touches it.
        assertEquals(1, sent.getInt("sport"))
        val menu = shadowOf(activity).nextStartedActivity
        assertEquals(CookRecommendActivity::class.java.name, menu.component!!.className)
        assertEquals(72, menu.getIntExtra("memberId", 0))
        // The menu comes back with FLAG_ACTIVITY_REORDER_TO_FRONT, which reaches an existing
        // CookRecommendActivity through a new intent, the path the member test above drives with
        // newIntent.
        assertTrue(menu.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0)
    }
}
