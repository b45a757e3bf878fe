package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonClass
import org.json.JSONObject

/**
 * A reply whose data is kept as a JSONObject, read by RespDataJsonObjJsonAdapter.
 */
@JsonClass(generateAdapter = true)
open class RespDataJsonObj(
    val code: Int?,
    val data: JSONObject?
) : RespBase<JSONObject>(code, null, data) {
    override fun resultCode(): Int? = code

    override fun getValue(): JSONObject? = data
}
