/*
 * Two-button confirmation dialog whose title, content and optional confirm label come from string
 * arguments set by newInstance, and whose taps run callbacks given through setCallbacks. The
 * callbacks are not in the arguments, so a fragment the system recreates has none until
 * setCallbacks is called again.
 */
package com.zenvetia.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.resources3.StyleRes2
import com.zenvetia.core.databinding.DialogCommonBinding

class CommonDialogFragment : DialogFragment() {

    private lateinit var binding: DialogCommonBinding
    private var confirmCallback: (() -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null

    /**
     * Each lazy value reads the arguments once, on first access in onViewCreated.
     */
    private val bundleData by lazy { arguments?.getString("bundleData") }
    private val bundleDataExt by lazy { arguments?.getString("bundleDataExt") }
    private val bundleDataExt1 by lazy { arguments?.getString("bundleDataExt1") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleRes2.shareDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogCommonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.text = bundleData
        binding.tvContent.text = bundleDataExt
        // A null or empty label keeps the confirm text the layout already has.
        if (!bundleDataExt1.isNullOrEmpty()) {
            binding.tvConfirm.text = bundleDataExt1
        }
        // Callbacks are looked up at tap time, so setCallbacks works before or after the view
        // exists; neither click dismisses the dialog here.
        binding.tvCancel.setOnClickListener {
            cancelCallback?.invoke()
        }
        binding.tvConfirm.setOnClickListener {
            confirmCallback?.invoke()
        }
    }

    fun setCallbacks(confirm: (() -> Unit)?, cancel: (() -> Unit)?) {
        confirmCallback = confirm
        cancelCallback = cancel
    }

    companion object {
        fun newInstance(
            data: String?,
            dataExt: String?,
            dataExt1: String?,
        ): CommonDialogFragment {
            // Null strings are stored as null, and a null title or content shows as empty text.
            return CommonDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("bundleData", data)
                    putString("bundleDataExt", dataExt)
                    putString("bundleDataExt1", dataExt1)
                }
            }
        }
    }
}
