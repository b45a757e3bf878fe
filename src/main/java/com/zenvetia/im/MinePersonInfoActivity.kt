/*
 * Extends the person-info screen so that logging out also logs out of IM: the IM logout is started
 * with a callback before the parent logout runs. On success the callback clears the
 * lastUpdateImInfoTime cache entry, resets GroupChatNavigator and passes the IM id to ImLoginSync.
 * On failure it takes no further action.
 */
package com.zenvetia.im

import android.content.Context
import android.content.Intent
import com.zenvetia.dailystudy.usercenter.ui.userinfo.PersonInfoActivity
import com.zenvetia.im.service.GroupChatNavigator
import com.tencent.imsdk.v2.V2TIMCallback
import app.userinfo.CacheStore as LocalSettings
import app.userinfo.UserManager
import push.ImLoginSync

class MinePersonInfoActivity : PersonInfoActivity() {
    override fun logout() {
        logoutIm(LogoutCallback())
        super.logout()
    }

    private class LogoutCallback : V2TIMCallback {
        override fun onSuccess() {
            // The IM id is read from UserManager when the callback fires, not when logout begins.
            val imUid = UserManager.getAccount().getImId()
            "退出im登录成功  imid = $imUid"
            LocalSettings.remove("lastUpdateImInfoTime") // 清理上次更新缓存
            GroupChatNavigator.reset()
            ImLoginSync.onLogout(UserManager.getAccount().getImId())
        }

        override fun onError(errorCode: Int, errorMsg: String?) {
            val imUid = UserManager.getAccount().getImId()
            "退出im登录失败：  imid = $imUid ${errorCode} === ${errorMsg}"
        }

    }

    companion object IntentFactory {
        fun createIntent(
            mContext: Context,
        ) = Intent(mContext, MinePersonInfoActivity::class.java)
    }
}
