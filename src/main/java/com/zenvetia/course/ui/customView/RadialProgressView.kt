package com.zenvetia.course.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The round progress mark of the VIP home page, shown while the page loads.
 */
class RadialProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
