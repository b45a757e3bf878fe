package com.zenvetia.calligraphy.ui.bbs.mypraise

/** What MyPraiseFragment lists: the posts the user praised. */
enum class PraiseMode { MINE }
