package com.zenvetia.core.ui.barrage

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The layer over the landscape video that holds the flying barrage messages; the barrage manager
 * adds and moves their views.
 */
class BarrageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
