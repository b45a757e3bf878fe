/*
 * Shows a coupon amount in a popup built as a DialogFragment. create() stores the member-button
 * callback and setBundleData() puts the amount into the fragment arguments. Once the view exists,
 * onViewCreated records a "show" statistic and initView() wires the buttons and fills the text.
 * The close button dismisses the dialog and then calls closeListener. The member button records a
 * click and passes the dialog to the callback, which decides whether to dismiss it.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.dailylogic.databinding.DialogVipCouponBinding
import app.res2.StyleRes2

/***
 *Des:展示优惠券弹窗
 ***/
class VipCouponDialog : DialogFragment() {
  private var memberClickListener: ((VipCouponDialog) -> Unit)? = null
  private var closeListener: (() -> Unit)? = null
  companion object {
    /**
     * The listener is kept in a plain field, not in the arguments bundle, so only the amount lives
     * in arguments.
     */
    fun create(listener: (VipCouponDialog) -> Unit): VipCouponDialog {
      val dialog = VipCouponDialog()
      dialog.memberClickListener = listener
      return dialog
    }
  }
  private lateinit var binding : DialogVipCouponBinding

  private fun initView() {
    binding.vipCouponClose.setOnClickListener {
      dismissAllowingStateLoss()
      closeListener?.invoke()
    }
    binding.vipCouponMember.setOnClickListener {
      StatisticsHelper.recordAction("getmember_btn_click", "memberpage_popup")
      memberClickListener?.invoke(this)
    }
    // The amount is read back from the arguments, so setBundleData must run before the view is
    // created.
    val couponAmount = arguments?.getString("bundleData")
    binding.vipCouponAmount.text = couponAmount
    // Longer strings get a smaller font, for example "12.50" (5 characters) gives 30dp and "9.9"
    // gives 36dp. A null amount counts as length 0, so it gets 36dp.
    binding.vipCouponAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if ((couponAmount?.length ?: 0) > 4) 30f else 36f)
  }

  fun setBundleData(value: String) {
    // Each call replaces the whole arguments bundle, so any other arguments are dropped.
    arguments = Bundle().apply {
      putString("bundleData", value)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style is set in onCreate so it is in place before the dialog window is built.
    setStyle(STYLE_NO_TITLE,StyleRes2.DialogActivity)
  }
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DialogVipCouponBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    StatisticsHelper.recordAction("show", "memberpage_popup")
    initView()
  }

}
