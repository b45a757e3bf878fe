/*
 * Builds its content with dialogColumn and keeps the confirm button, so that setSubmitText can
 * relabel it later.
 */
package com.zenvetia.course.newExamlibrary.examQuizzes

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import com.zenvetia.course.newExamlibrary.dialogColumn

/** Asked on handing in with questions not answered: hand in anyway, or go on answering. */
class QuizzesSubmitDialog(context: Context, themeResId: Int, private val listener: QuizzesSubmitListener) :
    Dialog(context, themeResId) {
    private val confirmButton: Button

    init {
        val layout = dialogColumn(context, "还有题目未作答，确定提交吗？",
            "继续答题" to { dismiss(); listener.onCancelSubmit() },
            "提交" to { dismiss(); listener.onConfirmSubmit() })
        // Relies on dialogColumn putting the buttons in a LinearLayout as its last child, with the
        // confirm button second. Any other layout makes these casts fail.
        confirmButton = (layout.getChildAt(layout.childCount - 1) as LinearLayout).getChildAt(1) as Button
        setContentView(layout)
    }

    fun setSubmitText(text: String?) {
        confirmButton.text = text
    }
}
