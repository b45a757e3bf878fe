/*
 * Shows a shared post as a chat card with an optional cover picture, a text excerpt and the
 * author's avatar and name. layoutVariableViews passes only a TopicMsgBean on to bindView.
 * bindView clears the frame background and installs a click handler that opens the post and
 * records a statistics action. It then sets visibility, line limits and backgrounds depending on
 * whether a cover picture and text exist. The top and bottom spacer views are shown in the
 * opposite state to the cover and the text.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg.TopicMsgBean
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils
import com.alibaba.android.arouter.launcher.ARouter

class TopicMessageHolder(itemView: View) : MessageContentHolder(itemView) {
    private val coverPic: SimpleDraweeView = itemView.findViewById(R.id.cover_pic)
    private val sendVideoPlay: ImageView = itemView.findViewById(R.id.send_video_play)

    private val contextLayout: View = itemView.findViewById(R.id.context_layout)

    private val topSpace: View = itemView.findViewById(R.id.top_space)
    private val postContext: TextView = itemView.findViewById(R.id.post_context)

    private val avatar: SimpleDraweeView = itemView.findViewById(R.id.iv_avatar)
    private val userName: TextView = itemView.findViewById(R.id.tv_username)

    private val bottomSpace: View = itemView.findViewById(R.id.bottom_space)

    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_topic
    }

    override fun layoutVariableViews(msg: TUIMessageBean, position: Int) {
        msg as? TopicMsgBean ?: return
        bindView(msg)
    }

    private fun bindView(bean: TopicMsgBean) {
        // Clearing the frame background leaves the card's look to the drawables set on
        // contextLayout below.
        msgContentFrame.background = null

        // Only onMessageClick does anything here. The listener is set again on each bind, so it
        // always uses this bean's taskId.
        setOnItemClickListener(object : OnItemClickListener {
            override fun onMessageClick(view: View?, position: Int, messageInfo: TUIMessageBean?) {
                // The taskId goes as an Int extra under bundleDataExt, the same key the user page
                // route uses.
                ARouter.getInstance().build("/newbbs/post").withInt("bundleDataExt",bean.taskId).navigation()
                // The page name is picked from the chat type: group_chat_page when isGroupChat is
                // true, otherwise single_chat_page. A missing presenter or chat info makes the
                // type 0 before the check. The last argument joins taskId and sender, so taskId 42
                // and sender abc give "42,abc".
                StatisticsHelper.recordAction(
                    "258", if (TUIChatUtils.isGroupChat(presenter?.getChatInfo()?.type ?: 0)) {
                        "group_chat_page"
                    }
                    else {
                        "single_chat_page"
                    }
                    ,
                    "${bean.taskId},${bean.sender}"
                )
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

        // With a cover, the excerpt is limited to 2 lines and the top spacer hides. Without one
        // (null or ""), the cover hides, the excerpt allows 3 lines, the top spacer shows and the
        // other background is used.
        if(!bean.picUrl.isNullOrEmpty()) {
            coverPic.isVisible = true
            contextLayout.setBackgroundResource(R.drawable.message_adapter_content_topic_bcg)

            postContext.maxLines = 2
            topSpace.isVisible = false
        } else {
            coverPic.isVisible = false
            contextLayout.setBackgroundResource(R.drawable.message_adapter_content_topic_corner_bcg)

            postContext.maxLines = 3
            topSpace.isVisible = true
        }

        // This runs in both branches. When picUrl is empty, the view is already hidden above.
        coverPic.setImageURI(bean.picUrl)
        postContext.text = bean.content

        avatar.setImageURI(bean.avatarUrl)
        userName.text = bean.userName

        // The play icon shows only when contentType is exactly 2. Every other value hides it.
        sendVideoPlay.isVisible = bean.contentType == 2

        // Null or empty content hides the excerpt and shows the bottom spacer instead. In that
        // case the maxLines set above has no visible effect.
        if(!bean.content.isNullOrEmpty()) {
            postContext.isVisible = true
            bottomSpace.isVisible = false
        } else {
            postContext.isVisible = false
            bottomSpace.isVisible = true
        }
    }
}
