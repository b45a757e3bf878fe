/*
 * Shows a centred dialog with an image loaded from an address kept in the fragment arguments, and
 * lets the user save that image to the device. A save click captures the image view as a bitmap
 * and starts the storage permission flow through finishShare. The rationale dialog continues that
 * flow with request.proceed(). The tips dialog sends the user to the app settings screen, and on
 * return under request code 1001 finishShare runs again. saveCodeImageAndClose records a
 * statistics event, writes the held bitmap and closes, so the capture must happen before it.
 */
package com.zenvetia.bf.view

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import app.resources3.LearnStringRes
import app.resources3.StyleRes2
import com.zenvetia.bf.activity.BFFreeCourseVideoActivity
import com.zenvetia.bf.databinding.BfDialogShareCourseCreateImgBinding
import com.zenvetia.calligraphy.base.CommonDialog2 as CommonDialog
import app.common.DensityUtils
import app.common.FileShareHelper
import app.common.StatisticsReporter
import common.ViewBitmapUtils
import permissions.dispatcher.PermissionRequest
import app.resources2.StringIds

class BFShareCourseCreateImgDialog() : DialogFragment() {

  /** The image address travels in the arguments, so a dialog rebuilt after recreation shows it again. */
  constructor(imageUri: String?) : this() {
    arguments = bundleOf("imageUri" to imageUri)
  }

  /**
   * Read on every access; requireArguments throws if the fragment has no arguments, and a missing
   * or null address comes back as null.
   */
  private val imageUri get() = requireArguments().getString("imageUri")

  /**
   * Host activity, set in initData; it stays null when the host is not BFFreeCourseVideoActivity,
   * and then the save button does nothing.
   */
  private var activity: BFFreeCourseVideoActivity? = null
  lateinit var mViewBinding: BfDialogShareCourseCreateImgBinding
  private var shareBitmap: Bitmap? = null
  /**
   * Tags the app settings launch so that onActivityResult can tell its return apart from other
   * results.
   */
  private val requestCode = 1001

  /**
   * Activity创建后第一个事件
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    setCenterWindowLayout()
    initData()
    initView()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NORMAL, StyleRes2.videoDialogPortraitTheme);
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    mViewBinding = BfDialogShareCourseCreateImgBinding.inflate(LayoutInflater.from(context), container, false)
    return mViewBinding.root
  }

  /**
   * 设置Dialog的宽高，属性。
   */
  private fun setCenterWindowLayout() {
    dialog?.window?.run {
      // Centres the dialog vertically at full screen width, with its height following the content.
      setGravity(Gravity.CENTER_VERTICAL)

      val wmlp = getAttributes()
      wmlp.width = WindowManager.LayoutParams.MATCH_PARENT
      wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT
      setAttributes(wmlp)
    }
  }

  private fun initData() {
    activity = getActivity() as? BFFreeCourseVideoActivity
    mViewBinding.codeImageView.setImageURI(imageUri);
  }

  private fun initView() {
    mViewBinding.closeView.setOnClickListener { onCloseClick(it) }
    mViewBinding.saveView.setOnClickListener { onSaveImageClick(it) }
  }

  private fun onCloseClick(view: View) {
    dismissAllowingStateLoss()
  }

  private fun onSaveImageClick(view: View) {
    if (activity != null) {
      // Captured before asking for permission, so the bitmap is already held when
      // saveCodeImageAndClose writes it.
      shareBitmap = ViewBitmapUtils.captureBitmap(mViewBinding.codeImageView)
      finishShare()
    }
  }

  fun finishShare() {
    // Generated permission check; saves the image once the permission is granted
    requestStoragePermission()
  }

  fun showStorageTipsDialog() {
    // Confirming opens the app settings screen through onShareClick, where the user can grant
    // storage access by hand.
    CommonDialog.Builder(requireContext())
        .title(getString(StringIds.bf_storage_tips_titls))
        .content(getString(StringIds.bf_storyage_tips_content2))
        .gravity(GravityCompat.START)
        .positiveText(getString(LearnStringRes.confirm))
        .onPositiveClick { onShareClick(it) }
        .negativeText(getString(LearnStringRes.cancel))
        .build()
        .show()
  }

  fun saveCodeImageAndClose() {
    // The replay case is when the host's isSoundOnLiveData is true; replay reports the webcast id,
    // and live reports courseOnShowId.
    val isReplay = activity!!.viewModel.isSoundOnLiveData.value == true
    if (isReplay) {
      StatisticsReporter.reportActionId("saveCodeImage", "replaypage", activity?.courseEntity?.playWebcastId)
    } else {
      StatisticsReporter.reportActionId("saveCodeImage", "livepage", activity?.courseEntity?.courseOnShowId)
    }
    DensityUtils.saveBitmap(requireContext(), shareBitmap)
    dismissAllowingStateLoss()
  }

  fun showStoragePermissionRationale(request: PermissionRequest) {
    // Confirming calls request.proceed(), which lets the pending permission request go on to the
    // system prompt.
    CommonDialog.Builder(requireContext())
        .title(getString(StringIds.bf_storage_tips_titls))
        .content(getString(StringIds.bf_storage_tips_content))
        .gravity(GravityCompat.START)
        .positiveText(getString(StringIds.bf_confirm))
        .onPositiveClick { request.proceed() }
        .negativeText(getString(StringIds.bf_cancel))
        .build()
        .show()
  }

  private fun onShareClick(view: View) {
    // The settings intent is built for the host activity, and its return is matched in
    // onActivityResult by requestCode.
    startActivityForResult(FileShareHelper.createAppSettingsIntent(activity), requestCode)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // resultCode is ignored; finishShare checks the permission again, so the permission's current
    // state decides what happens next.
    if (requestCode == this.requestCode) {
      finishShare()
    }
  }

  override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<String>,
      grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Hands the result to the generated permission dispatcher
    onRequestPermissionsResult(requestCode, grantResults)
  }
}
