// Stand-in for the short name of Fresco 2.6.0's ImageRequest that the app names (see a7/b_2): b_2.a(uri) is
// ImageRequest.fromUri.
package j7

import android.net.Uri
import com.facebook.imagepipeline.request.ImageRequest

class b_2 private constructor(val request: ImageRequest) {
    companion object {
        /** fromUri. */
        @JvmStatic
        fun a(uri: Uri): b_2 = b_2(ImageRequest.fromUri(uri)!!)
    }
}
