/*
 * Checks how server answer beans become ApiResult values and how large counts are shortened to 万
 * units.
 */
package com.zenvetia.calligraphy.utils

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import model.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CommonUtilsTest {

    @Test
    fun aListAnswerMapsToItsResultByWhatItHolds() {
        // A 200 with an empty list maps to the shared ApiResult.Empty object itself, hence
        // assertSame. A non-empty list becomes Success, and a non-200 code with no data becomes
        // ErrorWithCode carrying that code.
        assertSame(ApiResult.Empty, RespDataJavaBean<List<Int>>(200, "ok", emptyList()).toListResult())
        val success = RespDataJavaBean(200, "ok", listOf(1, 2)).toListResult()
        assertEquals(listOf(1, 2), (success as ApiResult.Success).result)
        val failure = RespDataJavaBean<List<Int>>(500, "busy", null).toListResult()
        assertEquals(500, (failure as ApiResult.Failure.ErrorWithCode).code)
        // An error bean maps to NetworkError carrying the text given to toListResult, not the
        // bean's own "timeout".
        val lost = RespDataJavaBeanError<List<Int>>("timeout").toListResult("network down")
        assertEquals("network down", (lost as ApiResult.Failure.NetworkError).errorText)
        assertTrue(CommonUtils.toResult(RespDataJavaBean<Int>(200, "ok", null)) === ApiResult.Empty)
    }

    @Test
    fun countsAboveTenThousandAreShownIn万() {
        assertEquals("9999", formatCountCompact(9999))
        // 12345 is 1.2345 ten-thousands, shown with one decimal as 1.2. 30000 keeps its ".0"
        // unless compact or simplify is set.
        assertEquals("1.2万", formatCountCompact(12345))
        assertEquals("3.0万", formatCountCompact(30000))
        assertEquals("3万", CommonUtils.formatCountCompact(30000, compact = true))
        assertEquals("3万", 30000.formatNumber(simplify = true))
        assertEquals("3.0万人", 30000.formatNumber() + "人")
    }
}
