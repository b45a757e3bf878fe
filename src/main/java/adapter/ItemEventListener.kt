/*
 * Contract pairing the bind callback with a click callback for the same BindingAdapter view
 * holder.
 */
package adapter

import com.drake.brv.BindingAdapter

interface ItemEventListener {
    fun onItemBind(holder: BindingAdapter.BindingViewHolder)
    fun onItemClick(holder: BindingAdapter.BindingViewHolder)
}
