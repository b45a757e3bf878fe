/*
 * Turns a nullable list entity into a UI item whose text fields are never null: missing ids become
 * 0, missing strings become empty, missing picture lists become empty, and the attention status
 * becomes an observable follow flag.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homefocus

import androidx.lifecycle.MutableLiveData

class HomeFocusItem {

    var userId: Int = 0
    var avatarUrl: String = ""
    var nickName: String = ""
    var motto: String = ""
    /**
     * Replaced with a new LiveData in fromEntity, so any observers attached before conversion are
     * not carried over.
     */
    var attentionFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    var picUrls: List<String> = emptyList()

    companion object {
        fun fromEntity(entityObject: HomeFocusListEntityObject): HomeFocusItem {
            val homeFocusItem = HomeFocusItem()
            homeFocusItem.userId = entityObject.userId ?: 0
            homeFocusItem.avatarUrl = entityObject.avatarUrl.orEmpty()
            homeFocusItem.nickName = entityObject.nickName.orEmpty()
            homeFocusItem.motto = entityObject.motto.orEmpty()
            val attentionStatus = entityObject.attentionStatus ?: 0
            // Only statuses 1 and 3 set the flag; for example status 2, or a missing status (read
            // as 0), gives false.
            homeFocusItem.attentionFlag = MutableLiveData(attentionStatus == 1 || attentionStatus == 3)
            // Each URL is trimmed of surrounding whitespace.
            homeFocusItem.picUrls = entityObject.picUrls?.map {
                it.trim()
            } ?: emptyList()
            return homeFocusItem
        }
    }
}
