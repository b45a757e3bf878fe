// Stand-in for the short names of Fresco 2.6.0's entry point that the app names (see a7/b_2): c_2.a() is
// Fresco.getImagePipeline() (its a() fetchDecodedImage, whose source's c() is subscribe), c_2.g() is
// Fresco.newDraweeControllerBuilder().
package v5

import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.datasource.DataSubscriber
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.imagepipeline.core.ImagePipeline
import com.facebook.imagepipeline.image.CloseableImage
import java.util.concurrent.Executor

object c_2 {
    @JvmStatic
    fun a(): Pipeline = Pipeline(Fresco.getImagePipeline())

    @JvmStatic
    fun g(): PipelineDraweeControllerBuilder = Fresco.newDraweeControllerBuilder()

    class Pipeline(private val pipeline: ImagePipeline) {
        /** fetchDecodedImage. */
        fun a(request: j7.b_2, callerContext: Any?): Source = Source(pipeline.fetchDecodedImage(request.request, callerContext))
    }

    class Source(private val source: DataSource<CloseableReference<CloseableImage>>) {
        /** subscribe. */
        fun c(subscriber: DataSubscriber<CloseableReference<CloseableImage>>, executor: Executor) = source.subscribe(subscriber, executor)
    }
}
