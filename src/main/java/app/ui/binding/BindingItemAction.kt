/*
 * Action run for a list item, given the RecyclerView, adapter, bound holder and position.
 */
package app.ui.binding

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/**
 * 动作预约封装类
 */
internal interface BindingItemAction {
	
	fun invoke(
		recyclerView: RecyclerView,
		adapter: BindingAdapter,
		holder: BindingAdapter.BindingViewHolder,
		position: Int
	)
}
