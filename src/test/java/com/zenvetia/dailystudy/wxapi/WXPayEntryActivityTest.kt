/*
 * Checks that WXPayEntryActivity.sendPayResult turns a WeChat PayResp into a pay-result broadcast.
 * Its "bundleData" flag is true only for error code 0, and its "bundleDataExt1" carries the
 * response's extData.
 */
package com.zenvetia.dailystudy.wxapi

import android.app.Application
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WXPayEntryActivityTest {

    /**
     * Picks the newest recorded broadcast with the pay-result action, so each assertion reads the
     * one just sent; last throws if none matched.
     */
    private fun lastBroadcast() =
        shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last { it.action == "com.zenvetia.app.ACTION_PAY_RESULT" }

    @Test
    fun weChatsAnswerIsBroadcastAsPaidOnlyForCodeZeroWithTheOrderItCarries() {
        val app = RuntimeEnvironment.getApplication()
        WXPayEntryActivity.sendPayResult(app, PayResp().apply { errCode = 0; extData = "ORDER-1" })
        assertTrue(lastBroadcast().getBooleanExtra("bundleData", false))
        assertEquals("ORDER-1", lastBroadcast().getStringExtra("bundleDataExt1"))

        // The default passed is true, so a missing flag would fail the check; code -2 and a null
        // response both read as not paid.
        WXPayEntryActivity.sendPayResult(app, PayResp().apply { errCode = -2 })
        assertFalse(lastBroadcast().getBooleanExtra("bundleData", true))
        WXPayEntryActivity.sendPayResult(app, null)
        assertFalse(lastBroadcast().getBooleanExtra("bundleData", true))
    }
}
