package com.zenvetia.course.newExamlibrary.examQuizzes

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.core.utils.PipUtils
import com.zenvetia.course.CourseStyles
import com.zenvetia.course.newExamlibrary.ShareLandDialog
import com.zenvetia.course.newExamlibrary.questionResult.QuestionResultDialog2
import org.greenrobot.eventbus.EventBus

@Route(path = "/course/HidenTitleNewVideoQuizzesDialog")
class HidenTitleNewVideoQuizzesDialog : NewVideoQuizzesDialog(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag passed is true only when the current orientation equals the landscape value.
        PipUtils.updateWindow(window, orientation == landOrientation)
    }

    override fun showReport() {
        EventBus.getDefault().l(ShowReportEvent)
        // Showing a dialog on a finishing or destroyed activity throws, so the report is skipped
        // in that case.
        if(!isFinishing && !isDestroyed) QuestionResultDialog2(this,
                CourseStyles.reportLandShareDialogTheme,
                this.recordId,
                this.teachUnitId,
                true,
                this.courseName,
                this.relId,isOnliveMode, "QUESTION_EXAM_QUIZZES").show()
    }

    override fun showShareDialog() {
        val dialog = ShareLandDialog(this, CourseStyles.shareDialogLandTheme, answerSheetItems, this)
        // Back press cannot dismiss it; it closes only through its own controls.
        dialog.setCancelable(false)
        dialog.show()
    }
}
