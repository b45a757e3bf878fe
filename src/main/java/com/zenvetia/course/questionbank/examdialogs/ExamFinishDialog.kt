package com.zenvetia.course.questionbank.examdialogs

import android.view.View
import com.zenvetia.core.utils.dialog.AlertDialogBuilder
import com.zenvetia.course.questionbank.ExamWorkActivity

/**
 * Shown once the paper is handed in: in an exam it leads on to the result (the page's own way there,
 * as when the exam time runs out); opened from a result's analysis, or in practice, it closes the page.
 */
class ExamFinishDialog(private val activity: ExamWorkActivity, private val isExamMode: Boolean, private val fromAnalysis: Boolean) {

    fun show() {
        val toResult = isExamMode && !fromAnalysis
        AlertDialogBuilder(activity)
            .setTitle("提交成功")
            .setMessage(if (toResult) "试卷已提交，查看本次结果" else "作答已保存")
            .setPositiveText(if (toResult) "查看结果" else "返回")
            .setPositiveListener(View.OnClickListener { if (toResult) activity.onTimeout() else activity.finish() })
            .create()
            .show()
    }
}
