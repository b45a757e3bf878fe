/*
 * Shows a course recommendation message as a card inside the shared message content frame, using
 * this holder's own course layout. Each bind goes through layoutVariableViews, which passes only a
 * CourseMsgBean on to bindView. bindView restyles the frame, installs an item click listener and
 * then copies the cover, title, lecturer avatar and lecturer name from the bean into the views.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg.CourseMsgBean
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener

class CourseMessageHolder(itemView: View) : MessageContentHolder(itemView) {
    private val coverPic: SimpleDraweeView = itemView.findViewById(R.id.cover_pic)
    private val contextLayout: View = itemView.findViewById(R.id.context_layout)
    private val courseTitle: TextView = itemView.findViewById(R.id.course_title)
    private val avatar: SimpleDraweeView = itemView.findViewById(R.id.iv_avatar)
    private val userName: TextView = itemView.findViewById(R.id.tv_username)

    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_course
    }

    override fun layoutVariableViews(msg: TUIMessageBean, position: Int) {
        // Any message that is not a CourseMsgBean returns here before a view is touched, so the
        // views keep whatever they showed before.
        msg as? CourseMsgBean ?: return
        bindView(msg)
    }

    private fun bindView(bean: CourseMsgBean) {
        // The frame's background and padding are set again on every bind, so this card always has
        // the same look and equal padding on all four sides.
        msgContentFrame.setBackgroundResource(R.drawable.message_adapter_content_course_corner_bcg)
        val padding = DisplayUtils.dpToPx(itemView.context, 10f).toInt()
        msgContentFrame.setPadding(padding, padding, padding, padding)


        // None of these callbacks has a body, so none of them does anything for this card.
        setOnItemClickListener(object : OnItemClickListener {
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

        // All four values are assigned on every bind, so a reused holder always shows the current
        // bean's data.
        coverPic.setImageURI(bean.recommendPic)
        courseTitle.text = bean.courseTitle
        avatar.setImageURI(bean.lecturerHeadImgUrl)
        userName.text = bean.lecturerName
    }
}
