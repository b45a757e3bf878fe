package com.zenvetia.calligraphy.utils

import java.math.RoundingMode
import java.text.DecimalFormat

/** One decimal place for counts in 万: formatDecimal keeps it ("3.0"), formatCompact drops a zero ("3"). */
object NumberFormatUtils {
    fun formatDecimal(value: Float): String = format("0.0", value)

    fun formatCompact(value: Float): String = format("0.#", value)

    private fun format(pattern: String, value: Float) =
        DecimalFormat(pattern).apply { roundingMode = RoundingMode.HALF_UP }.format(value)
}
