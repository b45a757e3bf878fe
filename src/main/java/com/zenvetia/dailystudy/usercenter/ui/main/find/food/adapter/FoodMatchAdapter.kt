/*
 * Lists food match groups, each shown as a two-column grid of foods. One child
 * FoodItemMatchAdapter is kept per row position in childAdapters. It is made on first bind with a
 * tap handler that opens the food's detail page, and later binds reuse it. Each bind gives the
 * child the group's foods, so a reused child shows whatever group now sits at that position.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter

import android.content.Context
import android.util.ArrayMap
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.FoodDetailActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.CollocationList

class FoodMatchAdapter(context: Context) : QuickWithPositionAdapter<CollocationList>(context, app.res.LayoutIds.item_food_match) {
    /**
     * The key is the row position, not the group, so the cache lives as long as this adapter.
     */
    private val childAdapters = ArrayMap<Int, FoodItemMatchAdapter?>()
    override fun convert(helper: BaseAdapterHelper, item: CollocationList, position: Int) {
        var view = helper.getView<View>(app.res.ViewIds.rv_list) as RecyclerView
        // A new two-column layout manager is set on every bind, including when the RecyclerView is
        // recycled.
        view.layoutManager = GridLayoutManager(context, 2)
        var childAdapter = childAdapters[position]
        if (childAdapter == null) {
            // The child is created only once per position. Its click handler reads getData at tap
            // time, so it follows later setData calls. A missing id becomes 0 and a missing name
            // becomes "".
            childAdapter = FoodItemMatchAdapter(context).apply {
                // Opens the detail page of the tapped food with the child adapter's context
                setOnItemClickListener { childView: View, position: Int ->
                    context.startActivity(
                        FoodDetailActivity.createIntent(
                            context,
                            getData()[position]?.id ?: 0,
                            getData()[position]?.name ?: "",
                            true
                        )
                    )
                }
            }
            childAdapters.put(position, childAdapter)
        }
        view.adapter = childAdapter
        // Data is set after the adapter is attached, so the grid shows the current group's foods.
        childAdapters[position]!!.setData(item.foods)
    }
}
