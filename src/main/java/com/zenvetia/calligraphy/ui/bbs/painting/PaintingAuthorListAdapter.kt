/*
 * Shows the selected author's names grouped under index headers in a single RecyclerView.
 * buildItems flattens the view model's index groups into one list that mixes AuthorIndex headers
 * with name strings. The item's runtime type chooses between two view types. Each change of
 * viewModel.keyword rebuilds the whole list. That observation is registered in init, then removed
 * and added again as the RecyclerView leaves and rejoins the window. Tapping a name opens
 * PaintingSearchActivity filtered by that author.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.module.bbs.databinding.ItemPaintingAuthorIndexBinding
import com.zenvetia.module.bbs.databinding.ItemPaintingAuthorNameBinding

class PaintingAuthorListAdapter(
    private val context: Context,
    private val viewModel: PaintingCategoryViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Wraps header text so getItemViewType can tell headers apart from plain name strings.
     */
    class AuthorIndex(val index: String)

    inner class ItemViewHolder(private val binding: ItemPaintingAuthorNameBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bindName(name: String) {
            binding.tvName.text = name
            // The listener is replaced on every bind, so a recycled holder opens the search for
            // the name it currently shows.
            binding.root.setOnClickListener {
                val intent = PaintingSearchActivity.createIntentWithParams(context, author = name)
                context.startActivity(intent)
            }
        }
    }

    inner class IndexViewHolder(private val binding: ItemPaintingAuthorIndexBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bindText(text: String) {
            binding.root.text = text
        }
    }

    /**
     * The two view-type values only need to differ from each other.
     */
    private val indexViewType = 234234
    private val itemViewType = indexViewType + 1
    private val inflater = LayoutInflaterUtils.from(context)
    private val items = ArrayList<Any>()

    /**
     * The emitted value is ignored: any change rebuilds every item and refreshes the whole list.
     */
    private val keywordObserver = Observer<Any?> {
        buildItems()
        notifyDataSetChanged()
    }

    private val attachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // The context is cast to LifecycleOwner, as in init, so observation follows that
            // owner's lifecycle.
            viewModel.keyword.observe(context as LifecycleOwner, keywordObserver)
        }

        override fun onViewDetachedFromWindow(v: View) {
            // While detached, keyword changes do not rebuild the items.
            viewModel.keyword.removeObserver(keywordObserver)
        }
    }

    init {
        // The context must be a LifecycleOwner or this cast throws. The list is rebuilt whenever
        // the keyword changes, while the list is on the window.
        viewModel.keyword.observe(context as LifecycleOwner, keywordObserver)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The listener is registered on the RecyclerView, so it tracks the list's own window
        // attachment.
        recyclerView.addOnAttachStateChangeListener(attachStateListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnAttachStateChangeListener(attachStateListener)
    }

    /**
     * For example, groups A with names x and y, then B with z, become A, x, y, B, z. A null index
     * gives an empty header, a null name list gives a header alone, and no selected author gives
     * an empty list.
     */
    private fun buildItems() {
        items.clear()
        val findal = viewModel.findSelectedAuthor()
        val l = findal?.list?.map { indexBar->
            val l = ArrayList<Any>()
            l.add(AuthorIndex(indexBar.index ?: ""))
            val l2 = indexBar.list ?: emptyList()
            l.addAll(l2)
            l
        }
        val list = l?.flatMap { it } ?: emptyList()
        items.addAll(list)
    }

    override fun getItemCount() = items.size
    /**
     * Anything that is not an AuthorIndex is shown as a name row.
     */
    override fun getItemViewType(position: Int) = if (items[position] is AuthorIndex) {
        indexViewType
    } else {
        itemViewType
    }
    override fun onCreateViewHolder(parent: ViewGroup, type: Int) = if (type == indexViewType) {
        val binding = ItemPaintingAuthorIndexBinding.inflate(inflater, parent, false)
        IndexViewHolder(binding)
    } else {
        val binding = ItemPaintingAuthorNameBinding.inflate(inflater, parent, false)
        ItemViewHolder(binding)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IndexViewHolder) {
            holder.bindText((items[position] as AuthorIndex).index)
        } else if (holder is ItemViewHolder) {
            // Non-header entries are cast to String, so a group's list must hold only strings.
            holder.bindName(items[position] as String)
        }
    }
}
