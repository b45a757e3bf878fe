package com.zenvetia.core.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import org.greenrobot.eventbus.EventBus

/**
 * Shown before an exam-point practice: the learner starts it (StudyAnalysisEvent, which the
 * question screen answers by loading the questions) or leaves.
 */
class PointLabelDialog(context: Context, private val studyAnalysisId: Int, type: Int) : Dialog(context) {
    init {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        layout.setPadding(48, 48, 48, 48)
        layout.addView(TextView(context).apply { text = "老师为你挑选了考点练习" })
        layout.addView(Button(context).apply {
            text = "开始练习"
            setOnClickListener {
                EventBus.getDefault().post(StudyAnalysisEvent(studyAnalysisId))
                dismiss()
            }
        })
        setContentView(layout)
    }
}
