package com.zenvetia.dailystudy.usercenter.serviceimpl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The user centre's push provider as the route table registers it (/app/UserCenterPushServiceImpl).
 * No screen asks it for anything; the push taps are handled by MessagePushServiceImpl.
 */
@Route(path = "/app/UserCenterPushServiceImpl")
class UserCenterPushServiceImpl : IProvider {
    override fun init(context: Context?) {
    }
}
