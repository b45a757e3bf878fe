/*
 * Route-registered MobSDK setup service that reports the user's privacy grant and starts push.
 */
package com.zenvetia.dailystudy

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.mob.MobSDK
import com.mob.OperationCallback
import com.zenvetia.dailystudy.router.mipushservice.MobInitService
import app.userinfo.CacheStore
import core.AppConfig

@Route(name = "mobservice" ,path = "/lapp/mobinit")
class MobService : MobInitService {

    private var context: Context? =null

    override fun submitPrivacy() {
        // Always reports consent as granted. On success the callback stores true under
        // "mobPrivacySubmit"; on failure nothing is stored.
        MobSDK.submitPolicyGrantResult(true,PrivacyCallback())
    }

    override fun init(context: Context) {
        this.context = context
    }

    override fun registerPush(value: String?) {
        // Falls back to the application from AppConfig when init has not been called.
        val c = context ?: AppConfig.instance.getApplication()
        MobPushManager.init(c)
    }

    private class PrivacyCallback : OperationCallback<Void>() {
        override fun onComplete(result: Void?) {
            CacheStore.putBoolean("mobPrivacySubmit", true)
        }

        override fun onFailure(error: Throwable?) {
        }

    }
}
