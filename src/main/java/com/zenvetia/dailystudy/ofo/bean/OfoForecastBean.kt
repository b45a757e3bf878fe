/*
 * Carries a Moshi-read required kaTitle, nullable serverInfo and a list of OfoForecastTeacherBean.
 */
package com.zenvetia.dailystudy.ofo.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfoForecastBean(
    val kaTitle: String,
    val serverInfo: String?,
    val kaServerList: List<OfoForecastTeacherBean>,
)
