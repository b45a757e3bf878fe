/*
 * Supplies banner pages for a product detail screen: each page is a full-size ImageView that Glide
 * fills from one URL in pics. Only the observer set up in init fills pics. It splits headImg on
 * commas, refreshes the banner and then writes the count to vm.n(). getRealCount and bindView read
 * that list.
 */
package com.zenvetia.mall.product

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.banner.BannerV

class MallProductDetailBannerAdapter(private val context: Context, vm: MallProductDetailViewModel?) : BannerV.BaseBannerAdapter<MallProductDetailBannerAdapter.ImageHolder2>() {

    private fun createImageView(context: Context): ImageView {
        return ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
    var pics = arrayListOf<String>()
        private set

    /**
     * When vm is non-null, context must be an AppCompatActivity, since it is cast to act as
     * lifecycle owner. For example, "a.jpg,b.jpg" gives two pics and sets "2", and a null headImg
     * gives none.
     */
    init {
        vm?.y()?.observe((context as AppCompatActivity), {
            pics.clear()
            pics.addAll(it.headImg?.split(",") ?: listOf())
            notifyDataSetChanged()
            vm.n().value = pics.size.toString()
        })
    }

    override fun getRealCount(): Int {
        return pics.size
    }

    override fun bindView(holder: ImageHolder2?, pos: Int) {
        Log.e("duoduo", "onBindViewHolder position=$pos")
        holder?.loadImage(pics[pos])
    }

    override fun createViewHolder(parent: ViewGroup?, realType: Int): ImageHolder2 {
        return ImageHolder2(createImageView(context))
    }

    inner class ImageHolder2(imgv: ImageView?) : BannerV.BannerItemHolder(imgv) {

        fun loadImage(url: String) {
            Glide.with(itemView)
                .load(url)
                .into(itemView as ImageView)
        }
    }
}
