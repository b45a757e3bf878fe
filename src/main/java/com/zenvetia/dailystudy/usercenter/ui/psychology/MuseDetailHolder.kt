/*
 * Fills one chapter row of the course list and switches its look between idle and playing. bind
 * writes the title, the 1-based number (position 0 shows "1") and the duration through
 * TimeUtils2.formatCountDown, with 0 for a null duration. setIdleState and setPlayingState change
 * only colours, the state icon and the playing marker, so they can be called after bind without
 * touching its text.
 */
package com.zenvetia.dailystudy.usercenter.ui.psychology

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.MuseDetailItemBinding
import app.userinfo.UserManager
import app.res.DrawableIds
import app.common.TimeUtils2

/**
 * The binding is inflated against parent without attaching it; skuId is used only by the VIP check
 * in setIdleState.
 */
class MuseDetailHolder(private var skuId: Int,
                       private var parent: ViewGroup,
                       private val mViewBinding: MuseDetailItemBinding = MuseDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(mViewBinding.root) {

    fun bind(entity: MuseDetailList, position: Int) {
        mViewBinding.tvTitle.text = entity.title
        mViewBinding.tvIndex.text = "${position + 1}"
        mViewBinding.tvDuration.text = TimeUtils2.formatCountDown((entity.duration ?: 0).toLong())
    }

    fun setIdleState(isVip: Boolean) {
        mViewBinding.tvTitle.setTextColor(Color.parseColor("#333333"))
        mViewBinding.tvIndex.setTextColor(Color.parseColor("#D3D3D3"))
        // A true isVip argument or VIP status for skuId shows the play-state icon; otherwise the
        // row shows a lock.
        mViewBinding.ivState.setImageResource(if (isVip || UserManager.isVip(skuId)) DrawableIds.muse_detail_list_pause_icon else DrawableIds.muse_detail_list_lock_icon)
        mViewBinding.vPlaying.visibility = View.GONE
    }

    fun setPlayingState() {
        mViewBinding.tvTitle.setTextColor(Color.parseColor("#FD8B28"))
        mViewBinding.tvIndex.setTextColor(Color.parseColor("#FFCB9D"))
        mViewBinding.ivState.setImageResource(DrawableIds.muse__detail_list_play_icon)
        mViewBinding.vPlaying.visibility = View.VISIBLE
    }
}
