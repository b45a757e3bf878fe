/*
 * Holds the answer of PublicCourseViewModel.getCourseComments: the comment heading and the list of
 * comments.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseDetailCommentEntity(
    val evaluateTitle: CommentTitleEntity?,
    val evaluateInfos: List<CommentItemEntity>?,
)
