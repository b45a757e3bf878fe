package com.zenvetia.dailystudy.quality

import com.alibaba.android.arouter.facade.template.ISyringe

/** Hands the route's extras (courseId, type) to the course detail's fields, as ARouter's generated syringe does. */
class `NewCourseDetailActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val targetParameter: NewCourseDetailActivity = target as NewCourseDetailActivity
        // A missing extra keeps the field's current value.
        targetParameter.courseId = targetParameter.intent.getStringExtra("courseId") ?: targetParameter.courseId
        targetParameter.type = targetParameter.intent.getStringExtra("type") ?: targetParameter.type
    }
}
