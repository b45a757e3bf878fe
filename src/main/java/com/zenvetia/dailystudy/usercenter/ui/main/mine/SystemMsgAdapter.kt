/*
 * Binds the activity's flattened message list into two row layouts. Rows with id -1 become time
 * headers that show the formatted pushTime. All other rows show the title, the content, a detail
 * line, text and arrow that appear only when isTurnOut is 1, and an icon chosen by the category
 * string. The MultiItemTypeSupport maps an item to its view type and a view type to its layout,
 * and convert switches on that same view type.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.TimeUtils2
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.MultiItemTypeSupport
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.dailystudy.usercenter.entity.CourseTipEntry.ListBean

/**
 * type is the category string from the activity, and it only selects the icon.
 */
class SystemMsgAdapter constructor(context: Context, private var type: String?) :
    QuickWithPositionAdapter<ListBean>(context, object : MultiItemTypeSupport<ListBean> {
        override fun getLayoutId(viewType: Int): Int {
            return if (viewType == 1) LayoutIds.item_course_tip_time else LayoutIds.item_course_tip_content
        }

        override fun getItemViewType(position: Int, t: ListBean): Int {
            // Header rows (id -1) get view type 1 and the time layout. Every other id gets type 0
            // and the content layout.
            return if (t.id == -1) 1 else 0
        }
    }) {
    override fun convert(helper: BaseAdapterHelper, item: ListBean, position: Int) {
        when (getItemViewType(position)) {
            // A missing pushTime is formatted as 0L.
            1 -> helper.getView<TextView>(ViewIds.tv_course_time).text = TimeUtils2.formatTime(item.pushTime ?: 0L)
            else -> {
                helper.getView<TextView>(ViewIds.tv_course_name).text = item.title
                helper.getView<TextView>(ViewIds.tv_course_content).text = item.content
                // The line, the detail text and the arrow follow the same isTurnOut rule, so they
                // show or hide together.
                helper.getView<View>(ViewIds.line).visibility =
                    if (item.isTurnOut == 1) View.VISIBLE else View.GONE
                helper.getView<View>(ViewIds.tv_detail).visibility =
                    if (item.isTurnOut == 1) View.VISIBLE else View.GONE
                helper.getView<View>(ViewIds.iv_arrow).visibility =
                    if (item.isTurnOut == 1) View.VISIBLE else View.GONE
                // Any category other than the three listed, including null, gets the system
                // message icon.
                helper.getView<ImageView>(ViewIds.iv_icon).setImageResource(
                    when (type) {
                        "CLASS_REMIND" -> {
                            DrawableIds.iv_message_tip
                        }
                        "TOPIC" -> {
                            DrawableIds.iv_message_activites_innvity
                        }
                        "TASK_NEWS" -> {
                            DrawableIds.iv_message_nknowledge
                        }
                        else -> {
                            DrawableIds.iv_message_system_msg
                        }
                    }
                )
            }
        }
    }
}
