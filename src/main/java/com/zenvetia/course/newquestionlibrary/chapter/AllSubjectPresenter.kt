package com.zenvetia.course.newquestionlibrary.chapter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.request.RequestBuilder
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.course.entity.AllPackageEntity
import com.zenvetia.course.entity.TermEntity
import okhttp3.Call
import org.json.JSONObject

/**
 * All subjects' requests: the learner's packages, and a package's terms with their subjects. A reply
 * with rs 1 hands its list on (an empty one shows the empty view); any other reply or a failed
 * request shows the network error. The paths are this presenter's; the code names none.
 */
class AllSubjectPresenter(private val view: AllSubjectView) {

    fun loadPackages(userId: String) {
        request("questionLib/queryAllPackages", { addParam("userId", userId) }) { json ->
            val list = json.optJSONArray("resultMessage")
            val packages: List<AllPackageEntity> = if (list == null) emptyList()
                else Gson().fromJson(list.toString(), object : TypeToken<List<AllPackageEntity>>() {}.type)
            if (packages.isEmpty()) view.showEmpty(true) else view.showPackages(packages)
        }
    }

    fun loadTerms(userId: String, ordDetailId: Int) {
        request("questionLib/queryTermSubjects", {
            addParam("userId", userId)
            addIntParam("ordDetailId", ordDetailId)
        }) { json ->
            val data = json.optJSONObject("resultMessage")
            val list = data?.optJSONArray("termList")
            val terms: List<TermEntity> = if (list == null) emptyList()
                else Gson().fromJson(list.toString(), object : TypeToken<List<TermEntity>>() {}.type)
            if (terms.isEmpty()) view.showEmpty(true) else view.showTerms(terms, data?.optInt("currentTerm") ?: 0)
        }
    }

    private fun request(path: String, params: RequestBuilder.() -> Unit, done: (JSONObject) -> Unit) {
        val builder = RequestFactory.newBuilder().url(NetConfig.getExamServer() + "/" + path)
        builder.params()
        builder.build().enqueue(object : JsonCallback() {
            override fun onSuccess(json: JSONObject, id: Int) {
                if (json.optInt("rs") == 1) done(json) else view.showNetworkError(true)
            }

            override fun onFailure(call: Call, e: Exception, id: Int) = view.showNetworkError(true)
        })
    }
}
