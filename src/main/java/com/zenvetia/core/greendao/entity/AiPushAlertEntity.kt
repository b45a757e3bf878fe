/*
 * Mutable data class of seven fields; equality, hashing and copy use all seven.
 */
package com.zenvetia.core.greendao.entity

data class AiPushAlertEntity(
        var knowledgeTreeId: Int,
        var subjectId: Int,
        var subjectName:String,
        var predictScore: Int,
        var allowAlert: Int,
        var alertType :Int,
        var teachUnitId: Int
)
