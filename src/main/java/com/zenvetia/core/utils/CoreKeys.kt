package com.zenvetia.core.utils

/**
 * Keys the core code shares with its callers: the user info fields handed to the React Native
 * pages, and the preferences that keep the chosen knowledge node and the student's name.
 */
object CoreKeys {
    const val KEY_IS_AUTHENTICATED = "isAuthenticated"
    const val KEY_IS_LOCATION_CACHED = "isLocationCached"
    const val NODE_ID = "nodeId"
    const val NODE_NAME = "nodeName"
    const val APP_INFO_STUNAME = "app_info_stuName"
}
