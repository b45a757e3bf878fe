package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonClass

/**
 * A request that failed before a reply could be read: never a success, no value.
 */
@JsonClass(generateAdapter = true)
class RespJavaBeanError<T>(
    error: String? = null,
    myEx: Exception? = null
) : RespJavaBean<T>(null, error, null) {

    val errorStr: String? = error

    val myException: Exception? = myEx

    override fun getError(): String = errorStr ?: myException?.message ?: ""
}
