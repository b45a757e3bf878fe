/*
 * Renders the tip rows with two view types chosen by item id: id -1 maps to type 1, the time
 * header layout, and any other id maps to type 0, the content layout. convert looks up the type
 * again from the position and fills either the formatted push time or the course name, the message
 * text and an icon. The icon depends on the type string the activity passes in, so all content
 * rows in one adapter share the same icon.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.content.Context
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.MultiItemTypeSupport
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.dailystudy.usercenter.entity.CourseTipEntry
import res.R
import app.common.TimeUtils2

class CourseTipAdapter(context: Context, private var type: String?) :
    QuickWithPositionAdapter<CourseTipEntry.ListBean>(
        context,
        object : MultiItemTypeSupport<CourseTipEntry.ListBean> {
            override fun getLayoutId(itemType: Int) = if (itemType == 1) R.layout.item_course_tip_time else R.layout.item_course_tip_content
            override fun getItemViewType(position: Int, t: CourseTipEntry.ListBean) =
                when (t.id) {
                    -1 -> 1
                    else -> 0
                }
        }
    ) {
    override fun convert(helper: BaseAdapterHelper, item: CourseTipEntry.ListBean, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                // A null pushTime is formatted as 0.
                helper.getTextView(R.id.tv_course_time).text = TimeUtils2.formatTime(item.pushTime ?: 0)
            }

            else -> {
                helper.getTextView(R.id.tv_course_name).text = item.courseName
                helper.getTextView(R.id.tv_course_content).text = item.msgContent
                // A null or unrecognised type falls through to the system message icon.
                when (this.type) {
                    "CLASS_REMIND" -> helper.getImageView(R.id.iv_icon).setImageResource(R.drawable.iv_message_tip)
                    "TOPIC" -> helper.getImageView(R.id.iv_icon).setImageResource(R.drawable.iv_message_activites_innvity)
                    "TASK_NEWS" -> helper.getImageView(R.id.iv_icon).setImageResource(R.drawable.iv_message_nknowledge)
                    else -> helper.getImageView(R.id.iv_icon).setImageResource(R.drawable.iv_message_system_msg)
                }
            }
        }
    }
}
