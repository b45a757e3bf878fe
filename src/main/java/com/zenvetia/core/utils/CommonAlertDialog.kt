package com.zenvetia.core.utils

import android.content.Context

/** The app's alert (CommonDialog2), built through [AlertDialogBuilder]. */
object CommonAlertDialog {
    open class AlertDialogBuilder(context: Context) : com.zenvetia.core.utils.dialog.AlertDialogBuilder(context)
}
