package com.zenvetia.core.greendao.entity

/**
 * A subject of a question library: its id and name, and its question counts (totalNum 0 until the
 * counts arrive; testNum tested, finishedNum done).
 */
data class SubjectEntity(
    var subjectId: Int = 0,
    var subjectName: String? = null,
    var testNum: Int = 0,
    var totalNum: Int = 0,
    var finishedNum: Int = 0
)

/** A subject's question counts, in the order of the subject ids asked for. */
data class SubjectQuestionCountEntity(
    var subjectId: Int = 0,
    var testNum: Int = 0,
    var totalNum: Int = 0,
    var finishedNum: Int = 0
)
