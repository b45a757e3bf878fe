/*
 * Deposit-payment dialog. It lists the pay channels that are both offered and installed, lets the
 * user choose one, and starts payment for the deposit order. newInstance puts both entities into
 * the arguments, and onCreateView reads them back before onViewCreated uses them. payMethod is the
 * state shared by the option setup, the two check-icon taps and the pay button, which sends the
 * current value to PayHelper. Every show, close and pay event is reported under
 * "public_recordpage" when isLiveStatusFour() is true, and under "public_livepage" otherwise.
 */
package com.zenvetia.bf.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import app.common.isLiveStatusFour
import app.common.DensityUtils
import app.common.StatisticsReporter
import app.common.ToastUtils
import app.course.res.DrawableIds
import app.course.res.StyleIds
import app.resources2.StringIds

import com.zenvetia.bf.databinding.BfDialogAdvancePaymentBinding
import com.zenvetia.bf.vm.BFVideoPayViewModel
import com.zenvetia.core.bean.PaymentEntity
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.utils.pay.PayReqParam
import com.zenvetia.core.utils.pay.PayHelper
import com.zenvetia.core.utils.pay.PayCallback

class BFAdvancePaymentDialogFragment : DialogFragment() {
    lateinit var mViewBinding: BfDialogAdvancePaymentBinding
    /**
     * Created on first use, in updatePaymentOptions, and scoped to this fragment.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(BFVideoPayViewModel::class.java) }
    private var paymentEntity: PaymentEntity? = null
    private var courseEntity: CourseEntity? = null

    /**
     * Stays null until a channel is shown or tapped. The pay button then sends "" in its place.
     */
    private var payMethod: String? = null

    companion object Factory{
        /**
         * The bundle keys must match the ones read in onCreateView. entity may be null, and the
         * dialog still opens with it.
         */
        fun newInstance(paymentEntity: PaymentEntity, entity: CourseEntity?): DialogFragment {
            val fragment = BFAdvancePaymentDialogFragment()
            val bundle = Bundle()

            bundle.putParcelable("courseEntity", entity)
            bundle.putParcelable("paymentEntity", paymentEntity)

            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Each channel is shown only when payBankList contains it and its app is installed. WeChat is
     * checked second, so when both channels qualify it ends up selected and Alipay's icon is reset
     * to unselected. Example: both qualify gives "FM_WEIXIN", only Alipay gives "FM_ALIPAY", and
     * neither hides both rows and leaves payMethod unchanged. The binding must already be inflated
     * and the fragment attached.
     */
    fun updatePaymentOptions() {
        //支付宝支持
        if (viewModel.containsPayType(paymentEntity?.payBankList, "FM_ALIPAY")
            && viewModel.isPayAppInstalled(requireContext(), "FM_ALIPAY")) {
            mViewBinding.alipayIcon.setVisibility(View.VISIBLE)
            mViewBinding.alipayText.setVisibility(View.VISIBLE)
            mViewBinding.alipayCheck.setVisibility(View.VISIBLE)
            mViewBinding.alipayCheck.setImageResource(DrawableIds.icon_payment_selected)
            payMethod = "FM_ALIPAY"
        } else {
            mViewBinding.alipayIcon.setVisibility(View.GONE)
            mViewBinding.alipayText.setVisibility(View.GONE)
            mViewBinding.alipayCheck.setVisibility(View.GONE)
        }
        //微信支持
        if (viewModel.containsPayType(paymentEntity?.payBankList, "FM_WEIXIN")
            && viewModel.isPayAppInstalled(requireContext(), "FM_WEIXIN")) {
            mViewBinding.wechatIcon.setVisibility(View.VISIBLE)
            mViewBinding.wechatText.setVisibility(View.VISIBLE)
            mViewBinding.wechatCheck.setVisibility(View.VISIBLE)
            mViewBinding.wechatCheck.setImageResource(DrawableIds.icon_payment_selected)
            mViewBinding.alipayCheck.setImageResource(DrawableIds.icon_payment_unselected)
            payMethod = "FM_WEIXIN"
        } else {
            mViewBinding.wechatIcon.setVisibility(View.GONE)
            mViewBinding.wechatText.setVisibility(View.GONE)
            mViewBinding.wechatCheck.setVisibility(View.GONE)
        }


    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, so it is set here in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.DialogActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Read here, before the binding exists, so onViewCreated and the click handlers see both
        // entities.
        arguments?.let {
            paymentEntity = it.getParcelable("paymentEntity")
            courseEntity = it.getParcelable("courseEntity")
        }
        mViewBinding = BfDialogAdvancePaymentBinding.inflate(LayoutInflater.from(context), container, false)
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is started. The background is made transparent,
        // and the width is fixed at 255 dp converted to pixels while the height wraps the content.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val param = dialog?.window?.attributes
        param?.let {
            it.width = DensityUtils.dp2px(this.context, 255f).toInt()
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog?.window?.attributes = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // videoId is passed through a string template, so a null course or id is reported as the
        // text "null".
        if (courseEntity?.isLiveStatusFour() == true) {
            StatisticsReporter
                .reportWithExtras("deposit_popup_show","public_recordpage"
                    ,"classid",courseEntity?.classId,"videoid","${courseEntity?.videoId}")
        } else {
            StatisticsReporter
                .reportWithExtras("deposit_popup_show","public_livepage"
                    ,"classid",courseEntity?.classId,"videoid","${courseEntity?.videoId}")
        }

        updatePaymentOptions()

        // A null waitPaidAmount is shown as the text "null" inside the formatted string.
        mViewBinding.amountText.setText(resources.getString(StringIds.live_advance_payment,
                "${paymentEntity?.waitPaidAmount}"))

        //关闭弹窗
        mViewBinding.close.setOnClickListener {
            // dismissAllowingStateLoss does not throw if the host's state has already been saved.
            // The close event is still reported afterwards.
            dismissAllowingStateLoss()
            if (courseEntity?.isLiveStatusFour() == true) {
                StatisticsReporter
                    .reportWithExtras("deposit_popup_close", "public_recordpage"
                        , "classid", courseEntity?.classId, "videoid", "${courseEntity?.videoId}")
            } else {
                StatisticsReporter
                    .reportWithExtras("deposit_popup_close", "public_livepage"
                        , "classid", courseEntity?.classId, "videoid", "${courseEntity?.videoId}")
            }
        }

        //支付定金
        mViewBinding.payButton.setOnClickListener {
            if (courseEntity?.isLiveStatusFour() == true) {
                // depositid carries the order number and may be null. classid and videoid are
                // always strings.
                var map = mapOf<String, String?>().toMutableMap()
                map["classid"] = "${courseEntity?.classId}"
                map["videoid"] = "${courseEntity?.videoId}"
                map["depositid"] = paymentEntity?.orderNumber
                StatisticsReporter.reportParams("click_pay_deposit","public_recordpage"
                    ,map)
            } else {
                var map = mapOf<String, String?>().toMutableMap()
                map["classid"] = "${courseEntity?.classId}"
                map["videoid"] = "${courseEntity?.videoId}"
                map["depositid"] = paymentEntity?.orderNumber
                StatisticsReporter.reportParams("click_pay_deposit","public_livepage"
                    ,map)
            }
            // The request carries the chosen channel, or "" when none was chosen. It also carries
            // the order number, or "" when there is none, and the amount as text.
            val _pr = PayReqParam.create(this.context, payMethod ?: "")
            _pr.orderNumber = paymentEntity?.orderNumber ?: ""
            _pr.payAmountInput = "${paymentEntity?.waitPaidAmount}"
            // The dialog is dismissed right after pay is called, so the result is handled only by
            // the listener, which touches no view of this fragment.
            PayHelper().pay(requireActivity(), _pr, PaymentResultListener(this))
            dismissAllowingStateLoss()
        }

        // The two check icons act as a pair of exclusive options: a tap sets payMethod and swaps
        // which icon shows as selected.
        mViewBinding.wechatCheck.setOnClickListener {
            payMethod = "FM_WEIXIN"
            mViewBinding.wechatCheck.setImageResource(DrawableIds.icon_payment_selected)
            mViewBinding.alipayCheck.setImageResource(DrawableIds.icon_payment_unselected)
        }
        mViewBinding.alipayCheck.setOnClickListener {
            payMethod = "FM_ALIPAY"
            mViewBinding.alipayCheck.setImageResource(DrawableIds.icon_payment_selected)
            mViewBinding.wechatCheck.setImageResource(DrawableIds.icon_payment_unselected)
        }



    }

    //支付结果回调
    class PaymentResultListener(val fragment: BFAdvancePaymentDialogFragment) : PayCallback {
        // Kept at creation, while the fragment is attached, so results arriving after dismissal can still show a toast.
        private val appContext = fragment.context?.applicationContext

        /**
         * Empty or null messages are dropped. appContext is null if the fragment was detached when
         * the listener was built.
         */
        override fun onError(errorMsg: String?) {
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtils.showToast(appContext, errorMsg)
            }
        }

        /**
         * A successful payment triggers nothing here.
         */
        override fun onSuccess() {
        }

    }
}
