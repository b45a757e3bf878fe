package com.zenvetia.calligraphy.base

/** The look and image engine that the photo album is opened with; the app has one, the default. */
object ImageSelectTheme {
    val DEFAULT: ImageSelectTheme get() = this
    val instance: ImageSelectTheme get() = this
}
