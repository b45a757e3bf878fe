package com.zenvetia.calligraphy.cropper

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

/** Bitmap helpers of the cropper: writing a finished picture to where it is kept. */
object BitmapUtils {

    /**
     * Compresses the bitmap in the given format and quality into the uri (a file or content uri);
     * without a context (a dialog already gone) or a bitmap (none loaded) nothing is written.
     */
    @JvmStatic
    fun writeBitmapToUri(context: Context?, bitmap: Bitmap?, uri: Uri, format: Bitmap.CompressFormat, quality: Int) {
        if (bitmap == null) return
        context?.contentResolver?.openOutputStream(uri)?.use { bitmap.compress(format, quality, it) }
    }
}

/** The learn pages' name for the cropper's bitmap helpers. */
typealias CropperUtils = BitmapUtils
