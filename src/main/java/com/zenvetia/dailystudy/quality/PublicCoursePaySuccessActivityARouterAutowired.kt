/*
 * Copies the pageType and orderNo intent extras into the matching PublicCoursePaySuccessActivity
 * fields, keeping each field's current value when its extra is absent.
 */
package com.zenvetia.dailystudy.quality

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the @Autowired fields of PublicCoursePaySuccessActivity from its intent
class `PublicCoursePaySuccessActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java)
        // The cast throws for any other target type.
        val substitute = target as PublicCoursePaySuccessActivity
        substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType)
        val bundle = substitute.intent.extras
        // With no extras bundle at all, orderNo keeps its default.
        substitute.orderNo =  bundle?.getString("orderNo", substitute.orderNo) ?: substitute.orderNo
    }
}
