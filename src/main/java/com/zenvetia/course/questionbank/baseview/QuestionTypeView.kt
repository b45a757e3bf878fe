package com.zenvetia.course.questionbank.baseview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The heading of a question page: the question's number (on a top-level page) and its type with
 * the score, such as "完型填空题(5分)".
 */
class QuestionTypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val numberView = TextView(context)
    private val typeView = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(numberView)
        addView(typeView)
    }

    /** [position] is the page the question stands on; a sub-question's page shows no number. */
    fun bind(sequence: Int, position: Int, typeText: String, topLevel: Boolean) {
        numberView.text = "$sequence."
        numberView.visibility = if (topLevel) View.VISIBLE else View.GONE
        typeView.text = typeText
    }
}
