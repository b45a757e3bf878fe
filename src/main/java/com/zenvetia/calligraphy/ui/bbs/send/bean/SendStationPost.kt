package com.zenvetia.calligraphy.ui.bbs.send.bean

/**
 * A post written on the station screen: a friends post under a category, or a check-in under its
 * activity (the draft's extendFieldType and extendField name the activity). resignFlag 1 marks a
 * make-up check-in and checkinId the check-in it makes up; both go out as the request's
 * activityType and checkDate.
 */
class SendStationPost(
    val content: String?,
    val imgList: List<ImageBean>?,
    val videoBean: ImageBean?,
    sku: SkuCategoryBean? = null,
    topicBean: SendCacheBean? = null,
    val courseId: Int? = null,
    val roundId: Int? = null,
    resignFlag: Int? = null,
    checkinId: Long? = null,
    val taskId: Int? = null
) {
    val skuCategoryBean: SkuCategoryBean? = sku
    val sendInfoCache: SendCacheBean? = topicBean
    val activityType: Int? = resignFlag
    val checkDate: Long? = checkinId
}
