/*
 * Fixed set of share destinations, each pairing a display label with a drawable resource used as
 * its row icon.
 */
package com.zenvetia.calligraphy.ui

import androidx.annotation.DrawableRes
import app.res.common.DrawableIds

/**
 * 所有分享目标平台
 */
enum class ShareTarget(val itemName: String, @DrawableRes val itemImgRes: Int) {
    WX_FRIENDS("微信好友", DrawableIds.post_share_weixin_ic),
    WX_TIMELINE("朋友圈", DrawableIds.post_share_weixin_timeline_ic),
    FORWARD("站内好友/群", DrawableIds.post_share_contact_ic)
}
