package com.zenvetia.calligraphy.net.retrofit.bean


/**
 * 不可获得data
 */
open class RespDataInnerJavaBean<T>(
    var code: Int?,
    var msg: String?,
    data: DataHolder<T>?
) : RespBase<T>(code, msg, null) {

    val data: DataHolder<T>? = null

    /**
     * A null code reads as 0 here.
     */
    val codeOrZero: Int
        get() = code ?: 0

    /**
     * Always null, so this bean never exposes its data.
     */
    override fun getValue(): T? {
        return null
    }

    override fun isSuccess(): Boolean {
        // Only code 200 counts as success, and a null code fails.
        return (code != null) && code!! == 200
    }

    override fun getError(): String {
        return if (isSuccess()) {
            "result is ok"
        } else {
            // A null msg gives the text "null".
            msg.toString()
        }
    }

}

/** The object under "data" that holds the inner value, which this bean never hands out. */
class DataHolder<T>(val data: T?)
