/*
 * One banner page: the binding's image view, filled from a URL by Glide.
 */
package com.zenvetia.calligraphy.base.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.banner.BannerV
import com.zenvetia.module.core.databinding.ItemFullImageBinding

/** A banner page showing one picture. */
class ComBannerHolder(binding: ItemFullImageBinding) : BannerV.BaseViewHolder(binding.root) {
    val imageView: ImageView = binding.ivImage

    fun loadImage(url: String) {
        // Glide.with(view) ties the request to the view's host, so the load stops along with it.
        Glide.with(imageView).load(url).into(imageView)
    }
}
