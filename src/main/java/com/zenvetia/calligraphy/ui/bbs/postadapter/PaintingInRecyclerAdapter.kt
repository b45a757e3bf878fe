/*
 * Shows painting cards from a fixed list, and a tap on a card starts the painting detail activity.
 * onCreateViewHolder inflates a card binding, and onBindViewHolder passes the item at that
 * position to ViewHolder.bind, which fills in the text, the image and the click handler. The list
 * is only read by index, so its size must keep matching getItemCount while the adapter is
 * attached.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailActivity
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.module.bbs.databinding.ItemPaintingBinding

class PaintingInRecyclerAdapter(
        private val context: Context,
        private val paintingList: List<PaintingListViewObject>
) : RecyclerView.Adapter<PaintingInRecyclerAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    inner class ViewHolder(private val binding: ItemPaintingBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(paintingItem: PaintingListViewObject) {
            // A missing mpId is sent as 0 rather than left out, so the intent always carries an
            // id.
            context.startActivity(NewPaintingDetailActivity.newIntent(context, paintingItem.mpId ?: 0))
        }

        fun bind(paintingItem: PaintingListViewObject) {
            binding.paintingItem = paintingItem
            // Titles longer than eight characters become their first eight characters plus "...",
            // so a ten-character title loses its last two. A null title shows as empty text.
            binding.title.text = paintingItem.title?.let { if (it.length > 8) "${it.substring(0, 8)}..." else it } ?: ""
            binding.author.text = paintingItem.mpAuthorName
            binding.dynasty.text = paintingItem.mpDynasty
            // Both visibilities are set on every bind, so a recycled card never keeps an author or
            // dynasty row from an earlier item.
            binding.author.visibility = if (paintingItem.mpAuthorName.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.dynasty.visibility = if (paintingItem.mpDynasty.isNullOrEmpty()) View.GONE else View.VISIBLE
            // pUrls holds comma-separated URLs, and only the first is loaded. When pUrls is null,
            // the image is cleared, so a reused card drops the previous painting.
            val pUrls = paintingItem.pUrls?.split(",")
            if (!pUrls.isNullOrEmpty()) {
                Glide.with(binding.image)
                        .load(pUrls[0])
                        .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners((DisplayUtils.oneSpPx() * 4).toInt())))
                        .into(binding.image)
            } else {
                Glide.with(binding.image).clear(binding.image)
            }
            // The listener is replaced on every bind, so a reused card opens the item it now
            // shows.
            binding.root.setOnClickListener {
                onItemClick(paintingItem)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(paintingList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPaintingBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = paintingList.size
}
