package com.zenvetia.calligraphy.utils.pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import com.zenvetia.calligraphy.base.BaseActivity

/**
 * A screen that starts payments. While it lives it listens for the pay result that the payment
 * screens broadcast (ACTION_PAY_RESULT, extra "bundleData": paid or not) and hands each one to
 * its pay-result hooks. Its action bar shows the layout the screen names; the back arrow runs
 * handlerAction before the screen closes.
 */
open class BasePayActivity : BaseActivity() {

    private val payResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            onReci(context, intent)
            onPayResult(context, intent)
            onPayResultReceived(context, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter(ACTION_PAY_RESULT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(payResultReceiver, filter)
        }
        initActionbar()
        initViews()
    }

    override fun onDestroy() {
        unregisterReceiver(payResultReceiver)
        super.onDestroy()
    }

    open fun onReci(context: Context, intent: Intent?) {}

    open fun onPayResult(context: Context?, payResultData: Intent?) {}

    open fun onPayResultReceived(context: Context?, intent: Intent?) {}

    /** Reloads what the screen shows; the screens that can refresh say how. */
    open fun refreshPage() {}

    /** The toolbar's layout, for screens that name it so; 0 when getActionBarLayoutId names one. */
    protected open fun getToolbarLayoutId(): Int = 0

    override fun getActionBarLayout(): Int = getActionBarLayoutId().takeIf { it != 0 } ?: getToolbarLayoutId()

    /** Sets up the action bar's views, once BaseActivity has shown the layout. */
    protected open fun initActionbar() {}

    protected open fun initViews() {}

    /** Runs when the action bar's back arrow closes the screen. */
    protected open fun handlerAction() {}

    override fun onToolbarBackPressed() {
        handlerAction()
        super.onToolbarBackPressed()
    }

    companion object {
        const val ACTION_PAY_RESULT = "com.zenvetia.app.ACTION_PAY_RESULT"
    }
}
