package com.zenvetia.core.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.resources3.StyleRes2

/**
 * The layout travels in the arguments, so a dialog the system rebuilds (with a default builder)
 * shows it again. The callback lives only in the builder, so such a dialog shows without it.
 */
open class CommonDialog(open val builder: Builder = Builder()) : DialogFragment(builder.layoutRes) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cancelability comes from the builder when the fragment is created, and a rebuilt one keeps
        // the value DialogFragment saved. Changing it on the builder later has no effect.
        if (savedInstanceState == null) isCancelable = builder.isCancelable
        setStyle(STYLE_NO_TITLE, StyleRes2.shareDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(arguments?.getInt("layoutRes") ?: builder.layoutRes, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, so the callback can look up views inside this dialog.
        builder.callBack?.invoke(this)
    }

    /**
     * Returns without showing if the fragment is already attached, so a double call does not add
     * the same fragment twice. The empty tag means it cannot be found by tag later.
     */
    fun showSafely(fm: FragmentManager) {
        if (isAdded) {
            return
        }
        super.show(fm, "")
    }

    class Builder {
        var layoutRes = 0
            private set
        var callBack: ((DialogFragment) -> Unit)? = null
            private set
        var isCancelable = true
            private set

        fun setCancelable2(cancelable: Boolean) = apply {
            isCancelable = cancelable
        }

        fun setLayoutRes(layoutRes: Int) = apply {
            this.layoutRes = layoutRes
        }

        fun setCallBack(callBack: ((DialogFragment) -> Unit)?) = apply {
            this.callBack = callBack
        }

        fun build() = CommonDialog(this).apply { arguments = bundleOf("layoutRes" to layoutRes) }
    }
}
