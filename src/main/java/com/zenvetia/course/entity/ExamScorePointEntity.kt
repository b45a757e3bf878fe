package com.zenvetia.course.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/** A score point of a marked question: what the answer must hold (for a blank, its answer) and its score. */
data class ExamScorePointEntity(
    var content: String? = null,
    var score: Double = 0.0
) : IKeepEntity
