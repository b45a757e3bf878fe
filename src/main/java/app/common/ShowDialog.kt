package app.common

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The same as dialog.showDialog(manager, tag), for a dialog that may be missing. */
fun showDialog(dialog: DialogFragment?, manager: FragmentManager, tag: String?) {
    dialog?.showDialog(manager, tag)
}
