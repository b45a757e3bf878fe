/*
 * Shows the homework screen as a full-height panel 375dp wide, pinned to the right edge, with no
 * title bar. Its correct-mistake action opens a dialog for the current question, with a subject
 * type derived from questionStatus.
 */
package com.zenvetia.course.newExamlibrary.homework

import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.core.utils.PipUtils
import com.zenvetia.course.CourseStyles
import com.zenvetia.course.newExamlibrary.CorrectMistakeDialog

/**
 * Description : 作业横屏模式
 */

@Route(path = "/course/NewHomeworkLandDialogActivity")
class NewHomeworkLandDialogActivity : NewHomeworkActivity(){

    override fun onCorrectMistakeClick() {
        // The bounds check keeps questionList[currentIndex] in range, so nothing happens with an
        // empty list or an unset index.
        if (questionList.size > currentIndex && currentIndex >= 0) {
            var newSubjectType: Int;
            // CHAPTER_EXERCISE maps to 0, QUESTION_EXAM_HOMEWORK to 1 and INTELLIGENT_EXERCISE to
            // 2. Any other status falls back to 0.
            when (questionStatus) {
                "CHAPTER_EXERCISE" -> newSubjectType = 0;
                "INTELLIGENT_EXERCISE" -> newSubjectType = 2;
                "QUESTION_EXAM_HOMEWORK" -> newSubjectType = 1;
                else -> {
                    newSubjectType = 0
                }
            }
            trackAction("click_wrongButton")
            val dialog = CorrectMistakeDialog(this, CourseStyles.reportLandShareDialogTheme, questionList[currentIndex].questionId, isCollectionMode, newSubjectType, 1)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val params = window.attributes
        window.setGravity(Gravity.RIGHT)
        // The width is converted from dp, so the panel keeps the same physical size on screens of
        // different density.
        params.width = DisplayUtils.dp2px(this, 375f).toInt()
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        PipUtils.updateWindow(window, true)
    }
}
