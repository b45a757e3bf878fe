package com.zenvetia.bf

import app.userinfo.UserManager
import com.zenvetia.AppRule

/** The bf pages' set-up: the app's (AppRule) without the image pipeline, and a signed-in user (42). */
class BfAppRule : AppRule(images = false) {
    override fun before() {
        super.before()
        UserManager.userId.set(42)
    }
}
