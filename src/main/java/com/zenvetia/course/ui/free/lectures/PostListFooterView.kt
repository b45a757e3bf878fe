package com.zenvetia.course.ui.free.lectures

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zenvetia.dailystudy.R

/**
 * The row under a paged list: a spinner with "加载中…" while the next page loads, then a line of
 * text once paging has ended (no more data, or a failure the user may tap to retry).
 */
class PostListFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val progress = ProgressBar(context)
    private val text = TextView(context)
    private var end = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        val size = (20 * resources.displayMetrics.density).toInt()
        addView(progress, LayoutParams(size, size).apply { marginEnd = padding / 2 })
        text.setTextColor(Color.GRAY)
        addView(text)
        setLoading()
    }

    fun setLoading() {
        end = false
        setOnClickListener(null)
        isClickable = false
        progress.visibility = VISIBLE
        text.setText(R.string.PostListFooterView_string_loading)
    }

    fun showLoading() = setLoading()

    /** Ends paging with the given line. */
    fun setEnd(message: String) {
        end = true
        progress.visibility = GONE
        text.text = message
    }

    fun showEnd() = setEnd(context.getString(R.string.PostListFooterView_string_end))

    fun isEnd(): Boolean = end

    /** A tap on the row runs retry. */
    fun setClick(retry: () -> Unit) {
        setOnClickListener { retry() }
    }
}
