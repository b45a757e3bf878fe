/*
 * Abstract base for item adapters that create view holders for items of type T and bind them.
 * Subclasses must supply onCreateViewHolder and convert. Every other hook is optional: the plain
 * ones do nothing, and the long-click and recycle hooks return false. The class also keeps a
 * nullable context and two integer id lists that are created when first used.
 */
package app.base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseItemAdapter<T, VH : BaseViewHolder> {
    /**
     * Created on first access without synchronization (LazyThreadSafetyMode.NONE), so the first
     * access must come from a single thread.
     */
    private val selectedIdsStore: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { ArrayList() }
    private val payloadIdsStore: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { ArrayList() }
    private var context: Context? = null

    /**
     * Returns the backing list itself, not a copy, so callers that add or remove ids change the
     * adapter's own store.
     */
    val selectedIds: ArrayList<Int> get() = selectedIdsStore
    val payloadIds: ArrayList<Int> get() = payloadIdsStore

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun convert(holder: VH, item: T)

    open fun convertWithPayloads(holder: VH, item: T, payloads: List<Any>) {}

    open fun onItemClick(holder: VH, view: View, item: T, position: Int) {}

    open fun onItemChildClick(holder: VH, view: View, item: T, position: Int) {}

    open fun onItemLongClick(holder: VH, view: View, item: T, position: Int): Boolean {
        return false
    }

    open fun onItemChildLongClick(holder: VH, view: View, item: T, position: Int): Boolean {
        return false
    }

    open fun onFailedToRecycleView(holder: VH): Boolean {
        return false
    }

    open fun onViewAttachedToWindow(holder: VH) {}

    open fun onViewDetachedFromWindow(holder: VH) {}

    fun setContext(context: Context?) {
        this.context = context
    }

}
