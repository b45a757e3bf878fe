/*
 * Holds one ItemFullImageBinding row and loads a URL into ivImage with Glide. It keeps the last
 * target so that a reused holder clears its old request before starting a new one, and create
 * inflates a holder without a parent.
 */
package com.zenvetia.calligraphy.base.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenvetia.module.core.databinding.ItemFullImageBinding

class ImageViewHolder(val binding: ItemFullImageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private var target: SimpleTarget<Drawable>? = null
    companion object {

        fun create(context: Context): ImageViewHolder {
            val inflater = LayoutInflater.from(context)
            val binding = ItemFullImageBinding.inflate(inflater)
            return ImageViewHolder(binding)
        }
    }

    fun loadImage(url: String) {
        // Clearing the previous target stops an earlier, slower load from landing in this reused
        // view. On the first call target is still null.
        Glide.with(binding.ivImage).clear(target)
        target = Glide.with(binding.ivImage).load(url).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable, transition: Transition<in Drawable>?,
            ) {
                binding.ivImage.setImageDrawable(resource)
                // The view is laid out again so its size can follow the new drawable.
                binding.ivImage.requestLayout()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // When Glide clears the request, the placeholder, which may be null, replaces the
                // old drawable.
                binding.ivImage.setImageDrawable(placeholder)
            }
        })
    }
}
