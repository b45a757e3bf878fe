// Stand-in for the short name under which the app subclasses Fresco 2.6.0's BaseBitmapDataSubscriber (the app
// was shrunk together with the library, so its classes name the library's types and callbacks by short names
// the served library does not have): b_2 hands each callback on to its short name.
package a7

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage

abstract class b_2 : BaseBitmapDataSubscriber() {
    /** onNewResultImpl: the decoded bitmap, null when the source brought none. */
    abstract fun g(bitmap: Bitmap?)

    /** onFailureImpl. */
    abstract fun e(dataSource: s5.c_2<m5.a_2<e7.c_2>>)

    final override fun onNewResultImpl(bitmap: Bitmap?) = g(bitmap)

    @Suppress("UNCHECKED_CAST")
    final override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) =
        e(dataSource as s5.c_2<m5.a_2<e7.c_2>>)

    /** onFailure: a source that brought nothing goes down the failure path. */
    @Suppress("UNCHECKED_CAST")
    fun b(dataSource: DataSource<*>) = onFailure(dataSource as DataSource<CloseableReference<CloseableImage>>)
}
