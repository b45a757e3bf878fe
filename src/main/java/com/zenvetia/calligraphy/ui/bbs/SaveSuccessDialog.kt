/*
 * Shows a full-width bottom sheet with a share button and no dismissal by outside touch. A tap on
 * the button runs a caller-supplied callback with the dialog as its receiver, so the callback can
 * act on the dialog itself. The dialog also dismisses itself 60 seconds after its view is created.
 */
package com.zenvetia.calligraphy.ui.bbs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.dismissIfShowing
import com.zenvetia.module.bbs.databinding.DialogSaveSuccessBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Height is 71 times the pixel size of one sp, so it scales with the font-scale setting.
 */
class SaveSuccessDialog: CustomSizeGravityDialog(
    FrameLayout.LayoutParams.MATCH_PARENT,
    (71*DisplayUtils.getOneSpPx()).toInt(), Gravity.BOTTOM,
    outsideCancelable = false
) {

    /**
     * Null means a tap on the button does nothing.
     */
    private var callback: (SaveSuccessDialog.() -> Unit)? = null
    private lateinit var binding: DialogSaveSuccessBinding

    companion object {
        fun newInstance(callback: (SaveSuccessDialog.() -> Unit)?) = SaveSuccessDialog().apply {
            setCallback(callback)
        }
    }

    private fun registerListener() {
        binding.shareButton.setOnClickListener {
            onButtonClicked()
        }
        // The timer runs in the fragment's lifecycleScope, so it is cancelled if that lifecycle is
        // destroyed before the 60 000 ms delay ends.
        lifecycleScope.launch {
            delay(60 * 1000)
            dismissIfShowing()
        }
    }

    private fun setCallback(callback: (SaveSuccessDialog.() -> Unit)?) {
        this.callback = callback
    }

    private fun onButtonClicked() {
        callback?.invoke(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSaveSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners are registered here rather than in onCreateView because binding is
        // lateinit and is set only when onCreateView inflates the view.
        registerListener()
    }
}
