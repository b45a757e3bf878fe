/*
 * Lists hot topics. Rows that have a topicId use the topic layout, and rows without one use a
 * title layout. The MultiItemTypeSupport object maps each item to a view type and each view type
 * to a layout, and convert fills in only the topic rows.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.MultiItemTypeSupport
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.DensityUtils2
import com.zenvetia.calligraphy.utils.ShapeDrawableUtils
import com.zenvetia.dailystudy.usercenter.entity.HotTopicBean
import app.res.LayoutIds
import app.res.StringResources
import app.res.ViewIds

class TopicListAdapter(context:Context) : QuickWithPositionAdapter<HotTopicBean.ListBean>(context, object : MultiItemTypeSupport<HotTopicBean.ListBean> {
    override fun getLayoutId(viewType: Int): Int {
         // Only -1 selects the title layout. Every other view type, which here is a topicId, uses
         // the topic row layout.
         return if(viewType == -1) {
           LayoutIds.item_topic_list_tittle
        }else{
            LayoutIds.item_topic_list
        }
    }

    // items without a topic id use the title layout
    override fun getItemViewType(position: Int, t: HotTopicBean.ListBean): Int {
        // The topicId itself serves as the view type, so each distinct id is reported as its own
        // type.
        return t.topicId ?: -1
    }

}) {

    override fun convert(helper: BaseAdapterHelper, item: HotTopicBean.ListBean, position: Int) {
        // Title rows keep their inflated layout, and nothing is bound for view type -1.
        if(getItemViewType(position) != -1) {
            val img = helper.getView(ViewIds.iv_topic) as SimpleDraweeView
            img.setImageURI(item.topicPicUrl)
            helper.getTextView(ViewIds.tv_topic_tittle).text = "#" + item.topicName
            helper.getTextView(ViewIds.tv_topic_des).text = item.topicDetail
            helper.getTextView(ViewIds.tv_topic_hot).text = ""
            // A null visit count falls back to "0"; otherwise the value is shown as it is, so 1200
            // shows as 1200.
            helper.getTextView(ViewIds.tv_topic_hot).text = (item.visitNum ?: "0").toString()
            helper.getTextView(ViewIds.tv_topic_num)
                .text = context.getString(StringResources.al_join_number, item.participateNum ?: "0")
            val view = helper.getTextView(ViewIds.tv_subscribe)
            // The subscribe label is shown only when isSubscribe equals 1, on a rounded background
            // in colour #FFEBEB with a corner radius from DensityUtils2.dp(3). Any other value
            // hides it.
            if(item.isSubscribe == 1) {
                view.background = ShapeDrawableUtils.roundRectDrawable(
                    Color.parseColor("#FFEBEB"),
                    DensityUtils2.dp(3)
                )
                view.visibility = View.VISIBLE
            } else
                view.visibility = View.GONE
        }
    }

}
