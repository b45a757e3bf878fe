package com.zenvetia.calligraphy.ui.bbs.home.homeprime

/**
 * A recommended course card: cover, name, price, the page it opens, its sign-up countdown, label,
 * tags and sign-up count, and the bean it was made from.
 */
interface RecommendCourseItemViewObject {
    val countEndTime: Long?
    val countStartTime: Long?
    val coverUrl: String
    val name: String
    val payPrice: Double
    val skipUrl: String?
    val skuIdString: String

    fun getBean(): Any

    fun getLabelName(): String?

    fun getRegisterCount(): Int?

    fun getTagList(): MutableList<String>?
}
