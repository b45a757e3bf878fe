/*
 * Shows a dialog with customer-service contact details. It inflates the order-service layout and
 * asks an OrderViewModel for the customer info. When the info arrives, the load callback fills in
 * the image and the chat id text and wires up the copy button. The close button works at once, but
 * the copy button gets its listener only inside that callback, so tapping it before the info
 * arrives does nothing.
 */
package com.zenvetia.mall.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.res2.LayoutRes
import app.res2.StringIds
import app.res2.ViewIds
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.utils.CommonDialog
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.dailystudy.usercenter.order.OrderViewModel
import com.zenvetia.dailystudy.usercenter.order.entity.CustomerInfo
import helper.CommodityCardHelper

class CustomerInfoDialog(private val builder: CommonDialog.Builder) :
    CommonDialog(builder) {

    companion object {
        /**
         * The layout id travels inside the builder, which provideBuilder hands back to
         * CommonDialog.
         */
        fun create(): CustomerInfoDialog {
            val builder = CommonDialog.Builder()
            builder.setLayoutId(LayoutRes.dialog_order_service)
            return CustomerInfoDialog(builder)
        }
    }

    lateinit var viewModel: OrderViewModel

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(ViewIds.iv_close).setOnClickListener(::onCloseClicked)
        // ViewModelProvider(this) makes this dialog the owner of the view model, so it is not
        // shared with the dialog's host.
        viewModel = ViewModelProvider(this).get(OrderViewModel::class.java)
        viewModel.loadCustomerInfo { info: CustomerInfo ->
            view.findViewById<View>(ViewIds.tv_copy).setOnClickListener {
                CommodityCardHelper.copyText(info.wxChatId)
                ToastUtils.showToast(context, getString(StringIds.daily_copy_sucess))
            }
            // wxChatCode is loaded as an image URI, while wxChatId is both copied and shown as
            // text.
            view.findViewById<SimpleDraweeView>(ViewIds.iv_pic).setImageURI(info.wxChatCode)
            view.findViewById<TextView>(ViewIds.tv_wx).text =
                getString(StringIds.daily_wx_number1, info.wxChatId)
        }
    }

    override fun provideBuilder(): CommonDialog.Builder {
        return builder
    }
}
