package com.zenvetia.calligraphy.customtab

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

/**
 * Hands a pager's page selections to its tab strips: each strip selects the page's title at once,
 * then fades its indicator in over the duration, through the interpolator.
 */
class FragmentContainerHelper(private vararg val indicators: MagicIndicator) {
    private var interpolator: Interpolator = AccelerateDecelerateInterpolator()
    private var duration = 150L

    fun setInterpolator(interpolator: Interpolator) { this.interpolator = interpolator }

    fun setDuration(duration: Int) { this.duration = duration.toLong() }

    fun handlePageSelected(index: Int) {
        for (indicator in indicators) {
            indicator.onPageSelected(index)
            ValueAnimator.ofFloat(0.5f, 1f).apply {
                duration = this@FragmentContainerHelper.duration
                interpolator = this@FragmentContainerHelper.interpolator
                addUpdateListener { indicator.alpha = it.animatedValue as Float }
            }.start()
        }
    }
}
