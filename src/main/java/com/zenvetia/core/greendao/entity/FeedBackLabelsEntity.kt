package com.zenvetia.core.greendao.entity

/** One label of the video page's teacher evaluation, as the lesson's evaluation lists it. */
class FeedBackLabelsEntity(var id: Int = 0, var labelName: String? = null)
