package com.zenvetia.calligraphy.utils

import pricing.PriceFormatter

/** An amount as the order lists show it (PriceFormatter's form). */
fun formatAmount(amount: Any?): String = PriceFormatter.format(amount)
