package com.zenvetia.calligraphy.base

/**
 * The app's WeChat open-platform id: the SDK is registered with it and the login requests name it
 * in their "appId" header.
 */
object AppConstants {
    const val WX_APP_ID = "wx_app_id"
    const val APP_ID = WX_APP_ID
    const val WECHAT_APP_ID = WX_APP_ID
}
