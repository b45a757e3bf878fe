package com.zenvetia.course.ui.video.fragvideo.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A coupon activity of the live room: its id and name, whether the user has claimed it, and the
 * coupon it gives.
 */
data class CouponListEntity(
    var activityId: Int = 0,
    var activityName: String? = null,
    var isJoined: Boolean = false,
    var baseActivityDetail: BaseActivityDetail? = null
) : IKeepEntity {
    /** The coupon: "VOUCHER" (money off) or a discount, its value and when it is valid. */
    data class BaseActivityDetail(
        var couponType: String? = null,
        var couponValue: Double? = null,
        var validStartTime: String? = null,
        var validEndTime: String? = null
    ) : IKeepEntity
}
