package com.zenvetia.core

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.zenvetia.core.utils.pay.PayCallback

/**
 * The outcome of a private class's payment: it is broadcast as the app's pay result (bundleData
 * true when paid), and the class's PrivateClassResultOfPayReceiver, registered here, takes it on:
 * unpaid opens the order's pay screen, paid the class teacher's page.
 */
class PayResultCallback(private val context: Context, orderNumber: String?, classId: String?) : PayCallback {
    init {
        context.applicationContext.registerReceiver(
            PrivateClassOrderChain.PrivateClassResultOfPayReceiver(orderNumber, classId),
            IntentFilter(ACTION_PAY_RESULT)
        )
    }

    override fun onSuccess() = send(true)

    override fun onError(errorDesc: String?) = send(false)

    override fun onCancel() = send(false)

    private fun send(paid: Boolean) {
        context.sendBroadcast(Intent(ACTION_PAY_RESULT).setPackage(context.packageName).putExtra("bundleData", paid))
    }

    companion object {
        const val ACTION_PAY_RESULT = "com.zenvetia.app.ACTION_PAY_RESULT"
    }
}
