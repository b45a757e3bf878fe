package com.zenvetia.dailystudy.usercenter.utils

import android.app.Application
import app.common.AppConfig

/**
 * Read once, when this file's class loads; AppConfig must already hold the application by then.
 */
val applicatoin: Application = AppConfig.getInstance().application
