/*
 * On create the screen asks for the selectable subjects and lists their names, keeping their ids
 * in a parallel list; a tap sends the id at the same position. Both requests go through one
 * helper. Every request carries the same identifying parameters, all read from the extras that
 * buildIntent sets, so the screen needs those extras to be present. The supplied block runs only
 * on rs 1.
 */
package com.zenvetia.course.ui.vip.examplan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.request.RequestBuilder
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.course.R
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The choice of the subject examined in one period of an exam date: the subjects that may be
 * taken then; a tapped one is sent as the period's subject, and once the server takes it the plan
 * is told (TimeSelectEvent) and this screen closes. The paths are this screen's.
 */
class ExamPlanChangeActivity : BaseActivity() {
    /**
     * Filled in the same order as the names given to the adapter, so a tapped position finds its
     * subject's id.
     */
    private val subjectIds = mutableListOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_exam_plan_choice)
        super.onCreate(savedInstanceState)
        setToolbarTitle(intent.getStringExtra("examTime"))
        val list = findViewById<ListView>(R.id.list_exam_plan_choice)
        // Rows exist only once the adapter is set after the list arrives, so subjectIds is filled
        // before any tap. The event is posted and the screen finished only after the server
        // accepts the change.
        list.setOnItemClickListener { _, _, position, _ ->
            request("examPlan/changeSubject", { addIntParam("subjectId", subjectIds[position]) }) {
                EventBus.getDefault().post(TimeSelectEvent())
                finish()
            }
        }
        request("examPlan/querySelectableSubjects", {}) { json ->
            val subjects = json.optJSONArray("resultMessage") ?: return@request
            val names = mutableListOf<String>()
            for (i in 0 until subjects.length()) {
                val subject = subjects.getJSONObject(i)
                // optInt yields 0 for a subject whose id is missing.
                subjectIds.add(subject.optInt("subjectId"))
                names.add(subject.optString("subjectName"))
            }
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
        }
    }

    /** A reply other than rs 1, or a failed request, is only told in a toast. */
    private fun request(path: String, params: RequestBuilder.() -> Unit, done: (JSONObject) -> Unit) {
        // ordDetailId falls back to 0 when the extra is missing; the string extras are passed as
        // they are, null included.
        val builder = RequestFactory.newBuilder().url(NetConfig.getExamServer() + "/" + path)
            .addParam("userId", AccountUtils.getUserId(this))
            .putLong("ordDetailId", intent.getLongExtra("ordDetailId", 0))
            .addParam("period", intent.getStringExtra("period"))
            .addParam("examTime", intent.getStringExtra("examTime"))
            .addParam("examSubjectArrangeId", intent.getStringExtra("examSubjectArrangeId"))
        // The caller's block runs after the shared parameters, so it adds to them.
        builder.params()
        builder.build().enqueue(object : JsonCallback() {
            override fun onSuccess(json: JSONObject, id: Int) {
                if (json.optInt("rs") == 1) done(json)
                else ToastUtils.show(this@ExamPlanChangeActivity, json.optString("rsdesp"))
            }

            override fun onFailure(call: Call?, e: Exception?, id: Int) {
                // The same failure text is shown for both the subject list and the change request.
                ToastUtils.show(this@ExamPlanChangeActivity, getString(R.string.exam_plan_get_courses_failed_tips))
            }
        })
    }

    companion object {
        @JvmStatic
        fun buildIntent(context: Context, orderDetailId: Long, period: String?, examTime: String, examSubjectArrangeId: String?): Intent =
            Intent(context, ExamPlanChangeActivity::class.java)
                .putExtra("ordDetailId", orderDetailId)
                .putExtra("period", period)
                .putExtra("examTime", examTime)
                .putExtra("examSubjectArrangeId", examSubjectArrangeId)
    }
}
