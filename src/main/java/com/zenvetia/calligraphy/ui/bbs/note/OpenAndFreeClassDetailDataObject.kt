package com.zenvetia.calligraphy.ui.bbs.note

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * An open or free class a note was taken in: whether it can still be entered (isValidClass 1);
 * liveTime is set from the note's post.
 */
data class OpenAndFreeClassDetailDataObject(
    var isValidClass: Int? = null,
    var liveTime: Long = 0L
) : IKeepEntity
