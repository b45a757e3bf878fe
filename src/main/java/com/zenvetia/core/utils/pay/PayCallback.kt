package com.zenvetia.core.utils.pay

/** The outcome of a payment that PayManager started; each is optional to handle. */
interface PayCallback {
    fun onSuccess() {}

    fun onError(errorDesc: String?) {}

    fun onCancel() {}
}
