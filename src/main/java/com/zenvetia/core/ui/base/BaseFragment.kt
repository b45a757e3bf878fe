package com.zenvetia.core.ui.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * The course and user-centre screens' fragment; the layout id, when given, is inflated as its view.
 */
open class BaseFragment : Fragment {

    constructor() : super()

    constructor(@LayoutRes layoutId: Int) : super(layoutId)
}
