package com.zenvetia.core.utils.pay

/** A PayCallback for a screen that only shows the failure's message and may react to a cancel. */
abstract class PayListener : PayCallback {
    abstract fun showPayMessage(msg: String)

    open fun onPayCancelled() {}

    override fun onError(errorDesc: String?) = showPayMessage(errorDesc ?: "")

    override fun onCancel() = onPayCancelled()
}
