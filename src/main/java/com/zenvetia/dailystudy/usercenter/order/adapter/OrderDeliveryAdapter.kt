/*
 * Shows one row per shipment, with the carrier name and tracking number on one line. Each row has
 * a copy action that passes the tracking number to CommodityCardHelper.copyText and confirms with
 * a toast.
 */
package com.zenvetia.dailystudy.usercenter.order.adapter

import android.content.Context
import android.view.View
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.dailystudy.usercenter.order.entity.OrderStatusBean
import helper.CommodityCardHelper
import res.R

class OrderDeliveryAdapter(context: Context):
    QuickWithPositionAdapter<OrderStatusBean.ExpressBean>(context, R.layout.item_delivery_info) {


    private fun onCopyClick(item: OrderStatusBean.ExpressBean, view: View) {
        CommodityCardHelper.copyText(item.expressNo)
        // The toast is shown with the app context from AppContextHolder, while its text comes from
        // the adapter's context.
        ToastUtils.show(AppContextHolder.getAppContext(), context.getString(R.string.daily_copy_sucess))
    }

    override fun convert(helper: BaseAdapterHelper, item: OrderStatusBean.ExpressBean, position: Int) {
        helper.getTextView(R.id.tv_express_info).text = "${item.expressCompany} ${item.expressNo}"
        // The listener is set again on every bind, so a recycled row copies the number of the item
        // it currently shows.
        helper.getTextView(R.id.tv_info_copy).setOnClickListener{onCopyClick(item,it)}
    }
}
