package com.zenvetia.dailystudy.learn.entity

/** The answer of getFormalClasses: classType ("FORMAL" when the user has a formal course) and its packages. */
class FormalClassesEntity {
    var classType: String? = null
    var formalClasses: CoursePackageEntity? = null
}
