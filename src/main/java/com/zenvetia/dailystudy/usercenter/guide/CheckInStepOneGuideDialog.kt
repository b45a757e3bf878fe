/*
 * A bottom-anchored guide dialog, reachable by route path, that reads two optional arguments and,
 * when its next button is tapped, opens the post-sending screen with those arguments and a guide
 * flag, then dismisses itself. The binding is assigned in onCreateView, so initView can only run
 * from onViewCreated or later. Statistics actions are recorded both when the dialog is shown and
 * when the button is tapped.
 */
package com.zenvetia.dailystudy.usercenter.guide

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.StyleIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.appblogic.databinding.CheckinActivityGuideStepOneBinding
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.ui.bbs.send.SendStationPostActivity
import com.zenvetia.calligraphy.utils.StatisticsHelper

@Route(path = "/app/CheckInStepOneGuideDialog")
class CheckInStepOneGuideDialog : CustomSizeGravityDialog(
    dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
    dialogGravity = Gravity.BOTTOM,
    outsideCancelable = true,
    customDialogStyle = StyleIds.GuideViewLearnDialogStyle
) {
    private val intArgument: Int by lazy {
        // A missing bundle or key yields 0.
        arguments?.getInt("bundleDataExt") ?: 0
    }

    private val stringArgument: String by lazy {
        // A missing bundle or key yields an empty string, so the launched screen never receives
        // null.
        arguments?.getString("bundleDataExt1").orEmpty()
    }

    private lateinit var binding: CheckinActivityGuideStepOneBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        CheckinActivityGuideStepOneBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From here on, touches outside the dialog do not dismiss it, even though the base class
        // was given outsideCancelable = true.
        dialog?.setCanceledOnTouchOutside(false)
        initView()

        StatisticsHelper.recordAction("1000", "800")
        StatisticsHelper.recordAction("app86", "page1001")
    }

    private fun initView() {
        binding.tvNext.setOnClickListener(::onStartPostClick)
    }

    private fun onStartPostClick(view: View) {
        kotlin.run {
           startActivity(
                SendStationPostActivity.createIntent(
                    requireContext(), intArgument, stringArgument,
                    hasGuide = true
                )
            )
            // Dismisses even if the host state has already been saved, where a plain dismiss would
            // throw IllegalStateException.
            dismissAllowingStateLoss()
        }
        StatisticsHelper.recordAction("1001", "800")
        StatisticsHelper.recordAction("app87", "page1001")
    }

    companion object
}
