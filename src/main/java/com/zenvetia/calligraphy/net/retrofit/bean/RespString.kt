package com.zenvetia.calligraphy.net.retrofit.bean

import com.google.gson.JsonElement
import com.squareup.moshi.JsonClass

/** The older services' reply whose resultMessage may be any JSON, read by RespStringJsonAdapter. */
@JsonClass(generateAdapter = true)
class RespString(rs: Int?, rsdesp: String?, resultMessage: JsonElement?) :
    RespJavaBean<JsonElement>(rs, rsdesp, resultMessage)
