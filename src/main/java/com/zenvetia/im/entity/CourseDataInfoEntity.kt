package com.zenvetia.im.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A material file of a class group's course: the file (name, path, size, type 0 image or a
 * document) the course it belongs to and its
 * material type (courseType, the code of the type tab that lists it).
 */
data class CourseDataInfoEntity(
    val id: Int? = null,
    val courseId: Int? = null,
    val courseName: String? = null,
    val fileName: String? = null,
    val filePath: String = "",
    val fileSize: Int? = null,
    val fileType: Int? = null,
    val courseType: Int? = null
) : IKeepEntity
