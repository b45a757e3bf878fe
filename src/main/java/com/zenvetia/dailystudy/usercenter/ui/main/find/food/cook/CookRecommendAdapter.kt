/*
 * Binds FoodListEntity items into the item_cook_recommend row, showing an image, a name and a
 * calorie figure. Tapping a row opens FoodDetailActivity for that item's food id and name.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.cook

import android.content.Context
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.FoodDetailActivity
import app.res.LayoutIds
import app.res.ViewIds

class CookRecommendAdapter(context: Context) : QuickWithPositionAdapter<FoodListEntity>(context, LayoutIds.item_cook_recommend) {

    private fun onItemClick(position: Int, view: View) {
        // The item is looked up by position in the current data. A null foodId or name falls back
        // to 0 or "".
        val intent = FoodDetailActivity.createIntent(context, getData()[position]?.foodId ?: 0, getData()[position]?.name ?: "", true)
        context.startActivity(intent)
    }

    override fun convert(helper: BaseAdapterHelper, item: FoodListEntity, position: Int) {
        val ivFood = helper.getView(ViewIds.iv_food) as SimpleDraweeView
        ivFood.setImageURI(item.thumbImageUrl)
        helper.getTextView(ViewIds.tv_food_name).text = item.name
        // When valueList is present, the calories come from it, and otherwise from item.calory.
        // toInt cuts off any fraction.
        if (item.valueList == null) {
            helper.getTextView(ViewIds.tv_energy).text = item.calory.toInt().toString()
        } else {
            helper.getTextView(ViewIds.tv_energy).text = item.valueList?.calory?.toInt().toString()
        }
        // The listener is set again on each bind, so the position it captures always matches the
        // row being shown.
        helper.itemView.setOnClickListener {
            onItemClick(position, it)
        }
    }
}
