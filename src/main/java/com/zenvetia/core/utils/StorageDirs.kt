package com.zenvetia.core.utils

import android.os.Environment

/**
 * The folders the app stores files in, by their public directory type.
 */
enum class StorageDirs(private val dir: String) {
    apkDir(Environment.DIRECTORY_DOWNLOADS);

    fun path(): String = dir
}
