/*
 * Holds fixed directory names and file suffixes for the app's storage, but exposes only four of
 * them through getters. All the private values are computed together when the object is first
 * used. That includes the cache directory taken from CacheConfig, so CacheConfig is called on the
 * first call to any getter.
 */
package app.common

import app.resources3.LearnStringRes
import java.io.File

object AppPaths {
    private val tempDirName = "/zenvetiaTemp"

    /**
     * Evaluated once, at object initialisation, even when the caller only wants a suffix. An
     * exception thrown here surfaces on the first use of any getter.
     */
    private val cacheDir = CacheConfig.getInstance().getCacheDir(LearnStringRes.core_zenvetia)
    private val separator = File.separator
    private val crashDirName = separator + "crash"
    private val apkDirName = "ZenvetiaApk"
    private val apkFileName = apkDirName + separator + "zenvetia.apk"
    private val apkPath = separator + apkFileName
    private val zenvetiaDir = "zenvetia/"
    private val recordDir = "record/"
    private val actionDir = separator + "ZenvetiaAction" + separator
    private val zenvetiaPath = "/zenvetia/"
    private val zenvetiaSuffix = ".zenvetia"
    private val zenvetiaRoot = "/zenvetia"
    private val cacheDirPath = "/zenvetia_cache/"
    /**
     * Ends with the .zenvetia suffix, so "a" becomes "a.mp3.zenvetia".
     */
    private val mp3Suffix = ".mp3.zenvetia"
    private val jpgSuffix = ".jpg"
    private val txtSuffix = ".txt"
    private val prefFileName = "cache.pref"
    private val downloadDirName = "ZenvetiaDownload"

    fun getZenvetiaPath(): String {
        return zenvetiaPath
    }

    fun getMp3Suffix(): String {
        return mp3Suffix
    }

    fun getTempDir(): String {
        return tempDirName!!
    }

    fun getZenvetiaSuffix(): String {
        return zenvetiaSuffix
    }
}
