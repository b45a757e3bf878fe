package app.common

/** Views drawn into bitmaps; the one helper is com.zenvetia.calligraphy.utils.ShareUtils. */
typealias ScreenshotUtils = com.zenvetia.calligraphy.utils.ShareUtils
