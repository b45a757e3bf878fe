/*
 * Lists recommended foods as image tiles followed by a trailing "more" entry. setData appends a
 * blank bean, and getItemViewType sends any bean with a null id, or a null bean, to the more
 * layout, so that blank is drawn as the more tile.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter

import android.content.Context
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.MultiItemTypeSupport
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.RecommendListBean
import app.res.LayoutIds
import app.res.ViewIds

class RecommendFoodAdapter(context: Context) :
    QuickWithPositionAdapter<RecommendListBean>(
        context,
        object : MultiItemTypeSupport<RecommendListBean> {

            override fun getLayoutId(itemType: Int): Int {
                return if (itemType == TYPE_ADD) LayoutIds.item_recommend_more_food else LayoutIds.item_recommend_food
            }

            /**
             * A null bean also maps to TYPE_ADD through the safe call.
             */
            override fun getItemViewType(position: Int, bean: RecommendListBean?): Int {
                return if (bean?.id == null) {
                    TYPE_ADD
                } else {
                    TYPE_NORMAL
                }
            }

        }) {


    // Both item types go through this binding, and each loads the bean's description into iv_pic
    // as the image URI.
    override fun convert(holder: BaseAdapterHelper, item: RecommendListBean, position: Int) {
        (holder.getView(ViewIds.iv_pic) as SimpleDraweeView).setImageURI(item.description)
    }


    // The blank is added to the caller's own list, and a null list is passed on without one.
    override fun setData(mDatas: MutableList<RecommendListBean>?) {
        // 末尾追加一个空条目，显示为“更多”入口
        mDatas?.add(RecommendListBean())
        super.setData(mDatas)
    }

    companion object {
        private const val TYPE_ADD = 0
        private const val TYPE_NORMAL = 1
    }
}
