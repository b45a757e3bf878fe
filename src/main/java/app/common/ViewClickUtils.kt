package app.common

import android.view.View
import com.zenvetia.calligraphy.utils.AndroidUtils

/** The click guard as the recipe page calls it: the view takes no further tap for a moment. */
object ViewClickUtils {
    @JvmStatic
    fun onClick(view: View?) = AndroidUtils.preventDoubleClick(view)
}
