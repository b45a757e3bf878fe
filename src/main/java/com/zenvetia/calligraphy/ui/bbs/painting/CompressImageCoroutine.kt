/*
 * Runs on the IO dispatcher and returns a usable image file: the original when its pixels stay
 * within maxPixel, else a compressed copy in the same directory, or null if compression fails.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import com.zenvetia.calligraphy.utils.ImageCompressor
import com.zenvetia.calligraphy.utils.LibjpegImageCompressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class CompressImageCoroutine(
    private val imagePath: String,
    private val maxPixel: Int,
) {
    suspend operator fun invoke(): File? =
        withContext(Dispatchers.IO) {
            val imgFile = File(imagePath)
            // 检测像素，太高的话就压缩
            return@withContext if (!ImageCompressor.isLargerThan(imagePath, maxPixel)) {
                imgFile
            } else {
                // The copy is named with the current millisecond timestamp and placed beside the
                // original.
                val newFile =
                    File(imgFile.parentFile, "img_c" + System.currentTimeMillis() + ".jpgsl")
                val compressSuccess = LibjpegImageCompressor(imgFile).compressFile(imgFile, newFile, maxPixel)
                // Null signals compression failure; there is no fallback to the original file.
                if (compressSuccess) newFile else null
            }
        }
}
