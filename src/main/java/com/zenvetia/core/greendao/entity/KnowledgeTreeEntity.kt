package com.zenvetia.core.greendao.entity

/**
 * A node of a subject's knowledge tree: isLastNode 1 for a leaf that holds questions, else it opens
 * the next level. countEntity is attached once the node's counts arrive.
 */
data class KnowledgeTreeEntity(
    var nodeId: Int = 0,
    var nodeName: String? = null,
    @get:JvmName("getIsLastNode") @set:JvmName("setIsLastNode")
    var isLastNode: Int = 0,
    @Transient var countEntity: TreeQuestionCountEntity? = null
)

/** A node's question counts: done (completeNum) of totalNum. */
data class TreeQuestionCountEntity(
    var nodeId: Int = 0,
    var completeNum: Int = 0,
    var totalNum: Int = 0
)

/** Where the learner last stopped in a subject: the node (and its path nodeIds, "3,17,42"), done of total. */
data class QuestionHistoryEntity(
    var nodeId: Int = 0,
    var nodeName: String? = null,
    var nodeIds: String? = null,
    var completeNum: Int = 0,
    var totalNum: Int = 0
)
