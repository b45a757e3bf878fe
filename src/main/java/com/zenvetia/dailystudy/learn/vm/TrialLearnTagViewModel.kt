package com.zenvetia.dailystudy.learn.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.LiveCourseApi
import app.retrofit.DefaultApiRetrofit
import app.study.api.StudyApi
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.customtab.QualitySkuConfigEntity
import com.zenvetia.dailystudy.learn.entity.CourseStatusBean
import com.zenvetia.dailystudy.learn.entity.SignUpTrialPackageBean
import com.zenvetia.dailystudy.learn.entity.TaskNewResultEntity
import com.zenvetia.dailystudy.learn.entity.TrialCourseAllBean
import course.CourseItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The trial tab of a sku (LearnTagFragment): what the sku offers (an ad, public courses or the
 * trial classes the user signed up for), the picked class's lessons, today's live lessons, and the
 * room lookups, sign-ups and lock checks behind a tap. A failed request leaves the page as it was.
 */
class TrialLearnTagViewModel : ViewModel() {
    private val studyApi = DefaultApiRetrofit.create5(StudyApi::class.java)
    private val liveApi = DefaultApiRetrofit.create5(LiveCourseApi::class.java)

    val trialCourseData = MutableLiveData<TrialCourseAllBean>()
    val selectedPackage = MutableLiveData<SignUpTrialPackageBean>()
    val taskResult = MutableLiveData<TaskNewResultEntity?>()
    val todayLiveData: LiveData<List<CourseItemEntity>> = MutableLiveData()

    /** The trial classes of the sku, for the class picker. */
    val packages: List<SignUpTrialPackageBean>?
        get() = trialCourseData.value?.validOrderList

    private val userId get() = UserManager.getInstance().getUserId()

    fun loadCourse(config: QualitySkuConfigEntity) {
        viewModelScope.launch {
            val body = JsonObject().apply { addProperty("skuId", config.skuId ?: 0) }
            request { studyApi.queryValidOrderBySku(body) }?.let { trialCourseData.value = it }
            val lives = request {
                liveApi.listExperience(JSONObject().put("userId", userId).put("skuId", config.skuId ?: 0))
            }
            lives?.let { (todayLiveData as MutableLiveData).value = it }
        }
    }

    fun selectIndex(index: Int) {
        packages?.getOrNull(index)?.let { selectedPackage.value = it }
    }

    /** Loads the lessons of the picked class into taskResult. */
    fun selectPackage(bean: SignUpTrialPackageBean) {
        viewModelScope.launch {
            val body = JsonObject().apply {
                addProperty("classId", bean.classId ?: 0)
                addProperty("userId", userId)
            }
            taskResult.value = request { studyApi.getTaskList(body) }
        }
    }

    /** Puts each lesson's live-room state on it, as the server reports it now. */
    suspend fun saveTaskResult(result: TaskNewResultEntity) {
        val states = queryCourseStatus(result.videoList.map {
            JSONObject().put("id", it.id ?: 0).put("videoType", if (it.videoType == 7) 7 else 1)
        })
        result.videoList.forEach { video ->
            video.liveRoomStatus = states?.firstOrNull { it.videoId == video.id }
        }
    }

    suspend fun queryCourseStatus(videos: List<JSONObject>): List<CourseStatusBean>? {
        val body = JSONObject().put("videoList", JSONArray().apply { videos.forEach { put(it) } })
        return request { studyApi.getLiveRoomStatusList(body) }?.takeIf { it.isNotEmpty() }
    }

    /** Signs the user up to the lesson's class; true once the server took it. */
    suspend fun subscribeCourse(
        userId: String, classId: Int, skuId: Int, itemNo: String,
        teacherWxId: String, teacherId: Int, groupId: Int
    ): Boolean {
        val body = JSONObject().put("userId", userId).put("classId", classId).put("channelSku", skuId)
            .put("itemNo", itemNo).put("channelCode", "STUDY_PAGE_EXPERIENCE").put("teacherWxId", teacherWxId)
            .put("groupMemberTeacherId", teacherId).put("groupId", groupId)
        return request { liveApi.createMiniCourse(body) } == true
    }

    /** Whether the class's trial is locked for the user (its "status"). */
    suspend fun checkCourseLock(classId: Int?, skuId: Int?): Boolean {
        val body = JSONObject().put("userId", userId).put("classId", classId ?: 0).put("skuId", skuId ?: 0)
        return request { studyApi.lockExperience(body) }?.optBoolean("status") ?: false
    }

    private suspend fun <T> request(
        call: suspend () -> com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<T>
    ): T? = withContext(Dispatchers.IO) {
        try {
            call().takeIf { it.isSuccess }?.data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
