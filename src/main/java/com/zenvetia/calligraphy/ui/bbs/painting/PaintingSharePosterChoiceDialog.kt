/*
 * Shows a bottom-anchored sheet with a painting poster preview, then shares a screenshot of that
 * poster to a WeChat chat or to the timeline. create2 packs the painting and the preview URL into
 * arguments, which the lazy properties read back. On view creation, Glide loads the preview, and
 * its width/height ratio sets the initial zoom. Title, author and dynasty are filled in, and the
 * QR code is observed and then requested. A tap on either share row goes through
 * showPosterWithPermission, which runs requestPermission only after WRITE_EXTERNAL_STORAGE is
 * granted; otherwise it shows the rationale or never-ask dialogs.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.Manifest
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.ClickBinder
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.ImageFileUtils
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.module.bbs.databinding.DialogPaintingSharePosterChoiceBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import app.resources.StringResourceIds

/**
 * The annotated methods below are run through showPosterWithPermission and
 * onRequestPermissionsResult(requestCode, grantResults) in PaintingSharePosterChoicePermissions.kt.
 */
@RuntimePermissions
class PaintingSharePosterChoiceDialog : CustomSizeGravityDialog(-1, -2, Gravity.BOTTOM) {

    companion object {
        /**
         * The keys "bundleData" and "bundleDataExt" must match the ones read by
         * paintingDetailDataObject and previewImageUrl.
         */
        fun create2(
            painting: PaintingDetailDataObject,
            previewImageUrl: String
        ): PaintingSharePosterChoiceDialog {
            val dialog = PaintingSharePosterChoiceDialog()
            val bundle = Bundle()
            bundle.putParcelable("bundleData", painting)
            bundle.putString("bundleDataExt", previewImageUrl)
            dialog.arguments = bundle
            return dialog
        }
    }

    private lateinit var binding: DialogPaintingSharePosterChoiceBinding

    /**
     * Supplies the qrCodeUrl LiveData and the loadQrCode request used in setupObservers.
     */
    private val viewModel: NewPaintingDetailViewModel by viewModels { ViewModelFactories.provideFactory(this) }

    /**
     * This is null when arguments or the parcel are missing; the text views then get an empty
     * title and null author and dynasty.
     */
    private val paintingDetailDataObject:PaintingDetailDataObject? by lazy {
        arguments?.getParcelable("bundleData")
    }

    /**
     * Falls back to an empty string, which is still handed to Glide.
     */
    private val previewImageUrl:String by lazy {
        arguments?.getString("bundleDataExt")?:""
    }

    /**
     * Request code passed with the app-settings intent in openAppSettings.
     */
    private val REQUEST_SYSTEM_PERMISSION = 1001

    /**
     * Lazy, so every share reuses one loading dialog instance, and the isShowing/isAdded checks in
     * requestPermission refer to that same fragment.
     */
    private val loadingDialog: DialogFragment by lazy {
        CommonLoadingDialog.newInstance(
            extraText = AppContextHolder.get().getString(
                StringResourceIds.PhotoPreviewActivity_string_saveing
            ))
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        binding = DialogPaintingSharePosterChoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Forwards the result to the two-argument overload, so the permission library can route it to
     * requestPermission or the denial handlers.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 将 Fragment 作为代理处理回调
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        setupObservers()
    }

    fun initView() {
        // The target gets the decoded drawable and passes width/height on, so a 3000x600 image
        // gives 5.0 and a 600x2400 image gives 0.25.
        Glide.with(this).load(previewImageUrl).format(DecodeFormat.PREFER_RGB_565).into(object :
            SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val img = resource

                binding?.photoView?.setImageDrawable(img) // 设置图片
                val width = img.intrinsicWidth
                val height = img.intrinsicHeight
                postImageScale(width.toFloat() / height)
            }
        })

        // Zoom is unbounded until updateScaleLimits replaces this limit after the image arrives.
        binding?.photoView?.setMaximumScale(Float.MAX_VALUE)
        var title = paintingDetailDataObject?.opusName?:""
        // Names longer than seven characters are cut, so a ten-character name becomes its first
        // seven characters plus "...". Shorter names stay as they are.
        if(title != null && title.length > 7) {
            title = title.substring(0, 7) + "..."
        }

        binding.title.text = title
        binding.author.text = paintingDetailDataObject?.opusAuthor
        binding.dynasty.text = paintingDetailDataObject?.opusTime
    }

    private fun setupObservers() {

        // Null or empty URLs are ignored, so the QR view keeps whatever it showed before.
        viewModel.qrCodeUrl.observe(viewLifecycleOwner) { url ->
            if (url != null && url.isNotEmpty()) {
                binding?.qrcode?.setImageURI(url)
            }
        }

        // The icon and its label share one handler, so tapping either starts the same share.
        binding?.wechatIcon?.let {
            binding?.wechatText?.let { it1 -> ClickBinder.setClickListeners({ onShareWechatClick(it) }, it, it1) }
        }
        binding?.timelineIcon?.let {
            binding?.timelineText?.let { it1 -> ClickBinder.setClickListeners({ onShareTimelineClick(it) }, it, it1) }
        }

        // Requested after the observer is registered, so the result reaches the QR view.
        viewModel.loadQrCode("famouspainting")
    }

    /**
     * 分享到微信
     */
    private fun onShareWechatClick(view: View) {
         // Scene 0 selects the chat branch in requestPermission.
         sharePoster(0)
    }

    /**
     * 分享到朋友圈
     */
    private fun onShareTimelineClick(view: View) {
        // Scene 1 falls into the non-zero (timeline) branch in requestPermission.
        sharePoster(1)
    }

    /**
     * 检查权限后分享海报
     */
    fun sharePoster(scene: Int) {
        // Goes through the permission-checking wrapper rather than calling requestPermission
        // directly.
        showPosterWithPermission(scene)
    }

    /**
     * Runs only once storage permission is granted. The loading dialog is shown only if it is not
     * already showing, so repeated taps don't add it twice.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun requestPermission(scene: Int) {
        // 权限已授予
        // 显示加载动画 (通常这一步是在 Main 线程)
        lifecycleScope.launch {
            if (loadingDialog.dialog?.isShowing != true) {
                CommonUtils.showDialog(loadingDialog, parentFragmentManager)
            }

            // 截图操作通常在 Main 线程执行（因为需要访问 View）
            val bitmap = ShareUtils.captureView(binding.photoLayout)

            // 耗时操作（保存文件）放到 IO 线程
            val saveResult = withContext(Dispatchers.IO) {
                // Writing the file happens on the IO dispatcher, and the coroutine resumes on the
                // main thread afterwards.
                ImageFileUtils.saveBitmapToFile(requireContext(), bitmap)
            }

            // 回到 Main 线程处理UI和分享
            if (loadingDialog.isAdded) {
                // Dismissed only if it is still attached, and state loss is allowed because this
                // can happen after the host has saved its state.
                loadingDialog.dismissAllowingStateLoss()
            }

            // Both branches pass the bitmap and a URI for the saved file; any scene other than 0
            // is treated as timeline.
            if (scene == 0) { // 微信
                ShareUtils.shareImageToWechat(requireContext(), bitmap, ShareUtils.getFileUri(requireContext(), saveResult))
            } else { // 朋友圈
                ShareUtils.shareImageToTimeline(requireContext(), bitmap, ShareUtils.getFileUri(requireContext(), saveResult))
            }
        }
    }


    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showRationaleDialog(request: PermissionRequest) {

        // OK calls request.proceed(), which asks the system for the permission again.
        CommonDialog2.PermissionDialogBuilder(requireContext())
            .title(StringResourceIds.PhotoPreviewActivity_string_please_grant_right)
            .messageRes(StringResourceIds.PhotoPreviewActivity_string_we_need_right_to_save_pic)
            .gravity(Gravity.START)
            .positiveButton(StringResourceIds.PhotoPreviewActivity_string_ok)
            .onPositiveClick { request.proceed() }
            .negativeButton(StringResourceIds.PhotoPreviewActivity_string_cancel)
            .build().show()
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showNeverAskAgainDialog() {

        // The message is formatted with the app name so the user knows which app to enable in
        // settings.
        CommonDialog2.PermissionDialogBuilder(requireContext())
            .title(StringResourceIds.PhotoPreviewActivity_string_please_grant_right)
            .message(
                AppContextHolder.get().getString(
                    StringResourceIds.PhotoPreviewActivity_string_because_no_right_can_not_save
                        , AndroidUtils.getAppName(
                        requireContext()
                    )
                )
            )
            .gravity(Gravity.START)
            .positiveButton(StringResourceIds.PhotoPreviewActivity_string_ok)
            .onPositiveClick { openAppSettings() }
            .negativeButton(StringResourceIds.PhotoPreviewActivity_string_cancel)
            .build().show()
    }

    /**
     * Opens this app's system details page, where the user can grant the permission by hand.
     */
    private fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivityForResult(intent, REQUEST_SYSTEM_PERMISSION)
    }

    /**
     * 调整图片初始缩放比例
     */
    private fun postImageScale(scale: Float) {
        // Posted to the view's queue, so the scale change runs after the drawable set in
        // onResourceReady.
        binding?.photoView?.let {
            it.post(Runnable( { updateScaleLimits(scale) }))
        }
    }

    /**
     * 更新图片缩放比例及最大放大限制
     */
    private fun updateScaleLimits(scale: Float) {
        // Wider images start more zoomed in, but by a smaller fraction of the ratio. A ratio of
        // 5.0 matches this first branch and gives 4.5 with a max of 20, while 10.0 gives 8.0 with
        // a max of 50. Ratios below 3, and NaN or infinite values from a zero height, reset to
        // scale 1 with a max of 10.
        if (scale >= 3.0 && scale <= 5.0) {
            binding?.photoView?.setScale(scale * 0.9f, true)
            binding?.photoView?.setMaximumScale(20f)
        } else if (scale >= 5.0 && scale <= 10.0) {
            binding?.photoView?.setScale(scale * 0.8f, true)
            binding?.photoView?.setMaximumScale(50f)
        } else if (scale >= 10.0 && scale <= Double.Companion.MAX_VALUE) {
            binding?.photoView?.setScale(scale * 0.7f, true)
            binding?.photoView?.setMaximumScale(100.0f)
        } else {
            binding?.photoView?.setScale(1.0f)
            binding?.photoView?.setMaximumScale(10.0f)
        }
    }
}
