package price

/** Prices as the shop shows them; the one formatter is pricing.PriceFormatter. */
typealias PriceUtils = pricing.PriceFormatter
