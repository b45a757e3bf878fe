/*
 * Copies the Parcelable extra stored under the key "instalmentParam" from the target activity's
 * launching intent into its instalmentParam field; the target must be an InstalmentListActivity or
 * the cast throws.
 */
package com.zenvetia.mall.order.instalment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zenvetia.mall.order.instalment.entity.InstalmentParam
import router.RouteNavigator

class `InstalmentListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = RouteNavigator.getInstance().navigation(SerializationService::class.java)
        val substitute: InstalmentListActivity = target as InstalmentListActivity
        substitute.instalmentParam = substitute.intent.getParcelableExtra<InstalmentParam>("instalmentParam")
    }
}
