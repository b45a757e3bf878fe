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

class MuseDetailHolder(private var skuId: Int,
                       private var parent: ViewGroup,
                       private val mViewBinding: MuseDetailItemBinding = MuseDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(mViewBinding.root) {

    fun bind(entity: MuseDetailList, position: Int) {
        mViewBinding.f.text = entity.title
        // Rows are numbered from 1.
        mViewBinding.d.text = "${position + 1}"
        // duration is in milliseconds; a null value shows as zero.
        mViewBinding.e.text = TimeUtils2.milliseconds2hhmmss(entity.duration ?: 0)
    }

    fun setIdleState(isVip: Boolean) {
        mViewBinding.f.setTextColor(Color.parseColor("#333333"))
        mViewBinding.d.setTextColor(Color.parseColor("#D3D3D3"))
        // The row shows the lock icon unless the caller's flag or a VIP check for skuId grants
        // access.
        mViewBinding.b.setImageResource(if (isVip || UserManager.isVip(skuId)) DrawableIds.muse_detail_list_pause_icon else DrawableIds.muse_detail_list_lock_icon)
        mViewBinding.c.visibility = View.GONE
    }

    /**
     * The highlighted row gets the orange text colours and makes view c visible, which
     * setIdleState hides again.
     */
    fun setPlayingState() {
        mViewBinding.f.setTextColor(Color.parseColor("#FD8B28"))
        mViewBinding.d.setTextColor(Color.parseColor("#FFCB9D"))
        mViewBinding.b.setImageResource(DrawableIds.muse__detail_list_play_icon)
        mViewBinding.c.visibility = View.VISIBLE
    }
}
