package com.zenvetia.dailystudy.learn.entity

/** The user's formal course packages, as getFormalClasses hands them over: the classes bought. */
class CoursePackageEntity {
    var validOrderList: List<ValidOrderEntity>? = null
}
