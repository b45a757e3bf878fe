package com.zenvetia.course.entity

/**
 * A first-level chapter of a subject's question tree: its sequence label, name, question count and
 * its last-level nodes; isSelected marks the chapter whose nodes are shown.
 */
data class ChapterEntity(
        var firstLevelNodeId: Int = 0,
        var firstLevelNodeSequence: String? = null,
        var firstLevelNodeName: String? = null,
        var questionCount: Int = 0,
        var lastLevelNodeList: List<NodeEntity>? = null,
        var isSelected: Boolean = false
)
