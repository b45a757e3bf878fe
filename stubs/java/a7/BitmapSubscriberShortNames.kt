// Stand-in for the one-letter names under which the app subscribes to Fresco 2.6.0's decoded images (the
// app was shrunk together with the library). b_2 is BaseBitmapDataSubscriber, whose result g gets the
// bitmap and whose failure e gets the data source.
package a7

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage

abstract class b_2 : BaseBitmapDataSubscriber() {
    /** onNewResultImpl */
    abstract fun g(bitmap: Bitmap?)

    /** onFailureImpl */
    abstract fun e(dataSource: DataSource<CloseableReference<CloseableImage>>)

    override fun onNewResultImpl(bitmap: Bitmap?) = g(bitmap)

    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) = e(dataSource)
}
