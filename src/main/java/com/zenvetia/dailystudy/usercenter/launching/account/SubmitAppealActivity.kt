/*
 * Lets the user photograph or pick two images, a front side and a back side, shows each one, and
 * hands both to SubmitAppealPresenter once both sides are set. Each side's add and re-upload
 * buttons open a camera-or-album menu. Camera capture goes through the permission helper, and
 * results come back through onActivityResult, keyed by per-side request codes. Every returned
 * image passes through compressAndDisplay, which shrinks files over 2 MB, and then displayPhoto,
 * which rotates it by its EXIF orientation, stores its path and enables submit when both sides
 * exist. The presenter reports the outcome back through the SubmitAppealView methods.
 */
package com.zenvetia.dailystudy.usercenter.launching.account

import album.AlbumLauncher
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zenvetia.calligraphy.base.ActionMenuDialog
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.base.ImageSelectTheme
import com.zenvetia.calligraphy.utils.ActivityJumpHelper
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.AppIntentHelper
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.ImageCompressor
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.dailylogic.databinding.ActivitySubmitAppealBinding
import permission.PermissionRationale
import permission.requestCamera
import app.res2.DrawableIds
import app.res2.StringIds
import app.res2.ViewIds
import viewbinding.ViewBindingDelegate
import java.io.File

class SubmitAppealActivity : BaseActivity(), View.OnClickListener, SubmitAppealPresenter.SubmitAppealView {
    /**
     * Request codes passed to startActivityForResult. onActivityResult uses them to tell camera
     * captures (0 front, 1 back) from album picks (2 front, 3 back).
     */
    private val cameraRequestCode = 0
    private val galleryRequestCode = 1
    private val easyPhotosFrontRequestCode = 2
    private val easyPhotosBackRequestCode = 3
    private val permissionRequestCode = 123
    private val defaultCount = 1
    /**
     * Name of the file the camera writes into. onSaveInstanceState keeps it across recreation,
     * because the image path is rebuilt from it when the capture result arrives.
     */
    private var cameraPhotoFileName: String? = null
    private var appContext: Context? = null
    private var presenter: SubmitAppealPresenter? = null
    /**
     * Set once a side has an image and never cleared, so picking a side again keeps submit
     * enabled.
     */
    private var frontUploaded = false
    private var backUploaded = false
    private var frontImagePath: String? = null
    private var backImagePath: String? = null
    private var cardId: String? = null
    /**
     * Starts empty, but initView replaces it with the intent extra, which can be null.
     */
    private var oldMobile: String? = ""
    /**
     * Side chosen for the pending camera capture. It is set before the permission request and read
     * by retryCapture.
     */
    private var captureFront = false
    /**
     * Request code for the app settings screen. Returning from that screen re-requests the camera
     * permission.
     */
    private val settingsRequestCode = 1001

    val binding: ActivitySubmitAppealBinding by ViewBindingDelegate(ActivitySubmitAppealBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        binding
        super.onCreate(savedInstanceState)
        appContext = this
        if (savedInstanceState != null) {
            // Restores the pending camera file name, so a capture that finishes after the activity
            // was recreated can still be located.
            cameraPhotoFileName = savedInstanceState.getString("cameraPhotoFileName")
        }
        initView()
        bindClickListeners()
        initPresenter()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("cameraPhotoFileName", cameraPhotoFileName)
    }

    private fun initPresenter() {
        presenter = SubmitAppealPresenter(this)
    }

    private fun initView() {
        setToolbarTitle(getString(StringIds.daily_submit_appeal_materials))
        // Both extras come from createIntent. A missing card id makes maskCardId return an empty
        // string.
        cardId = intent.getStringExtra("cardId")
        oldMobile = intent.getStringExtra("oldMobile")
        binding.tvAppealDetail.text = maskCardId(cardId)
    }

    // Shows only the first and last three characters of the card number
    private fun maskCardId(id: String?): String {
        // An id that is null, empty or shorter than 15 characters yields an empty string. Longer
        // ids always get exactly twelve asterisks, so an 18-character id becomes 3 + 12 + 3 = 18
        // characters, and a 15-character id also becomes 18, which hides its real length.
        return if (id == null || id.isEmpty() || id.length < 15) {
            ""
        } else {
            val prefix = id.substring(0, 3)
            val suffix = id.substring(id.length - 3)
            // The masked id is inserted into the submit_appeal_message format string.
            getString(StringIds.submit_appeal_message, "$prefix************$suffix")
        }
    }

    private fun bindClickListeners() {
        binding.tvAddPositive.setOnClickListener(this)
        binding.tvAddNegative.setOnClickListener(this)
        binding.btnUploadAgainPositive.setOnClickListener(this)
        binding.btnUploadAgainNegative.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    private fun launchCamera(isFront: Boolean) {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // A timestamped name gives each capture its own file in the external storage root.
        cameraPhotoFileName = "IMG_CAMERA_PHOTO" + System.currentTimeMillis() + ".jpg"
        val outputUri = AppIntentHelper.getFileUri(
            this,
            File(Environment.getExternalStorageDirectory(), cameraPhotoFileName)
        )
        // "output" is the camera intent extra that names where the full-size image is written. The
        // URI comes from AppIntentHelper rather than from a raw file path.
        cameraIntent.putExtra("output", outputUri)
        // The returned intent is launched instead of cameraIntent, so any URI grants
        // AppIntentHelper adds go with it.
        val secureIntent = AppIntentHelper.grantUriPermissionsToIntent(this, cameraIntent)
        if (isFront) {
            startActivityForResult(secureIntent, cameraRequestCode)
        } else {
            // The back side uses galleryRequestCode, which onActivityResult treats as a back-side
            // camera result.
            startActivityForResult(secureIntent, galleryRequestCode)
        }
    }

    private fun compressCameraPhoto(isFront: Boolean) {
        // Rebuilds, from the saved file name, the same path that launchCamera handed to the
        // camera.
        val path = Environment.getExternalStorageDirectory().toString() + "/" + cameraPhotoFileName
        compressAndDisplay(isFront, path)
    }

    private fun compressPickedPhoto(isFront: Boolean, picturePath: String?) {
        // A picked photo without a path is ignored, and that side stays unchanged.
        if (picturePath == null) {
            return
        }
        compressAndDisplay(isFront, picturePath)
    }

    // Images larger than 2 MB are compressed before they are shown and uploaded
    private fun compressAndDisplay(isFront: Boolean, path: String) {
        var sourceFile = File(path)
        "压缩图片之前大小：" + sourceFile.length()
        // 2097152 bytes is 2 × 1024 × 1024, and a file of exactly that size is left as it is. The
        // compressor is built with that limit and a minimum quality of 100. The file it returns
        // replaces the source for both display and upload.
        if (sourceFile.length() > 2097152L) {
            val compressor = ImageCompressor.Builder(sourceFile)
                .setMaxFileSize(2097152L)
                .setMinQuality(100)
                .build()
            sourceFile = compressor.compress()
        }
        "压缩图片之后大小：" + sourceFile.length()
        displayPhoto(isFront, sourceFile)
    }

    private fun submitAppeal() {
        // Copies the nullable fields to locals, so the null check also covers the values passed
        // on.
        val front = frontImagePath
        val back = backImagePath
        // Returns silently unless both sides have an image.
        if (front == null || back == null) {
            return
        }
        // The presenter shows the loading indicator and answers through showSubmitSuccess,
        // showUploadError or showServiceError.
        presenter?.uploadImages(oldMobile, File(front), File(back))
    }

    override fun showSubmitSuccess() {
        // The dialog cannot be cancelled. Its only button opens the screen built by
        // ActivityJumpHelper.
        CommonDialog2.Builder(this as android.content.Context)
            .setMessage(getString(StringIds.upload_message_succeed))
            .setPositiveText(getString(StringIds.upload_back))
            .setPositiveClick(View.OnClickListener { view: View? -> startActivity(ActivityJumpHelper.buildIntent(this, transmitAction = 3)) } as View.OnClickListener)
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Upload failures and submit failures show the same retry message.
     */
    override fun showUploadError() {
        ToastUtils.showToast(
            this as android.content.Context,
            getString(StringIds.daily_service_exception_retry)
        )
    }

    override fun showServiceError() {
        ToastUtils.showToast(
            this as android.content.Context,
            getString(StringIds.daily_service_exception_retry)
        )
    }

    private fun displayPhoto(isFront: Boolean, picturePath: File) {
        val path = picturePath.path
        // Reads the EXIF orientation before decoding, because BitmapFactory does not apply it and
        // the preview would otherwise appear turned.
        val orientation = DensityUtils.getExifOrientation(path)
        "这个图片的旋转度数为：$orientation"
        val bitmap = BitmapFactory.decodeFile(path)
        val rotated = DensityUtils.rotateBitmap(orientation, bitmap)
        val drawable = BitmapDrawable(null, rotated)
        if (isFront) {
            binding.rlAddPositive.setBackgroundResource(DrawableIds.submit_appeal_bg)
            binding.sdCardPositive.setImageDrawable(drawable)
            binding.tvAddPositive.visibility = View.GONE
            binding.btnUploadAgainPositive.visibility = View.VISIBLE
            // Stores the path of the file actually shown, which after compression may differ from
            // the one picked. submitAppeal uploads this file.
            frontImagePath = picturePath.toString()
            frontUploaded = true
        } else {
            binding.rlAddNegative.setBackgroundResource(DrawableIds.submit_appeal_bg)
            binding.sdCardNegative.setImageDrawable(drawable)
            binding.tvAddNegative.visibility = View.GONE
            binding.btnUploadAgainNegative.visibility = View.VISIBLE
            backImagePath = picturePath.toString()
            backUploaded = true
        }
        // Submit is enabled only after both sides have been set at least once, and nothing here
        // disables it again.
        if (frontUploaded && backUploaded) {
            binding.btnSubmit.isEnabled = true
        }
    }

    private fun showPhotoSourceDialog(isFront: Boolean) {
        ActionMenuDialog.Builder(this)
            .setCancelText(getString(StringIds.register_dialog_cancel))
            .setItems(
                getString(StringIds.dialog_menu_camera),
                getString(StringIds.dialog_menu_gallery)
            )
            .setCallback(object : ActionMenuDialog.MenuCallback {
                override fun onItemSelected(position: Int) {
                    // Item 0 is the camera entry, listed first in setItems. Any other position
                    // opens the album.
                    if (position == 0) {
                        // The side is stored here because the capture itself starts only through
                        // the permission helper.
                        captureFront = isFront
                        requestCamera(this@SubmitAppealActivity)
                    } else {
                        AlbumLauncher.createAlbum(
                            this@SubmitAppealActivity,
                            true,
                            false,
                            ImageSelectTheme.DEFAULT
                        )
                            .setAuthority(
                                AndroidUtils.getPackageName(this@SubmitAppealActivity)
                                        + ".fileprovider"
                            )
                            .setCount(defaultCount)
                            .setRequestCode(
                                if (isFront) {
                                    easyPhotosFrontRequestCode
                                } else {
                                    easyPhotosBackRequestCode
                                }
                            )
                    }
                }

                override fun onDismiss() {
                }
            })
            .build()
            .show()
    }

    fun showPermissionDialog() {
        // The app name fills three placeholders in the permission message.
        val appName = AndroidUtils.getAppName(this as android.content.Context)
        CommonDialog2.Builder(this as android.content.Context)
            .setTitle(getString(StringIds.daily_req_permission_title))
            .setMessage(
                getString(
                    StringIds.daily_req_permission_content,
                    appName, appName, appName
                )
            )
            .setGravity(Gravity.START)
            .setPositiveText(getString(StringIds.confirm))
            .setPositiveClick(View.OnClickListener { view: View? ->
                startActivityForResult(
                    AppIntentHelper.createAppSettingsIntent(this),
                    settingsRequestCode
                )
            } as View.OnClickListener)
            .setNegativeText(getString(StringIds.cancel))
            .create()
            .show()
    }

    /**
     * Explains the camera permission before asking for it. Confirm continues the pending request,
     * and cancel drops it.
     */
    fun showPermissionRationale(request: PermissionRationale) {
        val appName = AndroidUtils.getAppName(this as android.content.Context)
        CommonDialog2.Builder(this as android.content.Context)
            .setTitle(getString(StringIds.daily_req_permission_title))
            .setMessage(getString(StringIds.daily_req_permission_content2, appName))
            .setGravity(Gravity.START)
            .setPositiveText(getString(StringIds.confirm))
            .setPositiveClick(View.OnClickListener { view -> request.proceed() } as View.OnClickListener)
            .setNegativeText(getString(StringIds.cancel))
            .setNegativeClick(View.OnClickListener { view -> request.cancel() } as View.OnClickListener)
            .create()
            .show()
    }

    /**
     * Launches the camera for the side that showPhotoSourceDialog recorded in captureFront.
     */
    fun retryCapture() {
        launchCamera(captureFront)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to the permission helper together with this activity.
        permission.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Camera results carry no data to read, because the image is in the file named by
        // cameraPhotoFileName. Cancelled or failed results leave the side unchanged.
        if (requestCode == cameraRequestCode) {
            if (resultCode == RESULT_OK) {
                compressCameraPhoto(true)
            }
        } else if (requestCode == galleryRequestCode) {
            if (resultCode == RESULT_OK) {
                compressCameraPhoto(false)
            }
        } else if (requestCode == easyPhotosFrontRequestCode) {
            if (resultCode == RESULT_OK) {
                val photos =
                    data?.extras?.getParcelableArrayList<Photo>("keyOfEasyPhotosResult") as ArrayList<Photo>
                val frontPicturePath = photos[0].path
                compressPickedPhoto(true, frontPicturePath)
            }
        } else if (requestCode == easyPhotosBackRequestCode) {
            if (resultCode == RESULT_OK) {
                val photos =
                    data?.extras?.getParcelableArrayList<Photo>("keyOfEasyPhotosResult") as ArrayList<Photo>
                val picturePath = photos[0].path
                compressPickedPhoto(false, picturePath)
            }
        } else if (requestCode == settingsRequestCode) {
            requestCamera(this)
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // The add button and the re-upload button of a side both open the same source menu for
        // that side.
        val isFront = id == ViewIds.tv_add_positive || id == ViewIds.btn_upload_again_positive
        val isBack = id == ViewIds.tv_add_negative || id == ViewIds.btn_upload_again_negative
        if (isFront) {
            showPhotoSourceDialog(true)
        } else if (isBack) {
            showPhotoSourceDialog(false)
        } else if (id == ViewIds.btn_submit) {
            submitAppeal()
        }
    }

    fun onPermissionDenied() {
    }

    companion object {
        /**
         * Builds the intent that starts this screen. The two extras are read back in initView.
         */
        fun createIntent(context: Context, cardId: String?, oldMobile: String?): Intent {
            val it = Intent()
            it.setClass(context, SubmitAppealActivity::class.java)
            it.putExtra("cardId", cardId)
            it.putExtra("oldMobile", oldMobile)
            return it
        }
    }
}
