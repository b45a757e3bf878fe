/*
 * Checks the text NumberFormatter gives for amounts, prices and counts.
 */
package com.zenvetia.calligraphy.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class NumberFormatterTest {

    @Test
    fun amountsShowAtMostTheirDigitsAndNoneWhenWhole() {
        assertEquals("12.5", NumberFormatter.format(12.5f))
        assertEquals("12", NumberFormatter.format(12.0))
        // 0.125 shows that the default keeps at most two decimals and rounds this tie up. 98.76
        // with 1 keeps one decimal, giving 98.8.
        assertEquals("0.13", NumberFormatter.format(0.125))
        assertEquals("98.8", NumberFormatter.format(98.76, 1))
        assertEquals("0", NumberFormatter.format(null))
    }

    @Test
    fun pricesKeepTwoDecimalsUnlessWholeAndCountsTurnToTenThousands() {
        assertEquals("12", NumberFormatter.formatPrice(12f))
        assertEquals("12.50", NumberFormatter.formatPrice(12.5f))
        assertEquals("0", NumberFormatter.formatPrice(null))
        assertEquals("9999", NumberFormatter.formatCount(9999))
        // 15000 becomes 1.5 followed by w; a negative count shows as 0.
        assertEquals("1.5w", NumberFormatter.formatCount(15000))
        assertEquals("0", NumberFormatter.formatCount(-3))
    }
}
