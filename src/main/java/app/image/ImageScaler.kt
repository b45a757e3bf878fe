/*
 * Computes one scale factor that maps a source size onto a destination size.
 */
package app.image

import androidx.annotation.Px
import app.scale.ScaleType
import kotlin.math.max
import kotlin.math.min

/**
 * 图片缩放计算器
 *
 */
object ImageScaler {
    @JvmStatic
    fun calculateScale(
        @Px srcWidth: Int, @Px srcHeight: Int,
        @Px dstWidth: Int, @Px dstHeight: Int,
        scaleType: ScaleType
    ): Double {
        val scaleX = dstWidth.toDouble() / srcWidth
        val scaleY = dstHeight.toDouble() / srcHeight
        // FILL takes the larger ratio so the destination is covered, FIT the smaller so the image
        // fits inside; 200x100 into 100x100 gives 1.0 or 0.5.
        return when (scaleType) {
            ScaleType.FILL -> max(scaleX, scaleY)
            ScaleType.FIT -> min(scaleX, scaleY)
        }
    }
}
