/*
 * Fragment version of the login-change check. The user id read in onCreate is compared on every
 * onStart, and onLoginChanged fires when the id changes.
 */
package com.zenvetia.calligraphy.base

import android.os.Bundle
import app.userinfo.UserManager

open class BaseNeedLoginFragment : BaseFragment {

    private var lastUserId: Int? = null

    constructor(): super()
    constructor(layoutId: Int) : super(layoutId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lastUserId = UserManager.getInstance().getUserId()
    }

    override fun onStart() {
        super.onStart()
        val currentId = UserManager.getInstance().getUserId()

        // This also runs on the first onStart. It fires then only if the id changed since onCreate
        // or was null.
        if (lastUserId == null || currentId != lastUserId) {
            lastUserId = currentId
            onLoginChanged()
        }
    }

    open fun onLoginChanged() {}
}
