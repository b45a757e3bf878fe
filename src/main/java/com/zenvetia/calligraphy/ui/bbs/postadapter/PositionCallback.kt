/*
 * Single-method callback interface delivering an integer position to its implementer.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

/**
 * 通过位置(position)回调
 *
 */

interface PositionCallback {
    fun onPosition(position: Int)
}
