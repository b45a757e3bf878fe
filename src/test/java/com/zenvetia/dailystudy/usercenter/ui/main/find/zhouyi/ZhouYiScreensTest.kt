/*
 * Drives each divination screen against the find rule's stub server and checks both what it asks
 * the server and which screen it opens next. VIP state lives in the shared
 * `UserManager.vipSkuList`, so tests that set it rely on the `@After` hook to clear it. `ok` wraps
 * a data payload in the success envelope the screens expect. Waits go through `rule.waitFor`,
 * because network answers arrive off the main thread.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import app.userinfo.UserManager
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.dailystudy.usercenter.ui.vip.BuyVipActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The divination screens: today's luck, its result, the eight characters' casting, its result and the record list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZhouYiScreensTest {
    /**
     * Supplies the app, the stub server, the polling `waitFor` and the `rows` helper used
     * throughout.
     */
    @get:Rule val rule = FindAppRule()

    /**
     * `vipSkuList` is shared static state, so it is reset to null after every test. Without this,
     * a VIP set in one test would leak into the no-VIP test.
     */
    @After
    fun forgetTheVip() = UserManager.vipSkuList.set(null)

    /**
     * For example, `ok("[]")` gives `{"code":200,"msg":"ok","data":[]}`.
     */
    private fun ok(data: String) = """{"code":200,"msg":"ok","data":$data}"""

    @Test
    fun aVipAsksTodaysLuckForTheBirthTimeAndTheResultScreenOpens() {
        // Sku 5 is the same sku the activity is opened with below, which is what makes this user
        // count as a VIP for it.
        UserManager.vipSkuList.set(listOf(5))
        rule.server.answer("joint/zhouyi/luck/daily", ok("""{"sex":2,"birthYear":1990}"""))
        // The intent carries sku 5, the value 2 that the request later sends as `sex`, and the
        // birth time 1990-06-12 08h.
        val activity = Robolectric.buildActivity(DailyLuckActivity::class.java,
            DailyLuckActivity.newIntent(rule.app, 5, 2, intArrayOf(1990, 6, 12, 8))).setup().get()

        activity.findViewById<View>(com.zenvetia.appblogic.R.id.tv_get_luck).performClick()
        // The luck screen finishes itself once the answer has come back and the result screen has
        // been started.
        rule.waitFor { activity.isFinishing }

        val sent = rule.server.lastRequest("luck/daily").params()
        // The birth array is split into separate parameters: 1990, 6, 12, 8 become year, month,
        // day and hour.
        assertEquals(listOf("2", "1990", "6", "12", "8"), listOf("sex", "year", "month", "day", "hour").map { sent[it] })
        assertEquals(DailyLuckResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun withoutVipTheLuckButtonOpensThePurchaseInstead() {
        // No VIP is set here, and the `@After` hook cleared any earlier one.
        val activity = Robolectric.buildActivity(DailyLuckActivity::class.java,
            DailyLuckActivity.newIntent(rule.app, 5, 1, intArrayOf(1990, 6, 12, 8))).setup().get()

        activity.findViewById<View>(com.zenvetia.appblogic.R.id.tv_get_luck).performClick()

        assertEquals(BuyVipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // `lastRequest` gives null when no request matched, so the purchase path sends nothing to
        // the luck endpoint.
        assertTrue(rule.server.lastRequest("luck/daily") == null)
    }

    @Test
    fun theLuckResultShowsTodaysLuckyColour() {
        rule.server.answer("joint/zhouyi/luck/daily", ok("""{"sex":1,"birthYear":1990,"birthMonth":1,"birthDay":1,"birthHour":23,"luckyColor":"红"}"""))
        val activity = Robolectric.buildActivity(DailyLuckResultActivity::class.java,
            DailyLuckResultActivity.buildIntent(rule.app, 5)).setup().get()
        val color = activity.findViewById<TextView>(ViewIds.tv_color)

        // The colour arrives asynchronously, so the test polls until it is shown before checking
        // the other fields.
        rule.waitFor { color.text.contains("红") }

        // The answer's sex 1 is shown as the `al_qian` string resource.
        assertEquals(activity.getString(res.R.string.al_qian), activity.findViewById<TextView>(ViewIds.tv_sex).text.toString())
        assertTrue(activity.findViewById<TextView>(ViewIds.tv_solar).text.contains("1990年1月1日 23时"))
    }

    @Test
    fun anUnpaidResultShowsItsCharactersAndKeepsTheSectionsLocked() {
        // `payStatus` 0 marks the result as unpaid.
        rule.server.answer("joint/zhouyi/bazi/result", ok("""{"id":7,"bz":"己巳 丙子 庚辰 丙子","payStatus":0}"""))
        val activity = Robolectric.buildActivity(BirthdayDivinationResultActivity::class.java,
            BirthdayDivinationResultActivity.createIntent(rule.app, 5, 7, 0, "1990-01-01", "己巳年")).setup().get()
        val characters = activity.findViewById<TextView>(ViewIds.tv_sub_content_2)

        rule.waitFor { characters.text.toString() == "己巳 丙子 庚辰 丙子" }

        assertEquals("7", rule.server.lastRequest("bazi/result").params()["id"])
        // With the result unpaid, the fourth section shows its lock and hides its unlocked view.
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.lock_4).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.unlock_4).visibility)
        // An unpaid result also goes on to ask for product info. The test waits for that request
        // so it does not still be in flight when the test ends.
        rule.waitFor { rule.server.lastRequest("product/info") != null }
    }

    @Test
    fun aResultOpenedByItsIdStaysOpenAfterTheVipPurchaseReturns() {
        rule.server.answer("joint/zhouyi/bazi/result", ok("""{"id":7,"bz":"己巳 丙子 庚辰 丙子","payStatus":0}"""))
        val activity = Robolectric.buildActivity(BirthdayDivinationResultActivity::class.java,
            BirthdayDivinationResultActivity.createIntent(rule.app, 5, 7, 0, "1990-01-01", "己巳年")).setup().get()
        activity.findViewById<View>(ViewIds.join_vip).performClick()
        val purchase = shadowOf(activity).nextStartedActivity
        assertEquals(BuyVipActivity::class.java.name, purchase.component?.className)

        // Delivers a successful purchase result straight back to the result screen.
        shadowOf(activity).receiveResult(purchase, android.app.Activity.RESULT_OK, android.content.Intent())

        assertTrue(!activity.isFinishing)
    }

    @Test
    fun theCastingPagesRecordEntryOpensTheRecordsOfItsProduct() {
        val activity = Robolectric.buildActivity(BirthdayDivinationActivity::class.java,
            android.content.Intent(rule.app, BirthdayDivinationActivity::class.java).putExtra("skuId", 5)).setup().get()
        activity.findViewById<View>(ViewIds.tv_record).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(BirthdayDivinationRecordActivity::class.java.name, opened.component?.className)
        assertEquals(5, opened.getIntExtra("skuId", 0))
    }

    @Test
    fun theRecordsListEarlierCastsAndOneOpensItsResult() {
        rule.server.answer("joint/zhouyi/bazi/records", ok("""[{"id":7,"payStatus":0,"year":1990,"month":1,"day":1,"hour":23}]"""))
        val activity = Robolectric.buildActivity(BirthdayDivinationRecordActivity::class.java,
            BirthdayDivinationRecordActivity.createIntent(rule.app, 5)).setup().get()
        val list = activity.findViewById<RecyclerView>(ViewIds.recycler_view)

        // The single record answered above should give exactly one row.
        rule.waitFor { list.adapter?.itemCount == 1 }
        // The row is itself the `TextView`, so its text starts with the formatted birth time.
        val row = rule.rows(list).single() as TextView
        assertTrue(row.text.startsWith("1990年1月1日 23时"))
        row.performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(BirthdayDivinationResultActivity::class.java.name, opened.component?.className)
        // The row's record id 7 is passed on as the result screen's `id` extra.
        assertEquals(7, opened.getIntExtra("id", 0))
    }
}
