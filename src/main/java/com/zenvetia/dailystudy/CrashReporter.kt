/*
 * Sets up crash reporting through two SDKs: initCrashReporting passes a custom-info bundle to
 * CrashApi and tags UMCrash with the app's version name, build type and channel, while
 * initCrashConfig hands UMCrash a bundle of log switches.
 */
package com.zenvetia.dailystudy

import android.app.Application
import android.os.Bundle
import app.common.DensityUtils
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.uc.crashsdk.export.CrashApi
import com.umeng.umcrash.UMCrash

object CrashReporter {
    fun initCrashReporting(application: Application) {
        val bundle = Bundle().apply {
            putBoolean("mCallNativeDefaultHandler", true)
        }

        CrashApi.getInstance().updateCustomInfo(bundle)
        // The build type string is "debug" when DensityUtils.isDebug reports true for this
        // application and "release" otherwise.
        UMCrash.setAppVersion(
            AndroidUtils.getVersionName(application),
            if (DensityUtils.isDebug(application)) "debug" else "release",
            AndroidUtils.getChannelName(application)
        )
    }

    fun initCrashConfig() {
        val bundle = Bundle().apply {
            // Java, native, ANR, pa and launch logs are switched on, while network, memory and H5
            // page logs stay off.
            putLong("pa_timeout_time", 2000L)
            putBoolean("enableJavaLog", true)
            putBoolean("enableNativeLog", true)
            putBoolean("enableANRLog", true)
            putBoolean("enablePaLog", true)
            putBoolean("enableLaunchLog", true)
            putBoolean("enableNetLog", false)
            putBoolean("enableMemLog", false)
            putBoolean("enableH5PageLog", false)
        }
        UMCrash.initConfig(bundle)
    }
}
