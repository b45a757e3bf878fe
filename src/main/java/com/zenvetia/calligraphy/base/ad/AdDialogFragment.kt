/*
 * Shows one advert, taken from its arguments as a parcelled AdvertiseDataObject under
 * "bundleData", and reports its own dismissal through a callback. newInstance is the way to make
 * one, since it sets both the arguments and the callback. A tap on the picture passes the advert
 * to ADView.handleAdClick before the dialog closes.
 */
package com.zenvetia.calligraphy.base.ad

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.zenvetia.calligraphy.ui.bbs.advertise.ADView
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.zenvetia.module.bbs.databinding.HomeAdDialogBinding

/**
 * An open-screen advert over the screen: its picture, which opens where the advert leads, and a
 * close button. When it goes, onDismiss hears of it, so the ad queue can show the next one.
 */
class AdDialogFragment : DialogFragment() {
    private var onDismiss: ((DialogFragment) -> Unit)? = null

    /**
     * Read from the arguments on first use; it is null when the fragment was made without
     * newInstance's bundle, and then a tap on the picture only closes the dialog.
     */
    private val ad: AdvertiseDataObject? by lazy { arguments?.getParcelable("bundleData") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HomeAdDialogBinding.inflate(inflater, container, false)
        binding.adImage.setImageURI(ad?.positionPic)
        binding.adImage.setOnClickListener {
            ad?.let { ADView.handleAdClick(it, lifecycleScope, requireContext(), this) }
            dismissAllowingStateLoss()
        }
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background, so only the advert's own layout shows and not the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback is handed this fragment once the dialog has been dismissed, whether by a
        // picture tap or the close button, so the caller can move on.
        onDismiss?.invoke(this)
    }

    companion object {
        fun newInstance(ad: AdvertiseDataObject, onDismiss: (DialogFragment) -> Unit): AdDialogFragment {
            val fragment = AdDialogFragment()
            fragment.arguments = Bundle().apply { putParcelable("bundleData", ad) }
            fragment.onDismiss = onDismiss
            return fragment
        }
    }
}
