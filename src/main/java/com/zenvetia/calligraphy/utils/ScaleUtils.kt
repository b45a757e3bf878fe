/*
 * Multiplies a number by DisplayUtils.oneSpPx() and truncates the result to an Int.
 */
package com.zenvetia.calligraphy.utils

class ScaleUtils {
    companion object Scaler{
        @JvmStatic
        fun scale(number: Number): Int {
            val doubleValue = number.toDouble()
            return (DisplayUtils.oneSpPx() * doubleValue).toInt()
        }
    }
}
