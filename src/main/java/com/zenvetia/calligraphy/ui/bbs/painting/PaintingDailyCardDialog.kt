/*
 * Shows a dialog card that closes through its close icon, a back press or a tap outside, and hides
 * the free label when UserManager.hasPermission(15) is true.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.resources.StyleRes2
import app.userinfo.UserManager
import com.zenvetia.module.bbs.databinding.DialogPaintingDailycardBinding

class PaintingDailyCardDialog : DialogFragment() {
    private lateinit var binding: DialogPaintingDailycardBinding
    private fun setupClickListeners() {

        binding.ivClose.setOnClickListener { dismiss() }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, or it has no effect.
        setStyle(STYLE_NORMAL, StyleRes2.PaintingDailyCardDialogStyle)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPaintingDailycardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        // Safe calls are used because dialog is null when the fragment is not shown as a dialog.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        // Both branches set the visibility explicitly, so the label shows only for users without
        // this permission.
        if (UserManager.hasPermission(15)){
            binding.tvFree.visibility = View.GONE
        }else{
            binding.tvFree.visibility = View.VISIBLE
        }
    }
}
