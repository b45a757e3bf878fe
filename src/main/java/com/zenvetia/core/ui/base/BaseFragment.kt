package com.zenvetia.core.ui.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.utils.isDialogShowing

/**
 * The course and user-centre screens' fragment; the layout id, when given, is inflated as its view.
 */
open class BaseFragment : Fragment {

    constructor() : super()

    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    /** The activity this fragment sits in, null once detached; screens read it as a call or a property. */
    fun hostActivity(): FragmentActivity? = activity

    val hostActivity: FragmentActivity? get() = activity

    /** Whether the fragment is added and not hidden, i.e. it is the one its container shows. */
    fun isShowing(): Boolean = isAdded && !isHidden

    /** Whether the fragment still has its view: a delayed task may run after it is gone. */
    fun isViewAlive(): Boolean = isAdded && view != null

    /** One loading dialog per fragment, shown over it while a request runs. */
    private val loadingDialog: DialogFragment by lazy { CommonLoadingDialog.newInstance() }

    open fun showLoading() {
        if (loadingDialog.isDialogShowing()) return
        loadingDialog.show(childFragmentManager, "CommonLoadingDialog")
    }

    fun hideLoading() {
        if (loadingDialog.isDialogShowing()) loadingDialog.dismiss()
    }
}
