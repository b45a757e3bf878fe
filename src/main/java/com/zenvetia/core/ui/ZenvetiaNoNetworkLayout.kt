package com.zenvetia.core.ui

import android.content.Context
import android.util.AttributeSet

/**
 * The no-network view of the course screens: ZenvetiaNoNetworkWrapLayout's picture, tip and
 * refresh button under the name those screens use.
 */
class ZenvetiaNoNetworkLayout : ZenvetiaNoNetworkWrapLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** Called when the refresh button is tapped. */
    fun interface OnRefreshListener {
        fun onRefresh()
    }
}
