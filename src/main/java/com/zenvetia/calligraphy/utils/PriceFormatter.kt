/*
 * Price, count and decimal formatters live in a companion object named NumberFormatter. Each call
 * builds a new DecimalFormat. The patterns differ in whether decimals are fixed or optional, and
 * rounding stays at DecimalFormat's default HALF_EVEN unless a method sets it.
 */
package com.zenvetia.calligraphy.utils

import java.math.RoundingMode
import java.text.DecimalFormat

class PriceFormatter {
    companion object NumberFormatter {
        fun formatPrice(value: Double): String {
            // Whole values print without decimals, and others always with two: 12.0 gives "12" and
            // 12.5 gives "12.50".
            return if (kotlin.math.floor(value) - value == 0.0) {
                value.toLong().toString()
            } else {
                DecimalFormat("0.00").format(value)
            }
        }

        /**
         * Null becomes 0.0, so the result is "0".
         */
        fun formatPrice(value: Number?): String = formatPrice(value?.toDouble() ?: 0.0)

        /** At most [digits] decimals, rounded half up, none when whole: 12.5, 12, 0.99; null is 0. */
        fun format(value: Number?, digits: Int = 2): String {
            val df = DecimalFormat("0")
            df.maximumFractionDigits = digits
            df.roundingMode = RoundingMode.HALF_UP
            return df.format(value?.toDouble() ?: 0.0)
        }

        /**
         * 格式化数量，负数显示为0，超过一万时以 w 为单位显示。
         */
        fun formatCount(value: Int?): String {
            value ?: return "0"
            if (value < 0) return "0"
            // 12345 becomes 1.2345 and prints as "1.2w"; exactly 10000 prints "1w".
            return if (value < 10000) {
                value.toString()
            } else {
                formatOneDecimal(value / 10000.0) + "w"
            }
        }

        /**
         * 保留1位小数
         */
        fun formatOneDecimal(value: Double): String {
            // No rounding mode is set, so HALF_EVEN applies.
            return DecimalFormat("#.#").format(value)
        }

        /**
         * 舍去法保留1位小数
         */
        fun formatOneDecimalFloor(value: Float): String {
            val df = DecimalFormat("#.#")
            // FLOOR rounds toward negative infinity: 1.99f gives "1.9" and -1.01f gives "-1.1".
            df.roundingMode = RoundingMode.FLOOR
            return df.format(value)
        }


        fun formatOneDecimalHalfUp(value: Float): String {
            // No rounding mode is set, so HALF_EVEN applies: 1.25f gives "1.2".
            return DecimalFormat("#.#").format(value)
        }


        fun formatAmount(value: Float): String {
            // Up to two optional decimals: 3.5f gives "3.5" and 3.0f gives "3".
            return DecimalFormat("#.##").format(value)
        }

        fun formatAmount(value: Double): String {
            return DecimalFormat("#.##").format(value)
        }

        fun formatWithRounding(value: Double, roundingMode: RoundingMode = RoundingMode.HALF_UP): String {
            // With the HALF_UP default, 2.25 gives "2.3" and 2.0 gives "2".
            val df = DecimalFormat("0.#")
            df.roundingMode = roundingMode
            return df.format(value)
        }
    }
}
