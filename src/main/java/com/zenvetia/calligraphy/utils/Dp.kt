package com.zenvetia.calligraphy.utils

/** This many dp in px, on the application's display. */
val Number.dp: Float
    get() = DensityUtils.dpToPx(null, toFloat())

/** The same, as some callers name it. */
val Number.dp2px: Float
    get() = dp
