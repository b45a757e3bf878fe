/*
 * Shows a centered praise dialog that wraps its content and can be dismissed by tapping outside.
 * The layout is inflated through view binding in onCreateView, and onViewCreated schedules the
 * dialog to close itself after 3000 ms.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.tencent.qcloud.tuikit.tuichat.databinding.DialogCheckinPraiseBinding

class CheckInPraiseDialog : CustomSizeGravityDialog(
    dialogWidth = WRAP_CONTENT, dialogHeight = WRAP_CONTENT,
    dialogGravity = Gravity.CENTER,
    outsideCancelable = true
) {

    /**
     * Assigned in onCreateView. Reading it before that throws.
     */
    private lateinit var binding: DialogCheckinPraiseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the root to the dialog fragment machinery.
        binding = DialogCheckinPraiseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dismissAllowingStateLoss avoids the exception a normal dismiss throws if the host's
        // state is already saved when the 3 seconds end.
        Handler(Looper.getMainLooper()).postDelayed({
            dismissAllowingStateLoss()
        }, 3000)

    }

    companion object {

        fun newDialog() : CheckInPraiseDialog {
            return CheckInPraiseDialog()
        }

    }
}
