package com.zenvetia.core.utils

/** The course screens' name for the app's JSON helper (Gson). */
typealias JsonUtils = app.common.JsonUtils
