/*
 * Binds a check-in banner card and routes taps on it. create inflates the layout without attaching
 * it to the parent. bind fills the title and cover and installs the click handler. onCardClick
 * either updates the card's chat group or opens the generic activity page.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenvetia.appblogic.databinding.AdapterHomeCheckinBannerBinding
import com.zenvetia.calligraphy.HomeIntentRouter
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.LoginChecker
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.getLayoutInflate
import router.RouteNavigator

class RcmdCIBannerVH(private val binding: AdapterHomeCheckinBannerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(context: Context, group: ViewGroup?): RcmdCIBannerVH {
            return RcmdCIBannerVH(
                AdapterHomeCheckinBannerBinding.inflate(
                    context.getLayoutInflate(), group, false
                )
            )
        }
    }

    fun bind(item: HomeCheckInBannerDataObject?) {
        binding.groupName.text = item?.activityTitle
        Glide.with(binding.groupCover).load(item?.picUrl ?: "").centerCrop()
            .into(binding.groupCover)
        binding.root.setOnClickListener { onCardClick(item, it) }
    }

    /**
     * A tap first passes the double-click guard and the login check. A true result from the check
     * ends the tap before any navigation or statistics. A null item has no status, so it falls
     * through to the page route with activityId 0.
     */
    private fun onCardClick(item: HomeCheckInBannerDataObject?, view: View) {
        AndroidUtils.preventDoubleClick(view)
        val context = binding.root.context
        if (LoginChecker.checkLoginAndPrompt(context)) {
            return
        }
        if (item?.status == 1) {
            val imGroupId = item.imGroupId
            val imGroupName = item.imGroupName
            // A missing or empty group id skips the group update, but the statistic below is still
            // recorded.
            if (!imGroupId.isNullOrEmpty()) {
                HomeIntentRouter.updateGroup(imGroupId, imGroupName ?: "")
            }
        } else {
            RouteNavigator.getInstance()
                .build("/app/CommonActPageActivity")
                .withInt("bundleData", item?.activityId ?: 0)
                .navigation(binding.root.context)
        }
        StatisticsHelper.recordAction("app80", "homepage")
    }
}
