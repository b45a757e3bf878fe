/*
 * Holds one row of a post's praise list for display, built either from a server entity or from the
 * signed-in user's current profile. fromEntity replaces each null entity field with 0 or an empty
 * value and turns the timestamp into text, and fromEntityList applies it to every item in order.
 * equals and hashCode cover only the four display fields, so the VIP badge list never affects
 * comparison.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import app.userinfo.UserManager
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import com.zenvetia.calligraphy.ui.bbs.postadapter.formatAbsoluteTime

class PostPraiseListViewObject(
    var userId: Int = 0,
    var userAvatar: String = "",
    var userName: String = "",
    var praiseTime: String = "",
    var vipList: List<UserVip> = emptyList(),
) {

    // vipList is not part of the equality check
    override fun equals(other: Any?): Boolean {
        val otherObj = other as? PostPraiseListViewObject ?: return false
        return otherObj.userId == userId &&
                otherObj.userName == userName &&
                otherObj.userAvatar == userAvatar &&
                otherObj.praiseTime == praiseTime
    }

    /**
     * Hashes the same four fields that equals compares, using the 31-multiplier pattern, so equal
     * objects hash alike; a field added to one of the two methods must be added to the other.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + (userAvatar.hashCode())
        result = 31 * result + (userName.hashCode())
        result = 31 * result + (praiseTime.hashCode())
        return result
    }

    override fun toString(): String {
        return "PostPraiseListViewObject(userId=$userId, userAvatar=$userAvatar, userName=$userName, praiseTime=$praiseTime, vipList=$vipList)"
    }


    companion object {
        fun fromEntity(entityObject: PostPraiseListEntityObject): PostPraiseListViewObject {
            val viewObject = PostPraiseListViewObject()
            // Missing entity values fall back to 0 or empty text rather than null, so the view
            // object's fields are never null.
            viewObject.userId = entityObject.thumUserId ?: 0
            viewObject.userAvatar = entityObject.thumAvatar ?: ""
            viewObject.userName = entityObject.thumNickName ?: ""
            // A missing thumTime gives an empty string; it is not formatted as time zero.
            viewObject.praiseTime = entityObject.thumTime?.formatAbsoluteTime() ?: ""
            viewObject.vipList = entityObject.vipList?: emptyList()

            return viewObject
        }

        fun fromEntityList(entityObjectList: List<PostPraiseListEntityObject>): List<PostPraiseListViewObject> {
            return entityObjectList.map { fromEntity(it) }
        }

        /**
         * Builds the row from the values UserManager holds at call time, stamped with the current
         * clock time rather than a server time.
         */
        fun fromCurrentUser(): PostPraiseListViewObject {
            val viewObject = PostPraiseListViewObject()
            viewObject.userId = UserManager.userId().value()
            viewObject.userAvatar = UserManager.avatar().value()
            viewObject.userName = UserManager.nickName().value()
            viewObject.praiseTime = System.currentTimeMillis().formatAbsoluteTime()
            // A null VIP list from the user store becomes an empty list, matching the entity path.
            viewObject.vipList = UserManager.getUserVips().get()?: emptyList()
            return viewObject
        }
    }
}
