/*
 * Returns the single ViewTargetRequestManager kept in a view's tag. It creates the manager on
 * first request and registers it as the view's attach-state listener. It also holds bitmap
 * configuration and empty-header values chosen by SDK level.
 */
package app.viewtag

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import app.resources1.CoilIds
import coil.request.ViewTargetRequestManager
import okhttp3.Headers

object ViewRequestManagers {

    /**
     * On API 26 (O) and later both ARGB_8888 and RGBA_F16 are listed. Earlier versions list only
     * ARGB_8888.
     */
    private val supportedConfigs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16) else arrayOf(Bitmap.Config.ARGB_8888)
    /**
     * HARDWARE bitmaps exist only from O onwards, so older versions use ARGB_8888.
     */
    private val defaultConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

    private val emptyHeaders = Headers.Builder().build()

    /** Get or create a [ViewTargetRequestManager] for this [View]. */
    @JvmStatic
    fun getRequestManager(view: View): ViewTargetRequestManager {
        // A tag of any other type is treated as absent and overwritten below.
        val tag = view.getTag(CoilIds.coil_request_manager)
        var requestManager = if (tag is ViewTargetRequestManager) tag else null
        if (requestManager == null) {
            synchronized(view) {
                // Checked again under the lock, because another thread may have stored a manager
                // between the first check and entering the block. Without this, two managers could
                // be created and both added as listeners.
                val innerTag = view.getTag(CoilIds.coil_request_manager)
                requestManager = if (innerTag is ViewTargetRequestManager) innerTag else null
                if (requestManager == null) {
                    requestManager = ViewTargetRequestManager(view)
                    // The listener is added only when the manager is created, so repeated calls do
                    // not register it twice.
                    view.addOnAttachStateChangeListener(requestManager)
                    view.setTag(CoilIds.coil_request_manager, requestManager)
                }
            }
        }
        // Not null here, because both paths above leave a manager set.
        return requestManager!!
    }
}
