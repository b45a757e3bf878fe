/*
 * Single-method callback interface through which an integer count is delivered.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

/**
 * 回调数量(count)
 *
 */

interface CountCallback {
    fun onCount(count: Int)
}
