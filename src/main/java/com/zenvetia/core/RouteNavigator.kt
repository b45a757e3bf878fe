/*
 * Opens mall screens through the router by path. Each argument is passed as a typed extra under a
 * key of the same name. The router's RouteNavigator is imported under an alias because this class
 * has the same simple name.
 */
package com.zenvetia.core

import android.content.Context
import router.RouteNavigator as MmyRouterCompiler

class RouteNavigator {
    companion object {
        @JvmStatic
        fun openOrderConfirm(context: Context, itemNo: String, itemName: String, itemPrice: Double,
                             regionId: Int, regionName: String, masterRenewalSerialNo: String,
                             channelCode: String) {
            // itemPrice goes as a double and regionId as an int, so the receiving screen must read
            // them with matching types.
            MmyRouterCompiler.getRouter().build("/mall/OrderConfirmActivity")
                    .withString("itemNo", itemNo)
                    .withString("itemName", itemName)
                    .withDouble("itemPrice", itemPrice)
                    .withInt("regionId", regionId)
                    .withString("regionName", regionName)
                    .withString("masterRenewalSerialNo", masterRenewalSerialNo)
                    .withString("channelCode", channelCode)
                    .navigation(context)
        }

        @JvmStatic
        fun openAppPay(context: Context, orderId: String) {
            // orderId may be an empty string, as PrivateClassResultOfPayReceiver passes when its
            // order id is null.
            MmyRouterCompiler.getRouter().build("/mall/AppPayActivity")
                    .withString("orderId", orderId)
                    .navigation(context)
        }
    }
}
