/*
 * Binds one food cell inside a match group, showing only the image and name. Taps are handled by
 * the listener set by FoodMatchAdapter.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter

import android.content.Context
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity

class FoodItemMatchAdapter(context: Context) : QuickWithPositionAdapter<FoodListEntity>(
    context,
    app.res.LayoutIds.item_food_match_child
) {
    override fun convert(helper: BaseAdapterHelper, item: FoodListEntity, position: Int) {
        (helper.getView<View>(app.res.ViewIds.iv_food) as SimpleDraweeView).setImageURI(item.thumbImageUrl)
        helper.getTextView(app.res.ViewIds.tv_food_name).setText(item.name)
    }
}
