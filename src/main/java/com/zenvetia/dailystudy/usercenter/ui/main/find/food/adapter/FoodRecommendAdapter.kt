/*
 * Binds a recommended food row with its image, its name and a tag line. The comma-separated tags
 * are shown with spaces in place of commas. When tags is null, the text is set to null.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter

import android.content.Context
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity

class FoodRecommendAdapter(context: Context) : QuickWithPositionAdapter<FoodListEntity>(context, app.res.LayoutIds.item_food_recommend) {
    override fun convert(helper: BaseAdapterHelper, item: FoodListEntity, position: Int) {
        (helper.getView<View>(app.res.ViewIds.iv_food) as SimpleDraweeView).setImageURI(item.thumbImageUrl)
        helper.getTextView(app.res.ViewIds.tv_food_name).setText(item.name)
        // Every comma is replaced, so "a,b,c" shows as "a b c". Spaces already present are kept.
        helper.getTextView(app.res.ViewIds.tv_tags).setText(item.tags?.replace(",", " "))
    }
}
