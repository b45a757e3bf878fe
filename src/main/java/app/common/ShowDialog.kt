package app.common

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows a dialog once: a dialog already added is left alone, and after onSaveInstanceState the state loss is allowed. */
fun DialogFragment.showDialog(manager: FragmentManager, tag: String?) {
    if (isAdded) return
    if (manager.isStateSaved) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    } else {
        show(manager, tag)
    }
}

fun showDialog(dialog: DialogFragment?, manager: FragmentManager, tag: String?) {
    dialog?.showDialog(manager, tag)
}
