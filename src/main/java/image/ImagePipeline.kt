package image

import android.content.Context
import com.facebook.drawee.backends.pipeline.Fresco

/**
 * The image pipeline (Fresco) that the app's drawee views load through; the Application starts it.
 */
object ImagePipeline {
    @JvmStatic
    fun init(context: Context) {
        Fresco.initialize(context)
    }
}
