package app.ui.binding

import android.view.View

/**
 * 设置防抖点击事件
 */
fun View.setOnDebouncedClickListener(
	interval: Long,
	block: (v: View) -> Unit
) = setOnClickListener(DebouncedClickListener(interval, block))
