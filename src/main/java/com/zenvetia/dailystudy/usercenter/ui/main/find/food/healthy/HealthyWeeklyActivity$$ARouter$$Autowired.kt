/*
 * Fills HealthyWeeklyActivity's fields from the intent that launched it, reading each extra under
 * the field's own name.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's syringe for HealthyWeeklyActivity: each @Autowired field from the extra of its name (navigate's keys). */
class `HealthyWeeklyActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        // Any other target type throws ClassCastException.
        val substitute = target as HealthyWeeklyActivity
        val intent = substitute.intent
        // A missing string extra leaves the field's current value. The int extras fall back the
        // same way, through their default argument.
        substitute.memberId = intent.getStringExtra("memberId") ?: substitute.memberId
        substitute.gender = intent.getIntExtra("gender", substitute.gender)
        substitute.recordDays = intent.getIntExtra("recordDays", substitute.recordDays)
        substitute.recordTime = intent.getStringExtra("recordTime") ?: substitute.recordTime
        substitute.avatar = intent.getStringExtra("avatar") ?: substitute.avatar
        substitute.nickname = intent.getStringExtra("nickname") ?: substitute.nickname
    }
}
