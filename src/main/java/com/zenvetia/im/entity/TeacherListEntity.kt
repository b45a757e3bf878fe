package com.zenvetia.im.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A class teacher on the teachers page: who the server says it is, then what the IM conversation
 * with that teacher holds (last message, unread count, do-not-disturb).
 */
class TeacherListEntity : IKeepEntity {
    val imUserId: String? = null
    val rosterName: String? = null
    val roundId: Int? = null

    var lastMsg: String? = null
    var unread: Int = 0
    var lasMsgTime: Long = 0
    var showDisturb: Boolean = false
}
