package com.zenvetia.dailystudy.learn.entity

import com.zenvetia.core.IKeepEntity

/** One video of a public class: its title and its duration, already formatted for display. */
data class PublicClassSubBean(
    val title: String? = null,
    val videoTimeStr: String? = null
) : IKeepEntity
