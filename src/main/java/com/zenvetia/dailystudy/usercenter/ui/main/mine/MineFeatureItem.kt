package com.zenvetia.dailystudy.usercenter.ui.main.mine

import app.res.DrawableIds

/**
 * The features at the top of the mine tab. A null count hides the number; isBig picks the larger
 * item layout.
 */
enum class MineFeatureItem(val iconRes: Int, val title: String, val isBig: Boolean = false) {
    CREDIT(DrawableIds.mine_credit_icon, "我的积分", true),
    COUPON(DrawableIds.mine_feature_coupon, "优惠券");

    var label: String = ""

    var count: Int? = null
        private set

    fun updateCount(count: Int) {
        this.count = count
    }
}
