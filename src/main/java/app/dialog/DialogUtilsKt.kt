/*
 * Adds invokeAll, which calls each dialog callback in list order, all with the same
 * MaterialDialog.
 */
package app.dialog

import com.afollestad.materialdialogs.MaterialDialog

fun List<(MaterialDialog) -> Unit>.invokeAll(dialog: MaterialDialog) = forEach {
    it(dialog)
}
