/*
 * A base activity that reacts when a reused instance gets a new intent: an int extra
 * "transmit_action" chooses to finish (0), open the home route (1), or open home and then finish
 * (2).
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.content.Intent
import com.zenvetia.calligraphy.base.BaseActivity
import router.RouteNavigator

abstract class BaseSkipLoginActivity : BaseActivity() {
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent with no extras leaves the activity untouched.
        val bundle = intent.extras ?: return
        // If extras exist but the key is absent, getInt returns 0, so the activity finishes.
        when (bundle.getInt("transmit_action")) {
            0 -> finish()
            1 -> {
                RouteNavigator.getInstance().build("/app/HomeActivity").navigation(this)
            }
            2 -> {
                //关闭当前界面，回首页
                RouteNavigator.getInstance().build("/app/HomeActivity").navigation(this)
                finish()
            }
            else -> {
                //什么也不做
            }
        }
    }
}
