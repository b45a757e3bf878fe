package widget

import android.app.Dialog
import android.content.Context
import android.view.View

/** The checkout's confirm-leave dialog: shows the given view in the given style. */
class CancelPayDialog(context: Context, view: View, themeResId: Int) : Dialog(context, themeResId) {
    init {
        setContentView(view)
    }
}
