package com.zenvetia.calligraphy.utils

import java.util.Locale

/** Counts in units of ten thousand, to one decimal place. */
object NumberFormatUtils {
    fun formatDecimal(value: Float): String = String.format(Locale.US, "%.1f", value)

    /** As formatDecimal, without a trailing ".0": 2.0 gives "2". */
    fun formatCompact(value: Float): String = formatDecimal(value).removeSuffix(".0")
}
