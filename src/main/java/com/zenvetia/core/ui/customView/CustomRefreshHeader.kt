/*
 * Acts as a SmartRefreshLayout header that plays an animation from its inflated layout while
 * pulled and refreshing. onStateChanged starts it looping on PullDownToRefresh or Refreshing, and
 * onFinish cancels it. The drag, release and sizing callbacks are empty, so nothing in the header
 * follows the drag distance.
 */
package com.zenvetia.core.ui.customView

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zenvetia.core.databinding.LayoutPullHeaderAppBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * 自定义通用刷新头
 */
class CustomRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * attachToParent is true, so the inflated layout becomes this header's child and getView can
     * return this.
     */
    private val binding =
        LayoutPullHeaderAppBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setPrimaryColors(vararg colors: Int) {

    }

    /**
     * Stops the animation only while it runs. The returned 0 is the whole result.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        //结束
        if (binding.animationView.isAnimating) {
            binding.animationView.cancelAnimation()
        }
        return 0
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.FixedFront
    }

    override fun getView(): View {
        return this
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }


    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        "oldState：$oldState"
        "newState：$newState"
        // Other states, such as a pull that is let go without refreshing, leave the animation as
        // it is; only onFinish stops it.
        when (newState) {
            // Both states share this branch. While the animation runs, it returns early, so
            // repeated state changes do not call setRepeatCount and playAnimation() again.
            RefreshState.Refreshing, RefreshState.PullDownToRefresh -> {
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

    override fun onInitialized(
        kernel: RefreshKernel,
        height: Int,
        maxDragHeight: Int
    ) {

    }

}
