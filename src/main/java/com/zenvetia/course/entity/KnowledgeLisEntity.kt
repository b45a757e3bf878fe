package com.zenvetia.course.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A knowledge point of a lesson's video: its node id and name, and where it starts (s).
 */
data class KnowledgeLisEntity(
    var knowledgeNodeId: Int? = null,
    var knowledgeNodeName: String? = null,
    var startTime: Long = 0L
) : IKeepEntity
