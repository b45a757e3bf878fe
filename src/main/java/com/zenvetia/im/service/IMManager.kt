/*
 * Drives the IM login and offers conversation helpers to its subclasses. loginIM either logs in
 * with cached or freshly fetched credentials or, when already logged in, replays a stored
 * offline-push payload. LoginCallback then fires onStart on registered listeners, syncs the IM id
 * and replays the same payload. Every object extending this class, the companion included, keeps
 * its own listener list and paging state.
 */
package com.zenvetia.im.service

import android.content.Context
import com.zenvetia.calligraphy.CommonConfigManager
import com.zenvetia.im.IMHelper
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.imsdk.base.ThreadUtils
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.util.ConversationUtils
import app.userinfo.AppPreferences
import app.userinfo.CacheStore as LocalSettings
import app.userinfo.UserManager
import push.ImLoginSync
import push.OfflinePushHandler

/**
 * im module共用的管理器
 */
open class IMManager {

    /** The app-wide manager that the screens call as IMManager.loginIM(...). */
    companion object : IMManager()

    private var finished : ArrayList<IMListener>? = arrayListOf( )

    suspend fun loginIM(context: Context) {
        val status = TUILogin.isUserLogined()
        if (!status) {
            getIMUser(context)
        } else {
            val pushData =
                LocalSettings.getObject("push_data", OfflineMessageBean::class.java)
            println("im 已登录 push data : $pushData")
            // The payload is removed after handling, so each stored offline push is acted on once,
            // whether here or in LoginCallback.
            if (pushData != null) {
                OfflinePushHandler.handle(pushData, context)
                LocalSettings.remove("push_data")
            }
        }

    }


    private suspend fun getIMUser(context: Context) {
        val status = AppPreferences.getLoginStatus().get()
        if (!status) return
            // A missing timestamp defaults to 0, so the elapsed time equals the current epoch
            // millis and the refresh runs on first use; 432000000 ms is 5 × 86400000.
            val lastUpdateTime = LocalSettings.getLong("lastUpdateImInfoTime", 0L)
            // 超过5天重新获取
            val checkUpdateTime = System.currentTimeMillis() - lastUpdateTime > 432000000L
            val checkIMInfo = UserManager.imUserId().get().isNullOrEmpty() || UserManager.imUserSig().get().isNullOrEmpty()
            if (checkUpdateTime || checkIMInfo) {
                // The timestamp is saved before the fetch, so a null result from getImUserInfo
                // still delays the next refresh by five days, unless the stored id or sig is
                // empty.
                LocalSettings.putLong("lastUpdateImInfoTime", System.currentTimeMillis())
                // On null the method returns without logging in. Otherwise null fields are stored
                // as empty strings, which makes checkIMInfo true again on the next call.
                val data = CommonConfigManager.getImUserInfo() ?: return
                    UserManager.imUserId().set(data.imUserId ?: "")
                    UserManager.imUserSig().set(data.imUserSig ?: "")
            }
            println("userId ${UserManager.userId().get()}")
            println("imUserId ${UserManager.imUserId().get()}")
            println("imUserSig set: ${!UserManager.imUserSig().get().isNullOrEmpty()}")
            IMHelper.login(UserManager.imUserId().get(), UserManager.imUserSig().get(), LoginCallback(context))
    }

    class LoginCallback(private val context: Context) : V2TIMCallback {
        override fun onSuccess() {
            println("IM登录成功  imid = ${UserManager.imUserId().get()}")
            // This notifies the listeners added to GroupChatNavigator and those added to the
            // app-wide manager; the two lists are separate.
            GroupChatNavigator.notifyStart()
            IMManager.notifyStart()
            ImLoginSync.sync(UserManager.imUserId().get())

            val pushData =
                LocalSettings.getObject("push_data", OfflineMessageBean::class.java)
            println("im登录成功 push data : $pushData")
            if (pushData != null) {
                OfflinePushHandler.handle(pushData, context)
                LocalSettings.remove("push_data")
            }
        }

        override fun onError(errCode: Int, errInfo: String) {
            // The toast is posted to the UI thread, so onError can be called from any thread.
            ThreadUtils.runOnUiThread {
                showLoginError(errCode, errInfo)
            }
            println("IM登录失败   imid = ${UserManager.imUserId().get()} errCode = $errCode errInfo = $errInfo")
        }

        private fun showLoginError(errCode: Int, errInfo: String) {
            ToastUtil.toastLongMessage("IM登录失败  errCode = $errCode errInfo = $errInfo")
        }
    }

    /**
     * 注册登录状态监听
     */
    fun addListener(listener: IMListener) {
        // Duplicates are not filtered, so a listener added twice gets each notification twice.
        finished?.add(listener)
        println("注册监听 ： ${finished?.size ?: 0}")
    }
    private var nextSeq = 0L
    private var finished2 : Boolean = false
    fun getConversationList2(
        count: Int,
        seq: Long,
        callback: IUIKitCallback<MutableList<ConversationInfo>>?
    ) {
        // Paging state is cleared before the request, so nextSeq reads 0 and finished2 reads false
        // until ConversationCallback.onSuccess runs; a failed request leaves them that way.
        finished2 = false
        nextSeq = 0L
        // The SDK takes seq before count, the reverse of this method's parameter order.
        V2TIMManager.getConversationManager().getConversationList(
            seq,
            count,
            ConversationCallback(callback, this)
        )
    }

    /** Forgets the conversation paging of the user who logged out. */
    fun reset() {
        finished2 = false
        nextSeq = 0L
    }

    /**
     * 通知开始login im 数据
     */
    fun notifyStart() {
        println("监听者数量：${finished?.size ?: 0}")
        // Listeners run synchronously, in registration order, on the caller's thread.
        finished?.forEach { it.onStart() }
    }

    fun notifyStop() {
        finished?.forEach { it.onStop() }
    }

    class ConversationCallback(
        private val callback: IUIKitCallback<MutableList<ConversationInfo>>?,
        private val manager: IMManager
    ) : V2TIMValueCallback<V2TIMConversationResult> {
        /**
         * Converts the SDK conversations to UI ConversationInfo, stores the paging state on the
         * manager that made the request, then hands the list to the optional callback.
         */
        override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult) {
            val uiConversationList = ConversationUtils.convertV2TIMConversationList(
                v2TIMConversationResult.conversationList)
            manager.finished2 = v2TIMConversationResult.isFinished
            manager.nextSeq = v2TIMConversationResult.nextSeq
            callback?.onSuccess(uiConversationList)
        }

        override fun onError(errCode: Int, errDesc: String) {
            println("加载会话消息异常 ： code = $errCode , desc = $errDesc")
            // Errors are forwarded with a fixed label plus the SDK's code and description; with a
            // null callback they are only logged.
            callback?.onError("加载会话消息异常", errCode, errDesc)
        }
    }

    /**
     * Registration and removal go straight to the SDK conversation manager, so unregistering needs
     * the same observer instance.
     */
    fun registerConversationListener(observer: V2TIMConversationListener) {
        V2TIMManager.getConversationManager().addConversationListener(observer)
    }

    fun unregisterConversationListener(observer: V2TIMConversationListener) {
        V2TIMManager.getConversationManager().removeConversationListener(observer)
    }

    fun openC2CChat(chatId: String, chatName: String) {
        IMHelper.openChat(chatId, chatName, V2TIMConversation.V2TIM_C2C)
    }
}
