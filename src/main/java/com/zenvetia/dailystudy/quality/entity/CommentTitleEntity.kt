/*
 * Heads the course comments: their count, average star rate and a map of tag contents.
 */
package com.zenvetia.dailystudy.quality.entity

import org.json.JSONObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentTitleEntity(
    val evaluateCount: Int?,
    val starRateAvg: Int?,
    val tabContentMap: JSONObject?,
) : StarScore
