package tabindicator

import android.view.animation.Interpolator
import com.zenvetia.calligraphy.customtab.MagicIndicator

/**
 * Hands a pager's page selections on to its tab strip. The interpolator and duration are those of
 * the indicator's move; the app's navigator moves it at once, so they are only kept.
 */
class IndicatorHelper(private val indicator: MagicIndicator) {

    var interpolator: Interpolator? = null
        private set
    var duration: Long = 0
        private set

    fun setInterpolator(interpolator: Interpolator) {
        this.interpolator = interpolator
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun onPageSelected(position: Int) {
        indicator.onPageSelected(position)
    }
}
