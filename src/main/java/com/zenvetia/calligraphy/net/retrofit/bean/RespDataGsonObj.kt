package com.zenvetia.calligraphy.net.retrofit.bean

import com.google.gson.JsonObject

/**
 * A reply whose data is kept as a Gson JsonObject, as Retrofit's Gson converter reads it.
 */
open class RespDataGsonObj(
    val code: Int?,
    val msg: String?,
    val data: JsonObject?
) : RespBase<JsonObject>(code, msg, data) {
    override fun resultCode(): Int? = code

    override fun resultMsg(): String? = msg

    override fun getValue(): JsonObject? = data
}
