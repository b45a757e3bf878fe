package com.zenvetia.course.entity

/**
 * A past exam paper of a subject: its code and name, its number of questions, and the user's
 * record of it (recordId -1 when none; hasSubmit 1 once handed in).
 */
data class RealExamEntity(
        var paperCode: String? = null,
        var paperName: String? = null,
        var questionAmount: Int = 0,
        var recordId: Int = -1,
        var hasSubmit: Int = 0
)
