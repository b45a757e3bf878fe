/*
 * Shows a strip of thumbnail images, one per path, with one of them marked as selected.
 * onBindViewHolder picks first, last or middle margins by position, and each binding loads the
 * image with Glide and sets the selected or unselected background. A tap sets currentPosition and
 * calls notifyDataSetChanged, so every bound item redraws its highlight. With zero or one path the
 * strip is empty.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.module.bbs.databinding.AdapterPaintingThumbBinding
import resources.R

class PaintingDetailThumbAdapter(context: Context, private val paths: List<String>?) :
    RecyclerView.Adapter<PaintingDetailThumbAdapter.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Index of the highlighted thumbnail, compared with each bound position to choose the
     * background; it starts at 0.
     */
    private var currentPosition: Int = 0

    inner class ViewHolder(private val binding: AdapterPaintingThumbBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private fun bindItem(position: Int, path: String?) {
            Glide.with(binding.ivThumb).load(path).into(binding.ivThumb)
            if (getCurrentPosition() == position) {
                binding.root.setBackgroundResource(R.drawable.adapter_painting_thumb_bcg_select)
            } else {
                binding.root.setBackgroundResource(R.drawable.adapter_painting_thumb_bcg_notselect)
            }
            // The listener keeps the position from this bind, and since every selection change
            // rebinds all items, the captured value matches the shown item.
            binding.root.setOnClickListener {
                setCurrentPosition(position)
            }
        }

        fun bindFirst(position: Int, path: String?) {
            val context = binding.root.context
            val layoutParams =
                LinearLayout.LayoutParams(binding.root.layoutParams).apply {
                    // The wide start margin is half of the screen width minus 36dp. On a 1080px
                    // screen at 3px per dp that is (1080 - 108) / 2 = 486px, which pushes the
                    // first thumbnail toward the middle.
                    marginStart = (DisplayUtils.getScreenWidth(context) - (36f * DisplayUtils.getOneDpPx()).toInt()) / 2
                    marginEnd = (10f * DisplayUtils.getOneDpPx()).toInt()
                }
            binding.root.layoutParams = layoutParams
            bindItem(position, path)
        }

        fun bindLast(position: Int, path: String?) {
            val context = binding.root.context
            val layoutParams =
                LinearLayout.LayoutParams(binding.root.layoutParams).apply {
                    marginStart = (10f * DisplayUtils.getOneDpPx()).toInt()
                    // This mirrors bindFirst: the wide margin goes at the end, so the last
                    // thumbnail can reach the same spot.
                    marginEnd = (DisplayUtils.getScreenWidth(context) - (36f * DisplayUtils.getOneDpPx()).toInt()) / 2
                }
            binding.root.layoutParams = layoutParams
            bindItem(position, path)
        }

        fun bindMiddle(position: Int, path: String?) {
            val layoutParams =
                LinearLayout.LayoutParams(binding.root.layoutParams).apply {
                    marginStart = (10f * DisplayUtils.getOneDpPx()).toInt()
                    marginEnd = (10f * DisplayUtils.getOneDpPx()).toInt()
                }
            binding.root.layoutParams = layoutParams
            bindItem(position, path)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0) {
            holder.bindFirst(position, paths?.get(position))
        } else if (position == itemCount - 1) {
            holder.bindLast(position, paths?.get(position))
        } else {
            holder.bindMiddle(position, paths?.get(position))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaintingDetailThumbAdapter.ViewHolder {
        val binding =
            AdapterPaintingThumbBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    fun setCurrentPosition(position: Int) {
        this.currentPosition = position
        notifyDataSetChanged()
    }

    fun getCurrentPosition(): Int {
        return currentPosition
    }

    override fun getItemCount(): Int {
        return (paths?.size ?: 0).run {
            // One path gives 0, so a single image shows no strip. A null list also gives 0, so
            // paths?.get is never reached with null.
            if (this <= 1) 0 else (paths?.size ?: 0)
        }
    }
}
