package com.zenvetia.course.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/** One place of a homework's ranking: the learner's id and name and the score of the homework. */
data class NewHomeworkRankListEntity(
    var userId: Int = 0,
    var username: String? = null,
    var score: Double = 0.0
) : IKeepEntity
