package com.zenvetia.core.utils.image.compress

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks a photo file to at most maxSize bytes as JPEG: the quality steps down from the given one,
 * then the picture is halved, until it fits. The result is a new file beside the original.
 */
class ImageCompressBuilder(private val file: File) {
    private var maxSize = Long.MAX_VALUE
    private var quality = 100

    fun setMaxSize(maxSize: Long): ImageCompressBuilder = apply { this.maxSize = maxSize }

    fun setQuality(quality: Int): ImageCompressBuilder = apply { this.quality = quality }

    fun build(): ImageCompressBuilder = this

    fun compress(): File {
        var bitmap = BitmapFactory.decodeFile(file.path) ?: return file
        val out = File(file.parentFile, "compressed_" + file.name)
        var q = quality
        while (true) {
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, q, it) }
            if (out.length() <= maxSize || (q <= 10 && bitmap.width <= 1)) return out
            if (q > 10) q -= 10 else bitmap = Bitmap.createScaledBitmap(bitmap, maxOf(1, bitmap.width / 2), maxOf(1, bitmap.height / 2), true)
        }
    }
}
