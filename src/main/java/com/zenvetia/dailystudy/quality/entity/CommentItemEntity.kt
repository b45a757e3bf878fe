/*
 * Holds one course comment read by Moshi: its author, text, time, tab text and a starRate that
 * StarScore turns into stars.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentItemEntity(
    val createTime: Long?,
    val evaluateContent: String?,
    val headImg: String?,
    val nickName: String?,
    val starRate: Int?,
    val tabContent: String?,
    val userId: Int?,
) : StarScore
