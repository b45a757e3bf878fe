package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonClass

/**
 * A request that failed before a reply could be read: never a success, no value.
 */
@JsonClass(generateAdapter = true)
class RespDataJavaBeanError<T>(
    val errorStr: String = "",
    val myException: Throwable? = null
) : RespDataJavaBean<T>(null, errorStr, null) {

    override fun isSuccess(): Boolean = false

    override fun getError(): String = errorStr
}
