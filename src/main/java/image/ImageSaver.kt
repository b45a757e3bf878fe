package image

import android.content.Context
import android.graphics.Bitmap
import com.zenvetia.core.utils.DisplayUtils

/** Saves a screenshot to a file for a note's picture and answers its path; no bitmap, no path. */
object ImageSaver {
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap?): String =
        bitmap?.let { DisplayUtils.saveBitmapToFile(context, it) } ?: ""
}
