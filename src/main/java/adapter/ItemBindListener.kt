/*
 * Contract for a callback that binds data into one BindingAdapter view holder.
 */
package adapter

import com.drake.brv.BindingAdapter

interface ItemBindListener {
    fun onItemBind(holder: BindingAdapter.BindingViewHolder)
}
