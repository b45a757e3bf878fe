package com.zenvetia.im

import android.content.Context
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.qcloud.tuicore.TUILogin

/**
 * The app's entry to the IM SDK: the Application starts it with the app's IM id, and IMManager
 * logs the user in with the id and signature the account holds.
 */
object IMHelper {
    @JvmStatic
    fun init(context: Context, sdkAppId: Int, config: Any?, listener: V2TIMSDKListener) {
        TUILogin.init(context, sdkAppId, config, listener)
    }

    @JvmStatic
    fun login(userId: String?, userSig: String?, callback: V2TIMCallback) {
        TUILogin.login(userId, userSig, callback)
    }
}
