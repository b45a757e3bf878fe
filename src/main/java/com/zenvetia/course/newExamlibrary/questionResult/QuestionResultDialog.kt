package com.zenvetia.course.newExamlibrary.questionResult

import android.app.Dialog
import android.content.Context
import com.zenvetia.course.newExamlibrary.dialogColumn
import com.zenvetia.course.newExamlibrary.homework.NewHomeworkActivity

/** Shown after a quiz is handed in: the learner looks through the answers (review mode) or closes it. */
class QuestionResultDialog(context: Context, themeResId: Int, recordId: Int, recordName: String?,
                           questionStatus: String, selectQuestionId: Int) : Dialog(context, themeResId) {
    /** The quiz dialogs' form (their lesson, group and live flag are not shown): the quiz under its course's name. */
    constructor(context: Context, themeResId: Int, recordId: Int, teachUnitId: Int, isQuiz: Boolean, recordName: String?,
                relId: String?, isOnlive: Boolean, questionStatus: String) : this(context, themeResId, recordId, recordName, questionStatus, -1)

    init {
        setContentView(dialogColumn(context, (recordName ?: "") + " 已提交",
            "关闭" to { dismiss() },
            "查看解析" to {
                dismiss()
                context.startActivity(NewHomeworkActivity.newIntent(context, recordId, 2, questionStatus, selectQuestionId))
            }))
    }
}
