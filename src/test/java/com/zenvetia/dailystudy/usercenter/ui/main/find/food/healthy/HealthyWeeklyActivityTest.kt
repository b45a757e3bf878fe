package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.usercenter.entity.WeeklyShareEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.dailystudy.usercenter.ui.main.find.WeeklyShareDialog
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

/** The weekly report: a member's week as the record page hands it on, its charts and totals, and sharing the ticked modules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthyWeeklyActivityTest {
    @get:Rule
    val env = FindAppRule()

    private fun open(): HealthyWeeklyActivity {
        val intent = Intent(env.app, HealthyWeeklyActivity::class.java)
            .putExtra("memberId", "71").putExtra("nickname", "小明").putExtra("gender", 1)
            .putExtra("recordTime", "2026-12-16").putExtra("recordDays", 5)
        return Robolectric.buildActivity(HealthyWeeklyActivity::class.java, intent).setup().get()
    }

    @Test
    fun theWeekOfTheRecordDayIsShownModuleByModule() {
        val activity = open()
        val total = activity.findViewById<TextView>(R.id.tv_total_calory)
        env.waitFor { total.text.toString() == "5400" }
        // The week of the record day, Monday to Sunday, for the member the page was opened with.
        val asked = JSONObject(env.server.lastRequest("weekly/weight").body)
        assertEquals("71", asked.getString("memberId"))
        assertEquals("2026-12-14", asked.getString("startTime"))
        assertEquals("2026-12-20", asked.getString("endTime"))
        assertEquals("12.14-12.20", activity.binding.tvDateRange.text.toString())
        assertEquals("小明的健康周报", activity.binding.tvTitle.text.toString())

        env.waitFor { activity.binding.tvDefecationDays.text.isNotEmpty() && activity.binding.tvWeightDays.text.isNotEmpty() }
        assertEquals("本周记录2天", activity.binding.tvWeightDays.text.toString())
        // A day without a weight is a 0 bar, so each bar stays on its day.
        val weights = activity.binding.chartWeight.barData.dataSets[0].entries.map { it.y }
        assertEquals(listOf(63f, 0f, 62.5f), weights)
        assertEquals(View.GONE, activity.binding.weightEmptyView.visibility)
        // Intake and sport stand side by side a day.
        assertEquals(2, activity.binding.chartEnergy.barData.dataSets.size)
        assertEquals("1500", activity.binding.tvAvgWater.text.toString())
        // A week without bowel movements shows the empty view.
        assertEquals(View.VISIBLE, activity.binding.defecationEmptyView.visibility)
    }

    @Test
    fun onlyTheTickedModulesAreShared() {
        val activity = open()
        env.waitFor { activity.energyData != null && activity.weightData != null }
        activity.binding.ivShare.performClick()
        val sheet = ShadowDialog.getLatestDialog() as ShareChoiceDialog
        val confirm = sheet.findViewById<View>(R.id.btn_confirm)!!
        confirm.performClick()
        assertEquals("请选择要分享的数据", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.supportFragmentManager.fragments.none { it is WeeklyShareDialog })

        // Tick the energy module (the third row).
        val rows = env.rows(sheet.findViewById<RecyclerView>(R.id.recycler_view)!!)
        rows[2].findViewById<CheckBox>(R.id.cb_custom).performClick()
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shared = activity.supportFragmentManager.fragments.filterIsInstance<WeeklyShareDialog>().single()
        val entity = shared.requireArguments().getParcelable<WeeklyShareEntity>("bundleData")!!
        assertEquals("5400", entity.kcalModule!!.totalValue)
        assertEquals("900", entity.kcalModule!!.burnsUpValue)
        assertNull(entity.weightModule)
        assertEquals("12.14-12.20", entity.dateRange)
    }
}
