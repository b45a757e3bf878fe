package com.zenvetia.calligraphy.net.retrofit.bean

/**
 * A failed request whose answer would have been a RespDataInnerJavaBean: no code, so never a
 * success, and its error is errorStr.
 */
class RespDataInnerJavaBeanError<T>(
    val errorStr: String,
    val myException: Throwable? = null
) : RespDataInnerJavaBean<T>(null, errorStr, null)
