package com.zenvetia.calligraphy.ui.bbs.painting.frame

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network2.ZenvetiaService
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.ui.bbs.painting.frame.bean.ShareCourseInfoBean
import com.zenvetia.calligraphy.ui.bbs.painting.frame.bean.ShareTrailClassBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The user's trial class and its lessons, to which a made picture can be handed in as homework. */
interface ShareWorkApi {
    @Headers("gateway:1", "Unsafe: True", "common_params: brandId")
    @POST("/joint/drainage/experience/shareClass")
    suspend fun trailClass(@Body params: JsonObject): RespDataJavaBean<ShareTrailClassBean>

    @Headers("gateway:1", "Unsafe: True", "common_params: brandId")
    @POST("/joint/drainage/experience/shareCourseList")
    suspend fun courseList(@Body params: JsonObject): RespDataJavaBean<List<ShareCourseInfoBean>>
}

/** The save-and-share screen's homework target: the trial class and the lessons it can be handed in to. */
class ImageSaveShareViewModel : ViewModel() {
    val trailClassLiveData = MutableLiveData<ShareTrailClassBean?>()
    val shareCourseLiveData = MutableLiveData<List<ShareCourseInfoBean>>()

    fun getImageList(): LiveData<List<ShareCourseInfoBean>> = shareCourseLiveData

    /**
     * Loads the trial class and its lessons; null or empty when the user has no class. A failed
     * request throws, for the screen to report.
     */
    suspend fun fetchWorkList(): List<ShareCourseInfoBean>? {
        val api = ZenvetiaService.create(ShareWorkApi::class.java)
        val userId = UserManager.getInstance().getUserId()
        val trail = api.trailClass(JsonObject().apply { addProperty("userId", userId) })
            .takeIf { it.isSuccessDataNotNull() }?.value
        trailClassLiveData.value = trail
        val courses = trail?.let {
            api.courseList(JsonObject().apply {
                addProperty("userId", userId)
                addProperty("classId", it.classId)
            }).takeIf { resp -> resp.isSuccessDataNotNull() }?.value
        }
        shareCourseLiveData.value = courses ?: emptyList()
        return courses
    }
}
