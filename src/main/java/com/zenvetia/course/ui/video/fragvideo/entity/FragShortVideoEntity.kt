package com.zenvetia.course.ui.video.fragvideo.entity

import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.course.entity.KnowledgeLisEntity

/**
 * A short video of a lesson's replay (type "video"): its range of sequences and length, and the
 * knowledge points it covers. Equal entities are the same short video.
 */
data class FragShortVideoEntity(
    val duration: Int? = null,
    val endSequence: Int? = null,
    val knowledgeNodeList: List<KnowledgeLisEntity>? = null,
    val startSequence: Int? = null,
    val type: String? = null,
    val videoId: Int? = null
) : IKeepEntity
