/*
 * Reuses the video add-teacher dialog for the view-all free course screen. It keeps the parent's
 * setup, swaps in a different WeChat image and resizes it, and newInstance passes the teacher's
 * WeChat under the "teacherWechat" argument key.
 */
package com.zenvetia.bf.sell

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.zenvetia.bf.R
import app.common.DensityUtils

class BFViewAllFreeCourseAddTeacherDialog : BFVideoAddTeacherDialog() {

    override fun initView() {
        super.initView()

        mViewBinding.ivTeacherWx.setImageResource(R.drawable.bf_view_all_free_teacher_add_teacher_wx_icon)

        // Edits the image's existing layout params in place, setting 161 by 145 dp converted to
        // pixels for the screen's density.
        with(mViewBinding.ivTeacherWx.layoutParams as ConstraintLayout.LayoutParams) {
            width = DensityUtils.dp2px(requireContext(), 161f).toInt()
            height = DensityUtils.dp2px(requireContext(), 145f).toInt()
        }
    }

    companion object {
        fun newInstance(teacherWechat: String): BFViewAllFreeCourseAddTeacherDialog {
            val args = bundleOf("teacherWechat" to teacherWechat)
            val dialog = BFViewAllFreeCourseAddTeacherDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
