/*
 * Mutable data class of four fields, compared and hashed by all four.
 */
package com.zenvetia.core.greendao.entity

data class AiPushSubjectEntity(
        var subjectId: Int,
        var subjectName: String,
        var predictScore: Int,
        var knowledgeTreeId: Int
)
