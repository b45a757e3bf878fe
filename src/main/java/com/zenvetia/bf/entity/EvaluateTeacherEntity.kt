package com.zenvetia.bf.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/** The reasons a learner may pick when giving the teacher [star] stars. */
data class EvaluateTeacherEntity(
    val star: Int = 0,
    val tabs: List<String>? = null
) : IKeepEntity
