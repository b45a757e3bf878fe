package com.zenvetia.calligraphy.ui.bbs.painting

/**
 * A painting's counters; isLike is 1 when the current user has praised it.
 */
data class PaintingPraiseCommentCountDataObject(
    val thumbsupNum: Int? = null,
    val commentNum: Int? = null,
    val visitNum: Int? = null,
    val isLike: Int? = null
)
