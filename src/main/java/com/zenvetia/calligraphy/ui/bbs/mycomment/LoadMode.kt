package com.zenvetia.calligraphy.ui.bbs.mycomment

/** What MyCommentFragment lists: the comments the user wrote. */
enum class LoadMode { MINE }
