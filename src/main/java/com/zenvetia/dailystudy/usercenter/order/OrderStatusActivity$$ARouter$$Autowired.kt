package com.zenvetia.dailystudy.usercenter.order

import com.alibaba.android.arouter.facade.template.ISyringe
import com.zenvetia.dailystudy.usercenter.order.entity.OrderExtBean

/** Sets OrderStatusActivity's @Autowired fields from the extras that launch writes; a missing extra keeps the field's value. */
class `OrderStatusActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as OrderStatusActivity
        val extras = substitute.intent.extras ?: return
        substitute.orderNo = extras.getString("orderNo", substitute.orderNo)
        substitute.orderType = extras.getInt("orderType", substitute.orderType)
        substitute.extBean = substitute.intent.getParcelableExtra<OrderExtBean>("extBean") ?: substitute.extBean
    }
}
