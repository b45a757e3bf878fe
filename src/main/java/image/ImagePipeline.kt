package image

import android.content.Context
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType

/**
 * The image pipeline (Fresco) that the app's drawee views load through; the Application starts it.
 * It keeps its memory chunks on the Java heap, which needs no native code.
 */
object ImagePipeline {
    @JvmStatic
    fun init(context: Context) {
        Fresco.initialize(context, ImagePipelineConfig.newBuilder(context)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())
    }
}
