package pricing

import app.common.AmountFormatter

/**
 * Prices as the shop shows them: at most two decimals, none when whole (12.5, 12, 0.99). A price
 * may come as a number or as text; a missing or unreadable one shows as 0.
 */
object PriceFormatter {
    @JvmStatic
    fun format(price: Any?): String {
        val value = when (price) {
            is Number -> price.toDouble()
            is String -> price.toDoubleOrNull() ?: 0.0
            else -> 0.0
        }
        return AmountFormatter.formatTwoDecimalsOptional(value)
    }

    @JvmStatic fun formatPrice(price: Any?): String = format(price)
    @JvmStatic fun formatAmount(price: Any?): String = format(price)
    @JvmStatic fun formatSalePrice(price: Any?): String = format(price)
    @JvmStatic fun formatMarketPrice(price: Any?): String = format(price)
    @JvmStatic fun formatItemPrice(price: Any?): String = format(price)
}
