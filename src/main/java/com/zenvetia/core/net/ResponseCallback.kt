package com.zenvetia.core.net

/** The outcome of a request: its parsed data, or the error that stopped it. */
interface ResponseCallback<T> {
    fun onSuccess(data: T)

    fun onFailure(error: Exception)
}
