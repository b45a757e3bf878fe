package com.zenvetia.calligraphy.base

import android.app.Application

/** The running Application, as the community screens name it. */
val app: Application
    get() = AppContextHolder.get()

fun app(): Application = AppContextHolder.get()
