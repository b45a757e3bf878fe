/*
 * Binds check-in activities to banner cards: RcmdCIBannerVH.create builds each page's holder, and
 * the holder's bind fills it.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.content.Context
import android.view.ViewGroup
import com.youth.banner.adapter.BannerAdapter

/** The recommend header's check-in banner: one RcmdCIBannerVH card a check-in activity. */
class CheckBannerAdapter(private val context: Context) :
    BannerAdapter<HomeCheckInBannerDataObject, RcmdCIBannerVH>(emptyList()) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RcmdCIBannerVH =
        RcmdCIBannerVH.create(context, parent)

    /**
     * data may be null, and it goes to bind unchanged.
     */
    override fun onBindView(holder: RcmdCIBannerVH, data: HomeCheckInBannerDataObject?, position: Int, size: Int) {
        holder.bind(data)
    }
}
