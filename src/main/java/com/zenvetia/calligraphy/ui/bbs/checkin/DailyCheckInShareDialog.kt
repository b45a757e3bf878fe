/*
 * Shows a daily check-in card in a dialog, fills it from a parcelable argument, and lets the user
 * share or save a picture of the card. The share and save buttons all go through captureBitmap,
 * which renders the preview layout into a bitmap once and keeps it in cachedBitmap, so later taps
 * reuse that first image. Saving and permission results are handed to EventTracker. The public
 * methods saveBitmapToGallery, showPermissionRationale and showPermissionDeniedDialog show the
 * permission dialogs and write to the album, and the album write runs on the IO dispatcher behind
 * a loading dialog. Tapping the background or the close icon dismisses the dialog.
 */
package com.zenvetia.calligraphy.ui.bbs.checkin

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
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
import com.zenvetia.module.bbs.databinding.DialogDailyCheckinShareBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permissions.dispatcher.PermissionRequest
import app.resources.StringResourceIds

class DailyCheckInShareDialog : CustomSizeGravityDialog()  {

    /**
     * Set on the first successful capture and never cleared in this class, so every later share or
     * save uses that first snapshot.
     */
    private var cachedBitmap: Bitmap? = null
    private lateinit var binding: DialogDailyCheckinShareBinding

    /**
     * Passed to startActivityForResult when the app settings page is opened.
     */
    private val requestCode = 1001

    /**
     * Read once from the "bundleDataExt" argument. It is null when that key is absent, and
     * requireArguments throws if the fragment has no arguments at all.
     */
    private val dataObject by lazy {
        requireArguments().getParcelable<DailyCheckInDataObject>("bundleDataExt")
    }
    /**
     * Lazy, so one loading dialog instance serves every save, and the isShowing and isAdded checks
     * in saveBitmapToGallery refer to that same instance.
     */
    private val loadingDialog: DialogFragment by lazy {
        CommonLoadingDialog.newInstance(extraText = AppContextHolder.getContext().
            getString(StringResourceIds.PhotoPreviewActivity_string_saveing))
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be assigned before onViewCreated, because every other method reads this lateinit
        // binding.
        binding = DialogDailyCheckinShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        bindData()
    }

    private fun bindData() {
        // Without data the views keep their layout defaults. The !! uses below depend on this
        // early return.
        dataObject ?: return

        // PREFER_RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, at the cost of
        // transparency.
        Glide.with(binding.ivPicture)
            .asBitmap()
            .load(dataObject!!.picUrl)
            .format(DecodeFormat.PREFER_RGB_565)
            .into(binding.ivPicture)

        Glide.with(binding.ivQrCode)
            .load(dataObject!!.qrCodeUrl)
            .format(DecodeFormat.PREFER_RGB_565)
            .into(binding.ivQrCode)

        binding.tvSentence.text = dataObject!!.sentence

        binding.tvExplanation.text = dataObject!!.explanation

        binding.tvYear.text = dataObject!!.year

        binding.tvDate.text = dataObject!!.date
    }


    /**
     * 将预览布局截取为图片，已截取过则直接使用缓存的图片。
     */
    private fun captureBitmap(callback: (bitmap: Bitmap) -> Unit) {
        // A local copy lets the null check smart-cast the mutable property.
        val cache = cachedBitmap
        if (cache != null) {
            callback(cache)
            return
        }
        try {
            // If drawingCache comes back null, for example before layout, createBitmap throws a
            // NullPointerException that is caught below. The callback then never runs, so the tap
            // has no effect.
            binding.layoutPreview.isDrawingCacheEnabled = true
            binding.layoutPreview.buildDrawingCache()
            val bitmap = Bitmap.createBitmap(binding.layoutPreview.drawingCache)
            bitmap?.let {
                cachedBitmap = bitmap
                callback(bitmap)
            }
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        } finally {
            // Runs on both success and failure, so the cache is never left enabled.
            binding.layoutPreview.isDrawingCacheEnabled = false
        }
    }

    private fun bindClickListeners() {
        binding.ivShareFriends.setOnClickListener(shareFriendClickListener)
        binding.tvShareFriends.setOnClickListener(shareFriendClickListener)

        binding.ivShareCircle.setOnClickListener(shareCircleClickListener)
        binding.tvShareCircle.setOnClickListener(shareCircleClickListener)

        binding.ivSave.setOnClickListener(saveClickListener)
        binding.tvSave.setOnClickListener(saveClickListener)

        binding.ivClose.setOnClickListener(::onCloseClick)
        binding.root.setOnClickListener(::onRootClick)

        // A listener on the preview consumes taps on the card, so they don't reach the root
        // listener, which would dismiss the dialog.
        binding.layoutPreview.setOnClickListener(::onPreviewClick)
    }

    /**
     * Property initializers run at construction, so this listener already exists when
     * onViewCreated attaches it.
     */
    private val shareFriendClickListener = View.OnClickListener {
        captureBitmap {
            ShareUtils.shareToFriends(requireContext(), it)
            // Recorded only after a capture succeeds, because it sits inside the callback.
            StatisticsHelper.recordAction("daily_share_friends", "dailydetail_page")
        }
    }

    private val shareCircleClickListener = View.OnClickListener {
        captureBitmap {
            ShareUtils.shareToCircle(requireContext(), it)
            StatisticsHelper.recordAction("daily_share_circle", "dailydetail_page")
        }
    }

    private val saveClickListener = View.OnClickListener {
        captureBitmap {
            saveBitmap(it)
            StatisticsHelper.recordAction("daily_save", "dailydetail_page")
        }
    }

    fun saveBitmap(bitmap: Bitmap) {
        // Hands this fragment and the captured bitmap to EventTracker.
        EventTracker.saveBitmap(this, bitmap)
    }

    private fun onPreviewClick(view: View) {
        //do nothing
    }

    private fun onRootClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Calls super first, then forwards the request code and grant results to EventTracker.
        EventTracker.onPermissionResult(this, requestCode, grantResults)
    }

    /**
     * Only the positive button gets a listener here, and it opens the system settings page for
     * this app.
     */
    fun showPermissionDeniedDialog() {
        CommonDialog2.PermissionDialogBuilder(requireContext())
            .setTitle(StringResourceIds.PhotoPreviewActivity_string_please_grant_right)
            .setMessage(AppContextHolder.getContext().getString(StringResourceIds.PhotoPreviewActivity_string_because_no_right_can_not_save,
                AndroidUtils.getAppName(requireContext())))
            .setGravity(Gravity.START)
            .setPositiveText(StringResourceIds.PhotoPreviewActivity_string_ok)
            .setPositiveListener(::openAppSettings)
            .setNegativeText(StringResourceIds.PhotoPreviewActivity_string_cancel)
            .build()
            .show()
    }

    private fun openAppSettings(view: View) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Builds a "package:" URI that names this app for the application details screen.
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivityForResult(intent, requestCode)
    }

    fun saveBitmapToGallery(bitmap: Bitmap) {
        // lifecycleScope cancels the save if the fragment is destroyed. The code after withContext
        // resumes on the main thread, so the toasts are shown there.
        lifecycleScope.launch {
            // Showing the dialog only when it isn't already visible stops repeated saves from
            // adding the same fragment twice.
            if (loadingDialog.dialog?.isShowing != true) {
                CommonUtils.showDialog(loadingDialog, childFragmentManager)
            }
            // The album write runs off the main thread, and its Boolean result picks the success
            // or failure toast.
            val result = withContext(Dispatchers.IO) {
                ImageFileUtils.saveBitmapToAlbum(requireContext(), bitmap)
            }

            // Dismisses only if the dialog was added, so a dialog that never got attached is left
            // alone.
            if (loadingDialog.isAdded) {
                loadingDialog.dismissAllowingStateLoss()
            }

            if (result) {
                ToastUtils.showToast(requireContext(), AppContextHolder.getContext().
                getString(StringResourceIds.PhotoPreviewActivity_string_save_success))
            } else {
                ToastUtils.showErrorToast(requireContext(), AppContextHolder.getContext().
                getString(StringResourceIds.PhotoPreviewActivity_string_save_fail))
            }
        }
    }

    private fun onPermissionProceedClick(request: PermissionRequest, view: View) {
        // Continues the pending permissions dispatcher request, so the system permission prompt
        // follows.
        request.proceed()
    }

    /**
     * Only the positive button proceeds with the request. Cancel has no listener here, so this
     * dialog neither proceeds with nor cancels the request.
     */
    fun showPermissionRationale(request: PermissionRequest) {
        CommonDialog2.PermissionDialogBuilder(requireContext())
            .setTitle(StringResourceIds.PhotoPreviewActivity_string_please_grant_right)
            .setMessage(StringResourceIds.PhotoPreviewActivity_string_we_need_right_to_save_pic)
            .setGravity(Gravity.START)
            .setPositiveText(StringResourceIds.PhotoPreviewActivity_string_ok)
            .setPositiveListener {
                onPermissionProceedClick(request, it)
            }
            .setNegativeText(StringResourceIds.PhotoPreviewActivity_string_cancel)
            .build()
            .show()
    }

    companion object
}
