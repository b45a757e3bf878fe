/*
 * Fragment base that exposes its host activity and owns one loading dialog per fragment. The
 * dialog is shown in the child fragment manager and dismissed only while it is showing.
 */
package com.zenvetia.calligraphy.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zenvetia.calligraphy.utils.isDialogShowing

open class BaseFragment : Fragment {

    constructor(): super()
    constructor(layoutId: Int) : super(layoutId)

    /** The activity this fragment sits in, null once detached. */
    val hostActivity: FragmentActivity? get() = activity

    /**
     * Returns the same value as hostActivity. The JVM name keeps it from clashing with the getter
     * generated for that property.
     */
    @JvmName("hostActivityOf") fun getHostActivity(): FragmentActivity? = activity

    /**
     * Built on the first show or dismiss call and reused afterwards, so repeated showLoading calls
     * never stack a second dialog.
     */
    private val loadingDialog: DialogFragment by lazy { CommonLoadingDialog.newInstance() }

    fun dismissLoading() {
        if (loadingDialog.isDialogShowing()) {
            loadingDialog.dismiss()
        }
    }

    fun hideLoading() = dismissLoading()

    fun showLoading() {
        if (loadingDialog.isDialogShowing()) return
        loadingDialog.show(childFragmentManager, "CommonLoadingDialog")
    }
}
