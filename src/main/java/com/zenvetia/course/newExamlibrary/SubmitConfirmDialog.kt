package com.zenvetia.course.newExamlibrary

import android.app.Dialog
import android.content.Context

/** Asked on leaving a question screen with answers not handed in (mode 1 homework, 0 a quiz). */
class SubmitConfirmDialog(context: Context, themeResId: Int, private val listener: HomeworkActionListener, mode: Int) :
    Dialog(context, themeResId) {
    init {
        val message = if (mode == 1) "作业还未提交，确定退出吗？" else "练习还未提交，确定退出吗？"
        setContentView(dialogColumn(context, message,
            "继续答题" to { dismiss() },
            "退出" to { dismiss(); listener.onBackConfirmed() }))
    }
}
