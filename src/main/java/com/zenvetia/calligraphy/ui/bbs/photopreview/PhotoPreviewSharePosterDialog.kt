/*
 * Builds a full-screen poster from a preview image, the current user's avatar, a shortened
 * nickname and a QR code, then saves a snapshot of it. After the view is created, a loading dialog
 * appears, Glide loads the images, and the view model is asked for the QR code URL and to start
 * its delay. Each QR outcome (an empty URL, a failed load or a finished load) reports back through
 * delayEvent. When isFinished becomes true, the storage permission is requested. reqPermission
 * captures the poster layout, writes it to a temp file, saves it by pageIndex and closes the
 * dialog.
 */
package com.zenvetia.calligraphy.ui.bbs.photopreview

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.ImageFileUtils
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.module.bbs.databinding.DialogPhotoReviewSharePosterBinding
import app.res.common.DrawableIds
import app.resources.StringResourceIds
import app.userinfo.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permissions.dispatcher.PermissionRequest

/**
 * The constructor passes MATCH_PARENT for both sizes with CENTER gravity, so the poster fills the
 * window.
 */
class PhotoPreviewSharePosterDialog : CustomSizeGravityDialog(
    WindowManager.LayoutParams.MATCH_PARENT,
    WindowManager.LayoutParams.MATCH_PARENT,
    Gravity.CENTER
) {
    companion object {
        val TAG: String = PhotoPreviewSharePosterDialog::class.java.simpleName

        /**
         * imageUrl and pageIndex read these values back under the same keys. If either key differs
         * in one place, the lazy reads fall back to an empty URL and page 0.
         */
        fun newInstance(previewImageUrl: String, pageIndex: Int): PhotoPreviewSharePosterDialog {
            val dialog = PhotoPreviewSharePosterDialog()
            val bundle = Bundle().apply {
                putString("bundleDataExt", previewImageUrl)
                putInt("bundleDataExt1", pageIndex)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    private lateinit var binding: DialogPhotoReviewSharePosterBinding

    /**
     * The factory is built from this fragment, so the view model is scoped to this dialog.
     */
    private val viewModel: PhotoPreviewSharePosterViewModel by viewModels { ViewModelFactories.provideFactory(this) }
    private val imageUrl: String by lazy { arguments?.getString("bundleDataExt") ?: "" }
    /**
     * Missing arguments give 0, which selects the saveBitmapToFile branch in reqPermission.
     */
    private val pageIndex: Int by lazy { arguments?.getInt("bundleDataExt1") ?: 0 }

    private val REQUEST_CODE = 1001


    /**
     * initView and reqPermission share one loading dialog instance. Each checks isShowing before
     * showing it, so it is not shown twice.
     */
    private val loadingDialogFragment: DialogFragment by lazy { CommonLoadingDialog.newInstance() }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogPhotoReviewSharePosterBinding.inflate(inflater, container, false)
        // initView, the observers and reqPermission reach the views through this lateinit field.
        // Any of them running before onCreateView would throw.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView runs first, so the loading dialog is already showing when observeViewModel
        // starts the QR fetch and the delay.
        observeViewModel()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to the generated permission dispatcher.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun initView() {
        if (loadingDialogFragment.dialog?.isShowing != true) {
            CommonUtils.showDialog(loadingDialogFragment, childFragmentManager)
        }
        Glide.with(binding.userAvatar)
            .load(UserManager.getUser().avatarUrl)
            .placeholder(DrawableIds.mine_avatar_default)
            .transform(CircleCrop())
            .into(binding.userAvatar)
        var userName = UserManager.getProfile().getNickname()
        // Longer names keep their first 8 characters plus "...". For example, a 12-character
        // nickname becomes 11 characters in all. Names of 8 characters or fewer are shown whole.
        if (userName.length > 8) {
            userName = userName.substring(0, 8) + "..."
        }
        binding.userName.text = userName

        // RGB_565 decoding uses 2 bytes per pixel instead of 4, but drops any transparency in the
        // preview image.
        Glide.with(binding.image)
            .asBitmap()
            .load(imageUrl)
            .format(DecodeFormat.PREFER_RGB_565)
            .into(binding.image)

    }

    private fun observeViewModel() {
        // A null or empty URL skips the QR load but still calls delayEvent, so the flow toward
        // isFinished goes on without a QR code.
        viewModel.qrCodeUrl.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                Glide.with(binding.qrcode)
                    .load(it)
                    .placeholder(DrawableIds.icon_placeholder)
                    .listener(GlideRequestListener())
                    .into(binding.qrcode)
            } else {
                viewModel.delayEvent()
            }
        }

        viewModel.isFinished.observe(viewLifecycleOwner) {
            if (it == true) {
                onDelayEvent()
            }
        }

        // Both observers are registered before the fetch and the delay start, so values emitted by
        // either call reach them.
        viewModel.fetchQrCodeUrl("postsdatu")
        viewModel.startDelay()
    }

    /**
     * This runs once isFinished is true and leads into the storage permission request that comes
     * before the poster is saved.
     */
    fun onDelayEvent() {
        requestStoragePermission()
    }

    fun showSettingsPermissionDialog() {
        CommonDialog2.PermissionDialogBuilder(requireContext())
            .setTitle(StringResourceIds.PhotoPreviewActivity_string_please_grant_right)
            .setMessage(
                AppContextHolder.getAppContext().getString(
                    StringResourceIds.PhotoPreviewActivity_string_because_no_right_can_not_save,
                    AndroidUtils.getAppName(requireContext())
                )
            )
            .setGravity(Gravity.START)
            .setPositiveText(StringResourceIds.PhotoPreviewActivity_string_ok)
            .setPositiveListener { view: View? ->
                val intent = Intent()
                // This opens this app's own details page in system settings, where the user can
                // grant the refused permission by hand.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", requireContext().packageName, null)
                startActivityForResult(intent, REQUEST_CODE)
            }
            .setNegativeText(StringResourceIds.PhotoPreviewActivity_string_cancel)
            .setNegativeListener { view: View? ->
                    dismissAllowingStateLoss()
            }
            .onDismiss { dialog: DialogInterface? ->
                dismissAllowingStateLoss()
            }
            .setCancelable(false)
            .build().show()
    }

    /**
     * The coroutine runs on lifecycleScope, so it is cancelled if the dialog is destroyed before
     * saving finishes.
     */
    fun reqPermission() {
        lifecycleScope.launch {
            if (loadingDialogFragment.dialog?.isShowing != true) {
                CommonUtils.showDialog(loadingDialogFragment, childFragmentManager)
            }
            // The container is captured while still on the main thread. Only the temp file write
            // moves to the IO dispatcher.
            val bitmap = ShareUtils.captureBitmap(binding.layoutContainer)
            val file = withContext(Dispatchers.IO) {
                ImageFileUtils.saveBitmapToTempFile(requireContext(), bitmap)
            }
            // isAdded guards the dismiss, so a loading dialog that was never attached is left
            // alone.
            if (loadingDialogFragment.isAdded) {
                loadingDialogFragment.dismissAllowingStateLoss()
            }
            // Page 0 passes the bitmap and the temp file URI to saveBitmapToFile. Any other index
            // sends them to saveImgToAlbum.
            if (pageIndex == 0) {
                ShareUtils.saveBitmapToFile(requireContext(), bitmap, ShareUtils.getFileUri(requireContext(), file))
            } else {
                ShareUtils.saveImgToAlbum(requireContext(), bitmap, ShareUtils.getFileUri(requireContext(), file))
            }
            // The poster dialog closes after either save call returns.
            dismissAllowingStateLoss()
        }
    }

    /**
     * The positive button calls request.proceed() to continue the pending request. The negative
     * button and the dismiss callback close the poster dialog instead.
     */
    fun showPermissionRequestDialog(request: PermissionRequest) {
        CommonDialog2.PermissionDialogBuilder(requireContext())
            .setTitle(StringResourceIds.PhotoPreviewActivity_string_please_grant_right)
            .setMessage(StringResourceIds.PhotoPreviewActivity_string_we_need_right_to_save_pic)
            .setGravity(Gravity.START)
            .setPositiveText(StringResourceIds.PhotoPreviewActivity_string_ok)
            .setPositiveListener { view: View? -> request.proceed() }
            .setNegativeText(StringResourceIds.PhotoPreviewActivity_string_cancel)
            .setNegativeListener { view: View? -> dismissAllowingStateLoss() }
            .onDismiss { dialog: DialogInterface? ->dismissAllowingStateLoss() }
            .setCancelable(false)
            .build().show()
    }

    /**
     * Both callbacks return false, so Glide still places the image or placeholder into the QR
     * view. The listener only adds the delayEvent report.
     */
    private inner class GlideRequestListener : RequestListener<Drawable?> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable?>,
            isFirstResource: Boolean
        ): Boolean {
            viewModel.delayEvent()
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable?>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // A finished load passes 200L to delayEvent, while a failed load uses the call without
            // an argument.
            viewModel.delayEvent(200L)
            return false
        }
    }
}
