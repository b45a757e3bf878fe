/*
 * Opens an evaluation dialog for a live lesson entry from the today-course list. It builds a
 * CourseEntity from the LivePlay, asks the video ViewModel's checkGiftAffordable about that task
 * and class type, and opens the dialog unless the answer is true. When the dialog is confirmed, it
 * shows a success toast and hides the row's evaluation view.
 */
package com.zenvetia.dailystudy.learn.ui

import android.view.View
import android.widget.TextView
import app.common.ToastUtils
import app.common.showDialog
import app.res.ViewIds
import com.zenvetia.bf.view.BfEvaluationTeacherDialoggFragment
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.dailystudy.learn.entity.LivePlay

private suspend fun TodayCourseListFragment.evaluationNormalDialogShow(
    entity: LivePlay,
    view: View
) {
    val courseEntity = CourseEntity()
    // 直播间ID
    courseEntity.playWebcastId = entity.liveId.toString()
    // 伪直播
    courseEntity.isFakeLive =
        if ((entity.liveType ?: 0) == 7) "newLive" else ""
    // 任务ID
    courseEntity.taskDetailId = entity.id ?: 0
    // 直播类型
    courseEntity.classType = 0

    // A null result counts like false and still opens the dialog; only true leads to the
    // already-evaluated toast.
    if (videoViewModel.checkGiftAffordable(
            courseEntity.taskDetailId,
            courseEntity.classType
        ) != true
    ) {
        val evaluationTeacherDialoggFragment = BfEvaluationTeacherDialoggFragment.newInstance(
            courseEntity,
            "3"
        )
        evaluationTeacherDialoggFragment.setConfirmListener({
            ToastUtils.show(requireContext(), "评价成功")
            // The lookup uses the row view passed in, so only that entry's evaluation view is
            // hidden.
            val evaluationView: TextView = view.findViewById<TextView>(ViewIds.course_evaluation)
            evaluationView.visibility = View.GONE
        })
        evaluationTeacherDialoggFragment.showDialog(childFragmentManager, "")
    } else {
        ToastUtils.show(requireContext(), "您已经评价过啦～")
    }
}
