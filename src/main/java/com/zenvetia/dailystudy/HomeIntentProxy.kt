/*
 * Route-registered HomeIntentService that forwards activity-page opening to
 * CommonActPageActivity's pay logic and group-chat opening to GroupChatNavigator.
 */
package com.zenvetia.dailystudy

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.calligraphy.HomeIntentService
import com.zenvetia.dailystudy.usercenter.act.CommonActPageActivity
import com.zenvetia.im.service.GroupChatNavigator
import kotlinx.coroutines.CoroutineScope

@Route(path = "/sapp/HomeIntent")
class HomeIntentProxy : HomeIntentService {
    override fun openCommonAct(scope: CoroutineScope, context: Context, id: Int) {
        CommonActPageActivity.handlePayLogic(scope, context, id)
    }
    
    override fun openGroupChat(groupId: String, groupName: String) {
        GroupChatNavigator.openGroupChat(groupId, groupName)
    }

    /**
     * Needs no setup; the other methods work without it.
     */
    override fun init(context: Context) {
    }
}
