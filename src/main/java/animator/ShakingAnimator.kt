package animator

import com.facebook.drawee.generic.RoundingParams

/** Rounded corners for an image view's picture, with the border and padding the caller sets. */
object ShakingAnimator {
    @JvmStatic
    fun ofRadius(radius: Float): RoundingParams = RoundingParams.fromCornersRadius(radius)
}
