/*
 * Copies the "instalmentParam" parcelable extra from an AppPayActivity's intent into its
 * instalmentParam field when inject is called.
 */
package com.zenvetia.mall.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zenvetia.mall.order.instalment.entity.InstalmentParam
import router.RouteNavigator

class `AppPayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            RouteNavigator.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is not an AppPayActivity.
        val substitute = target as AppPayActivity
        substitute.instalmentParam =
            substitute.intent.getParcelableExtra<InstalmentParam>("instalmentParam")
    }
}
