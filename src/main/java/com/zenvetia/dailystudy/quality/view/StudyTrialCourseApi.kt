/*
 * Retrofit API with one suspending GET that returns a list of NewTrialCourseBean wrapped in
 * RespDataJavaBean, sending two fixed headers.
 */
package com.zenvetia.dailystudy.quality.view

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.ui.bbs.bean.NewTrialCourseBean
import retrofit2.http.GET
import retrofit2.http.Headers

interface StudyTrialCourseApi {
    @Headers("gateway: 1", "Unsafe: True")
    @GET("/joint/recommendCourse/studyPageExpCourse")
    suspend fun fetchStudyPageTrialCourses(): RespDataJavaBean<List<NewTrialCourseBean>>

}
