package utils

import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSources
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest

/** Fetches a picture as a bitmap through the app's image pipeline (the teacher's QR code, a share card's image). */
object ImageLoader {

    /** The subscriber gets the bitmap on the main thread, or its failure; an empty url fails. */
    @JvmStatic
    fun loadBitmap(url: String?, subscriber: BaseBitmapDataSubscriber) {
        val request = if (url.isNullOrEmpty()) null else ImageRequest.fromUri(url)
        val dataSource = if (request == null) {
            DataSources.immediateFailedDataSource<CloseableReference<CloseableImage>>(IllegalArgumentException("no image url"))
        } else {
            Fresco.getImagePipeline().fetchDecodedImage(request, null)
        }
        dataSource.subscribe(subscriber, UiThreadImmediateExecutorService.getInstance())
    }

    @JvmStatic
    fun load(url: String?, subscriber: BaseBitmapDataSubscriber) = loadBitmap(url, subscriber)
}
