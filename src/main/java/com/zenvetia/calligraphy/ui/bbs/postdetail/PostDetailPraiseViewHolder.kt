/*
 * Binds one praise row: the data-binding variable, a circular avatar, taps that open the user's
 * page, VIP badges and the reply label's visibility. Call bind on each reuse, because it replaces
 * the listeners, image and badges every time.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.zenvetia.calligraphy.ui.bbs.user.UserPageActivity
import com.zenvetia.module.bbs.databinding.AdapterPostDetailPraiseBinding
import app.res.common.DrawableIds

class PostDetailPraiseViewHolder(private val binding: AdapterPostDetailPraiseBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(subCommentViewObject: PostPraiseListViewObject?, hideReplyContent: Boolean, vipText: String?) {
        binding.setViewModel(subCommentViewObject)

        // round placeholder request handed to the avatar load
        val circlePlaceholder = Glide
            .with(binding.ivAvatar)
            .load(DrawableIds.icon_placeholder)
            .apply(RequestOptions().circleCrop())

        // Loads the avatar circle-cropped, preferring RGB_565, which uses 2 bytes per pixel
        // instead of 4. The round placeholder request runs as a thumbnail, so a circle shows until
        // the avatar decodes.
        Glide
            .with(binding.ivAvatar)
            .load(subCommentViewObject?.userAvatar)
            .apply(RequestOptions.circleCropTransform().placeholder(DrawableIds.icon_placeholder))
            .format(DecodeFormat.PREFER_RGB_565)
            .thumbnail(circlePlaceholder)
            .into(binding.ivAvatar)

        // A null item or userId opens the user page with id 0.
        binding.ivAvatar.setOnClickListener {
            it.context.startActivity(UserPageActivity.createIntent(it.context, subCommentViewObject?.userId?: 0))
        }
        binding.tvUserName.setOnClickListener {
            it.context.startActivity(UserPageActivity.createIntent(it.context, subCommentViewObject?.userId?: 0))
        }

        // A null vipList is passed as an empty list.
        binding.vipsView.setVipData(subCommentViewObject?.vipList?: emptyList(), vipText)
        binding.tvReply.visibility = if (hideReplyContent) View.GONE else View.VISIBLE
        // Applies pending bindings now, so a recycled row never draws a frame with the previous
        // item's data.
        binding.executePendingBindings()
    }
}
