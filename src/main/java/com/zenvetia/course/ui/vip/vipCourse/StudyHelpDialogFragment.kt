/*
 * Shows a help dialog that a touch outside does not close. It has a transparent window background,
 * so only the inflated layout is visible. Its button dismisses it.
 */
package com.zenvetia.course.ui.vip.vipCourse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.zenvetia.course.CourseIds
import com.zenvetia.course.CourseLayouts

class StudyHelpDialogFragment : DialogFragment() {

    private fun applyDialogWindow() {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // DialogFragment creates its dialog before onCreateView, so the dialog can be configured
        // here.
        applyDialogWindow()
        return inflater.inflate(CourseLayouts.study_help_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindKnowButton()
    }

    private fun bindKnowButton() {
        // Dismissing with state loss allowed avoids an exception if the tap arrives after the
        // state has been saved.
        view?.findViewById<Button>(CourseIds.btn_know)?.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
