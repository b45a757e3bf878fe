package com.zenvetia.course.entity

/** A knowledge point's exercise: the node to open and how many of its questions are done. */
data class NodeDetailEntity(
        var lastNodeId: Int = 0,
        var totalQuestionNum: Int = 0,
        var doneQuestionNum: Int = 0
)
