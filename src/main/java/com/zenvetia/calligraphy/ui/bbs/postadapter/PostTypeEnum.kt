package com.zenvetia.calligraphy.ui.bbs.postadapter

/**
 * The kind of a community post, named as the server's courseType strings name it. The CUSTOM_
 * kinds are rows the app mixes into a post list itself (ads, columns, recommendations ...).
 */
enum class PostTypeEnum {
    QAA,
    NOTE,
    FREE,
    PAID,
    TOPIC,
    NEWS,
    CHECK_IN,
    FRIENDS,
    OTHER,
    CUSTOM_AD,
    CUSTOM_ACTIVITY,
    CUSTOM_COLUMN,
    CUSTOM_ONLINE_COURSE,
    CUSTOM_PAINTING,
    CUSTOM_RECOMMEND_FRIEND
}
