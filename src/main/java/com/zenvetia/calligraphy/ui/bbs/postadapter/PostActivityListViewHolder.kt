/*
 * Shows one activity banner image, and a tap on it navigates through ARouter to a common activity
 * page with the entity's id.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.PostActivityEntity
import com.zenvetia.module.bbs.databinding.AdapterPostActivityBinding

class PostActivityListViewHolder(private val binding: AdapterPostActivityBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.tag = 666
    }

    fun bind(entity: PostActivityEntity?) {
        // A null entity, or a missing or empty bannerPic, hides the whole banner.
        binding.root.visibility = if (entity?.bannerPic.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.ivActivity.setImageURI(entity?.bannerPic ?: "")
        binding.ivActivity.setOnClickListener {
            // The click reads the entity captured at bind time and sends its id as bundleData, or
            // 0 when the entity or its id is null.
            ARouter.getInstance().build("/app/CommonActPageActivity")
                    .withInt("bundleData", entity?.id ?: 0).navigation(binding.root.context)
        }
    }

    companion object {
        /**
         * The view is inflated without attaching it to parent, because RecyclerView adds item
         * views itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup?) =
                PostActivityListViewHolder(AdapterPostActivityBinding.inflate(inflater, parent, false))
    }

}
