/*
 * Shows a painting share poster as a full-height dialog pinned to the top. It fills in the preview
 * image, a title, author and era from its arguments, and a QR code that the view model loads.
 * Tapping the share button starts a storage permission check. Granting it leads to reqPermission,
 * which captures the poster layout as a bitmap, caches it off the main thread and writes it to a
 * share file. Permission rationale and denial each get a dialog, and denial can lead to the app's
 * settings page.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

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
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.ImageFileUtils
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.module.bbs.databinding.DialogPaintingSharePosterBinding
import app.resources.StringResourceIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permissions.dispatcher.PermissionRequest

class PaintingSharePosterDialog : CustomSizeGravityDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP) {

    private lateinit var binding: DialogPaintingSharePosterBinding
    private val viewModel: NewPaintingDetailViewModel by viewModels { ViewModelFactories.provideFactory(this) }

    /**
     * Read lazily from the "bundleData" key that newInstance writes; it is null if the dialog was
     * built without arguments.
     */
    private val paintingData: PaintingDetailDataObject? by lazy {
        arguments?.getParcelable("bundleData")
    }
    /**
     * Falls back to an empty string when the argument is missing, so Glide still gets a non-null
     * model.
     */
    private val previewImageUrl: String by lazy {
        arguments?.getString("bundleDataExt").orEmpty()
    }
    /**
     * Created once on first use, so repeated saves reuse the same loading dialog instance.
     */
    private val loadingDialog: DialogFragment by lazy { CommonLoadingDialog.newInstance(extraText = AppContextHolder.get().getString(StringResourceIds.PhotoPreviewActivity_string_saveing)) }

    // 跳转应用设置页的请求码
    private val requestCodeSettings = 1001

    // 检查权限后保存海报
    fun checkStoragePermission() {
        // Entry point from the share button; the permission result is routed back through
        // onRequestPermissionsResult below.
        requestStoragePermission()
    }

    // 显示权限被拒绝的提示
    fun showPermissionDeniedDialog() {
        CommonDialog2.PermissionDialogBuilder(requireContext())
            .title(StringResourceIds.PhotoPreviewActivity_string_please_grant_right)
            .message(AppContextHolder.get().getString(StringResourceIds.PhotoPreviewActivity_string_because_no_right_can_not_save, AndroidUtils.getAppName(requireContext())))
            .gravity(Gravity.START)
            .positiveButton(StringResourceIds.PhotoPreviewActivity_string_ok)
            .onPositiveClick {
                // 跳转到应用设置页面
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Builds a "package:" URI for this app so the settings screen opens on its own
                // details page.
                val uri = Uri.fromParts("package", requireContext().packageName, null)
                intent.data = uri
                startActivityForResult(intent, requestCodeSettings)
            }
            .negativeButton(StringResourceIds.PhotoPreviewActivity_string_cancel)
            .build()
            .show()
    }

    /**
     * Positive click resumes the pending request with proceed(); the negative button only closes
     * the dialog.
     */
    fun showPermissionRationale(request: PermissionRequest) {
        CommonDialog2.PermissionDialogBuilder(requireContext())
            .title(StringResourceIds.PhotoPreviewActivity_string_please_grant_right)
            .messageRes(StringResourceIds.PhotoPreviewActivity_string_we_need_right_to_save_pic)
            .gravity(Gravity.START)
            .positiveButton(StringResourceIds.PhotoPreviewActivity_string_ok)
            .onPositiveClick {
                // 继续请求权限
                request.proceed()
            }
            .negativeButton(StringResourceIds.PhotoPreviewActivity_string_cancel)
            .build()
            .show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 调用 Permissions 的处理方法
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun initView() {
        Glide.with(this)
            .load(previewImageUrl)
            .format(DecodeFormat.PREFER_RGB_565)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.photoView.setImageDrawable(resource)
                    // The width-to-height ratio picks the starting zoom; for example, a 1200×300
                    // image gives 4.0.
                    val picSizeScale = resource.intrinsicWidth.toFloat() / resource.intrinsicHeight.toFloat()
                    updateScale(picSizeScale)
                }
            })

        // Lifts the ceiling before updateScale runs, so its setScale calls are not held back by
        // the previous maximum.
        binding.photoView.maximumScale = Float.MAX_VALUE

        // Titles over 7 characters are cut to their first 7 plus "..."; a 10-character name shows
        // 7 characters and the dots, and a null name shows an empty title.
        binding.tvTitle.text = (paintingData?.opusName ?: "").let {
            if (it.length > 7) {
                return@let it.substring(0, 7) + "..."
            } else {
                return@let it
            }
        }
        binding.author.text = paintingData?.opusAuthor
        binding.dynasty.text = paintingData?.opusTime
    }

    private fun initObserver() {
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed; null or empty
        // URLs leave the QR image unchanged.
        viewModel.qrCodeUrl.observe(viewLifecycleOwner) {
            it?.takeIf { it.isNotEmpty() }?.let {
                binding.qrcode.setImageURI(it)
            }
        }

        binding.tvWechat.setOnClickListener {
            checkStoragePermission()
        }
        // Called after the observer is registered, so the loaded URL reaches the observer above.
        viewModel.loadQrCode("famouspainting")
    }

    private fun updateScale(picSizeScale: Float) {
        // Posted to the view's queue so the zoom is applied after the drawable set in
        // onResourceReady.
        binding.photoView.post {
            // Branches are tested in order, so a ratio of exactly 5.0 takes the first one. A ratio
            // of 4.0 zooms to 3.6 with a 20x ceiling, and 12.0 zooms to 8.4 with a 100x ceiling.
            // Ratios below 3, and values that fit no range such as NaN or infinity from a zero
            // height, reset to 1x with a 10x ceiling.
            when(picSizeScale.toDouble()){
                in 3.0..5.0 -> {
                    binding.photoView.setScale(picSizeScale * 0.9f, true)
                    binding.photoView.maximumScale = 20.0f
                }
                in 5.0..10.0 -> {
                    binding.photoView.setScale(picSizeScale * 0.8f, true)
                    binding.photoView.maximumScale = 50.0f
                }
                in 10.0..Double.MAX_VALUE -> {
                    binding.photoView.setScale(picSizeScale * 0.7f, true)
                    binding.photoView.maximumScale = 100.0f
                }
                else -> {
                    binding.photoView.setScale(1.0f)
                    binding.photoView.maximumScale = 10.0f
                }
            }
        }
    }

    fun reqPermission() {
        lifecycleScope.launch {
            // Shows the loading dialog only when it is not already visible, so quick repeat taps
            // do not add it twice.
            if (loadingDialog.dialog?.isShowing != true) {
                CommonUtils.showDialog(loadingDialog, parentFragmentManager)
            }
            // The capture runs on the main thread, because it reads the view. Only the file write
            // below moves to the IO dispatcher.
            val bitmap = ShareUtils.captureView(binding.photoLayout)
            // 保存图片,并获取File对象
            val imageFile = withContext(Dispatchers.IO) {
                ImageFileUtils.saveBitmapToCache(requireContext(), bitmap)
            }
            // isAdded keeps the dismiss from running on a dialog that was never attached; state
            // loss is allowed because the coroutine may resume after state is saved.
            if (loadingDialog.isAdded) {
                loadingDialog.dismissAllowingStateLoss()
            }
            // The same bitmap goes into the share file prepared from the cached image, after the
            // loading dialog has closed.
            ShareUtils.saveBitmapToFile(requireContext(), bitmap, ShareUtils.prepareShareFile(requireContext(), imageFile))
       }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPaintingSharePosterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
    }

    companion object {
        /**
         * The keys must match the ones that paintingData and previewImageUrl read back.
         */
        fun newInstance(painting: PaintingDetailDataObject, previewImageUrl: String): PaintingSharePosterDialog {
            return PaintingSharePosterDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("bundleData", painting)
                    putString("bundleDataExt", previewImageUrl)
                }
            }
        }
    }
}
