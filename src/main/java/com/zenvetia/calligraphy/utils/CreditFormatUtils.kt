package com.zenvetia.calligraphy.utils

import pricing.PriceFormatter

/** Credit (points) amounts as the mall's spec dialog shows them. */
object CreditFormatUtils {
    /** The deduction that credits give, as a price: "积分抵扣¥12.5". */
    @JvmStatic
    fun formatCredit(amount: Double): String = "积分抵扣¥" + PriceFormatter.format(amount)
}
