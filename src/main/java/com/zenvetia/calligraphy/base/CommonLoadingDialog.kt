/*
 * Loading dialog that shows an optional text and a looping Lottie animation on a transparent
 * window. newInstance packs the animation asset, the text and the cancel flag into the arguments,
 * and the fields read them lazily on first use. onCreate applies the cancel flag, onCreateView
 * inflates the binding, and onViewCreated fills it. Because the state lives in the arguments, a
 * recreated fragment rebuilds the same dialog.
 */
package com.zenvetia.calligraphy.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieDrawable
import app.res.common.ColorIds
import com.zenvetia.module.core.databinding.CommonLoadingBinding

class CommonLoadingDialog: DialogFragment() {

    companion object Factory {
        const val BUNDLE_DATA = "bundleData"
        const val BUNDLE_DATA_EXT = "bundleDataExt"
        const val BUNDLE_DATA_EXT_1 = "bundleDataExt1"

        /**
         * The defaults give the page-loading animation with no text and a cancelable dialog. A
         * null or blank lottieFile shows no animation.
         */
        fun newInstance(
            lottieFile: String? = "common_page_loading.json",
            extraText: String? = null,
            cancelable: Boolean = true
        ): DialogFragment {
            val dialog = CommonLoadingDialog()
            val bundle = Bundle()
            bundle.putString(BUNDLE_DATA, lottieFile)
            bundle.putString(BUNDLE_DATA_EXT, extraText)
            bundle.putBoolean(BUNDLE_DATA_EXT_1, cancelable)
            dialog.arguments = bundle
            return dialog
        }
    }

    private val lottieFile: String? by lazy { arguments?.getString(BUNDLE_DATA) }
    private val extraText: String? by lazy { arguments?.getString(BUNDLE_DATA_EXT) }
    /**
     * Falls back to true only when there are no arguments. If arguments exist but lack the key,
     * getBoolean returns false.
     */
    private val cancelable:Boolean by lazy { arguments?.getBoolean(BUNDLE_DATA_EXT_1)?: true }

    /**
     * Assigned in onCreateView, so initView must not run before that.
     */
    private lateinit var bind: CommonLoadingBinding

    private fun initView() {
        // Null or blank text hides the label rather than leaving an empty line.
        if (extraText.isNullOrBlank()) {
            bind.loadingText.visibility = View.GONE
        } else {
            bind.loadingText.visibility = View.VISIBLE
            bind.loadingText.text = extraText
        }

        if (!lottieFile.isNullOrBlank()) {
            bind.loadingAnimation.apply {
                setAnimation(lottieFile)
                // Images referenced by the animation are loaded from the images folder under
                // assets.
                imageAssetsFolder = "images"
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before the dialog exists, so DialogFragment applies it to the dialog it
        // builds.
        isCancelable = cancelable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = CommonLoadingBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a dialog window, for example when added as a plain fragment, initView is skipped
        // and the text and animation stay unset.
        dialog?.window?.let {
            val color = ContextCompat.getColor(requireContext(), ColorIds.transparent)
            it.setBackgroundDrawable(ColorDrawable(color))
            initView()
        }
    }
}
