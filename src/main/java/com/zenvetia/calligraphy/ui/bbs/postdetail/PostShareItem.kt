/*
 * Fixed set of share-sheet actions, each pairing a display label with a drawable resource id,
 * listed in declaration order.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import androidx.annotation.DrawableRes
import com.zenvetia.module.bbs.R as BbsR

enum class PostShareItem(val itemName: String, @DrawableRes val itemImgRes: Int) {
    WX_FRIENDS("微信好友", BbsR.drawable.post_share_weixin_ic),
    WX_TIMELINE("朋友圈", BbsR.drawable.post_share_weixin_timeline_ic),
    FORWARD("通讯录", BbsR.drawable.post_share_contact_ic),
    DELECT("删除", BbsR.drawable.post_share_delect_ic),
    REPORT("举报", BbsR.drawable.post_share_report_ic)
}
