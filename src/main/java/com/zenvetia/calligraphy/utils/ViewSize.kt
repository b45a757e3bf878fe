package com.zenvetia.calligraphy.utils

import android.view.View
import android.view.ViewGroup

/** Makes the view a square of the given size in pixels. */
fun View.setViewSize(size: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(size, size)
    params.width = size
    params.height = size
    layoutParams = params
}

fun View.setSize(size: Int) = setViewSize(size)
