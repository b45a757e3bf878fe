/*
 * Fills one message-list row from a MessageListEntry: the unread badge, the formatted update time,
 * the type name and the content text, then an icon chosen by msgType. A msgType that matches no
 * branch leaves the icon unset in this call. Class reminders also pick their icon by unread count
 * and hide the badge.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.content.Context
import android.view.View
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import app.common.TimeUtils2
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.dailystudy.usercenter.entity.MessageListEntry
import com.zenvetia.dailystudy.usercenter.utils.BadgeUtils

class MessageAdapter(context: Context) :
    QuickWithPositionAdapter<MessageListEntry>(
        context,
        LayoutIds.item_message_list
    ) {
    override fun convert(
        helper: BaseAdapterHelper,
        item: MessageListEntry,
        position: Int
    ) {
        // A null unreadNum is passed as 0.
        BadgeUtils.setBadgeCount(helper.getTextView(ViewIds.tv_message_count), item.unreadNum ?: 0)
        // A null updateTime is formatted as 0L.
        helper.getTextView(ViewIds.tv_message_time).text =
            TimeUtils2.formatTime(item.updateTime ?: 0L)
        helper.getTextView(ViewIds.tv_message_type).text = item.msgTypeName
        helper.getTextView(ViewIds.tv_message_content).text = item.msgContent
        // The branches compare exact strings, so a type in any other case or spelling falls
        // through with no icon set.
        when (item.msgType) {
            "FANS_AND_CONCERN" -> {
                helper.getImageView(ViewIds.iv_message_icon).setImageResource(DrawableIds.iv_message_fans)
            }
            "THUMBSUP" -> {
                helper.getImageView(ViewIds.iv_message_icon).setImageResource(DrawableIds.iv_message_like)
            }
            "COMMENT_AND_MARKWORK" -> {
                helper.getImageView(ViewIds.iv_message_icon).setImageResource(DrawableIds.iv_message_homework)
            }
            "DAILYRECALL" -> {
                helper.getImageView(ViewIds.iv_message_icon).setImageResource(DrawableIds.iv_message_recall_msg)
            }
            "TASK_NEWS" -> {
                helper.getImageView(ViewIds.iv_message_icon).setImageResource(DrawableIds.iv_message_nknowledge)
            }
            "TOPIC" -> {
                helper.getImageView(ViewIds.iv_message_icon).setImageResource(DrawableIds.iv_message_activites_innvity)
            }
            "SYSTEM_MESSAGE" -> {
                helper.getImageView(ViewIds.iv_message_icon).setImageResource(DrawableIds.iv_message_system_msg)
            }

            "CLASS_REMIND" -> {
                // A null count counts as 0. For example, unreadNum 0 gives iv_message_tip, while
                // unreadNum 3 gives ic_message_tip.
                if((item.unreadNum ?: 0) < 1){
                    helper.getImageView(ViewIds.iv_message_icon).setImageResource(DrawableIds.iv_message_tip)
                }else{
                    helper.getImageView(ViewIds.iv_message_icon).setImageResource(DrawableIds.ic_message_tip)

                }
                // This runs after the badge was set above, so a class reminder's count view ends
                // up hidden whatever its number.
                helper.getTextView(ViewIds.tv_message_count).visibility = View.GONE
            }
        }
    }
}
