package com.zenvetia.dailystudy.usercenter.utils

/** What an awaited request gave: its value, or the exception it failed with. */
class NetResult<out T> private constructor(val value: T?, val exception: Throwable?) {

    fun getOrNull(): T? = value

    /** The value; a failure throws its exception again. */
    fun requireData(): T = value ?: throw exception!!

    companion object {
        fun <T> success(value: T): NetResult<T> = NetResult(value, null)

        fun <T> failure(exception: Throwable): NetResult<T> = NetResult(null, exception)
    }
}
