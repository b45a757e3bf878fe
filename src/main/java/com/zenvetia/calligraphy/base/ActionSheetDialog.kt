package com.zenvetia.calligraphy.base

import android.content.Context

/** The action sheet under the name the profile screen uses: ActionMenuDialog, told through a Listener. */
object ActionSheetDialog {
    interface Listener : ActionMenuDialog.MenuCallback {
        fun onItemClick(position: Int)

        override fun onItemSelected(position: Int) = onItemClick(position)
    }

    @Suppress("FunctionName")
    fun Builder(context: Context) = ActionMenuDialog.Builder(context)
}
