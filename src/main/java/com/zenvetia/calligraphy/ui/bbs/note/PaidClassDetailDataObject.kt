package com.zenvetia.calligraphy.ui.bbs.note

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A paid class a note was taken in: the countdown to its start (shown only while positive);
 * liveTime is set from the note's post.
 */
data class PaidClassDetailDataObject(
    var countDown: Int? = null,
    var liveTime: Long = 0L
) : IKeepEntity
