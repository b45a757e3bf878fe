package com.zenvetia.core.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * A view drawn into a bitmap of its laid-out size (the share cards and the video screenshot).
 */
object ViewBitmapUtil {

    @JvmStatic
    fun getViewBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic fun viewToBitmap(view: View): Bitmap = getViewBitmap(view)
    @JvmStatic fun createBitmapFromView(view: View): Bitmap = getViewBitmap(view)
}
