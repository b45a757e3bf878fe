package com.zenvetia.im.entity

import com.squareup.moshi.JsonClass

/**
 * An address-book row: a chat group (bf and IM ids, name, avatar, unread, last message, its class
 * and package) or a contact (roster name, IM user, avatar). checked and showDivider are the
 * forward-select list's own state (read by AddressBookEntityJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class AddressBookEntity(
    val bfGroupId: Int? = null,
    val imGroupId: String? = null,
    val imGroupName: String? = null,
    val imGroupType: String? = null,
    val inGroupFlag: Int? = null,
    val imGroupUserNum: Int? = null,
    val imGroupAvatar: String? = null,
    val unread: Int? = null,
    val showDisturb: Boolean? = null,
    val lastMsg: String? = null,
    val lasMsgTime: Long? = null,
    val tags: String? = null,
    val roundName: String? = null,
    val productPackagePic: String? = null,
    val groupNotification: String? = null,
    val orderNo: String? = null,
    val itemNo: String? = null,
    val itemName: String? = null,
    val headImgUrl: String? = null,
    val rosterName: String? = null,
    val imUserId: String? = null,
    val bfUserId: Int? = null,
    val avatar: String? = null,
    val nickname: String? = null,
    val roundId: Int? = null,
    val productPackageId: Int? = null,
    val teacherEnt: String? = null,
    val bizCode: String? = null,
    var groupType: Int? = null,
    var checked: Boolean = false,
    var showDivider: Boolean = false,
    var activityGroup: Boolean = false
)
