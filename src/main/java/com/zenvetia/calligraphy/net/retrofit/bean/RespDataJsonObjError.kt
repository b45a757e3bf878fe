package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonClass

/**
 * A failed request whose answer would have been a RespDataJsonObj.
 */
@JsonClass(generateAdapter = true)
class RespDataJsonObjError(
    val errorStr: String = "",
    val myException: Exception? = null
) : RespDataJsonObj(null, null) {

    override fun getError(): String = errorStr
}
