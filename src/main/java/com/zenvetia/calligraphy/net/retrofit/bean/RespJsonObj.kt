package com.zenvetia.calligraphy.net.retrofit.bean

import com.google.gson.JsonElement
import com.squareup.moshi.JsonClass

/**
 * An older services' reply whose data is kept as a Gson JsonElement (rs 1 is a success).
 */
@JsonClass(generateAdapter = true)
class RespJsonObj(
    rs: Int?,
    rsdesp: String?,
    resultMessage: JsonElement?
) : RespJavaBean<JsonElement>(rs, rsdesp, resultMessage)
