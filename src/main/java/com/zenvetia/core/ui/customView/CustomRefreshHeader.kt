package com.zenvetia.core.ui.customView

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zenvetia.core.databinding.LayoutPullHeaderAppBinding
import ia.d_2
import ia.e_2
import ia.f_2
import ja.b_2
import ja.c_2

/**
 * 自定义通用刷新头
 */
class CustomRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), d_2 {

    private val binding =
        LayoutPullHeaderAppBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setPrimaryColors(vararg colors: Int) {

    }

    /**
     * Stops the animation only while it runs. The returned 0 is the whole result.
     */
    override fun a(refreshLayout: f_2, success: Boolean): Int {
        //结束
        if (binding.animationView.isAnimating) {
            binding.animationView.cancelAnimation()
        }
        return 0
    }

    override fun getSpinnerStyle(): c_2 {
        return c_2.FixedFront
    }

    override fun getView(): View {
        return this
    }

    override fun g(refreshLayout: f_2, height: Int, maxDragHeight: Int) {

    }

    override fun l(percent: Float, offset: Int, height: Int) {

    }

    override fun f(refreshLayout: f_2, height: Int, maxDragHeight: Int) {

    }


    override fun m(): Boolean {
        return false
    }

    override fun p(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    /**
     * The two string expressions are evaluated and discarded.
     */
    override fun n(
        refreshLayout: f_2,
        oldState: b_2,
        newState: b_2
    ) {
        "oldState：$oldState"
        "newState：$newState"
        when (newState) {
            // Both states share this branch. While the animation runs, it returns early, so
            // repeated state changes do not call setRepeatCount and playAnimation() again.
            b_2.Refreshing, b_2.PullDownToRefresh -> {
                if (binding.animationView.isAnimating) {
                    return
                }
                //动画开始
                binding.animationView.setRepeatCount(ValueAnimator.INFINITE)
                binding.animationView.playAnimation()
            }

            else -> {}

        }
    }

    override fun k(
        kernel: e_2,
        height: Int,
        maxDragHeight: Int
    ) {

    }

}
