package com.zenvetia.course.entity

/**
 * A last-level knowledge node of a chapter: its questions, how many the user has done, and the tag
 * (its section's name) that groups nodes under one title.
 */
data class NodeEntity(
        var lastLevelNodeId: Int = 0,
        var lastLevelNodeName: String? = null,
        var questionCount: Int = 0,
        var doneQuestionCount: Int = 0,
        var tag: String? = null
)
