/*
 * Copies three intent extras into PublicCourseDetailActivity's autowired fields: "courseId",
 * "courseType" into entryType, and "adItem" into advertiseData. If courseId or entryType is
 * absent, the field keeps its current value.
 */
package com.zenvetia.dailystudy.quality

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import router.RouteNavigator

class `PublicCourseDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = RouteNavigator.getInstance().navigation(SerializationService::class.java)
        val targetParameter: PublicCourseDetailActivity = target as PublicCourseDetailActivity
        // The elvis fallback keeps courseId when the intent has no extras bundle.
        targetParameter.courseId = targetParameter.intent.extras?.getString(
            "courseId", targetParameter.courseId
        ) ?: targetParameter.courseId
        targetParameter.entryType = targetParameter.intent.getIntExtra("courseType", targetParameter.entryType)
        targetParameter.advertiseData = targetParameter.intent.getParcelableExtra<AdvertiseDataObject?>("adItem")
    }
}
