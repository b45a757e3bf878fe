package com.zenvetia.core.utils.dialog

import android.content.Context
import com.zenvetia.calligraphy.base.CommonDialog2

/** Builds the app's alert with a title, a message and up to two buttons (CommonDialog2). */
open class AlertDialogBuilder(context: Context) : CommonDialog2.Builder(context)
