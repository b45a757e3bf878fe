/*
 * Shows three buttons. The two save buttons close the dialog and then run the callback given by
 * setCallbacks, and cancel only closes it.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseBottomDialog
import com.zenvetia.module.bbs.databinding.DialogImageSaveBinding

/** Asks how the made picture is saved: as the standard poster, or at super definition. */
class ImageSaveDialog : BaseBottomDialog() {
    /**
     * Null until setCallbacks runs; a button whose callback is still null only closes the dialog.
     */
    private var onStandard: (() -> Unit)? = null
    private var onSuper: (() -> Unit)? = null

    fun setCallbacks(standard: () -> Unit, superDefinition: () -> Unit) {
        onStandard = standard
        onSuper = superDefinition
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogImageSaveBinding.inflate(inflater, container, false)
        binding.saveStandardDefinition.setOnClickListener {
            // dismissAllowingStateLoss closes the dialog even after the host's state was saved,
            // where a plain dismiss would throw.
            dismissAllowingStateLoss()
            onStandard?.invoke()
        }
        binding.saveSuperDefinition.setOnClickListener {
            dismissAllowingStateLoss()
            onSuper?.invoke()
        }
        binding.imageSaveCancel.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }
}
