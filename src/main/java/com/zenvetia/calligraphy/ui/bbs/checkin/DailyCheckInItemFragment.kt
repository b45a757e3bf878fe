/*
 * Shows one day's check-in card and lets the user share or save it as an image. On resume it gets
 * a day's data from an activity-scoped view model, keyed by the argument `dataExt`. It binds
 * pictures and text, then updates the shared previous/next flags. Sharing and saving draw the card
 * container into a bitmap that is cached after the first capture. Saving goes through
 * PermissionHelper, and this fragment exposes the rationale, settings and album-write steps. A
 * five-second loading flag is raised once for one index value and cleared on pause.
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
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.ImageFileUtils
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.bbs.databinding.FragmentDailyCheckinItemBinding
import app.resources.StringResourceIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permission.PermissionRationale

class DailyCheckInItemFragment : BaseFragment() {

    companion object {
        private const val BUNDLE_KEY = "bundleDataExt"

        /**
         * `dataExt` is kept in the arguments bundle rather than a field, so it survives when the
         * system recreates the fragment; `dataExt` reads it back lazily.
         */
        fun newInstance(dataExt: Int): DailyCheckInItemFragment {
            val fragment = DailyCheckInItemFragment()
            fragment.arguments = bundleOf(BUNDLE_KEY to dataExt)
            return fragment
        }
    }

    /**
     * Scoped to the activity through `ownerProducer`, so every item fragment shares one instance
     * and writes the same previous/next and loading state.
     */
    private val viewModel: DailyCheckInViewModel by viewModels<DailyCheckInViewModel>(ownerProducer = { requireActivity() }, factoryProducer = { ViewModelFactories.createFragmentViewModelFactory(this) })
    private val settingsRequestCode = 1001
    private val dataExt: Int by lazy {
        requireArguments().getInt(DailyCheckInItemFragment.BUNDLE_KEY)
    }
    /**
     * Filled on the first capture and reused for every later share or save, so changes to the view
     * after that are not reflected.
     */
    private var cachedBitmap: Bitmap? = null
    /**
     * Kept across resumes: once it holds a value, later resumes rebind from it instead of fetching
     * again.
     */
    private var dailyLiveData: MutableLiveData<DailyCheckInDataObject>? = null
    private lateinit var binding: FragmentDailyCheckinItemBinding
    /**
     * Created lazily once and reused, so repeated saves show and dismiss the same dialog instance.
     */
    private val loadingDialog4: DialogFragment by lazy {
        CommonLoadingDialog.newInstance(extraText = AppContextHolder.get().getString(StringResourceIds.PhotoPreviewActivity_string_saveing))
    }
    private var autoResetJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDailyCheckinItemBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // 默认标记为无法切换
        viewModel.previousEnabled().value = false
        viewModel.nextEnabled().value = false
    }

    private fun initViews() {
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as? DailyCheckInActivity)?.setItemFragment(this)
        // While no value has arrived, each resume fetches again and observes the result for the
        // life of the view.
        if(dailyLiveData?.value == null) {
            dailyLiveData = viewModel.getDailyData(dataExt, true)
            dailyLiveData?.observe(viewLifecycleOwner) {
                it?.let { bindDataObject(it) }
            }
        } else {
            dailyLiveData?.value?.let { bindDataObject(it) }
            // Cached path: rebinding alone would leave the view model's current data pointing at
            // another item, so it is set here as well.
            viewModel.setCurrentData(dailyLiveData?.value)
        }
        // 通知已加载，并开启5秒loading（仅在索引字段匹配时）
        if (dataExt == 1073741823 && !viewModel.isDataLoaded()) {
            // Marking loaded before starting the timer keeps `isDataLoaded` from passing again, so
            // the five-second flag starts at most once per view model.
            viewModel.markLoaded(true)
            viewModel.loadingState().value = true
            // Tied to the view's lifecycle scope, so the reset also stops when the view is
            // destroyed; `onPause` cancels it explicitly.
            autoResetJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(5000)
                // 5秒后复位 loading
                viewModel.loadingState().value = false
            }
        }
    }

    private fun bindDataObject(dataObject: DailyCheckInDataObject) {
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, so a 1000×1000 image takes
        // about 2 MB instead of 4 MB, at the cost of alpha.
        val options = DecodeFormat.PREFER_RGB_565
        Glide.with(binding.ivImage)
            .asBitmap()
            .load(dataObject.picUrl)
            .format(options)
            .into(binding.ivImage)
        Glide.with(binding.ivQrcode)
            .load(dataObject.qrCodeUrl)
            .format(options)
            .into(binding.ivQrcode)
        binding.tvVertical.text = dataObject.sentence
        binding.tvTranslate.text = dataObject.explanation
        binding.tvYear.text = dataObject.year
        binding.tvDate.text = dataObject.date
        // 根据是否存在前/后一天设置可切换状态
        viewModel.previousEnabled().value = !dataObject.previousDate.isNullOrEmpty()
        viewModel.nextEnabled().value = !dataObject.nextDate.isNullOrEmpty()
    }

    /**
     * Hands the callback either the cached bitmap or a fresh capture of the container; if the
     * capture throws a NullPointerException, the exception is only printed and the callback never
     * runs.
     */
    private fun withDrawingCache(callback: (Bitmap) -> Unit) {
        if (cachedBitmap != null) {
            callback(cachedBitmap!!)
            return
        }
        try {
            binding.container.isDrawingCacheEnabled = true
            binding.container.buildDrawingCache()
            val bitmap = Bitmap.createBitmap(binding.container.drawingCache)
            cachedBitmap = bitmap

            cachedBitmap?.let {
                callback(it)
            }

        } catch (e: NullPointerException) {
            e.printStackTrace()
        } finally {
            // Runs on success and on failure, so the container never stays in drawing-cache mode.
            binding.container.isDrawingCacheEnabled = false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so PermissionHelper can decide which follow-up step of this fragment
        // to run.
        PermissionHelper.onPermissionResult(this, requestCode, grantResults)
    }

    /**
     * Opens this app's system details page, where the user can grant the storage right by hand.
     */
    private fun openAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivityForResult(intent, settingsRequestCode)
    }

    fun saveBitmap(bitmap: Bitmap) {
        PermissionHelper.requestSavePermission(this, bitmap)
    }

    /**
     * Message names the app and states that saving is impossible without the right; OK leads to
     * app settings.
     */
    fun showSavePermissionDialog() {
        CommonDialog2.PermissionDialogBuilder(requireContext())
            .setTitle(StringResourceIds.PhotoPreviewActivity_string_please_grant_right)
            .setMessage(
                AppContextHolder.get().getString(
                    StringResourceIds.PhotoPreviewActivity_string_because_no_right_can_not_save,
                    AndroidUtils.getAppName(requireContext())
                )
            )
            .setGravity(Gravity.START)
            .setPositiveButton(StringResourceIds.PhotoPreviewActivity_string_ok)
            .setPositiveClickListener { openAppSettings() }
            .setNegativeButton(StringResourceIds.PhotoPreviewActivity_string_cancel)
            .build()
            .show()
    }

    fun saveImageToAlbum(bitmap: Bitmap) {
        // Runs in the fragment's own lifecycle scope, not the view's. Only the file write moves to
        // the IO dispatcher; dialog and toast calls stay on the main thread.
        lifecycleScope.launch {
            // Skips showing if the dialog is already visible, so quick repeated saves do not add
            // it twice.
            if (loadingDialog4.dialog?.isShowing != true) {
                CommonUtils.showDialog(loadingDialog4, childFragmentManager)
            }
            val success = withContext(Dispatchers.IO) {
                ImageFileUtils.saveBitmapToAlbum(requireContext(), bitmap)
            }
            // Dismisses only while attached, and allows state loss so dismissal works even after
            // state is saved.
            if (loadingDialog4.isAdded) {
                loadingDialog4.dismissAllowingStateLoss()
            }
            if (success) {
                ToastUtils.showSuccess(
                    requireContext(),
                    AppContextHolder.get().getString(StringResourceIds.PhotoPreviewActivity_string_save_success)
                )
            } else {
                ToastUtils.showError(
                    requireContext(),
                    AppContextHolder.get().getString(StringResourceIds.PhotoPreviewActivity_string_save_fail)
                )
            }
        }
    }

    /**
     * 1 shares to friends, 2 to circle, 3 saves through the permission flow. Each logs its own
     * event. Any other value still captures the bitmap but does nothing with it.
     */
    fun shareImage(shareType: Int) {
        withDrawingCache { bitmap ->
            when (shareType) {
                1 -> {
                    ShareUtils.shareToFriends(requireContext(), bitmap)
                    StatisticsHelper.recordAction("click_daily_share_friends", "dailydetail_page") }
                2 -> {
                    ShareUtils.shareToCircle(requireContext(), bitmap)
                    StatisticsHelper.recordAction("click_daily_share_circle", "dailydetail_page")
                }
                3 -> {
                    saveBitmap(bitmap)
                    StatisticsHelper.recordAction("click_daily_save", "dailydetail_page")
                }
            }
        }
    }

    /**
     * OK continues the pending permission request through `request.proceed()`.
     */
    fun showSaveRationale(request: PermissionRationale) {
        CommonDialog2.PermissionDialogBuilder(requireContext())
            .setTitle(StringResourceIds.PhotoPreviewActivity_string_please_grant_right)
            .setMessage(StringResourceIds.PhotoPreviewActivity_string_we_need_right_to_save_pic)
            .setGravity(Gravity.START)
            .setPositiveButton(StringResourceIds.PhotoPreviewActivity_string_ok)
            .setPositiveClickListener { request.proceed() }
            .setNegativeButton(StringResourceIds.PhotoPreviewActivity_string_cancel)
            .build()
            .show()
    }

    override fun onPause() {
        super.onPause()
        // The job reference is never cleared, so after the first start every later pause also
        // forces loading to false. Cancelling skips the delayed reset, so loading is cleared here
        // instead.
        val job = autoResetJob
        if (job != null) {
            job.cancel()
            viewModel.loadingState().value = false
        }
    }
}
