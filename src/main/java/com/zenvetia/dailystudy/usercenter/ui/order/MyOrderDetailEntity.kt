package com.zenvetia.dailystudy.usercenter.ui.order

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A paid order as its detail page reads it: the order and sub-order numbers, the item, the amount and status, and the
 * teacher's WeChat (the order's own, else the roster teacher's); canLaunch 1 while after-sale can be asked for.
 */
data class MyOrderDetailEntity(
    var orderNo: String? = null,
    var subOrderNo: String? = null,
    var itemNo: String? = null,
    var itemName: String? = null,
    var payAmount: Double? = null,
    var orderStatusDesc: String? = null,
    var createTime: String? = null,
    var teacherWechat: String? = null,
    var wxChatId: String? = null,
    var rosterTeacherWechat: String? = null,
    var rosterTeacherWxId: String? = null,
    var canLaunch: Int? = null
) : IKeepEntity
