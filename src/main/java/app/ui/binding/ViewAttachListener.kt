package app.ui.binding

import android.view.View

/**
 * View拓展 - 监听View附加到父视图或从父视图分离
 */
interface ViewAttachListener {
	/**
	 * 在View附加到父视图时调用
	 */
	fun onAttach(view: View)

	/**
	 * 在View从父视图分离时调用
	 */
	fun onDetach(view: View)
}
