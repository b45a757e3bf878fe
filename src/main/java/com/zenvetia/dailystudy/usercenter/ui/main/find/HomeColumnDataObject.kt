package com.zenvetia.dailystudy.usercenter.ui.main.find

import com.squareup.moshi.JsonClass

/** The recommend tab's column entry: its praise count and task picture, read by HomeColumnDataObjectJsonAdapter. */
@JsonClass(generateAdapter = true)
data class HomeColumnDataObject(
    val zanNum: Int? = null,
    val taskPicUrl: String? = null
)
