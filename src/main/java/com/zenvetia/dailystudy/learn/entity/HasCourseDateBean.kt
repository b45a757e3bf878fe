package com.zenvetia.dailystudy.learn.entity

/** A day of the course calendar that has formal classes, and whether all of them are done (satisfy). */
data class HasCourseDateBean(
    val courseDate: String? = null,
    val satisfy: Boolean? = null,
)
