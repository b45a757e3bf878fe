package com.zenvetia.core.ui.customView

import android.app.ProgressDialog
import android.content.Context

/** A spinner, with an optional message, that stays while a request runs. */
@Suppress("DEPRECATION")
open class LoadingDialog(context: Context) : ProgressDialog(context) {
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
