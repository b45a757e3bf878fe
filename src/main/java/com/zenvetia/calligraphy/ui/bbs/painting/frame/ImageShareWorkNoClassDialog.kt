/*
 * Shows a bottom sheet with two buttons. The close button dismisses the sheet. The other button
 * records a "click_free_class_button" statistics action on "share_homework_page" and routes to
 * "/app/HomeActivity", asking it to switch to the quality-course tab. The sheet does not dismiss
 * itself after navigating.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tab.CourseType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.DialogImageShareworkNoclassBinding
import app.res.common.StyleRes2
import router.RouteNavigator

class ImageShareWorkNoClassDialog : BottomSheetDialogFragment() {
    lateinit var binding: DialogImageShareworkNoclassBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the bottom-sheet theme here because setStyle only takes effect before the dialog is
        // created.
        setStyle(STYLE_NORMAL, StyleRes2.BottomSheetFragmentTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogImageShareworkNoclassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.noclassClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.noclassGoto.setOnClickListener {
            onFreeClassClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onFreeClassClick(view: View) {
        AndroidUtils.hideSoftInput(view)
        StatisticsHelper.recordAction("click_free_class_button", "share_homework_page")
        RouteNavigator.getInstance()
            .build("/app/HomeActivity")
            .withBoolean("isSwitchTab", true)
            .withInt("targetIndex", CourseType.QUALITY_COURSE.ordinal)
            .navigation(context)
    }
}
