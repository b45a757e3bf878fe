/*
 * Shows the video quiz dialog with window setup from PipUtils depending on whether
 * getOrientation() returns 1. After a successful submit it posts ShowReportEvent and opens a
 * result dialog, and it shows the answer sheet in a dialog that cannot be cancelled.
 */
package com.zenvetia.course.newExamlibrary.examQuizzes

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.core.utils.PipUtils
import com.zenvetia.course.CourseStyles
import com.zenvetia.course.newExamlibrary.AnswerSheetDialog
import com.zenvetia.course.newExamlibrary.questionResult.QuestionResultDialog
import org.greenrobot.eventbus.EventBus

@Route(path = "/course/HidenTitleNewVideoQuizzesDialog")
class HidenTitleNewVideoQuizzesDialog : NewVideoQuizzesDialog(){
    private val landOrientation = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The second argument is true only when getOrientation() returns 1, the value held in
        // landOrientation.
        PipUtils.updateWindow(window, getOrientation() == landOrientation)
    }

    override fun onSubmitSuccess() {
        EventBus.getDefault().post(ShowReportEvent)
        // The event is posted in every case. The result dialog is opened only while the activity
        // is alive, because showing a dialog on a finishing or destroyed activity's window can
        // fail.
        if(!isFinishing && !isDestroyed) QuestionResultDialog(this,
                CourseStyles.reportLandShareDialogTheme,
                getRecordId(),
                getTeachUnitId(),
                true,
                getCourseName(),
                getRelId(),isOnliveMode(), "QUESTION_EXAM_QUIZZES").show()
    }

    override fun showShareDialog() {
        val dialog = AnswerSheetDialog(this, CourseStyles.shareDialogLandTheme, getAnswerSheetItems(), this)
        dialog.setCancelable(false)
        dialog.show()
    }
}
