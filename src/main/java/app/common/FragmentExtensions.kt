/*
 * Adds the dialog fragment with an immediate commit that tolerates state loss, and returns it for
 * chaining.
 */
package app.common

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.showDialog(manager: FragmentManager, tag: String? = null): DialogFragment {
    manager.beginTransaction()
        .add(this, tag)
        .commitNowAllowingStateLoss()
    return this
}
