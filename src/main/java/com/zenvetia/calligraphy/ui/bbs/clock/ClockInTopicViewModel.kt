/*
 * Loads and holds the data for a clock-in topic screen: topic info, recommended courses, new-user
 * trial courses and the user's sign-up status. Each load method launches a coroutine in
 * viewModelScope and calls ClockInApiService on Dispatchers.IO. Any thrown exception is turned
 * into a RespDataJavaBeanError, and the result is then published to a LiveData or shown as a
 * toast. Screens observe the getters and trigger loads with an activity or sku id; nothing is
 * cached, so each call goes to the network again.
 */
package com.zenvetia.calligraphy.ui.bbs.clock

import app.userinfo.UserManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.bean.NewTrialCourseBean
import com.zenvetia.calligraphy.ui.bbs.clock.entity.ClockInTopicInfoEntity
import com.zenvetia.calligraphy.ui.bbs.clock.entity.RecommendCourseBean
import com.zenvetia.calligraphy.utils.SingleLiveData
import com.zenvetia.calligraphy.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network2.ZenvetiaService as ServiceCreator
import org.json.JSONObject

class ClockInTopicViewModel : ViewModel() {

    /**
     * 打卡专题页信息
     */
    private val topicInfo: MutableLiveData<ClockInTopicInfoEntity> = MutableLiveData()
    /**
     * 推荐课程列表
     */
    private val recommendCourses: MutableLiveData<List<RecommendCourseBean>> = MutableLiveData()
    /**
     * 报名状态
     */
    private val signStatus: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * 报名结果
     */
    private val signResultEvent: SingleLiveData<Boolean> = SingleLiveData()

    /**
     * 新人试听课列表
     */
    @get:JvmName("newTrialCoursesData")
    val newTrialCourses: MutableLiveData<List<NewTrialCourseBean>> = MutableLiveData()

    /**
     * Signs the current user up for the activity, sending userId from UserManager together with
     * activityId. Each call launches its own coroutine, so with concurrent calls whichever
     * finishes last sets signStatus.
     */
    fun signClockInActivity(activityId: Int) {
        viewModelScope.launch {
            // Catching inside withContext keeps network or parsing exceptions from reaching the
            // launch; they become an error response that falls into the else branch below.
            val resp = withContext(Dispatchers.IO) {
                try {
                    val json = JSONObject()
                    json.put("userId", UserManager.getInstance().userId)
                    json.put("activityId", activityId)
                    val apiService = ServiceCreator.create(ClockInApiService::class.java)
                    apiService.signActivity(json)
                } catch (e: Exception) {
                    RespDataJavaBeanError<Boolean>("报名活动失败")
                }
            }
            if (resp.isSuccessDataNotNull) {
                // Runs after withContext returns, so LiveData.value is set on viewModelScope's
                // main dispatcher rather than from the IO thread.
                signStatus.value = resp.value
            } else {
                ToastUtils.showToast("报名失败")
            }
        }
    }

    /**
     * Fetches the topic page details for activityId; unlike signing up, it sends no user id, and
     * the caught exception is kept in the error response.
     */
    fun loadClockInTopicInfo(activityId: Int) {
        viewModelScope.launch {
            val beanRespDataJavaBean = withContext(Dispatchers.IO) {
                try {
                    val json = JSONObject()
                    json.put("activityId", activityId)
                    val apiService = ServiceCreator.create(ClockInApiService::class.java)
                    apiService.getClockInTopicInfo(json)
                } catch (e: Exception) {
                    RespDataJavaBeanError<ClockInTopicInfoEntity>("获取打卡专题页信息失败", e)
                }
            }
            if (beanRespDataJavaBean.isSuccessDataNotNull) {
                topicInfo.value = beanRespDataJavaBean.value
            } else {
                ToastUtils.showToast("获取专题信息失败")
            }
        }
    }

    /**
     * Returns the same object as the public newTrialCourses property, typed as read-only LiveData;
     * the JvmName on that property's getter keeps it from clashing with this method's JVM name.
     */
    fun getNewTrialCourses(): LiveData<List<NewTrialCourseBean>> {
        return newTrialCourses
    }

    /**
     * 获取新人试听课
     */
    fun loadNewTrialCourses(skuId: Int) {
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                try {
                    val apiService = ServiceCreator.create(ClockInApiService::class.java)
                    apiService.getNewTrialCourses(skuId)
                } catch (e: Exception) {
                    RespDataJavaBeanError<List<NewTrialCourseBean>>("报名活动失败")
                }
            }
            if (resp.isSuccessDataNotNull) {
                newTrialCourses.value = resp.value
            } else {
                ToastUtils.showToast("报名失败")
            }
        }
    }

    /**
     * 获取推荐课程列表
     */
    fun loadRecommendCourses(activityId: Int) {
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                try {
                    val json = JSONObject()
                    // Sends a fixed size of 6 with every request, whatever the caller wants.
                    json.put("size", 6)
                    json.put("activityId", activityId)
                    val apiService = ServiceCreator.create(ClockInApiService::class.java)
                    apiService.getRecommendCourses(json)
                } catch (e: Exception) {
                    RespDataJavaBeanError<List<RecommendCourseBean>>("获取推荐课程列表失败")
                }
            }
            // Checks only isSuccess(), not isSuccessDataNotNull, so a successful response with
            // null data also reaches observers as null.
            if (resp.isSuccess()) {
                recommendCourses.value = resp.value
            } else {
                // On failure, observers get null instead of a toast, so they must treat null as a
                // failed or empty result.
                recommendCourses.value = null
            }
        }
    }

    fun getSignResult(): SingleLiveData<Boolean> {
        return signResultEvent
    }

    /**
     * signStatus is assigned only after a successful signClockInActivity, so it holds no value
     * until then.
     */
    fun getSignStatus(): LiveData<Boolean> {
        return signStatus
    }

    fun getTopicInfo(): LiveData<ClockInTopicInfoEntity> {
        return topicInfo
    }

}
