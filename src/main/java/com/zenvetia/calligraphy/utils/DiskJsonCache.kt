package com.zenvetia.calligraphy.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.concurrent.Executors

/**
 * Text cached on disk under a request path, in the app's cache directory. readAsync reads it off
 * the main thread and hands it back on the main thread: null when nothing is cached for the path.
 */
object DiskJsonCache {

    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun file(context: Context, key: String) =
        File(File(context.cacheDir, "json_cache"), key.replace(Regex("[^A-Za-z0-9._-]"), "_"))

    fun readAsync(context: Context, key: String, callback: (String?) -> Unit) {
        executor.execute {
            val text = file(context, key).takeIf { it.isFile }?.readText()
            mainHandler.post { callback(text) }
        }
    }
}
