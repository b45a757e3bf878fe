/*
 * Bottom sheet where the user decides whether to spend credit points on an order, with the choice
 * reported through the block callback. bindCredit fills the text and picks either the zero-credit
 * layout or the use-credit layout, and onCreate wires the buttons. The score panel and the rule
 * panel share one area: the rule panel starts shifted off to the right, and animateSwitch slides
 * one in as the other slides out. Instances come from Factory.create, which supplies the layout
 * id.
 */
package com.zenvetia.dailystudy.usercenter.order

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import viewbinding.DialogBindingDelegate as DialogViewBindingDelegate
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.calligraphy.ui.BottomDialog
import com.zenvetia.calligraphy.utils.DensityUtils2
import com.zenvetia.dailystudy.usercenter.order.entity.OrderDetailBean
import com.zenvetia.dailystudy.usercenter.ui.order.OrderDetailActivity
import com.zenvetia.module.dailylogic.R
import com.zenvetia.module.dailylogic.databinding.DialogOrderScoreBinding

class OrderScoreChoiceDialog(
    private var mContext: Context,
    private var builder: BottomDialog.Builder,
    private var block: (choice: Boolean) -> Unit
) : BottomDialog(
    mContext, builder
) {
    val binding: DialogOrderScoreBinding by DialogViewBindingDelegate(DialogOrderScoreBinding::class.java)

    fun bindCredit(bean: OrderDetailBean?) {
        binding.tvUseCredit.text = context.getString(
            R.string.daily_use_credit,
            bean?.creditNum,
            bean?.creditDeductionAmount?.toString()
        )

        // Deferred with post so clRuler has been laid out first; its width can read 0 before the
        // first layout, which would leave the rule panel on screen.
        binding.clRuler.post { alignRuler(binding) }

        // Only a bean that allows credit but holds 0 points gets the zero-credit layout, while a
        // null bean or any other combination falls to the use-credit layout.
        if (bean?.canUseCredit == true && bean?.creditNum == 0) {
            binding.layoutZeroCredit.isVisible = true
            binding.layoutUseCredit.isVisible = false
            binding.tvConfirm.text = context.getString(R.string.confirm)
        } else {
            binding.layoutZeroCredit.isVisible = false
            binding.layoutUseCredit.isVisible = true
            binding.tvConfirm.text = context.getString(R.string.daily_confirm_used)
        }
    }

    /**
     * 初始时把 clRuler 平移到右侧可视区域之外
     */
    private fun alignRuler(binding: DialogOrderScoreBinding) {
        val rulerWidth = binding.clRuler.width
        binding.clRuler.translationX = rulerWidth.toFloat()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val ivBack = binding.ivBack
        DensityUtils2.expandTouchArea(ivBack, 20)
        binding.tvCreditRule.setOnClickListener {
            animateSwitch(binding.clRuler, binding.clScore, true)
        }

        binding.ivBack.run {
            DensityUtils2.expandTouchArea(this, 20)
        }
        binding.ivBack.setOnClickListener {
            animateSwitch(binding.clScore, binding.clRuler, false)
        }

        // Both buttons dismiss first and then report the choice, false for not using credit and
        // true for using it.
        binding.tvNotUse.setOnClickListener {
            dismiss()
            block(false)
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            block(true)
        }

        // Flags the order detail screen for refresh before routing to the integral home page, and
        // it expects the context to be that activity.
        binding.tvGoIntegral.setOnClickListener {
            (mContext as OrderDetailActivity).setNeedRefresh(true)
            ARouter.getInstance().build("/integral/home").navigation(mContext)
            dismiss()
        }

        binding.ivClose.run {
            DensityUtils2.expandTouchArea(this, 20)
        }
        binding.ivClose.setOnClickListener {
            this.dismiss()
        }
    }

    /**
     * For a width of 300 with directionReverse true, viewIn moves from 300 to 0 while viewOut
     * moves from 0 to -300, so content enters from the right; with false the signs flip. viewOut
     * also travels viewIn's width.
     */
    private fun animateSwitch(viewIn: View, viewOut: View, directionReverse: Boolean) {
        var viewWidth = viewIn.width.toFloat()// 视图宽度
        if (!directionReverse) viewWidth =
            -viewWidth// 方向 由右向左（directionReverse==true） ；由左向右（directionReverse==false）

        viewIn.translationX = viewWidth
        val translateIn = ObjectAnimator.ofFloat(viewIn, "translationX", viewWidth, 0f)
        translateIn.duration = 400L
        translateIn.start()

        val translateOut = ObjectAnimator.ofFloat(viewOut, "translationX", 0f, -viewWidth)
        translateOut.duration = 400L
        translateOut.start()
    }

    companion object Factory {
        fun create(
            context: Context,
            block: (choice: Boolean) -> Unit
        ): OrderScoreChoiceDialog {
            val builder = BottomDialog.Builder()
            builder.setLayoutId(R.layout.dialog_order_score)
            return OrderScoreChoiceDialog(
                context, builder, block
            )
        }
    }
}
