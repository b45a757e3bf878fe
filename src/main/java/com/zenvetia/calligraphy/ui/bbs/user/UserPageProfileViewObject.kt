/*
 * Holds the profile data a user page displays and builds it from a UserPageProfileEntityObject.
 * The relation is wrapped in a MutableLiveData so it can be observed and changed after creation,
 * while the name, avatar, counts and VIP list are plain values.
 */
package com.zenvetia.calligraphy.ui.bbs.user

import androidx.lifecycle.MutableLiveData
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import app.userinfo.UserManager

data class UserPageProfileViewObject(
        var userId: Int = 0,
        var userName: String = "",
        var userAvatar: String = "",
        var userRelation: MutableLiveData<Int> = MutableLiveData(0),
        var followingNum: Int = 0,
        var fansNum: Int = 0,
        var praiseNum: Int = 0,
        var showRelation: Boolean = false,
        var vipList: List<UserVip> = listOf()
) {

    companion object {

        fun fromEntity(entityObject: UserPageProfileEntityObject): UserPageProfileViewObject {
            val viewObject = UserPageProfileViewObject()
            with(viewObject) {
                userId = entityObject.userId
                userName = entityObject.nickName
                userAvatar = entityObject.avatarUrl
                // Maps attentionStatus to a relation value: 1 or 3 give 1, 4 gives -1, and any
                // other status, such as 0 or 2, gives 0.
                userRelation = MutableLiveData(
                        when (entityObject.attentionStatus) {
                            1, 3 -> 1
                            4 -> -1
                            else -> 0
                        }
                )
                followingNum = entityObject.attentionNum
                fansNum = entityObject.fansNum
                praiseNum = entityObject.thumbsUpNum
                // For example, another user's profile with status 4 gets relation -1 but
                // showRelation false.
                showRelation = entityObject.userId != UserManager.get().userId && entityObject.attentionStatus != 4//自己的数据不显示关系
                // A null VIP list becomes an empty one, so vipList is never null.
                vipList = entityObject.vipList ?: listOf()
            }
            return viewObject
        }

    }
}
