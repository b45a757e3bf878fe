package com.zenvetia.calligraphy

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import kotlinx.coroutines.CoroutineScope

/**
 * What the app module opens for the community, found under the route "/sapp/HomeIntent": a
 * product's activity page (to buy it) and a group chat.
 */
interface HomeIntentService : IProvider {
    fun openCommonAct(scope: CoroutineScope, context: Context, id: Int)

    fun openGroupChat(groupId: String, groupName: String)
}
