/*
 * Shows a centered dialog with a share card for an evaluation result, built from a title, a cover
 * image and a type passed as fragment arguments through create(). The view binding is valid only
 * between onViewCreated and onDestroyView. A long press on the card captures it as a bitmap and
 * hands it to PermissionHelper. The public saveImage, showPermissionRationale and
 * showSaveDeniedDialog methods can be called from outside the class, and saveImage stores the
 * image and then closes the dialog.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenvetia.appblogic.R
import com.zenvetia.appblogic.databinding.DialogEvaluationShareBinding
import com.zenvetia.calligraphy.base.R as CalligraphyR
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.utils.DensityUtils
import common.ProgressHelper
import common.ViewCaptureUtils
import permissions.dispatcher.PermissionRequest
import app.userinfo.AppPreferences
import app.userinfo.UserManager

class EvaluationShareDialog : DialogFragment(R.layout.dialog_evaluation_share) {

    /**
     * Holds the binding only while the view exists, so each binding!! access is valid only between
     * onViewCreated and onDestroyView.
     */
    private var binding: DialogEvaluationShareBinding? = null
    private val title: String? by lazy { arguments?.getString("title") }
    private val coverUrl: String? by lazy { arguments?.getString("coverUrl") }
    /**
     * Reads the argument once, on first use; if there are no arguments or no "type" key, the value
     * is 1.
     */
    private val type: Int by lazy { arguments?.getInt("type", 1) ?: 1 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is the normal dialog style, and the theme supplies the dialog's look.
        setStyle(0, R.style.commonDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window attributes are set before binding, so the dialog is sized to its content from
        // its first layout.
        applyDialogWindowLayout()
        binding = DialogEvaluationShareBinding.bind(view)
        initView()
        bindListeners()
    }

    override fun onDestroyView() {
        // Clears the reference before super so the destroyed view hierarchy is not kept alive
        // through this field.
        binding = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes this fragment and the grant results to PermissionHelper, which decides what
        // happens after the permission answer.
        PermissionHelper.onResult(this, requestCode, grantResults)
    }

    private fun applyDialogWindowLayout() {
        dialog?.window?.let { window ->
            val params = window.attributes
            window.setGravity(Gravity.CENTER)
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }

    private fun initView() {
        // Only type 2 swaps the title text, background and triangle image; any other value keeps
        // the layout's default images.
        if (type == 2) {
            binding!!.evaluationTitle.text = getString(R.string.mind_evaluation_title)
            binding!!.shareBackground.setImageResource(R.drawable.mind_evaluation_share_bg)
            binding!!.triangle.setImageResource(R.drawable.evaluation_share_blue_triangle)
        }
        binding!!.title.text = title
        binding!!.cover.setImageURI(coverUrl)
        binding!!.userAvatar.setImageURI(UserManager.getUser().avatarUrl)
        binding!!.appAvatar.setImageURI(AppPreferences.getUser().avatarUrl)
    }

    private fun bindListeners() {
        binding!!.close.setOnClickListener {
            dismiss()
        }
        binding!!.content.setOnLongClickListener {
            // Captures the card as it is currently drawn, so images that have not finished loading
            // are missing from the bitmap.
            val bitmap = ViewCaptureUtils.getScreenshotBitmap(binding!!.content)
            requestSaveBitmap(bitmap)
            // Returning true consumes the long press so no click follows it.
            true
        }
    }

    private fun requestSaveBitmap(bitmap: Bitmap) {
        PermissionHelper.requestSave(this, bitmap)
    }

    fun saveImage(bitmap: Bitmap) {
        // Writes the bitmap, then notifies the gallery, then closes the dialog; the order matters
        // because requireContext() would throw once the fragment is detached.
        DensityUtils.saveBitmap(requireContext(), bitmap)
        ProgressHelper.notifyGallery(requireContext(), bitmap)
        dismiss()
    }

    fun showPermissionRationale(request: PermissionRequest) {
        CommonDialog2.PermissionDialogBuilder(requireContext())
            .setTitle(getString(CalligraphyR.string.bf_storage_tips_titls))
            .setMessage(getString(CalligraphyR.string.bf_get_storage_to_save_img))
            .setGravity(Gravity.START)
            .setPositiveButton(getString(R.string.confirm))
            .setPositiveClick {
                // Continues the pending permission request after the user confirms.
                request.proceed()
            }
            .setNegativeButton(getString(R.string.cancel))
            .build().show()
    }

    fun showSaveDeniedDialog() {
        CommonDialog2.PermissionDialogBuilder(requireContext())
            .setTitle(getString(CalligraphyR.string.bf_storage_tips_titls))
            .setMessage(getString(CalligraphyR.string.bf_save_img_error_tips, AndroidUtils.getAppName(requireContext())))
            .setGravity(Gravity.START)
            .setPositiveButton(getString(R.string.confirm))
            .setPositiveClick {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", requireContext().packageName, null)
                // Opens this app's details page in system settings so the user can grant storage
                // access by hand; the result uses request code 1001.
                startActivityForResult(intent, 1001)
            }
            .setNegativeButton(getString(R.string.cancel))
            .build().show()
    }

    companion object {
        /**
         * For example, create("Sleep", url) stores type 1, which gives the default card; passing
         * type 2 gives the mind evaluation card.
         */
        fun create(title: String, coverUrl: String, type: Int = 1): EvaluationShareDialog {
            return EvaluationShareDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("coverUrl", coverUrl)
                    putInt("type", type)
                }
            }
        }
    }
}
