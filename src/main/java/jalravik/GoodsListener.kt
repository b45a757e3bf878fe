/*
 * Receives a course's loaded goods entity and, separately, its loaded coupon list.
 */
package jalravik

import com.zenvetia.course.ui.video.fragvideo.entity.CouponListEntity
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity

interface GoodsListener {
    fun onGoodsLoaded(goods: CourseGoodsEntity)


    fun onCouponsLoaded(coupon: CouponListEntity)
}
