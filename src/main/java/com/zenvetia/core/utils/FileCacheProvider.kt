package com.zenvetia.core.utils

import android.content.Context
import java.io.File

/**
 * The app's cache folder (the external cache when there is one, else the internal one) and the
 * named folders under it, created on first use.
 */
class FileCacheProvider private constructor(context: Context) {
    private val base: File = context.externalCacheDir ?: context.cacheDir

    fun getCacheDir(): File = base.also { it.mkdirs() }

    fun cacheDir(name: String): File = File(base, name).also { it.mkdirs() }

    companion object {
        @JvmStatic
        fun get(context: Context): FileCacheProvider = FileCacheProvider(context.applicationContext ?: context)

        @JvmStatic
        fun getInstance(context: Context): FileCacheProvider = get(context)
    }
}
