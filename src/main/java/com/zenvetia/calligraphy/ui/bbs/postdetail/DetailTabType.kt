package com.zenvetia.calligraphy.ui.bbs.postdetail

/**
 * The two lists under a post or painting: its comments and the users who liked it.
 */
enum class DetailTabType {
    TYPE_COMMENT,
    TYPE_PRAISE
}
