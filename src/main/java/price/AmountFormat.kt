package price

import pricing.PriceFormatter

/** An amount as the order detail shows it (PriceFormatter's form). */
fun Double?.formatAmount(): String = PriceFormatter.format(this)
