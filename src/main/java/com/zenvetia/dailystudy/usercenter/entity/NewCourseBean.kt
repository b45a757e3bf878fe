/*
 * Mutable holder for a course's sale data, filled by the Moshi adapter generated from the
 * annotation. Every member is a nullable var that defaults to null. A reply that lacks a key
 * leaves that member null rather than failing the parse, so readers must handle null for each one.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A course on sale as the course detail and direct-order screens read it; NewCourseBeanJsonAdapter
 * fills whichever members the reply holds.
 */
@JsonClass(generateAdapter = true)
class NewCourseBean : IKeepEntity {
    var buyWay: String? = null
    var channelCode: String? = null
    var channelId: Int? = null
    var classId: Int? = null
    var coverPic: String? = null
    var creditDeductionSwitch: Int? = null
    var creditPrice: Double? = null
    var discoveryCourseId: Int? = null
    var discoveryCourseType: String? = null
    var discoveryProductId: Int? = null
    var discoveryProductType: Int? = null
    var id: Int? = null
    var itemName: String? = null
    var itemNo: String? = null
    var itemPic: String? = null
    /**
     * A missing JSON array is left as null, not as an empty list.
     */
    var itemPicList: List<String>? = null
    var itemStatus: Int? = null
    var liveId: Int? = null
    var orderNumber: String? = null
    var orderStatus: String? = null
    var orderType: String? = null
    var orderTypeString: String? = null
    /**
     * Prices are kept as Double, so any sum or comparison of them carries floating-point rounding.
     */
    var payPrice: Double? = null
    var realPrice: Double? = null
    var signUpCount: Int? = null
    var skuName: String? = null
    var sourceGroupId: Int? = null
    var targetGroupId: Int? = null
    var label: List<String>? = null
    var memberFreeFlag: Int? = null
    var vipStatus: Int? = null
    var unlockStatus: Int? = null
    var courseId: Int? = null
    var skuId: Int? = null
}
