/*
 * Feeds banner entries into the BannerV carousel. Each page loads its image through a Fresco
 * controller. On a tap, the page first notifies the optional callback and then navigates according
 * to the entry's skipType. The adapter only reads its list and context and never reassigns them
 * after construction.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.facebook.drawee.backends.pipeline.Fresco
import com.zenvetia.appblogic.databinding.BannerItemBinding
import com.zenvetia.calligraphy.base.banner.BannerV
import com.zenvetia.dailystudy.usercenter.entity.BannerEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.BFCourseDetailActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.CourseDetailActivity
import app.resources3.AppRouter

class FindBannerAdapter(
    private var context: Context,
    private var list: List<BannerEntity>,
    private var listener: ((BannerEntity) -> Unit)? = null,
) : BannerV.BaseBannerAdapter<FindBannerAdapter.BannerViewHolder>() {

    override fun bindViewHolder(holder: BannerViewHolder?, position: Int) {
        holder?.bind(list[position])
    }

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        return BannerViewHolder(BannerItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class BannerViewHolder(private val binding: BannerItemBinding) : BannerV.BaseViewHolder(binding.root) {
        /**
         * A null entry binds nothing, so the page keeps whatever image and click handler it had
         * before.
         */
        fun bind(entity: BannerEntity?) {
            if (entity != null) {
                // Autoplay lets animated banner images run without extra calls. A null URL becomes
                // an empty string.
                binding.ivBanner.controller = Fresco.newDraweeControllerBuilder()
                    .setUri(entity.adBannerUrl.orEmpty())
                    .setAutoPlayAnimations(true)
                    .build()
                binding.root.setOnClickListener {
                    handleBannerClick(entity)
                }
            }
        }

        /**
         * skipType 0 opens a built page from targetPageUrl, and 1 opens BFCourseDetailActivity
         * with the group, item, URL and crossed price. 2 opens CourseDetailActivity by item
         * number. Any other value only reaches the callback.
         */
        private fun handleBannerClick(entity: BannerEntity) {
            listener?.invoke(entity)
            when (entity.skipType) {
                0 -> AppRouter.openBuiltPage(entity.targetPageUrl.orEmpty(), "")
                1 -> context.startActivity(BFCourseDetailActivity.createIntent(context, entity.groupId, entity.itemNo, entity.targetPageUrl, entity.crossedPrice))
                2 -> context.startActivity(CourseDetailActivity.createIntent(context, entity.itemNo))
                else -> {}
            }
        }
    }
}
