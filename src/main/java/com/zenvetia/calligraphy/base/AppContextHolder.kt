package com.zenvetia.calligraphy.base

import android.app.Application
import android.content.Context

/**
 * Hands out the Application that AppRuntime.init was given. Callers name it in several forms, all
 * answering the same object.
 */
object AppContextHolder {

    @JvmStatic
    fun get(): Application = AppRuntime.getInstance().application

    @JvmStatic
    fun getContext(): Context = get()

    @JvmStatic
    fun context(): Context = get()

    @JvmStatic
    fun getAppContext(): Context = get()

    @JvmStatic
    fun getApp(): Application = get()

    @JvmStatic
    fun getApplication(): Application = get()

    @JvmStatic
    fun getInstance(): Application = get()

    val context: Context
        @JvmName("contextValue") get() = get()

    val appContext: Context
        @JvmName("appContextValue") get() = get()

    val app: Application
        @JvmName("appValue") get() = get()

    val instance: Application
        @JvmName("instanceValue") get() = get()

    val CONTEXT: Context
        get() = get()
}
