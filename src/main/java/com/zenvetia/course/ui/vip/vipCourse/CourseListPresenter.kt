package com.zenvetia.course.ui.vip.vipCourse

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.request.RequestBuilder
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.course.entity.CourseListEntity
import com.zenvetia.course.entity.PackageListEntity
import okhttp3.Call
import org.json.JSONObject

/**
 * The study plan's requests: the learner's course packages (course/package/list) and a package's
 * terms and subjects (course/package/courseList), paths the code names nowhere. A reply with rs 1
 * is shown; any other reply or a failed request shows the package list's network error, or the
 * course list's failure state.
 */
class CourseListPresenter(private val view: CourseListView) {

    fun requestPackageList() {
        request("course/package/list", {}, { view.showNetworkError(false) }) { json ->
            val list = json.optJSONObject("resultMessage")?.optJSONArray("packageList")
            view.onPackageListLoaded(list?.let {
                Gson().fromJson<List<PackageListEntity>>(it.toString(), object : TypeToken<List<PackageListEntity>>() {}.type)
            })
        }
    }

    fun requestCourseList(orderDetailId: Long, packageId: Int) {
        request("course/package/courseList", {
            putLong("orderDetailId", orderDetailId)
            addIntParam("packageId", packageId)
        }, { view.showEmptyState(false) }) { json ->
            val data = json.optJSONObject("resultMessage")
            view.showCourseList(data?.let { Gson().fromJson(it.toString(), CourseListEntity::class.java) })
        }
    }

    private fun request(path: String, params: RequestBuilder.() -> Unit, failed: () -> Unit, done: (JSONObject) -> Unit) {
        val builder = RequestFactory.newBuilder()
            .url(NetConfig.getCourseEnv() + "/" + path)
            .addParam("userId", AccountUtils.getUserId(view.getContext()))
        builder.params()
        builder.build().enqueue(object : JsonCallback() {
            override fun onSuccess(json: JSONObject, id: Int) {
                if (json.optInt("rs") != 1) failed() else done(json)
            }

            override fun onFailure(call: Call, e: Exception, id: Int) = failed()
        })
    }
}
