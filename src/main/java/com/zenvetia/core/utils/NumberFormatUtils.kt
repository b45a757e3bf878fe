package com.zenvetia.core.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** Numbers as the screens show them: counts in tens of thousands and prices. */
object NumberFormatUtils {
    /** One decimal, e.g. 1.25 gives "1.3" and 2.0 gives "2.0"; the separator follows the locale. */
    fun formatDecimal(value: Float): String = String.format("%.1f", value)

    /** One decimal without a trailing zero, e.g. 1.25 gives "1.3" and 2.0 gives "2". */
    fun formatCompact(value: Float): String =
        BigDecimal(value.toString()).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /** A price without trailing zeros, e.g. 10.0 gives "10" and 9.90 gives "9.9". */
    fun formatNumber(value: Double): String = BigDecimal.valueOf(value).stripTrailingZeros().toPlainString()
}
