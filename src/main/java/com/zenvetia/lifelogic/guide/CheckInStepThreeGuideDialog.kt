/*
 * Third step of the check-in guide, shown as a top-aligned dialog that cannot be closed by an
 * outside touch. Next opens CheckInStepFourGuideDialog and then dismisses this one; skip stores
 * the per-user guide flag, dismisses, and finishes the host activity. Each path records its own
 * pair of statistics actions, different from every other step's pairs.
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

import com.zenvetia.appblogic.databinding.CheckinActivityGuideStepThreeBinding
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper

class CheckInStepThreeGuideDialog : CustomSizeGravityDialog(
    dialogWidth = ViewGroup.LayoutParams.WRAP_CONTENT,
    dialogGravity = Gravity.TOP,
    outsideCancelable = true,
    customDialogStyle = StyleIds.GuideViewLearnDialogStyle
) {

    private lateinit var binding: CheckinActivityGuideStepThreeBinding

    /**
     * Step four goes through parentFragmentManager, the manager hosting this dialog, so it
     * survives this dialog's dismissal on the next line; the view argument is unused.
     */
    private fun showStepFourDialog(view: View) {
        val dialog = CheckInStepFourGuideDialog()
        CommonUtils.showDialog(dialog, parentFragmentManager, "CheckInStepFourGuideDialog")
        dismissAllowingStateLoss()
        StatisticsHelper.recordAction("1003", "801")
        StatisticsHelper.recordAction("app91", "page1001")
    }

    /**
     * The key embeds the user id, so a user id of 42 gives "checkin_activity_guide_flag_42", and
     * every step writes this same key.
     */
    private fun onFinishClick(view: View) {
        // Marks the check-in guide as shown for the current user
        CacheStore.putBoolean("checkin_activity_guide_flag_${UserManager.instance.userId}", true)
        dismissAllowingStateLoss()
        activity?.finish()
        StatisticsHelper.recordAction("1004", "801")
        StatisticsHelper.recordAction("app92", "page1001")
    }

    private fun initView() {
        binding.tvNext.setOnClickListener {
            showStepFourDialog(it)
        }
        binding.skip.setOnClickListener {
            onFinishClick(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CheckinActivityGuideStepThreeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Overrides the outsideCancelable = true given to the superclass, as in step four.
        this.dialog?.setCanceledOnTouchOutside(false)

        initView()
    }
}
