/*
 * Callback reporting a position's new boolean state, with a success continuation.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

/**
 * 改变状态(position)回调
 *
 */

interface ToggleCallback {

    fun onToggle(
        position: Int,
        toggle: Boolean,
        onSuccess: () -> Unit
    )
}
