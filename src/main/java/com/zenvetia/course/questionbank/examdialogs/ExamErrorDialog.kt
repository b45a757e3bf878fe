/*
 * Fills the dialog with a vertical list of tappable rows, one for each fault kind. Tapping a row
 * closes the dialog and sends a request with the question id, the chosen kind and the learner's
 * student id. When the reply comes, or the request fails, a toast shows the outcome.
 */
package com.zenvetia.course.questionbank.examdialogs

import android.app.Dialog
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.course.questionbank.ExamWorkActivity
import okhttp3.Call
import org.json.JSONObject

/**
 * Reports a fault in a question (its analysis' "纠错"): the kind of fault is picked from a list and
 * sent with the question's id; the server's answer is told in a toast. The path is this dialog's.
 */
class ExamErrorDialog(private val activity: ExamWorkActivity, private val questionId: Int) : Dialog(activity) {

    init {
        setTitle("纠错")
        val list = LinearLayout(activity)
        list.orientation = LinearLayout.VERTICAL
        // The kind sent is the list position plus one, so "题干有误" goes as 1 and "其他问题" as 4.
        // Reordering KINDS changes the numbers the server receives.
        KINDS.forEachIndexed { index, kind ->
            val row = TextView(activity)
            row.text = kind
            // The padding is in raw pixels, not dp.
            row.setPadding(40, 30, 40, 30)
            row.setOnClickListener { report(index + 1) }
            list.addView(row)
        }
        setContentView(list)
    }

    private fun report(type: Int) {
        // The dialog closes before the request goes out, so the reply toasts use the activity and
        // not this dialog.
        dismiss()
        RequestFactory.newBuilder().url(NetConfig.getExamServer() + "/exam/reportQuestionError")
            .addIntParam("questionId", questionId)
            .addIntParam("type", type)
            .addParam("studentId", AccountUtils.getStudentId(activity))
            .build().enqueue(object : JsonCallback() {
                override fun onSuccess(json: JSONObject?, id: Int) {
                    // Only an rs of 1 counts as success. A null body or any other rs shows the
                    // failure text.
                    ToastUtils.showToast(activity, if (json?.optInt("rs") == 1) "感谢你的反馈" else "提交失败，请重试")
                }

                override fun onFailure(call: Call, e: Exception, id: Int) {
                    ToastUtils.showToast(activity, "提交失败，请重试")
                }
            })
    }

    private companion object {
        val KINDS = listOf("题干有误", "答案有误", "解析有误", "其他问题")
    }
}
