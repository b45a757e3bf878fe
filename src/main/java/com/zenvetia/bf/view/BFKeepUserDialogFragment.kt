/*
 * Shows a transparent-backed dialog that urges a user with an unpaid order to finish paying. It
 * reads an optional product and deposit from the arguments under fixed keys. It reports a show
 * event and a pay click, each keyed on the host's course data. The buttons only invoke callbacks
 * that the caller supplies through setCallbacks; the fragment never dismisses itself.
 */
package com.zenvetia.bf.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.common.StatisticsHelper
import app.resources2.StringIds
import com.zenvetia.bf.activity.BFFreeCourseVideoActivity
import com.zenvetia.bf.databinding.BfKeepUserDialogBinding
import com.zenvetia.bf.entity.BFUnpayDepositBean
import com.zenvetia.bf.entity.BFUnpayProductBean

class BFKeepUserDialogFragment : DialogFragment() {
    lateinit var mViewBinding: BfKeepUserDialogBinding

    /**
     * Read once on first access from the "bundleData" argument; it is null when the caller did not
     * supply it.
     */
    private val product by lazy {
        arguments?.getParcelable<BFUnpayProductBean>("bundleData")
    }
    private val deposit by lazy {
        arguments?.getParcelable<BFUnpayDepositBean>("bundleDataExt")
    }
    /**
     * Held only in memory, so setCallbacks must be called on every new instance, or the buttons do
     * nothing.
     */
    private var payCallback: (() -> Unit)? = null
    private var closeCallback: (() -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Taps outside the dialog do not dismiss it; the back key is not blocked here.
        dialog?.setCanceledOnTouchOutside(false)
//      设置背景透明
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mViewBinding = BfKeepUserDialogBinding.inflate(LayoutInflater.from(activity), container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Dismissing is left to closeCallback; without it the dialog stays open.
     */
    private fun onCloseClicked(view: View) {
        closeCallback?.invoke()
    }

    private fun onPayClicked(view: View) {
        // Invokes the callback before reporting. Both report calls cast the context to
        // BFFreeCourseVideoActivity, so the host must be that activity.
        payCallback?.invoke()
        //埋点 点接着购买
        StatisticsHelper.reportMulti("click_arrearage_restrain_popup_pay", "arrearage_restrain_page",
            "${(context as BFFreeCourseVideoActivity).courseEntity.classId},${(context as BFFreeCourseVideoActivity).courseEntity.videoId},${product?.itemNo},${deposit?.depositId},${product?.orderNo}")
    }

    private fun initView() {
        // The payload joins classId, videoId, itemNo, depositId and orderNo with commas; any null
        // value appears as the text "null".
        StatisticsHelper.reportMulti("arrearage_restrain_popup_show", "arrearage_restrain_page",
            "${(context as BFFreeCourseVideoActivity).courseEntity.classId},${(context as BFFreeCourseVideoActivity).courseEntity.videoId},${product?.itemNo},${deposit?.depositId},${product?.orderNo}")
        mViewBinding.btnClose.setOnClickListener { onCloseClicked(it) }
        mViewBinding.btnPay.setOnClickListener { onPayClicked(it) }
        // With no product, a fixed tip replaces the name and the deposit's picture is shown
        // instead; the image is visible in both branches.
        if (product != null) {
            mViewBinding.tvProductName.text = product?.itemName
            mViewBinding.ivProduct.setImageURI(product?.itemPic)
            mViewBinding.ivProduct.visibility = View.VISIBLE
        } else {
            mViewBinding.tvProductName.text = getString(StringIds.bf_keep_user_tips1)
            mViewBinding.ivProduct.visibility = View.VISIBLE
            mViewBinding.ivProduct.setImageURI(deposit?.itemPic)
        }
    }

    /**
     * Either callback may be null; the matching button then has no effect beyond the report.
     */
    fun setCallbacks(onPay: (() -> Unit)?, onClose: (() -> Unit)?) {
        this.payCallback = onPay
        this.closeCallback = onClose
    }
}
