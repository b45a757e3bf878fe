package com.zenvetia.calligraphy.base

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import app.userinfo.UserManager

/**
 * The running Application and whether this is a debug run. BaseApplication.onCreate calls init
 * first; every other reader goes through getInstance.
 */
class AppRuntime private constructor(
    @get:JvmName("applicationValue") val application: Application,
    private val debug: Boolean
) {

    companion object {

        @Volatile
        private var current: AppRuntime? = null

        /**
         * A later call replaces the earlier Application (a test may start the app again).
         */
        @JvmStatic
        fun init(application: Application, debug: Boolean) {
            current = AppRuntime(application, debug)
        }

        /**
         * Throws IllegalStateException when init has not run yet.
         */
        @JvmStatic
        fun getInstance(): AppRuntime = current ?: throw IllegalStateException("AppRuntime.init has not run")

        val instance: AppRuntime
            @JvmName("instanceValue") get() = getInstance()

        val runtime: AppRuntime
            get() = getInstance()
    }

    val context: Context
        @JvmName("contextValue") get() = application

    fun getContext(): Context = application

    fun getApplication(): Application = application

    fun getAppContext(): Context = application

    fun getString(@StringRes id: Int): String = application.getString(id)

    fun isDebug(): Boolean = debug

    /**
     * The versionName of the installed package, "" when the package manager does not know it.
     */
    fun getVersionName(): String = try {
        application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    val version: String
        get() = getVersionName()

    /** What the Flutter pages get as the app's source in their "version" field: its version name. */
    val appSource: String
        get() = getVersionName()

    /** The signed-in user's id, "0" when nobody is signed in. */
    fun getUserId(): String = UserManager.userId.get().toString()
}
