/*
 * Holds directory names, file extensions and relative paths for the app's files. CORE_PATH is read
 * from a string resource through AppRuntime when the object is first used, so AppRuntime must have
 * its application by then. CACHE_DIR, TXT_EXT and DOWNLOAD_DIR are public; the JvmName annotations
 * set the getter names Java callers see.
 */
package com.zenvetia.calligraphy.utils

import app.res.common.CoreStringRes
import com.zenvetia.calligraphy.base.AppRuntime
import java.io.File

object PathConstants {

    /**
     * This constant starts with a slash but has no trailing one, while ZENVETIA_DIR and RECORD_DIR
     * end with a slash and ZENVETIA_ROOT has both.
     */
    private const val TEMP_DIR = "/zenvetiaTemp"
    private val CORE_PATH = AppRuntime.getInstance().getString(CoreStringRes.core_zenvetia)
    private val CRASH_DIR = File.separator + "crash"
    private const val APK_DIR_NAME = "ZenvetiaApk"
    private val APK_FILE_PATH = APK_DIR_NAME + File.separator + "zenvetia.apk"
    /**
     * APK_FILE_PATH is relative ("ZenvetiaApk/zenvetia.apk"). This one adds a leading separator.
     * Constants differ in leading and trailing slashes, so check them when joining.
     */
    private val APK_FULL_PATH = File.separator + APK_FILE_PATH
    private const val ZENVETIA_DIR = "zenvetia/"
    private const val RECORD_DIR = "record/"
    private val ACTION_DIR = File.separator + "ZenvetiaAction" + File.separator
    private const val ZENVETIA_ROOT = "/zenvetia/"

    private const val ZENVETIA_EXT = ".zenvetia"

    private const val ZENVETIA_PATH = "/zenvetia"
    /**
     * Java reads this as getCacheDirName() rather than the default getter name.
     */
    @get:JvmName("getCacheDirName") val CACHE_DIR = "/zenvetia_cache/"
    private const val MP3_EXT = ".mp3.zenvetia"
    private const val JPG_EXT = ".jpg"
    @get:JvmName("getTxtExt") val TXT_EXT = ".txt"

    private const val CACHE_PREF_FILE = "cache.pref"
    val DOWNLOAD_DIR = "ZenvetiaDownload"

}
