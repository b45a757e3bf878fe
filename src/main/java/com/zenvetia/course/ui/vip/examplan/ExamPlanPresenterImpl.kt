/*
 * Every call goes through request. request adds the user id, lets the caller add its own
 * parameters, and sends a reply to done and a failed request to failed; each public method
 * supplies those as view calls. loadExamPlan and refreshExamPlan share requestPlan and differ only
 * in what runs after a plan is shown. An accepted province change posts its event and then
 * refreshes the plan.
 */
package com.zenvetia.course.ui.vip.examplan

import com.google.gson.Gson
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.request.RequestBuilder
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.course.entity.ExamPlanEntity
import com.zenvetia.course.ui.vip.examplan.introducedialog.CourseIntroduceEntity
import okhttp3.Call
import org.json.JSONObject

/**
 * The exam plan's requests. A plan with rs 1 is shown (no plan at all shows the empty page), any
 * other rs shows its rsdesp as the load error, a failed request the network error. The first load
 * then plays the title animation or asks for the introduction. The paths are this presenter's; the
 * code names none.
 */
class ExamPlanPresenterImpl(private val view: ExamPlanView) : ExamPlanPresenter {

    override fun loadExamPlan(orderDetailId: Long) {
        // Runs only after a plan was parsed and shown; the error, empty and failure paths skip it.
        requestPlan(orderDetailId) { plan -> view.updateTitleAnimation(plan.examSubjectPassTrue, plan.state) }
    }

    override fun refreshExamPlan(orderDetailId: Long) {
        requestPlan(orderDetailId) {}
    }

    private fun requestPlan(orderDetailId: Long, then: (ExamPlanEntity) -> Unit) {
        request("examPlan/queryExamPlan", { putLong("ordDetailId", orderDetailId) }, { view.showNetworkError() }) { json ->
            if (json.optInt("rs") != 1) {
                // An empty rsdesp becomes null, so the view receives null rather than an empty
                // string.
                view.showLoadError(json.optString("rsdesp").ifEmpty { null })
                return@request
            }
            val data = json.optJSONObject("resultMessage")
            if (data == null) {
                view.showEmptyCourses()
                return@request
            }
            // Parsed from the object's JSON text into ExamPlanEntity.
            val plan = Gson().fromJson(data.toString(), ExamPlanEntity::class.java)
            view.showExamPlan(plan)
            then(plan)
        }
    }

    override fun loadIntroduce(orderDetailId: Long) {
        request("examPlan/queryIntroduce", { putLong("ordDetailId", orderDetailId) }, { view.showIntroduceDialog(null) }) { json ->
            val data = json.optJSONObject("resultMessage")
            // Every outcome reaches showIntroduceDialog. It gets null for a wrong rs or a missing
            // object, and also (through the failure block) for a failed request.
            view.showIntroduceDialog(if (json.optInt("rs") != 1 || data == null) null
                else Gson().fromJson(data.toString(), CourseIntroduceEntity::class.java))
        }
    }

    override fun changeProvince(orderDetailId: Long, provinceId: Int?) {
        request("examPlan/changeProvince", {
            putLong("ordDetailId", orderDetailId)
            // A null province is sent as -1.
            addIntParam("provinceId", provinceId ?: -1)
        }, { view.onChangeProvinceFailed(null) }) { json ->
            if (json.optInt("rs") != 1) {
                view.onChangeProvinceFailed(json.optString("rsdesp").ifEmpty { null })
                return@request
            }
            view.postExamChangeEvent()
            // Uses refresh, not load, so the title animation does not play again after a province
            // change.
            refreshExamPlan(orderDetailId)
        }
    }

    private fun request(path: String, params: RequestBuilder.() -> Unit, failed: () -> Unit, done: (JSONObject) -> Unit) {
        val builder = RequestFactory.newBuilder()
            .url(NetConfig.getExamServer() + "/" + path)
            .addParam("userId", AccountUtils.getUserId(view.getContext()))
        builder.params()
        builder.build().enqueue(object : JsonCallback() {
            override fun onSuccess(json: JSONObject, id: Int) = done(json)

            override fun onFailure(call: Call, e: Exception, id: Int) = failed()
        })
    }
}
