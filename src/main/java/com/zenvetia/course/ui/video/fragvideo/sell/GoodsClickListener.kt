package com.zenvetia.course.ui.video.fragvideo.sell

import com.zenvetia.course.ui.video.fragvideo.entity.CouponListEntity
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity

/** The goods-and-coupons list's host: told which coupon card or which course goods was tapped. */
interface GoodsClickListener {
    fun onCouponClick(entity: CouponListEntity)

    fun onCourseClick(entity: CourseGoodsEntity)
}
