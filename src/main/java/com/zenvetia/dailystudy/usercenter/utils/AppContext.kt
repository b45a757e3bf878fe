package com.zenvetia.dailystudy.usercenter.utils

import android.app.Application
import app.common.AppConfig

object AppContext {
    /**
     * Read once, when this object loads; AppConfig must already hold the application by then.
     */
    val application: Application = AppConfig.getInstance().application
}
