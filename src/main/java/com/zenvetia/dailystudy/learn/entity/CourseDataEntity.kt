package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonClass

/**
 * A course's downloadable material (file name, type, size and URL), read by
 * CourseDataEntityJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class CourseDataEntity(
    var createTime: Long? = null,
    var downloadUrl: String? = null,
    var filePath: String? = null,
    var fileName: String? = null,
    var fileSize: Int? = null,
    var fileType: Int? = null,
    var fileTypeName: String? = null,
    var groupName: String? = null,
    var id: Int? = null,
    var isDelete: Int? = null,
    var operator: Int? = null,
    var roundCourseId: Int? = null,
    var roundId: Int? = null,
    var updateTime: Long? = null
)
