/*
 * Shows the chosen photos as thumbnails with rounded corners, each with a delete button. A press
 * on delete only hands the photo to the caller's callback. The adapter never removes items itself,
 * so a removal shows up only after the caller passes a new list to updateImages, which redraws
 * every row.
 */
package com.zenvetia.bf.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zenvetia.bf.databinding.QaSendImageItemBinding
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class QaImageAdapter(
    imageList : ArrayList<Photo>,
    val delete: (Photo) -> Unit
) : BaseRecyclerAdapter<QaImageAdapter.ViewHolder>() {

    /**
     * Holds the list reference; updateImages swaps the reference and does not copy the list.
     */
    private var imageList = imageList

    inner class ViewHolder(
        private val binding: QaSendImageItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(photo: Photo) {
            // 使用Glide加载图片
            Glide.with(itemView.context)
                .load(photo.path ?: photo.uri.toString())
                .transform(CenterCrop(), RoundedCorners(DensityUtils.dpToPx(itemView.context, 3f).toInt()))
                .into(binding.ivQa)

            // 设置删除按钮点击事件
            binding.ivDelete.setOnClickListener {
                // The listener is reset on each bind, so a reused row deletes the photo it shows
                // now.
                delete.invoke(photo)
            }
        }
    }

    override fun getRealItemCount(): Int = imageList.size

    override fun onCreateRealViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = QaSendImageItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindRealViewHolder(
        holder: ViewHolder?,
        position: Int
    ) {
        holder?.bind(imageList[position])
    }

    fun updateImages(imageList: ArrayList<Photo>){
        this.imageList = imageList
        notifyDataSetChanged()
    }


}
