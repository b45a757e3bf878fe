package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonClass

/**
 * A reply with code, msg and data, read by RespDataJavaBeanJsonAdapter.
 */
@JsonClass(generateAdapter = true)
open class RespDataJavaBean<T>(
    var code: Int?,
    var msg: String?,
    val data: T?
) : RespBase<T>(code, msg, data) {

    override fun resultCode(): Int? = code

    override fun getValue(): T? = data

    override fun resultMsg(): String? = msg
}
