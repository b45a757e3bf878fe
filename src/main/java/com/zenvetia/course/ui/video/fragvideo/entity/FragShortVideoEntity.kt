package com.zenvetia.course.ui.video.fragvideo.entity

import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.course.entity.KnowledgeLisEntity

/**
 * A short video of a lesson's replay (type "video"): its range of sequences and length (seconds), and the
 * knowledge points it covers. Equal entities are the same short video.
 */
data class FragShortVideoEntity(
    val duration: Long = 0,
    val endSequence: Long = 0,
    val knowledgeNodeList: List<KnowledgeLisEntity>? = null,
    val startSequence: Long = 0,
    val type: String? = null,
    val videoId: Int? = null
) : IKeepEntity
