/*
 * Shows the daily check-in card as a full-screen, centred dialog. It asks the view model to load
 * the data, then fills images and text from the observed result. A tap on the card opens the
 * detail screen, and a tap outside closes the dialog. Sharing and saving all work on one snapshot
 * of the card view, taken by withBitmap and reused after that. Saving goes through a permission
 * check: a rationale dialog can continue the request, and a permission dialog can send the user to
 * the app's system settings.
 */
package com.zenvetia.calligraphy.ui.bbs.checkin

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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.utils.ImageFileUtils
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.showDialog
import com.zenvetia.module.bbs.databinding.DialogDailyCheckinBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permissions.dispatcher.PermissionRequest
import app.resources.StringResourceIds

/**
 * 每日签到 弹框
 */
class DailyCheckInDialog : CustomSizeGravityDialog(-1, -1, Gravity.CENTER) {

    /**
     * Set in onCreateView, so it may only be read once the view has been created.
     */
    private lateinit var binding: DialogDailyCheckinBinding

    /**
     * Scoped to this dialog fragment and built by the shared factory, so it lives as long as the
     * dialog does.
     */
    private val viewModel: DailyCheckInViewModel by viewModels { ViewModelFactories.createFactory(this) }

    /**
     * Holds the first snapshot of clContent; later share and save clicks reuse it instead of
     * capturing the view again.
     */
    private var cachedBitmap: Bitmap? = null

    private val REQUEST_CODE_SETTINGS = 1001

    private var dismissCallback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Passes false because the fragment attaches the returned root itself.
        binding = DialogDailyCheckinBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers the LiveData observer before loading starts, so data delivered by the load
        // reaches bindData.
        bindClickListeners()
        viewModel.loadCheckInData()

        StatisticsHelper.logEvent(
            "daily_show",
            "homepage")
    }

    /**
     * Lazy, so repeated saves reuse one loading dialog; this is what lets reqPermission check
     * whether it is showing or added.
     */
    private val loadingFragment: DialogFragment by lazy {
        CommonLoadingDialog.newInstance(
            extraText = AppContextHolder.getApp().getString(StringResourceIds.PhotoPreviewActivity_string_saveing))
    }

    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        // The root covers the whole screen, so taps outside the card close the dialog; clContent
        // has its own listener, so taps on the card open the details instead.
        binding.root.setOnClickListener { dismissAllowingStateLoss() }

        binding.clContent.setOnClickListener(this::onDetailClick)
        // When getCheckInData returns null, no observer is attached and bindData never runs.
        viewModel.getCheckInData()?.observe(this, ::bindData)

        // The icon and its label share one listener, so both respond the same way.
        binding.ivShareFriends.setOnClickListener(shareFriendsClickListener)
        binding.tvShareFriends.setOnClickListener(shareFriendsClickListener)
        binding.ivShareCircle.setOnClickListener(shareCircleClickListener)
        binding.tvShareCircle.setOnClickListener(shareCircleClickListener)

        binding.ivSave.setOnClickListener(saveClickListener)
        binding.tvSave.setOnClickListener(saveClickListener)
    }

    /**
     * Property initializers run when the object is built, before onViewCreated, so these listeners
     * are already non-null when bindClickListeners uses them.
     */
    private val shareFriendsClickListener: View.OnClickListener = View.OnClickListener {
        onShareFriendsClick(it)
    }

    private val shareCircleClickListener: View.OnClickListener = View.OnClickListener {
        onShareCircleClick(it)
    }

    private val saveClickListener: View.OnClickListener = View.OnClickListener {
        onSaveClick(it)
    }

    private fun onDetailClick(view: View) {
        // Passes the current LiveData value, which is still null if the data has not loaded yet.
        startActivity(
            DailyCheckInActivity.createIntent(requireContext(),
                viewModel.getCheckInData()?.value))
        dismissAllowingStateLoss()

        StatisticsHelper.logEvent(
            "click_dailydetail",
            "homepage")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Passes the request code and results on to the two-argument onRequestPermissionsResult
        // overload, which decides how the save continues.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun bindData(checkIn: DailyCheckInDataObject) {
        // PREFER_RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, which halves the
        // memory for large pictures.
        Glide.with(binding.ivPic).asBitmap()
            .load(checkIn.picUrl)
            .format(DecodeFormat.PREFER_RGB_565)
            .into(binding.ivPic)

        Glide.with(binding.ivQrCode).load(checkIn.qrCodeUrl)
            .format(DecodeFormat.PREFER_RGB_565)
            .into(binding.ivQrCode)

        binding.tvSentence.text = checkIn.sentence
        binding.tvExplanation.text = checkIn.explanation

        binding.tvYear.text = checkIn.year
        binding.tvDate.text = checkIn.date

        // True only for a non-empty previousDate; both null and "" give false.
        viewModel.getHasPrevious().value = !checkIn.previousDate.isNullOrEmpty()
    }

    private fun onSaveClick(view: View) {
        withBitmap {
            saveBitmap(it)
            StatisticsHelper.logEvent(
                "click_home_save",
                "homepage")
        }
    }

    fun saveBitmap(bitmap: Bitmap) {
        // Goes through the permission-checking wrapper rather than calling reqPermission directly.
        reqPermissionWithPermissionCheck(bitmap)
    }

    fun reqPermission(bitmap: Bitmap) {
        lifecycleScope.launch {
            // Skips showing the loading dialog when it is already visible, for example after a
            // quick second tap on save.
            if (loadingFragment.dialog?.isShowing != true) {
                loadingFragment.showDialog(childFragmentManager)
            }

            // Writes the file on the IO dispatcher so the main thread stays free; the result is
            // true only on success.
            val status = withContext(Dispatchers.IO) {
                ImageFileUtils.saveBitmapToAlbum(requireContext(), bitmap)
            }

            // Dismisses the loading dialog only if it is attached to a fragment manager.
            if (loadingFragment.isAdded) {
                loadingFragment.dismissAllowingStateLoss()
            }

            if (status) {
                ToastUtils.showSuccess(requireContext(),
                    AppContextHolder.getApp().getString(StringResourceIds.PhotoPreviewActivity_string_save_success))
            } else {
                ToastUtils.showError(requireContext(),
                    AppContextHolder.getApp().getString(StringResourceIds.PhotoPreviewActivity_string_save_fail))
            }
        }
    }

    fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    fun showRationaleDialog(request: PermissionRequest) {
        CommonDialog2.PermissionDialogBuilder(requireContext())
            .setTitleRes(StringResourceIds.PhotoPreviewActivity_string_please_grant_right)
            .setMessageRes(StringResourceIds.PhotoPreviewActivity_string_we_need_right_to_save_pic)
            .setMessageGravity(Gravity.START)
            .setPositiveTextRes(StringResourceIds.PhotoPreviewActivity_string_ok)
            .setPositiveClickListener {
                // Continues the pending permission request once the user accepts the explanation.
                request.proceed()
            }
            .setNegativeTextRes(StringResourceIds.PhotoPreviewActivity_string_cancel)
            .create()
            .show()
    }

    private fun onOpenSettingsClick(view: View) {
        val intent = Intent()
        with(intent) {
            // Opens this app's details page in system settings, where the user can grant the
            // permission by hand.
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", requireContext().packageName, null)
        }

        startActivityForResult(intent, REQUEST_CODE_SETTINGS)
    }

    fun showPermissionDialog() {
        CommonDialog2.PermissionDialogBuilder(requireContext())
            .setTitleRes(StringResourceIds.PhotoPreviewActivity_string_please_grant_right)
            .setMessage(AppContextHolder.getApp().getString(StringResourceIds.PhotoPreviewActivity_string_because_no_right_can_not_save,
                AndroidUtils.getAppName(requireContext())))
            .setMessageGravity(Gravity.START)
            .setPositiveTextRes(StringResourceIds.PhotoPreviewActivity_string_ok)
            .setPositiveClickListener {
                onOpenSettingsClick(it)
            }
            .setNegativeTextRes(StringResourceIds.PhotoPreviewActivity_string_cancel)
            .create()
            .show()
    }

    private fun onShareCircleClick(view: View) {
        withBitmap {
            ShareUtils.shareBitmapToCircle(requireContext(), it)

            StatisticsHelper.logEvent(
                "click_home_share_circle",
                "homepage")
        }
    }

    private fun onShareFriendsClick(view: View) {
        withBitmap {
            ShareUtils.shareBitmapToFriends(requireContext(), it)

            StatisticsHelper.logEvent(
                "click_home_share_friends",
                "homepage")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass finishes dismissing; with no callback set, nothing extra
        // happens.
        dismissCallback?.invoke()
    }

    /**
     * 获取bitmap，并执行的回调
     */
    private fun withBitmap(onWithBitmap: (Bitmap) -> Unit) {
        // Uses the cached snapshot when there is one and returns early, so the view is captured at
        // most once successfully.
        cachedBitmap?.let {
            onWithBitmap(it)
            return
        }

        try {
            // Turns the drawing cache on only for this capture; the finally block turns it off
            // again even when capture fails.
            binding.clContent.isDrawingCacheEnabled = true
            binding.clContent.buildDrawingCache()
            // If the view has no drawing cache yet, for example before layout, this throws the
            // NullPointerException caught below, and the callback does not run.
            val bitmap = Bitmap.createBitmap(binding.clContent.drawingCache)
            if (bitmap != null) {
                cachedBitmap = bitmap
                onWithBitmap(bitmap)
            }
        } catch (e: NullPointerException) {
            // A failed capture only logs the trace, so the tapped share or save action does
            // nothing and the user sees no message.
            e.printStackTrace()
        } finally {
            binding.clContent.isDrawingCacheEnabled = false
        }
    }

    companion object {

    }
}
