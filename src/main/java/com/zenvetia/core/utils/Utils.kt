package com.zenvetia.core.utils

import app.common.AmountFormatter

/** The exam screens' number forms. */
object Utils {
    /** A score with at most one decimal, none when whole: 85.0 is "85", 85.56 is "85.6". */
    @JvmStatic
    fun getExamScore(score: Double): String = AmountFormatter.formatOneDecimal(score)
}
