package app.common

/** Views drawn into bitmaps, and their sharing; the one helper is com.zenvetia.calligraphy.utils.ShareUtils. */
typealias ScreenshotUtils = com.zenvetia.calligraphy.utils.ShareUtils
typealias ScreenshotHelper = com.zenvetia.calligraphy.utils.ShareUtils
typealias ShareHelper = com.zenvetia.calligraphy.utils.ShareUtils
typealias ShareUtils = com.zenvetia.calligraphy.utils.ShareUtils
