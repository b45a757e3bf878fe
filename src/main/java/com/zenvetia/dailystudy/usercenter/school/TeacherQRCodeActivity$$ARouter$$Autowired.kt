package com.zenvetia.dailystudy.usercenter.school

import com.alibaba.android.arouter.facade.template.ISyringe

/** Hands the route's "QRUrl" extra to the teacher's QR code screen, as ARouter's generated syringe does. */
class `TeacherQRCodeActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val targetParameter: TeacherQRCodeActivity = target as TeacherQRCodeActivity
        // A missing extra keeps the field's current value.
        targetParameter.qrUrl = targetParameter.intent.getStringExtra("QRUrl") ?: targetParameter.qrUrl
    }
}
