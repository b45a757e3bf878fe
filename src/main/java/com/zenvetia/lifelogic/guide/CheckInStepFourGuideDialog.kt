/*
 * Shows the step of the check-in guide that step three's next button opens, as a dialog at the top
 * of the screen. Its only button, skip, ends the guide: it stores a per-user flag in CacheStore,
 * dismisses the dialog, finishes the host activity and records two statistics actions. The binding
 * is set in onCreateView and must exist before onViewCreated wires the listener.
 */
package com.zenvetia.lifelogic.guide

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.res.StyleIds
import app.userinfo.CacheStore
import app.userinfo.UserManager

import com.zenvetia.appblogic.databinding.CheckinActivityGuideStepFourBinding
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.utils.StatisticsHelper

class CheckInStepFourGuideDialog : CustomSizeGravityDialog(
    dialogWidth = ViewGroup.LayoutParams.WRAP_CONTENT,
    dialogGravity = Gravity.TOP,
    outsideCancelable = true,
    customDialogStyle = StyleIds.GuideViewLearnDialogStyle
) {

    /**
     * Set in onCreateView; initView reads it, so it may only be touched once the view has been
     * inflated.
     */
    private lateinit var binding: CheckinActivityGuideStepFourBinding

    private fun initView() {
        binding.skip.setOnClickListener {
            onFinishClick(it)
        }
    }

    private fun onFinishClick(view: View) {
        // Marks the check-in guide as shown for the current user
        CacheStore.putBoolean("checkin_activity_guide_flag_${UserManager.instance.userId}", true)
        dismissAllowingStateLoss()
        // The safe call skips finishing when the dialog is no longer attached to an activity, so
        // the flag and statistics are still written.
        activity?.finish()
        StatisticsHelper.recordAction("1005", "801")
        StatisticsHelper.recordAction("app93", "page1001")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the root to the dialog machinery, which adds the returned
        // view itself.
        binding = CheckinActivityGuideStepFourBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This replaces the constructor's outsideCancelable = true once the dialog exists, so
        // a touch outside never closes this step.
        this.dialog?.setCanceledOnTouchOutside(false)

        // Runs after super and after inflation, so the skip button exists when its listener is
        // set.
        initView()
    }
}
