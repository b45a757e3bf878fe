package com.zenvetia.calligraphy.base

/** The app's keys as the request headers and order beans name them, read from AppConfig. */
object KeyConfig {
    val WX_APPKEY_RELEASE: String get() = AppConfig.getWxAppKeyRelease()

    val APP_BRAND_KEY: String get() = AppConfig.getAppBrandKey()

    /** The one sku type the send screens offer, or 0 for all. */
    val onlyShowSku: Int get() = AppConfig.getOnlyShowSku()
}
