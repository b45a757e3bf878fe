package com.zenvetia.dailystudy.learn.entity

/** A trial class the user signed up for, as the class picker of the learn tab lists and stores it. */
data class SignUpTrialPackageBean(
    var classId: Int? = null,
    var className: String? = null,
)
