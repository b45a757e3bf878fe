/*
 * DialogFragment base that stores one optional close callback for other code to read and call. The
 * class never invokes the callback itself.
 */
package com.zenvetia.calligraphy.base

import androidx.fragment.app.DialogFragment

open class DialogClosedFragment : DialogFragment {
    private var closeListener : DialogCallback? = null

    constructor(): super()
    constructor(layoutId: Int) : super(layoutId)

    fun getCloseListener(): DialogCallback? {
        return closeListener
    }

    fun setCloseListener(listener: DialogCallback) {
        closeListener = listener
    }
}
