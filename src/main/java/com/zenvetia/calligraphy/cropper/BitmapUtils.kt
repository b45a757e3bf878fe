package com.zenvetia.calligraphy.cropper

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.FileOutputStream

/** Bitmap helpers of the cropper: writing a finished picture to where it is kept. */
object BitmapUtils {

    /**
     * Compresses the bitmap in the given format and quality into the uri (a file uri is written
     * directly, a content uri through the resolver); without a context (a dialog already gone) or a
     * bitmap (none loaded) nothing is written.
     */
    @JvmStatic
    fun writeBitmapToUri(context: Context?, bitmap: Bitmap?, uri: Uri, format: Bitmap.CompressFormat, quality: Int) {
        if (context == null || bitmap == null) return
        val out = if (uri.scheme == ContentResolver.SCHEME_FILE) uri.path?.let { FileOutputStream(it) }
        else context.contentResolver.openOutputStream(uri)
        out?.use { bitmap.compress(format, quality, it) }
    }
}

/** The learn pages' name for the cropper's bitmap helpers. */
typealias CropperUtils = BitmapUtils
