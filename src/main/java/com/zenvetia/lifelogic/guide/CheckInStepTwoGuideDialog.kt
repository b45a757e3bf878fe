/*
 * Entry step of the check-in guide, reachable by ARouter path, shown as a top-aligned dialog that
 * ignores outside touches. It records an impression in onViewCreated, then either advances to
 * CheckInStepThreeGuideDialog through next or ends the guide through skip. Skipping stores the
 * per-user flag, dismisses and finishes the host activity. Every event records two statistics
 * actions with codes of its own.
 */
package com.zenvetia.lifelogic.guide

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import app.res.StyleIds
import app.userinfo.CacheStore
import app.userinfo.UserManager

import com.zenvetia.appblogic.databinding.CheckinActivityGuideStepTwoBinding
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper

/**
 * The route path lets this dialog be created from its path string rather than a class reference.
 */
@Route(path = "/app/CheckInStepTwoGuideDialog")
class CheckInStepTwoGuideDialog : CustomSizeGravityDialog(
    dialogWidth = ViewGroup.LayoutParams.WRAP_CONTENT,
    dialogGravity = Gravity.TOP,
    outsideCancelable = true,
    customDialogStyle = StyleIds.GuideViewLearnDialogStyle
) {

    private lateinit var binding: CheckinActivityGuideStepTwoBinding

    /**
     * Shows step three on the parent manager before dismissing itself, so the guide moves to the
     * next dialog without a gap.
     */
    private fun showStepThreeDialog(view: View) {
        val dialog = CheckInStepThreeGuideDialog()
        CommonUtils.showDialog(dialog, parentFragmentManager, "CheckInStepThreeGuideDialog")
        dismissAllowingStateLoss()
        StatisticsHelper.recordAction("1001", "801")
        StatisticsHelper.recordAction("app89", "page1001")
    }

    /**
     * Uses the same flag key as steps three and four, so skipping here marks the whole guide as
     * shown.
     */
    private fun onFinishClick(view: View) {
        // Marks the check-in guide as shown for the current user
        CacheStore.putBoolean("checkin_activity_guide_flag_${UserManager.instance.userId}", true)
        dismissAllowingStateLoss()
        activity?.finish()
        StatisticsHelper.recordAction("1002", "801")
        StatisticsHelper.recordAction("app90", "page1001")
    }

    private fun initView() {
        binding.tvNext.setOnClickListener {
            showStepThreeDialog(it)
        }
        binding.skip.setOnClickListener {
            onFinishClick(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CheckinActivityGuideStepTwoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.dialog?.setCanceledOnTouchOutside(false)

        initView()

        // Logged on every view creation, so a dialog whose view is rebuilt records the impression
        // again.
        StatisticsHelper.recordAction("1000", "801")
        StatisticsHelper.recordAction("app88", "page1001")
    }
}
