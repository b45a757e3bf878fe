/*
 * Shows a chat card announcing that a user joined, filled from a VipJoinCardBean: avatar, name, up
 * to two tags, and a button that sends an @-mention greeting through the holder's presenter.
 * layoutVariableViews is the entry point and binds only that bean type, while getVariableLayout
 * supplies the card's layout. A caller that wants to react to a successful greeting registers a
 * hook with scollEndCallback before the button is tapped.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg.VipJoinCardBean
import com.tencent.qcloud.tuikit.tuichat.component.ProgressPresenter
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder

class VipJoinCardHolder(itemView: View) : MessageContentHolder(itemView) {

    private val avatar = itemView.findViewById<SimpleDraweeView>(R.id.user_avatar)
    private val userName = itemView.findViewById<TextView>(R.id.tv_username)
    private val sendHello = itemView.findViewById<Button>(R.id.send_hello)
    private val firstTag = itemView.findViewById<TextView>(R.id.user_tag_first)
    private val secondTag = itemView.findViewById<TextView>(R.id.user_tag_second)

    /**
     * Optional hook that runs only after the greeting is sent successfully. While it is null, a
     * successful send does nothing extra.
     */
    private var scrollEndCallback : (()->Unit)? = null

    override fun layoutVariableViews(msg: TUIMessageBean, position: Int) {
        // Other message types bind nothing here.
        if (msg is VipJoinCardBean) {
            bindView(msg)
        }
    }

    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_vip_join_group
    }

    private fun bindView(bean: VipJoinCardBean) {

        // Every handler in this listener has an empty body, so item events passed to it do nothing
        // for this card.
        setOnItemClickListener(object : OnItemClickListener{
            override fun onMessageClick(view: View?, position: Int, messageInfo: TUIMessageBean?) {

            }

            override fun onMessageLongClick(view: View, position: Int, messageInfo: TUIMessageBean) {

            }

            override fun onReEditRevokeMessage(view: View, position: Int, messageInfo: TUIMessageBean) {

            }

            override fun onRecallClick(view: View, position: Int, messageInfo: TUIMessageBean) {

            }

            override fun onUserIconClick(view: View, position: Int, messageInfo: TUIMessageBean) {

            }

            override fun onUserIconLongClick(view: View, position: Int, messageInfo: TUIMessageBean) {

            }

        })

        avatar.setImageURI(bean.headImgUrl)
        userName.text = bean.nickname
        sendHello.setOnClickListener {
            AndroidUtils.onViewClick(it)
            // The mention list holds only the sender id. The text uses nickName and the current
            // chat's name from presenter.chatInfo.
            val atMsg = ChatMessageBuilder.buildTextAtMessage(listOf(bean.sender),"@${bean.nickName} 欢迎新朋友 加入（${presenter.chatInfo.chatName}）")
            presenter.sendMessage(atMsg,false, object : IUIKitCallback<Any>() {
                override fun onSuccess(result: Any?) {
                    scrollEndCallback?.invoke()
                }

                override fun onError(module: String, code: Int, errMsg: String) {
                    ToastUtil.toastLongMessage(errMsg)
                }

                override fun onProgress(data: Any) {
                    // Progress is keyed by the new message's id, so the progress presenter can
                    // match the value to that message.
                    ProgressPresenter.getInstance().updateProgress(atMsg.getId(), data as Int)
                }

            } )
        }

        avatar.setOnClickListener {
            AndroidUtils.onViewClick(it)
            try {
                // The user id is the second underscore-separated part of sender, so "abc_42" gives
                // 42. A sender with no underscore, or with a non-numeric second part, throws. The
                // catch only prints the stack trace, so the tap then opens nothing.
                SelfIntroductionHolder.skipUserPage(itemView.context,bean.sender.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val tagList = bean.tagList
        if (!tagList.isNullOrEmpty()) {
            firstTag.visibility = View.VISIBLE
            firstTag.text = tagList[0].tagName
            // The second tag is hidden first because a recycled holder may still show one from an
            // earlier bind. With a one-tag list it stays gone.
            secondTag.visibility = View.GONE
            tagList.getOrNull(1)?.let {
                secondTag.visibility = View.VISIBLE
                secondTag.text = it.tagName
            }
        } else {
            // An empty or null tag list hides both labels.
            firstTag.visibility = View.GONE
            secondTag.visibility = View.GONE
        }
    }

    /**
     * Stores the hook that onSuccess above invokes. A later call replaces the earlier hook.
     */
    fun scollEndCallback(callback: ()->Unit) {
        scrollEndCallback = callback
    }
}
