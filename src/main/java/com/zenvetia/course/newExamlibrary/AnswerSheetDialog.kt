package com.zenvetia.course.newExamlibrary

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The answer sheet of a question screen: a numbered cell a question, answered ones marked; a tap
 * goes to the question, the button hands the answers in. configure tells how far the answering
 * got (1 nothing, 2 part, 3 all).
 */
class AnswerSheetDialog(context: Context, themeResId: Int, items: List<AnswerSheetItem>,
                        private val listener: HomeworkActionListener) : Dialog(context, themeResId), NewExamResultView {
    private val tips: TextView

    init {
        val grid = RecyclerView(context)
        grid.layoutManager = GridLayoutManager(context, 5)
        grid.adapter = NewExamAnswerCardAdapter(context, items, this, false)
        val layout = dialogColumn(context, "答题卡", "交卷" to { dismiss(); listener.onAnswerSheetSubmit() })
        tips = TextView(context)
        layout.addView(tips, 1)
        layout.addView(grid, 2, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        setContentView(layout)
    }

    fun configure(mode: Int) {
        tips.text = when (mode) {
            1 -> "你还没有作答"
            2 -> "还有题目未作答"
            else -> "已全部作答"
        }
    }

    override fun onQuestionSelected(questionId: Int) {
        dismiss()
        listener.onAnswerSheetItemSelected(questionId)
    }
}
