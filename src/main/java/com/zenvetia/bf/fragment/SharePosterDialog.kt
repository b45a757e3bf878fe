/*
 * Shows a full-screen dialog with a share poster and lets the user save it, share it, or store it
 * in the album. The poster comes from an activity-scoped view model: a value it already holds is
 * used at once, otherwise a fetch is started with the bundled entity and an observer fills the
 * views when the result arrives. Every action first renders the poster layout into one bitmap,
 * which is kept for later clicks. Each action also records a statistics event, with codes and page
 * name chosen by the replay flag passed to newInstance.
 */
package com.zenvetia.bf.fragment

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.zenvetia.bf.databinding.DialogSharePosterBinding
import com.zenvetia.bf.entity.PosterInfoEntity
import com.zenvetia.bf.entity.ShareSwitchInfoEntity
import com.zenvetia.bf.pro.OnlineLivePlayerActivity
import com.zenvetia.bf.vm.BFFragmentVideoViewModel
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.ImageFileUtils
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils

import com.bumptech.glide.load.DecodeFormat

import app.userinfo.UserManager

import app.common.UserUtils

import app.resources.StringResourceIds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import permission.PermissionRationale

/**
 * Fills the whole window (MATCH_PARENT in both directions) and is centred. Build it through
 * newInstance so that the argument keys read by bundleData and bundleDataExt are set.
 */
class SharePosterDialog : CustomSizeGravityDialog(
    WindowManager.LayoutParams.MATCH_PARENT,
    WindowManager.LayoutParams.MATCH_PARENT,
    Gravity.CENTER
) {

    private lateinit var binding: DialogSharePosterBinding
    /**
     * Scoped to the host activity, so a poster fetched earlier is still there when this dialog is
     * shown again.
     */
    private val viewModel by activityViewModels<BFFragmentVideoViewModel>()

    /**
     * Holds the first successful capture and is reused for the rest of this instance's life.
     */
    private var cachedBitmap: Bitmap? = null

    private val settingsRequestCode = 1001

    /**
     * Lazy, so every save reuses one loading dialog instance and savePoster can check whether it
     * is already showing.
     */
    private val loadingDialog by lazy {
        CommonLoadingDialog.newInstance(null, AppContextHolder.context.getString(StringResourceIds.PhotoPreviewActivity_string_saveing))
    }

    private val bundleData by lazy {
        arguments?.getParcelable<ShareSwitchInfoEntity>("bundleData")
    }
    /**
     * This is nullable because arguments may be absent. Callers compare it with true, so null
     * counts as live. For example, newInstance(x, true) gives "replay_page", and no arguments
     * gives "liveplay_page".
     */
    private val bundleDataExt by lazy {
        arguments?.getBoolean("bundleDataExt")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSharePosterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupListeners()
        // A poster already in the view model is drawn straight away. Otherwise a fetch starts only
        // when bundleData is non-null, and the observer set up just before this draws the result.
        val posterInfo = viewModel.sharePoster.value
        if (posterInfo != null) {
            loadPosterInfo(posterInfo)
        } else  bundleData?.let { viewModel.fetchSharePoster(it) }

        StatisticsHelper.recordAction(if (bundleDataExt == true) "app25" else "app18", if (bundleDataExt == true) "replay_page" else "liveplay_page")
    }

    private fun initView() {
        binding.userAvatar.setImageURI(UserManager.getUserInfo().avatar)
        binding.userName.text = UserUtils.getNickname(requireContext())
    }

    private fun setupListeners() {
        binding.btnClose.setOnClickListener(::onCloseClick)
        // Bound to viewLifecycleOwner so the observer stops when the dialog's view is destroyed.
        // Null values are ignored.
        viewModel.sharePoster.observe(viewLifecycleOwner) { posterInfo ->
            posterInfo?.let {
                loadPosterInfo(it)
            }
        }

        binding.btnSave.setOnClickListener(::onSaveClick)
        binding.tvSave.setOnClickListener(::onSaveClick)
        binding.btnShare.setOnClickListener(::onShareClick)
        binding.tvShare.setOnClickListener(::onShareClick)

        binding.btnSavePoster.setOnClickListener(::onCaptureClick)
        binding.clPosterInfo.setOnClickListener(::onCaptureClick)
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
        StatisticsHelper.recordAction(if (bundleDataExt == true) "app29" else "app22", if (bundleDataExt == true) "replay_page" else "liveplay_page")
    }

    /**
     * PREFER_RGB_565 asks Glide for 2 bytes per pixel instead of 4 with ARGB_8888, which drops
     * alpha. The QR code is loaded separately by URI.
     */
    private fun loadPosterInfo(posterInfo: PosterInfoEntity) {
        com.bumptech.glide.Glide.with(binding.shareImage)
            .asBitmap()
            .load(posterInfo.posterUrl)
            .format(DecodeFormat.PREFER_RGB_565)
            .into(binding.shareImage)

        binding.qrcode.setImageURI(posterInfo.qrCode)
    }

    /**
     * The dialog stays open through the permission flow and closes once savePoster has saved.
     */
    private fun onCaptureClick(view: View) {
        // Goes through shareBitmap, so the album save happens inside the permission flow.
        captureBitmap { bitmap ->
            shareBitmap(bitmap)
            val pageName = if (bundleDataExt == true) "replay_page" else "liveplay_page"
            val code = if (bundleDataExt == true) "app28" else "app21"
            StatisticsHelper.recordAction(code, pageName)
        }
    }

    // Renders the poster layout into a bitmap once and reuses it afterwards.
    private fun captureBitmap(block: (Bitmap) -> Unit) {
        // The cache is checked first, so the view is drawn into a bitmap at most once per
        // instance.
        val cache = cachedBitmap
        if (cache != null) {
            block(cache)
            return
        }
        try {
            binding.shareLayout.isDrawingCacheEnabled = true
            binding.shareLayout.buildDrawingCache()
            // Copies the drawing cache so the bitmap stays valid after the cache is turned off in
            // finally. If the drawing cache is null, createBitmap throws the NullPointerException
            // caught below, and the block never runs.
            Bitmap.createBitmap(binding.shareLayout.drawingCache)?.let {
                cachedBitmap = it
                block(it)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } finally {
            // Runs on every path, including the cached early return, so the drawing cache is never
            // left enabled.
            binding.shareLayout.isDrawingCacheEnabled = false
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    private fun onSaveClick(view: View) {
        // The dialog closes right after ShareUtils.saveImage returns. The event is recorded only
        // when the host is not OnlineLivePlayerActivity.
        captureBitmap { bitmap ->
            ShareUtils.saveImage(requireContext(), bitmap)
            dismissAllowingStateLoss()

            val pageName = if (bundleDataExt == true) "replay_page" else "liveplay_page"
            val code = if (bundleDataExt == true) "app26" else "app19"
            if (requireActivity() !is OnlineLivePlayerActivity) {
                StatisticsHelper.recordAction(code, pageName)
            }
        }
    }

    private fun onShareClick(view: View) {
        // Same order as saving: share the image, close the dialog, then record app27 or app20
        // unless the host is OnlineLivePlayerActivity.
        captureBitmap { bitmap ->
            ShareUtils.shareImage(requireContext(), bitmap)
            dismissAllowingStateLoss()

            val pageName = if (bundleDataExt == true) "replay_page" else "liveplay_page"
            val code = if (bundleDataExt == true) "app27" else "app20"
            if (requireActivity() !is OnlineLivePlayerActivity) {
                StatisticsHelper.recordAction(code, pageName)
            }
        }
    }

    /**
     * Public entry that sends the bitmap into saveBitmapWithPermission.
     */
    fun shareBitmap(bitmap: Bitmap) {
        saveBitmapWithPermission(bitmap)
    }

    /**
     * Shown when the permission can no longer be requested in-app. The message includes the app
     * name, and OK opens system settings.
     */
    fun showSavePermissionDialog() {
        CommonDialog2.PermissionDialogBuilder(requireContext())
            .title(StringResourceIds.PhotoPreviewActivity_string_please_grant_right)
            .content(
                AppContextHolder.context.getString(
                    StringResourceIds.PhotoPreviewActivity_string_because_no_right_can_not_save,
                    AndroidUtils.getAppName(requireContext())
                )
            )
            .contentGravity(Gravity.START)
            .positiveText(StringResourceIds.PhotoPreviewActivity_string_ok)
            .positiveClick { openAppSettings(it) }
            .negativeText(StringResourceIds.PhotoPreviewActivity_string_cancel)
            .build()
            .show()
    }

    /**
     * The "package" URI makes the system open this app's details page. The request code matches
     * settingsRequestCode.
     */
    private fun openAppSettings(view: View) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivityForResult(intent, settingsRequestCode)
    }

    /**
     * OK calls request.proceed() to continue the pending permission request. Cancel only closes
     * this dialog.
     */
    fun showPermissionRationale(request: PermissionRationale) {
        CommonDialog2.PermissionDialogBuilder(requireContext())
            .title(StringResourceIds.PhotoPreviewActivity_string_please_grant_right)
            .contentRes(StringResourceIds.PhotoPreviewActivity_string_we_need_right_to_save_pic)
            .contentGravity(Gravity.START)
            .positiveText(StringResourceIds.PhotoPreviewActivity_string_ok)
            .positiveClick { request.proceed() }
            .negativeText(StringResourceIds.PhotoPreviewActivity_string_cancel)
            .build()
            .show()
    }

    /**
     * Runs in lifecycleScope, so the work is cancelled if the dialog's lifecycle ends. The loading
     * dialog is added only if it is not already showing, to avoid adding it twice.
     */
    fun savePoster(bitmap: Bitmap) {
        lifecycleScope.launch {
            if (loadingDialog.dialog?.isShowing != true) {
                CommonUtils.showDialog(loadingDialog, childFragmentManager)
            }
            // The file write runs on the IO dispatcher. The code resumes on the main thread for
            // the dialogs and toasts.
            val success = withContext(Dispatchers.IO) {
                ImageFileUtils.saveBitmapToAlbum(requireContext(), bitmap)
            }
            // isAdded guards the dismissal in case the loading dialog was already removed.
            if (loadingDialog.isAdded) {
                loadingDialog.dismissAllowingStateLoss()
            }
            if (success) {
                ToastUtils.showSuccess(requireContext(), AppContextHolder.context.getString(StringResourceIds.PhotoPreviewActivity_string_save_success))
            } else {
                ToastUtils.showError(requireContext(), AppContextHolder.context.getString(StringResourceIds.PhotoPreviewActivity_string_save_fail))
            }
            // The poster dialog closes whether the save succeeded or failed, after the matching
            // toast.
            dismissAllowingStateLoss()
        }
    }

    private var dismissCallback: (() -> Unit)? = null

    /**
     * After the base handling, it passes the request code and grant results on to the two-argument
     * onRequestPermissionsResult.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    companion object {

        /**
         * bundleData may be null, and then no fetch starts unless the view model already has a
         * poster. isReplay is stored under "bundleDataExt".
         */
        fun newInstance(bundleData: ShareSwitchInfoEntity?, isReplay: Boolean): SharePosterDialog =
            SharePosterDialog().also {
                it.arguments = Bundle().apply {
                    putParcelable("bundleData", bundleData)
                    putBoolean("bundleDataExt", isReplay)
                }
            }
    }
}
