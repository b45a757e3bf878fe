package com.zenvetia.calligraphy.ui.bbs.postadapter

/**
 * The kind of user who wrote a post, by the number the server gives as its authorType.
 */
enum class UserRoleType(val value: Int) {
    TEACHER(1),
    EXPERT(2)
}
