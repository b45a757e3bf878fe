package com.zenvetia.core.ui.base

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

/** A list's empty state: a line of text; a tap runs the screen's action (loading the list again). */
class RetryEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    var action: (() -> Unit)? = null

    fun setClickAction(action: () -> Unit) {
        this.action = action
    }

    init {
        if (text.isNullOrEmpty()) text = "暂无数据"
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#999999"))
        setOnClickListener { action?.invoke() }
    }
}
