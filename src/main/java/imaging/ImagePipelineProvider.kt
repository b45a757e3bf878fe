package imaging

import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco

/** The app's image pipeline (Fresco's, started by image.ImagePipeline) asked whether an image is cached. */
object ImagePipelineProvider {
    fun get(): ImagePipelineProvider = this

    fun isInDiskCache(uri: Uri): Boolean = Fresco.getImagePipeline().isInDiskCacheSync(uri)

    fun isInBitmapMemoryCache(uri: Uri): Boolean = Fresco.getImagePipeline().isInBitmapMemoryCache(uri)
}
