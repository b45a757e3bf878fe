/*
 * Returns the same fragment on every call, so it can serve as a () -> Fragment lambda.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.fragment.app.Fragment

internal class ViewModelFragmentGetter(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
