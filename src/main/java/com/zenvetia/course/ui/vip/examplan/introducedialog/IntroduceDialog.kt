package com.zenvetia.course.ui.vip.examplan.introducedialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zenvetia.course.R
import com.zenvetia.course.ui.vip.examplan.KnowClickEvent
import org.greenrobot.eventbus.EventBus

/**
 * The introduction of the exam plan's arranged subjects: the subjects examined and those added,
 * one a line (a group without subjects is hidden). "I know" closes it and tells the plan.
 */
class IntroduceDialog(context: Context, private val entity: CourseIntroduceEntity) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_exam_plan_introduce)
        show(R.id.tv_exam_courses, entity.examCourseGroupList)
        show(R.id.tv_added_courses, entity.addedExamCourseGroup)
        findViewById<View>(R.id.btn_know).setOnClickListener {
            dismiss()
            EventBus.getDefault().post(KnowClickEvent())
        }
    }

    private fun show(id: Int, courses: List<String>?) {
        val text = findViewById<TextView>(id)
        text.text = courses?.joinToString("\n")
        text.visibility = if (courses.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
