/*
 * Shows a full-screen poster holding the picture at the given path, the current user's avatar and
 * nickname, and a QR code, then turns that poster into an image file and hands it on. When the
 * view is created, a loading dialog appears, the QR code URL is requested and the view model's
 * delay is started. When the QR image finishes loading or fails, or no URL arrives, the view
 * model's delay event is triggered. A true delay event starts the share permission request.
 * reqPermission captures the poster container, saves it to the cache off the main thread, and
 * either passes the path to the caller's callback or shares it to a session or the timeline,
 * depending on mode.
 */
package com.zenvetia.calligraphy.ui.bbs.makepic

import android.content.Intent
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import permission.PermissionRationale
import app.resources.StringResourceIds
import app.userinfo.UserManager
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.utils.ImageFileUtils
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.calligraphy.utils.showDialog
import com.zenvetia.module.bbs.databinding.DialogMakePicSharePosterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MakePicSharePosterDialog : CustomSizeGravityDialog(MATCH_PARENT, MATCH_PARENT, Gravity.CENTER) {
    private lateinit var binding: DialogMakePicSharePosterBinding
    private val viewModel: MakePicMainViewModel by viewModels { ViewModelFactories.viewModelFactory(this) }
    /**
     * Read once from the arguments written by newInstance; if the value is absent, the path falls
     * back to an empty string.
     */
    private val filePath: String by lazy {
        arguments?.getString("bundleDataExt") ?: ""
    }
    /**
     * 0, which is also the fallback when absent, makes reqPermission share to a session; any other
     * value shares to the timeline.
     */
    private val mode: Int by lazy {
        arguments?.getInt("bundleDataExt1") ?: 0
    }

    /**
     * When set, it replaces the built-in sharing: reqPermission passes it the saved file path and
     * this dialog, and still dismisses the dialog itself afterwards.
     */
    private var resultCallback: ((String, MakePicSharePosterDialog) -> Unit)? = null

    /**
     * A single lazy instance shared by initView and reqPermission, so the isShowing checks avoid
     * showing it twice and reqPermission can dismiss the one that initView opened.
     */
    private val loadingDialog: DialogFragment by lazy {
        CommonLoadingDialog.newInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogMakePicSharePosterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards only the request code and grant results to the two-argument overload.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun requestPermission() {
        requestSharePermissions()
    }

    fun showRationaleDialog(request: PermissionRationale) {
        // Set by the positive button so that the dismiss callback can tell a proceed apart from a
        // plain close.
        var proceeding = false
        CommonDialog2.PermissionDialogBuilder(requireContext())
            .title(StringResourceIds.PhotoPreviewActivity_string_please_grant_right)
            .message(StringResourceIds.PhotoPreviewActivity_string_we_need_right_to_save_pic)
            .gravity(Gravity.START)
            .positiveText(StringResourceIds.PhotoPreviewActivity_string_ok)
            .onPositive { _ ->
                proceeding = true
                request.proceed()
            }
            .negativeText(StringResourceIds.PhotoPreviewActivity_string_cancel)
            .onNegative { _ ->
                dismissAllowingStateLoss()
            }
            .onDismiss {
                // The prompt cannot be cancelled, so closing it without proceeding also closes the
                // poster dialog.
                if (!proceeding) {
                    dismissAllowingStateLoss()
                }
            }
            .setCancelable(false)
            .build()
            .show()
    }

    fun showPermissionDeniedDialog() {
        //弹框提示打开应用的权限
        CommonDialog2.PermissionDialogBuilder(requireContext())
            .title(StringResourceIds.PhotoPreviewActivity_string_please_grant_right)
            .message(
                AppContextHolder.get().getString(
                    StringResourceIds.PhotoPreviewActivity_string_because_no_right_can_not_save, AndroidUtils.getAppName(
                        requireContext()
                    )
                )
            )
            .gravity(Gravity.START)
            .positiveText(StringResourceIds.PhotoPreviewActivity_string_ok)
            .onPositive {
                // Builds a "package" URI from this app's package name so that the system opens
                // this app's details settings page.
                val intent = Intent()
                intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts(
                    "package",
                    requireContext().packageName, null
                )
                startActivityForResult(intent, REQUEST_CODE_SETTINGS)
            }
            .negativeText(StringResourceIds.PhotoPreviewActivity_string_cancel)
            .onNegative {
                dismissAllowingStateLoss()
            }
            .onDismiss {
                // Any close of this prompt also closes the poster dialog.
                dismissAllowingStateLoss()
            }
            .setCancelable(false)
            .build()
            .show()
    }

    fun initView() {
        // The same loading dialog may also be shown by reqPermission; once shown here, it stays up
        // until reqPermission dismisses it.
        if (loadingDialog.dialog?.isShowing != true) {
            loadingDialog.showDialog(childFragmentManager)
        }
        binding.userAvatar.setImageURI(UserManager.getUser().avatarUri)
        // Nicknames longer than 8 characters are cut to their first 8 plus "...", so "abcdefghij"
        // becomes "abcdefgh..."; a nickname of exactly 8 characters is kept as it is.
        binding.userName.text = UserManager.getProfile().let {
            if (it.nickname.length > 8) {
                it.nickname.substring(0, 8) + "..."
            } else {
                it.nickname
            }
        }
        Glide.with(binding.ivImage)
            .asBitmap()
            .load(filePath)
            .into(binding.ivImage)
    }

    fun reqPermission() {
        lifecycleScope.launch {
            if (loadingDialog.dialog?.isShowing != true) {
                loadingDialog.showDialog(childFragmentManager)
            }
            // The bitmap is drawn from the live container view on the main thread; only saving it
            // to a file runs on the IO dispatcher.
            val bitmap = ShareUtils.captureView(binding.layoutContainer)

            val file = withContext(Dispatchers.IO) {
                ImageFileUtils.saveBitmapToCache(requireContext(), bitmap)
            }
            // isAdded keeps this from dismissing a loading dialog that is not attached.
            if (loadingDialog.isAdded) {
                loadingDialog.dismissAllowingStateLoss()
            }
            // When the save fails, nothing is shared and the poster simply closes.
            if (file == null) {
                dismissAllowingStateLoss()
                return@launch
            }
            // invoke returns Unit, which is non-null, so the elvis branch runs only when no
            // callback was given.
            resultCallback?.invoke(file.path, this@MakePicSharePosterDialog)
                ?: if (mode == 0) {
                    ShareUtils.shareToSession(
                        requireContext(),
                        bitmap,
                        ShareUtils.getUriForFile(requireContext(), file)
                    )
                } else {
                    ShareUtils.shareToTimeline(
                        requireContext(),
                        bitmap,
                        ShareUtils.getUriForFile(requireContext(), file)
                    )
                }

            // Reached after either the callback or the share call, so the poster closes once the
            // saved file has been handed on.
            dismissAllowingStateLoss()
        }
    }

    private fun observeData() {
        // Each of the three outcomes calls delayEvent: the QR image is set, its load fails, or the
        // URL is null or empty.
        viewModel.qrCodeUrlLiveData.observe(viewLifecycleOwner) { qrcodeUrl ->
            if (!qrcodeUrl.isNullOrEmpty()) {
                val imagePipeline = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                        override fun onFinalImageSet(
                            id: String?,
                            imageInfo: ImageInfo?,
                            animatable: Animatable?
                        ) {
                            viewModel.delayEvent()
                        }

                        override fun onFailure(id: String?, throwable: Throwable?) {
                            viewModel.delayEvent()
                        }
                    })
                    .setUri(qrcodeUrl)
                    .build()
                binding.qrcode.controller = imagePipeline
            } else {
                viewModel.delayEvent()
            }
        }

        viewModel.delayEventLiveData.observe(viewLifecycleOwner) {
            // Only an explicit true starts the permission request; false and null are ignored.
            if (it == true) {
                requestPermission()
            }
        }
        // Called only after both observers are attached to this view's lifecycle.
        viewModel.loadQrCodeUrl("addframe")
        viewModel.startDelay()
    }

    companion object {
        val TAG: String = MakePicSharePosterDialog::class.java.simpleName

        /**
         * @param filePath 编辑的图片文件路径
         * @param mode 保存模式
         */
        fun newInstance(
            filePath: String, mode: Int, resultCallback: ((String, MakePicSharePosterDialog) -> Unit)? =
                null
        ): MakePicSharePosterDialog {
            // filePath and mode go into the arguments bundle read by the lazy fields, while the
            // callback is stored directly on the new instance.
            return MakePicSharePosterDialog().apply {
                val bundle = Bundle()
                bundle.putString("bundleDataExt", filePath)
                bundle.putInt("bundleDataExt1", mode)
                arguments = bundle
                this.resultCallback = resultCallback
            }
        }
    }

    // permission 部分
    private val REQUEST_CODE_SETTINGS = 1001

}
