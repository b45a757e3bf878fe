/*
 * Records where chapter exercises stopped, whether they were finished, and the next knowledge
 * node.
 */
package com.zenvetia.course.entity

data class ChapterLastExerciseEntity(
        var lastExerciseNodeId: Int,
        var lastExerciseNodeName: String,
        var hasFinish: Int,
        var nextKnowledgeNodeId: Int
)
