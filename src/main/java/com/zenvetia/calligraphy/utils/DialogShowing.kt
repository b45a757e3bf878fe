package com.zenvetia.calligraphy.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows the dialog unless it is already showing. */
fun DialogFragment.showIfNotShowing(manager: FragmentManager, tag: String? = null) {
    if (dialog?.isShowing != true && !isAdded) show(manager, tag)
}

/** Shows the dialog unless it is already added. */
fun DialogFragment.showIfNotAdded(manager: FragmentManager, tag: String? = null) {
    if (!isAdded) show(manager, tag)
}

/** Shows the dialog even after the host's state is saved (the transaction may then be lost). */
fun DialogFragment.showAllowingStateLoss(manager: FragmentManager, tag: String? = null) {
    manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
}
