package com.zenvetia.dailystudy.usercenter.order.entity

import com.zenvetia.dailystudy.learn.entity.CommonStatus
import com.zenvetia.mall.entity.GoodsItemEntity

/**
 * An order as its status page shows it: the amounts, the times, the delivery address, the express
 * parcels and the products split by shipment. A value the server left out stays null.
 */
class OrderStatusBean {
    var totalAmount: Double? = null
    var offerAmount: Double? = null
    var receivableAmount: Double? = null
    var orderStatus: String = ""
    var currentTime: Long? = null
    var address: AddressBean? = null
    var expressList: List<ExpressBean>? = null
    var orderNo: String = ""
    var createTime: Long? = null
    var paidTime: Long? = null
    var expiredTime: Long? = null
    var expressAmount: Double? = null
    var splitProductList: List<SplitProductListBean>? = null
    var productAmount: Double? = null
    var addressCheckRule: String? = null
    var creditDeductionAmount: Double? = null
    var totalOfferAmount: Double? = null

    /** The delivery address (or, for the PHONE rule, only the phone). */
    class AddressBean : CommonStatus() {
        var id: Int? = null
        var userName: String? = null
        var telNumber: String? = null
        var provinceName: String? = null
        var cityName: String? = null
        var countyName: String? = null
        var detailInfo: String? = null
    }

    /** A parcel: its express company and number. */
    class ExpressBean {
        var expressNo: String? = null
        var expressCompany: String? = null
    }

    /** The parcels row of the status page. */
    class ExpressList : CommonStatus() {
        var expressList: List<ExpressBean>? = null
    }

    /** The products of one shipment, with its express fee and amount. */
    class SplitProductListBean : CommonStatus() {
        var expressFee: Double? = null
        var listAmount: Double? = null
        var productInfoList: List<GoodsItemEntity>? = null
    }

    /** The bill of an order; the server sends no fields of it that the app reads. */
    class OrderBillBean
}
