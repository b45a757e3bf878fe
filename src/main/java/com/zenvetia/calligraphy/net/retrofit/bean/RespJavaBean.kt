package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonClass

/**
 * The older services' reply: rs is the result code (1 is a success), rsdesp its message and
 * resultMessage the data. Read by RespJavaBeanJsonAdapter.
 */
@JsonClass(generateAdapter = true)
open class RespJavaBean<T>(
    val rs: Int?,
    @JvmField val rsdesp: String?,
    val resultMessage: T?
) : RespBase<T>(rs, rsdesp, resultMessage) {

    override fun isSuccess(): Boolean = rs == 1

    override fun resultMsg(): String? = rsdesp

    override fun getValue(): T? = resultMessage
}
