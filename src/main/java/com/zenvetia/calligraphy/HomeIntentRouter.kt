/*
 * Looks up the home-intent service through ARouter and forwards home-screen and group-chat
 * requests to it.
 */
package com.zenvetia.calligraphy

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import com.alibaba.android.arouter.launcher.ARouter

object HomeIntentRouter {
    /**
     * The lookup runs only on first access, and a null result is cached too.
     */
    private val serviceLazy: Lazy<HomeIntentService?> = lazy {
        ARouter.getInstance().build("/sapp/HomeIntent").navigation() as? HomeIntentService
    }

    val service: HomeIntentService?
        get() = serviceLazy.value

    /**
     * Does nothing when no service was found.
     */
    @JvmStatic
    fun openHome(scope: CoroutineScope, context: Context, index: Int) {
        service?.openCommonAct(scope, context, index)
    }

    @JvmStatic
    fun updateGroup(groupId: String, groupName: String) {
        service?.openGroupChat(groupId, groupName)
    }
}
