/*
 * Registered with ARouter at /app/JumpLiveRoom. It parses a JSON string into a course tip ListBean
 * and passes it to JumpLiveRoom.
 */
package com.zenvetia.dailystudy.usercenter.utils

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.calligraphy.arouterservice.LiveRoomService
import com.zenvetia.dailystudy.usercenter.entity.CourseTipEntry
import app.common.JsonUtils

@Route(path = "/app/JumpLiveRoom")
class JumpLiveRoomProxy : LiveRoomService {

    override fun init(context: Context?) {

    }

    override fun enterRoom(jsonStr: String) {
        // If parsing yields null, it returns without entering any room.
        val liveBean = JsonUtils.fromJson(jsonStr, CourseTipEntry.ListBean::class.java) ?: return
        JumpLiveRoom.jumpToLiveRoom(liveBean)
    }
}
