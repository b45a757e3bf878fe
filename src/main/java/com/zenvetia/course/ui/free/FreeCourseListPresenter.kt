package com.zenvetia.course.ui.free

import com.google.gson.Gson
import com.zenvetia.core.net.ApiHost
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.course.entity.FreeCourseInfoEntity
import okhttp3.Call
import org.json.JSONObject

/**
 * Loads the free series' lessons for the free course list: a reply with rs 1 hands its
 * resultMessage to the screen, any other reply or a failed request shows the error.
 */
class FreeCourseListPresenter(private val view: CourseListView) {

    interface CourseListView {
        fun showCourses(freeCourseInfoEntity: FreeCourseInfoEntity?)
        fun showError()
        fun showEmpty()
    }

    fun loadCourses() {
        RequestFactory.newBuilder()
            .url(ApiHost.getLiveUrl() + "/freeCourse/getFreeSeriesCourse")
            .build()
            .enqueue(object : JsonCallback() {
                override fun onSuccess(json: JSONObject, id: Int) {
                    val result = json.optJSONObject("resultMessage")
                    if (json.optInt("rs") != 1 || result == null) {
                        view.showError()
                        return
                    }
                    view.showCourses(Gson().fromJson(result.toString(), FreeCourseInfoEntity::class.java))
                }

                override fun onFailure(call: Call, e: Exception, id: Int) {
                    view.showError()
                }
            })
    }
}
