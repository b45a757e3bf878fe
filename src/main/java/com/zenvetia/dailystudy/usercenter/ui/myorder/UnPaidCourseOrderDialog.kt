/*
 * Shows an unpaid course order as a bottom dialog that outside touches cannot cancel, with a
 * countdown and pay and close buttons. The order arrives only through newInstance, which stores it
 * in the arguments under "bundleData"; it is read back lazily. The countdown lives in a ViewModel
 * scoped to the host activity; the dialog starts it and observes it, updating the text while the
 * value is positive and dismissing itself otherwise. The host can hook payment and dismissal
 * through payAction and dismissAction, and statistics are recorded on creation, on close and on
 * pay.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.module.dailylogic.databinding.DialogUnpaidCourseOrderBinding
import router.RouteNavigator

class UnPaidCourseOrderDialog : CustomSizeGravityDialog(
    dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT,
    dialogGravity = Gravity.BOTTOM,
    outsideCancelable = false
) {
    companion object {
        private const val TAG = "app"
        /**
         * Constructing the dialog directly leaves bean null, so the image, the order number and
         * the countdown start all fall back to null or 0.
         */
        fun newInstance(order: UnPaidCourseOrderBean): UnPaidCourseOrderDialog {
            val dialog = UnPaidCourseOrderDialog()
            val bundle = Bundle()
            bundle.putParcelable("bundleData", order)
            dialog.arguments = bundle
            return dialog
        }
    }

    private lateinit var binding: DialogUnpaidCourseOrderBinding
    /**
     * Activity scope means the countdown state is shared with other users of this ViewModel in the
     * same activity and outlives this dialog instance.
     */
    private val viewModel: MyOrderListViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MyOrderListViewModel::class.java)
    }

    private val bean: UnPaidCourseOrderBean? by lazy {
        arguments?.getParcelable("bundleData")
    }

    /**
     * Neither callback is kept in the arguments, so a dialog the system recreates from saved state
     * has both set to null.
     */
    var payAction: (() -> Unit)? = null

    var dismissAction: (() -> Unit)? = null

    private fun initView() {
        binding.courseImage.setImageURI(bean?.pictureUrl)
        viewModel.countdown().observe(viewLifecycleOwner) {
            if (it > 0) {
                // The value is multiplied by 1000 before formatting, so 90 becomes 90000.
                binding.countdownText.text = TimeUtils.formatTime(it * 1000)
            } else {
                // A zero or negative value closes the dialog; the state-loss variant avoids an
                // exception if the host state is already saved.
                dismissAllowingStateLoss()
            }
        }
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
            StatisticsHelper.recordAction("app14", TAG, bean?.orderNo)
        }
        binding.payButton.setOnClickListener {
            // Paying does not dismiss the dialog itself; any closing is left to payAction.
            RouteNavigator.getRouter().build("/mall/AppPayActivity")
                .withString("orderId", bean?.orderNo)
                .navigation()
            payAction?.invoke()
            StatisticsHelper.recordAction("app15", TAG, bean?.orderNo)
        }
        // A missing bean or remainTime starts the countdown from 0.
        viewModel.startCountdown(bean?.remainTime ?: 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatisticsHelper.recordAction("app13", TAG, bean?.orderNo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUnpaidCourseOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, whether from the countdown, the close button or elsewhere.
        dismissAction?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

}
