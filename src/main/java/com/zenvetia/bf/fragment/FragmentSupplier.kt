/*
 * A function object that always returns the fragment it was built with.
 */
package com.zenvetia.bf.fragment

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
