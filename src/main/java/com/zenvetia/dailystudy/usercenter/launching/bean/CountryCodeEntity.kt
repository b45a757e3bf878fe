package com.zenvetia.dailystudy.usercenter.launching.bean

import com.squareup.moshi.JsonClass

/**
 * One entry of the country code list: its short name, its name and its dialling code.
 */
@JsonClass(generateAdapter = true)
data class CountryCodeEntity(
    val short: String,
    val name: String,
    val tel: String
)
