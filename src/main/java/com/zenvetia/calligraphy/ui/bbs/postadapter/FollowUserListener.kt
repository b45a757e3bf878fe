/*
 * Single-method contract for following or unfollowing a user.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

/**
 * 关注或取关某人
 *
 * @description 关注或取关某人
 */

interface FollowUserListener {
    /**
     * adapterPosition defaults to null, so callers may omit it.
     */
    fun followUser(
        followUserId: Int,
        nickName: String,
        userImageUrl: String,
        followed: Boolean,
        adapterPosition: Int? = null,
        successCallback: () -> Unit
    )
}
