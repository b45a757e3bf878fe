package com.zenvetia.course.newExamlibrary

import android.os.Bundle
import android.widget.TextView
import com.zenvetia.core.ui.base.BaseActivity

/** The outcome of a round of pushed questions: the predicted score, how much it rose, and the notice. */
class QuestionPushResultActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = TextView(this)
        view.text = "预测分：" + intent.getFloatExtra("predictScore", 0f) +
            "\n提分：" + intent.getFloatExtra("increaseScore", 0f) +
            "\n" + (intent.getStringExtra("notice") ?: "")
        setContentView(view)
    }
}
