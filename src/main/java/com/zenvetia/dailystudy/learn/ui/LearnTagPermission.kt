package com.zenvetia.dailystudy.learn.ui

import android.Manifest
import yh.a_2
import yh.c_2

private var pendingCallback: a_2? = null

private val storagePermissions = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

/**
 * Only request code 2 is handled. The pending callback is cleared after any such result, so it
 * runs at most once.
 */
internal fun LearnTagFragment.handlePermissionResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode != 2) {
        return
    }
    if (c_2.f(*grantResults)) {
        pendingCallback?.a()
    } else if (!c_2.e(this, *storagePermissions)) {
        showStorageTips()
    }
    pendingCallback = null
}
