/*
 * Binds recall messages to two row layouts in one list: header rows show a formatted recommend
 * time, and all other rows show title, content and a fixed recall-message icon. The anonymous
 * MultiItemTypeSupport maps each item to view type 1 or 0 and each type to a layout. convert then
 * picks its binding branch from the view type of the position.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.content.Context
import androidx.core.view.isVisible
import app.common.TimeUtils2
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.MultiItemTypeSupport
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.dailystudy.usercenter.entity.RecallMsgListEntity

class RecallMsgListAdapter(context: Context) :
    QuickWithPositionAdapter<RecallMsgListEntity>(
        context,
        object : MultiItemTypeSupport<RecallMsgListEntity> {
            /**
             * Type 1 uses the time layout, and every other type falls back to the content layout.
             */
            override fun getLayoutId(viewType: Int): Int = when (viewType) {
                1 -> LayoutIds.item_course_tip_time
                else -> LayoutIds.item_course_tip_content
            }

            // Items with id -1 are time headers
            override fun getItemViewType(position: Int, t: RecallMsgListEntity): Int {
                return when (t.id) {
                    -1 -> 1
                    else -> 0
                }
            }
        }
    ) {
    override fun convert(
        helper: BaseAdapterHelper,
        item: RecallMsgListEntity,
        position: Int
    ) {
        // Branches on the same type numbers that choose the layout, so each branch only touches
        // views that its layout holds.
        when (getItemViewType(position)) {
            1 -> {
                // A missing recommendTime is formatted as 0L.
                helper.getTextView(ViewIds.tv_course_time).text =
                    TimeUtils2.formatTime(item.recommendTime ?: 0L)
            }

            else -> {
                helper.getTextView(ViewIds.tv_course_name).text =
                    item.title
                helper.getTextView(ViewIds.tv_course_content).text =
                    item.content
                // The divider, detail text and arrow are set visible on each bind of a content
                // row.
                helper.getTextView(ViewIds.line).isVisible = true
                helper.getTextView(ViewIds.tv_detail).isVisible = true
                helper.getImageView(ViewIds.iv_arrow).isVisible = true
                helper.getImageView(ViewIds.iv_icon).setImageResource(DrawableIds.iv_message_recall_msg)
            }
        }
    }
}
