package imageformat

import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imageformat.ImageFormatChecker
import java.io.InputStream

/** An image's format, by the name Fresco's format checker gives it. */
class ImageFormat(val name: String)

/** Tells a stream's image format from its header bytes (Fresco's ImageFormatChecker). */
class ImageFormatDetector private constructor() {
    fun detect(stream: InputStream): ImageFormat = ImageFormat(ImageFormatChecker.getImageFormat(stream).name)

    companion object {
        private val instance = ImageFormatDetector()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** The formats the compressor tells apart: PNG is resized as a bitmap, the rest go to the JPEG transcoder. */
object KnownImageFormats {
    @JvmField
    val RESIZABLE = ImageFormat(DefaultImageFormats.PNG.name)
}
