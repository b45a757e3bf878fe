package common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** The same drawing under the name the evaluation's share picture calls. */
typealias ViewCaptureUtils = ViewBitmapUtils

/** Draws a view as it shows into a bitmap (the share images and the video screenshot of the bf pages). */
object ViewBitmapUtils {

    /** Null while the view has no size yet. */
    @JvmStatic
    fun captureBitmap(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic
    fun capture(view: View): Bitmap? = captureBitmap(view)

    /** The view as it shows; a blank pixel while it has no size yet. */
    @JvmStatic
    fun getScreenshotBitmap(view: View): Bitmap = captureBitmap(view) ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
}
