/*
 * Activity base that records the user id at creation. On each restart it calls onLoginChanged if
 * the id differs or none was recorded, then stores the new id.
 */
package com.zenvetia.calligraphy.base

import android.os.Bundle
import app.userinfo.UserManager

abstract class BaseNeedLoginActivity : BaseActivity() {

    private var lastUserId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lastUserId = UserManager.getInstance().getUserId()
    }

    override fun onRestart() {
        super.onRestart()
        val currentId = UserManager.getInstance().getUserId()

        // A null stored id always triggers the callback, so while no id is available the callback
        // fires on every restart.
        if (lastUserId == null || currentId != lastUserId) {
            lastUserId = currentId
            onLoginChanged()
        }
    }

    open fun onLoginChanged() {}
}
