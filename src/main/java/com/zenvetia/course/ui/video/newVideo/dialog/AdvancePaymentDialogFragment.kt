/*
 * Shows a fixed-width deposit payment dialog with the pay methods that can be used, the amount due
 * and a pay button. The payment and an optional course travel through the arguments bundle from
 * newInstance and are unpacked in onCreateView. onViewCreated then logs a show event, lets
 * refreshPayButtons decide which pay rows appear, and wires the close, pay and method-toggle
 * clicks. selectedPayMethod is the shared state here: refreshPayButtons sets its default, the two
 * toggle buttons change it, and the pay click hands it to PayManager. Each tracking event goes
 * under the record page name for a record course and under the live page name otherwise, including
 * when no course was passed.
 */
package com.zenvetia.course.ui.video.newVideo.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.zenvetia.core.bean.PaymentEntity
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.utils.CourseTypeUtils
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.utils.TrackUtils
import com.zenvetia.core.utils.pay.PayCallback
import com.zenvetia.core.utils.pay.PayManager
import com.zenvetia.core.utils.pay.PayReqParam
import com.zenvetia.course.R
import com.zenvetia.course.ui.video.fragvideo.view.VideoPayViewModel

class AdvancePaymentDialogFragment : DialogFragment() {


    /**
     * Both entities are filled from the arguments in onCreateView and stay null when there are no
     * arguments.
     */
    private var paymentEntity: PaymentEntity? = null
    private var courseEntity: CourseEntity? = null
    /**
     * Holds "FM_ALIPAY" or "FM_WEIXIN" once chosen, and stays null until refreshPayButtons or a
     * toggle sets it.
     */
    private var selectedPayMethod: String? = null
    /**
     * Created on first access, which is the refreshPayButtons call in onViewCreated, and scoped to
     * this fragment.
     */
    val viewModel by lazy { ViewModelProvider(this).get(VideoPayViewModel::class.java) }

    /**
     * A method row is shown only when the payment's bank list includes that method and the view
     * model reports it available on this device. Alipay is checked first, so when both qualify
     * WeChat ends up selected and the Alipay icon is reset to unselected. If neither qualifies,
     * selectedPayMethod keeps whatever value it had before.
     */
    fun refreshPayButtons() {
        if (viewModel.isPayMethodSupported(paymentEntity?.payBankList, "FM_ALIPAY") && viewModel.isPayAvailable(
                    requireContext(),
                    "FM_ALIPAY"
                )
        ) {
            requireView().findViewById<ImageView>(R.id.icon_alipay).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_alipay).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ali_pay_btn).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ali_pay_btn)
                .setImageResource(R.drawable.icon_payment_selected)
            selectedPayMethod = "FM_ALIPAY"
        } else {
            requireView().findViewById<ImageView>(R.id.icon_alipay).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_alipay).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ali_pay_btn).visibility = View.GONE
        }

        if (viewModel.isPayMethodSupported(paymentEntity?.payBankList, "FM_WEIXIN") && viewModel.isPayAvailable(
                requireContext(),
                "FM_WEIXIN"
            )
        ) {
            requireView().findViewById<ImageView>(R.id.icon_wechat).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_wechat).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.wechat_pay_btn).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.wechat_pay_btn)
                .setImageResource(R.drawable.icon_payment_selected)
            requireView().findViewById<ImageView>(R.id.ali_pay_btn)
                .setImageResource(R.drawable.icon_payment_unselected)
            selectedPayMethod = "FM_WEIXIN"
        } else {
            requireView().findViewById<ImageView>(R.id.icon_wechat).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_wechat).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.wechat_pay_btn).visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let {
            paymentEntity = it.getParcelable<PaymentEntity>(PAYMENT_ENTITY)
            courseEntity = it.getParcelable<CourseEntity>(COURSE_ENTITY)
        }
        return inflater.inflate(R.layout.dialog_advance_payment, container, false)
    }

    @Suppress("DEPRECATION")
    override fun onStart() {
        super.onStart()
        // Clears the window background so only the layout's own shape is visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutParams = dialog?.window?.attributes?.also {
            // Converts 255 dp to pixels for the current screen, for example 765 px at a density of
            // 3.0. This is applied again on every onStart.
            it.width = DisplayUtils.dpToPx(activity, 255f).toInt()
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        dialog?.window?.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val course = courseEntity
        // Works on a local copy so the smart cast to non-null holds inside the record-course
        // branch.
        if (course != null && CourseTypeUtils.isRecordCourse(course)) {
            TrackUtils.StatisticsManager.trackEventWithParams(
                "deposit_popup_show",
                "public_recordpage",
                "classid",
                course.classId,
                "videoid",
                "${course.videoId}"
            )
        } else {
            // Reached for live courses and also when courseEntity is null. In that case classid is
            // null and videoid is the string "null" produced by the template.
            TrackUtils.StatisticsManager.trackEventWithParams(
                "deposit_popup_show",
                "public_livepage",
                "classid",
                course?.classId,
                "videoid",
                "${course?.videoId}"
            )
        }

        refreshPayButtons()
        requireView().findViewById<TextView>(R.id.tv_amount).text =
            resources.getString(R.string.live_advance_payment, "${paymentEntity?.waitPaidAmount}")
        requireView().findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            dismissAllowingStateLoss()
            val closeCourse = courseEntity
            if (closeCourse != null && CourseTypeUtils.isRecordCourse(closeCourse)) {
                TrackUtils.StatisticsManager.trackEventWithParams(
                    "deposit_popup_close",
                    "public_recordpage",
                    "classid",
                    closeCourse.classId,
                    "videoid",
                    "${closeCourse.videoId}"
                )
            } else {
                TrackUtils.StatisticsManager.trackEventWithParams(
                    "deposit_popup_close",
                    "public_livepage",
                    "classid",
                    closeCourse?.classId,
                    "videoid",
                    "${closeCourse?.videoId}"
                )
            }
        }
        requireView().findViewById<TextView>(R.id.to_pay).setOnClickListener {
            val payCourse = courseEntity
            if (payCourse != null && CourseTypeUtils.isRecordCourse(payCourse)) {
                // linkedMapOf keeps classid, videoid and depositid in insertion order for the
                // tracking call. depositid may be null.
                val map = linkedMapOf<String, String?>(
                    "classid" to "${payCourse.classId}",
                    "videoid" to "${payCourse.videoId}",
                    "depositid" to paymentEntity?.orderNumber
                )
                TrackUtils.StatisticsManager.trackEvent(
                    "click_pay_deposit",
                    "public_recordpage",
                    map
                )
            } else {
                val map = linkedMapOf<String, String?>(
                    "classid" to "${payCourse?.classId}",
                    "videoid" to "${payCourse?.videoId}",
                    "depositid" to paymentEntity?.orderNumber
                )
                TrackUtils.StatisticsManager.trackEvent("click_pay_deposit", "public_livepage", map)
            }


            // A null selection is passed as an empty method string, and a missing order number
            // also becomes empty.
            val param = PayReqParam.create(activity, selectedPayMethod ?: "").apply {
                orderNumber = paymentEntity?.orderNumber ?: ""
                payAmountInput = "${paymentEntity?.waitPaidAmount}"
            }
            // Only errors with a non-empty text produce a toast. Cancel is ignored and success is
            // not handled here. The application context still shows it after the dialog is gone.
            val appContext = requireContext().applicationContext
            PayManager().pay(requireActivity(), param, object : PayCallback {
                override fun onError(errorDesc: String?) {
                    if (!TextUtils.isEmpty(errorDesc)) ToastUtils.showToast(appContext, errorDesc)
                }

                override fun onCancel() {

                }
            })
            // Dismisses as soon as the payment is started, without waiting for the callback.
            dismissAllowingStateLoss()
        }
        requireView().findViewById<ImageView>(R.id.wechat_pay_btn).setOnClickListener {
            // The two toggle listeners keep exactly one icon in the selected state and mirror that
            // choice in selectedPayMethod.
            selectedPayMethod = "FM_WEIXIN"
            requireView().findViewById<ImageView>(R.id.wechat_pay_btn).setImageResource(R.drawable.icon_payment_selected)
            requireView().findViewById<ImageView>(R.id.ali_pay_btn).setImageResource(R.drawable.icon_payment_unselected)

        }
        requireView().findViewById<ImageView>(R.id.ali_pay_btn).setOnClickListener {
            selectedPayMethod = "FM_ALIPAY"
            requireView().findViewById<ImageView>(R.id.ali_pay_btn).setImageResource(R.drawable.icon_payment_selected)
            requireView().findViewById<ImageView>(R.id.wechat_pay_btn).setImageResource(R.drawable.icon_payment_unselected)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        private const val PAYMENT_ENTITY = "paymentEntity"
        private const val COURSE_ENTITY = "courseEntity"
        fun newInstance(
            paymentEntity: PaymentEntity,
            courseEntity: CourseEntity?
        ): DialogFragment {
            // courseEntity may be null. getParcelable then returns null in onCreateView, and
            // tracking falls back to the live page name.
            val bundle = Bundle()
            bundle.putParcelable(COURSE_ENTITY, courseEntity)
            bundle.putParcelable(PAYMENT_ENTITY, paymentEntity)
            return AdvancePaymentDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
