package com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.LiveCourseApi
import app.retrofit.DefaultApiRetrofit
import com.zenvetia.dailystudy.learn.entity.CourseStatusBean
import com.zenvetia.dailystudy.usercenter.entity.LiveCourseEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The recommend tab's free live classes: the experience list, a room's state, and booking a class.
 * Failures give no list, no state or false.
 */
class LiveCourseViewModel : ViewModel() {

    private val api get() = DefaultApiRetrofit.create5(LiveCourseApi::class.java)

    val liveCourses = MutableLiveData<List<LiveCourseEntity>?>()

    fun loadLiveCourses(userId: String) {
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                try {
                    api.listExperience(JSONObject().put("userId", userId)).takeIf { it.isSuccess }?.value
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            liveCourses.value = list
        }
    }

    /** The state of one room; a pro room (video type 7) is asked for as such. */
    suspend fun fetchRoomStatus(videoId: Int, isPro: Boolean): CourseStatusBean? = withContext(Dispatchers.IO) {
        try {
            val video = JSONObject().put("id", videoId).put("videoType", if (isPro) 7 else 1)
            api.getLiveRoomStatus(JSONObject().put("videoList", JSONArray().put(video)))
                .takeIf { it.isSuccess }?.value?.firstOrNull()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** Books the class for the user; true when the server took it. */
    suspend fun subscribeLiveCourse(
        userId: String,
        classId: Int,
        channelSku: Int,
        itemNo: String,
        teacherWxId: String,
        groupMemberTeacherId: Int,
        groupId: Int,
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            val params = JSONObject().apply {
                put("userId", userId)
                put("classId", classId)
                put("channelSku", channelSku)
                put("itemNo", itemNo)
                put("channelCode", "DISCOVERY_PAGE_EXPERIENCE")
                put("teacherWxId", teacherWxId)
                put("groupMemberTeacherId", groupMemberTeacherId)
                put("groupId", groupId)
            }
            api.createMiniCourse(params).isSuccess
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
