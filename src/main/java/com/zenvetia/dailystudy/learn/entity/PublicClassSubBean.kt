package com.zenvetia.dailystudy.learn.entity

import com.zenvetia.core.IKeepEntity

/**
 * One video of a public class: its title and its duration, already formatted for display, its id,
 * its live and videoType (1 a recorded video).
 */
data class PublicClassSubBean(
    val title: String? = null,
    val videoTimeStr: String? = null,
    val id: Int? = null,
    val liveId: Int? = null,
    val videoType: Int? = null
) : IKeepEntity, java.io.Serializable
