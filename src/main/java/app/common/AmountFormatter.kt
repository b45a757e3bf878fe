/*
 * Turns a Double amount into display text in several styles. Every method is a stateless companion
 * function, and format simply hands its value to the optional two-decimal style.
 */
package app.common

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 金额工具类
 */

class AmountFormatter {
    companion object {

        /** 格式化两位，没有小数就不显示 */
        fun formatTwoDecimalsOptional(d: Double): String = DecimalFormat("#.##").format(d)

        /** An amount with at most two decimals, none when whole. */
        @JvmStatic fun format(d: Double): String = formatTwoDecimalsOptional(d)

        /** 格式化一位，没有小数就不显示 */
        fun formatOneDecimal(d: Double): String = DecimalFormat("#.#").format(d)

        // 整数值时去掉小数部分
        fun formatCompact(d: Double): String {
            // A whole value prints without a fraction, so 3.0 gives 3. Any other value, such as
            // 3.14159, falls through to Double.toString with no rounding.
            if (Math.round(d) - d == 0.0) {
                return d.toLong().toString()
            }
            return d.toString()
        }

        // 带舍入模式的格式化
        fun formatWithRounding(d: Double, roundingMode: RoundingMode = RoundingMode.HALF_UP): String {
            // The pattern keeps at least one integer digit and at most one decimal. So 2.25 gives
            // 2.3 under HALF_UP and 2.2 under HALF_EVEN, while 5.0 gives 5.
            val decimalFormat = DecimalFormat("0.#")
            decimalFormat.roundingMode = roundingMode
            return decimalFormat.format(d)
        }

        // 格式化两位小数
        fun formatTwoDecimals(d: Double): String {
            // Always prints exactly two decimals, so 5.0 gives 5.00.
            val decimalFormat = DecimalFormat("0.00")
            return decimalFormat.format(d)
        }
    }
}
