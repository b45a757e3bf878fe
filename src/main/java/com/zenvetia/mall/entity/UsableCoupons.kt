package com.zenvetia.mall.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A coupon the user can use (read by UsableCouponsJsonAdapter, which starts from a fresh one and
 * keeps these defaults for keys the reply leaves out).
 */
@JsonClass(generateAdapter = true)
class UsableCoupons : IKeepEntity {
    var couponType: String = ""
    var couponValue: Double = 0.0
    var couponStatus: String = ""
    var validBegin: String = ""
    var validEnd: String = ""
    var activityName: String? = null
}
