package com.zenvetia.bf.entity

/**
 * The lesson a replay or live page plays, as its sell and share views read it: brand, course (or
 * task detail) id and name, the live (show) id, the sku, the class and its type (1 course info,
 * 2 a lesson opened from the course list).
 */
data class CourseFieldEntity(
    val brandId: Int,
    val courseId: Int,
    val courseName: String,
    val liveId: Int,
    val skuId: Int,
    val skuName: String,
    val classId: Int,
    val classType: Int
)
