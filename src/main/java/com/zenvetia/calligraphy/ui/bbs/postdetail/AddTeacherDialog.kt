/*
 * Shows a dialog with teacher contact text and a QR image loaded from an address, letting the user
 * copy the text, save the image or close the dialog. onViewCreated reads four string arguments,
 * binds the text, starts an asynchronous Glide load whose result is kept in the bitmap field, and
 * wires the three buttons. Saving depends on that load having completed, since it works only on
 * the stored bitmap.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.bbs.databinding.DialogAddTeacherBinding
import app.resources.StringResourceIds
import app.resources.StyleRes2
import com.bumptech.glide.request.target.SimpleTarget as ResourceTarget
import com.bumptech.glide.request.transition.Transition as ResourceTransition

/**
 * Takes its text and QR image address from the arguments, so the fragment manager can build it
 * again when its screen is recreated.
 */
class AddTeacherDialog : DialogFragment() {
    /**
     * Set only when the Glide load delivers a resource; until then it stays null and the save
     * button does nothing.
     */
    private var bitmap: Bitmap? = null
    private lateinit var binding: DialogAddTeacherBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog itself is built, so that the theme takes
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes2.commonDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?  {
        // binding is lateinit and assigned here, so it must not be touched before onCreateView
        // runs.
        binding = DialogAddTeacherBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val addTeacherStr = arguments?.getString("bundleDataExt")
        val teacherQrCodeUrl = arguments?.getString("bundleDataExt1")
        // The two statistics values fall back to an empty string when absent, while the text and
        // image address stay nullable.
        val courseType = arguments?.getString("bundleDataExt2") ?: ""
        val detailType = arguments?.getString("bundleDataExt3") ?: ""

        binding.tvAddTeacher.text = addTeacherStr
        // The target stores the decoded bitmap as well as displaying it, so the save button can
        // write out the same image.
        Glide.with(binding.ivQrCode).asBitmap().load(teacherQrCodeUrl).into(object : ResourceTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: ResourceTransition<in Bitmap>?) {
                bitmap = resource
                binding.ivQrCode.setImageBitmap(resource)
            }

        })

        binding.btnCopy.setOnClickListener {
            copyToClipboard(addTeacherStr, it)
        }
        binding.btnSaveQrCode.setOnClickListener {
            saveQrCode(courseType, detailType, it)
        }
        binding.btnClose.setOnClickListener {
            closeDialog(it)
        }
    }

    private fun saveQrCode(courseType: String, detailType: String, it: View) {
        // Both the save and the statistics event happen only once a bitmap has loaded.
        bitmap?.let {
            DensityUtils.saveBitmap(requireContext(), it)
            StatisticsHelper.recordActions("shequ_detail_cunma_click", "shequ_detail", arrayOf(
                courseType, detailType
            ))
        }
    }

    private fun copyToClipboard(addTeacherStr: String?, it: View) {
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The same string serves as both the clip label and the clip text.
        val clipData = ClipData.newPlainText(addTeacherStr, addTeacherStr)
        clipboardManager.setPrimaryClip(clipData)
        ToastUtils.showToast(requireContext(), StringResourceIds.AddTeacherDialog_string_save_to_copyboard)
    }

    private fun closeDialog(it: View) {
        // Allows dismissal even after the host's state has been saved, where a plain dismiss would
        // throw.
        dismissAllowingStateLoss()
    }

    companion object

}
