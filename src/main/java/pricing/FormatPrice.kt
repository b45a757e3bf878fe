package pricing

/** A price as the shop shows it (PriceFormatter.format), called on the price itself. */
fun Number?.formatPrice(): String = PriceFormatter.format(this)
