package com.zenvetia.course.newExamlibrary

import android.app.Dialog
import android.content.Context
import android.widget.EditText
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.core.utils.AccountUtils
import okhttp3.Call
import org.json.JSONObject

/**
 * Reports a mistake in a question: the learner's words go to the server with the question and the
 * kind of practice it came from (type; 0 chapter, 1 homework, 2 intelligent practice). The path is
 * this dialog's; the code names none.
 */
class CorrectMistakeDialog(context: Context, themeResId: Int, private val questionId: Int, private val isAnswerMode: Boolean,
                           private val type: Int, orientation: Int) : Dialog(context, themeResId) {
    /** The homework detail screen's report (a homework question, portrait). */
    constructor(context: Context, themeResId: Int, questionId: Int) : this(context, themeResId, questionId, false, 1, 0)

    private val input = EditText(context).apply { hint = "请描述题目中的错误" }

    init {
        val layout = dialogColumn(context, "纠错", "取消" to { dismiss() }, "提交" to { submit() })
        layout.addView(input, 1)
        setContentView(layout)
    }

    private fun submit() {
        val content = input.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils.show(context, "请填写纠错内容")
            return
        }
        RequestFactory.newBuilder()
            .url(NetConfig.getExamServer() + "/exam/correctMistake")
            .addParam("userId", AccountUtils.getUserId(context))
            .addIntParam("questionId", questionId)
            .addIntParam("type", type)
            .addParam("content", content)
            .build()
            .enqueue(object : JsonCallback() {
                override fun onSuccess(json: JSONObject, id: Int) {
                    ToastUtils.show(context, if (json.optInt("rs") == 1) "感谢你的纠错" else "提交失败，请重试")
                    if (json.optInt("rs") == 1) dismiss()
                }

                override fun onFailure(call: Call, e: Exception, id: Int) {
                    ToastUtils.show(context, "提交失败，请重试")
                }
            })
    }
}
