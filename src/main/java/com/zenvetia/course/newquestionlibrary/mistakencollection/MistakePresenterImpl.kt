/*
 * The three loads all go through request, which joins the exam server and a path, adds the user id
 * from the view's context, applies the caller's extra parameters, and parses resultMessage with
 * Gson into the given list type. Only a non-empty list reaches the show callback, and always after
 * showContent. So from here showData and onTeamDataLoaded never receive an empty list.
 */
package com.zenvetia.course.newquestionlibrary.mistakencollection

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.request.RequestBuilder
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.course.entity.MistakeClassifyBySubject
import com.zenvetia.course.entity.MistakeClassifyByTeam
import okhttp3.Call
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * A reply with rs 1 hands its resultMessage's list to the view (an empty list shows the empty
 * view), any other reply or a failed request shows the no-network view. The paths are this
 * presenter's; the code names none.
 */
class MistakePresenterImpl(private val view: MistakeCollectionView) : MistakePresenter {

    override fun requestClassifyData() {
        // The package list comes back as a mutable list of MistakeClassifyByTeam and goes to
        // onTeamDataLoaded, not showData.
        request("questionLib/queryMistakePackages", object : TypeToken<MutableList<MistakeClassifyByTeam>>() {}.type) { data: MutableList<MistakeClassifyByTeam> ->
            view.onTeamDataLoaded(data)
        }
    }

    override fun loadByType(type: String) {
        // Package-level counts of one type, parsed as MistakeClassifyByTeam and handed to
        // showData, which accepts them as MistakeCourseUIInterface rows.
        request("questionLib/queryMistakeByPackage", object : TypeToken<List<MistakeClassifyByTeam>>() {}.type, {
            addParam("type", type)
        }) { data: List<MistakeClassifyByTeam> -> view.showData(data) }
    }

    override fun loadByTypeAndId(type: String, ordDetailId: Int) {
        // Term-level counts for one package, parsed as MistakeClassifyBySubject, use the same
        // showData path as the package level.
        request("questionLib/queryMistakeByTerm", object : TypeToken<List<MistakeClassifyBySubject>>() {}.type, {
            addParam("type", type)
            addIntParam("ordDetailId", ordDetailId)
        }) { data: List<MistakeClassifyBySubject> -> view.showData(data) }
    }

    /**
     * type and T must describe the same list, and the compiler cannot check that, because Gson
     * returns whatever the Type asks for.
     */
    private fun <T : List<*>> request(path: String, type: Type, params: RequestBuilder.() -> Unit = {}, show: (T) -> Unit) {
        val builder = RequestFactory.newBuilder()
            .url(NetConfig.getExamServer() + "/" + path)
            .addParam("userId", AccountUtils.getUserId(view.activityContext))
        // Caller parameters are added after userId, on the same builder.
        builder.params()
        builder.build().enqueue(object : JsonCallback() {
            override fun onSuccess(json: JSONObject, id: Int) {
                val list = json.optJSONArray("resultMessage")
                if (json.optInt("rs") != 1 || list == null) {
                    view.showNoNetwork()
                    return
                }
                val data: T = Gson().fromJson(list.toString(), type)
                // An empty list shows the empty view and skips show, so the view's data is left as
                // it was.
                if (data.isEmpty()) {
                    view.showEmptyView()
                } else {
                    view.showContent()
                    show(data)
                }
            }

            override fun onFailure(call: Call, e: Exception, id: Int) {
                view.showNoNetwork()
            }
        })
    }
}
