package com.zenvetia.bf.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/** A knowledge point of a live lesson: its order, name and where it starts ("mm:ss" or seconds). */
data class LiveKnowledgeEntity(
    val seq: Int = 0,
    val knowledgePointName: String? = null,
    val knowledgeTime: String? = null
) : IKeepEntity
