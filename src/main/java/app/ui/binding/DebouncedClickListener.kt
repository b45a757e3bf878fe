/*
 * Drops clicks that arrive within interval ms of the last accepted one; dropped clicks don't
 * restart that window.
 */
package app.ui.binding

import android.view.View

/**
 * 防抖点击监听器
 */
internal class DebouncedClickListener(
	private val interval: Long,
	private var block: (View) -> Unit
) : View.OnClickListener {

	/** 最近一次点击时间 */
	private var lastClickTime = 0L

	override fun onClick(v: View) {
		val nowClickTime = System.currentTimeMillis()
		if (nowClickTime - lastClickTime <= interval) {
			return
		}
		lastClickTime = nowClickTime
		block.invoke(v)
	}
}
