package com.zenvetia.im.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; text is null when the JSON has no text key.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CourseDataFooterEntity(val text: String? = null) : IKeepEntity, Parcelable
