package com.zenvetia.core.greendao.entity

import com.zenvetia.core.IKeepEntity

/**
 * A knowledge point of the question guide: its name, how often it is examined (frequencyType 0
 * middle, 1 high, 2 higher) and how many questions it has.
 */
data class KnowledgeListEntity(
    var knowledgeNodeName: String? = null,
    var frequencyType: Int = 0,
    var countNum: Int = 0
) : IKeepEntity
