/*
 * Shows a non-cancelable dialog with a QR code image and lets the user save that image to the
 * gallery. The save button loads the image at imageUrl through UriLoader with a
 * QrCodeLoadCallback, which hands the bitmap (or a bundled fallback) to onQrCodeLoaded and on to
 * requestPermissionAndSave; permission results are routed into handlePermissionResult. saveQrCode
 * writes the bitmap as a JPEG file, copies it into the pictures collection, then deletes the file
 * and dismisses. copyWechatIdAndOpen saves the same way, then copies wechatId to the clipboard and
 * launches an app if AppInstallChecker reports it installed.
 */
package com.zenvetia.dailystudy.learn.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.cropper.CropperUtils
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.AppInstallChecker
import com.zenvetia.calligraphy.utils.AppIntentHelper
import com.zenvetia.calligraphy.utils.ImageFileUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.UriLoader
import com.zenvetia.module.dailylogic.R
import com.zenvetia.module.dailylogic.databinding.DialogFreeAddTeacherWechatBinding
import java.io.File
import permissions.dispatcher.PermissionRequest

class FreeAddTeacherDialog : DialogFragment() {
    private lateinit var bind: DialogFreeAddTeacherWechatBinding

    /**
     * Both values come from the fragment arguments on first access; with no arguments or a missing
     * key they are null.
     */
    private val imageUrl: String? by lazy { arguments?.getString("bundleDataExt") }
    private val wechatId: String? by lazy { arguments?.getString("bundleData") }

    /**
     * Optional hooks run after the save and close buttons do their own work.
     */
    private var onSaveAction: (() -> Unit)? = null
    private var onCloseAction: (() -> Unit)? = null

    private fun initView() {
        bind.apply {
            ivCodePhoto.setImageURI(imageUrl)
            btSave.setOnClickListener {
                // Loading is asynchronous, so onSaveAction below runs right after the load starts,
                // not after the image is saved.
                UriLoader.loadString(imageUrl, QrCodeLoadCallback(this@FreeAddTeacherDialog))
                onSaveAction?.invoke()
            }

            ivClose.setOnClickListener {
                // Because isCancelable is false, this button and a successful save are the two
                // ways this class dismisses the dialog.
                dismissAllowingStateLoss()
                onCloseAction?.invoke()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = DialogFreeAddTeacherWechatBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog and its view are built, to take
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogActivity)
        isCancelable = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result on so the pending save can continue or be refused.
        handlePermissionResult(requestCode, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun onQrCodeLoaded(bitmap: Bitmap?) {
        requestPermissionAndSave(bitmap)
    }

    fun showPermissionRationale(request: PermissionRequest) {
        // Only the positive button calls request.proceed(), which lets the permission request go
        // ahead.
        CommonDialog2.Builder(requireContext())
            .setTitle(getString(R.string.daily_req_storage_permission_title))
            .setContent(getString(R.string.daily_req_storage_permission_content))
            .setContentGravity(Gravity.START)
            .setPositiveText(getString(R.string.confirm))
            .setPositiveClick { request.proceed() }
            .setNegativeText(getString(R.string.cancel))
            .build()
            .show()
    }

    fun showStoragePermissionDialog() {
        CommonDialog2.Builder(requireContext())
            .setTitle(getString(R.string.daily_req_storage_permission_title))
            .setContent(
                getString(
                    R.string.daily_req_storage_permission_desc,
                    AndroidUtils.getAppName(requireContext())
                )
            )
            .setContentGravity(Gravity.START)
            .setPositiveText(getString(R.string.confirm))
            .setPositiveClick { startActivityForResult(AppIntentHelper.createAppSettingsIntent(requireContext()), 1001) }
            .setNegativeText(getString(R.string.cancel))
            .build()
            .show()
    }

    fun copyWechatIdAndOpen(bitmap: Bitmap?) {
        // The save is started first; the clipboard copy and app launch below do not wait for it to
        // finish.
        saveQrCode(bitmap)
        if (AppInstallChecker.isInstalled(requireContext())) {
            AndroidUtils.copyToClipboard(requireContext(), wechatId)
            ToastUtils.showToast(requireContext(), context?.getString(R.string.daily_copy_sucess))
            AppInstallChecker.launchApp(requireContext())
        } else {
            ToastUtils.showToast(requireContext(), getString(R.string.daily_install_wx))
        }
    }

    private fun saveQrCode(bitmap: Bitmap?) {
        // A timestamp prefix keeps names distinct, e.g. 12345 gives "12345qr.jpg".
        val fileName = System.currentTimeMillis().toString() + "qr.jpg"
        val reviewImagePath =
            File(context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)

        lifecycleScope.launchWhenCreated {
            val pathToSave = Uri.fromFile(reviewImagePath)
            // Without a bitmap nothing is written, so the copy below fails and says so.
            if (bitmap != null) {
                // Written at the highest JPEG quality, 100.
                CropperUtils.writeBitmapToUri(context, bitmap, pathToSave, Bitmap.CompressFormat.JPEG, 100)
            }
            //向相册拷贝图片
            if (ImageFileUtils.copyFileToPictures(requireContext(), reviewImagePath.path)) {
                ToastUtils.showToast(requireContext(), getString(R.string.daily_save_sucess))
                // The file is removed only after a successful copy; on failure it stays in the
                // app's folder.
                reviewImagePath.delete()
                dismissAllowingStateLoss()
            } else {
                ToastUtils.showToast(requireContext(), getString(R.string.daily_save_fail))
            }
        }
    }

    /**
     * A static nested class holding the dialog explicitly, so the pipeline callback can reach it
     * after loading.
     */
    class QrCodeLoadCallback(val dialog: FreeAddTeacherDialog) : BaseBitmapDataSubscriber() {
        override fun onNewResultImpl(bitmap: Bitmap?) {
            // The load can finish after the dialog is gone; requireContext() and resources would
            // then fail, so the result is dropped.
            if (!dialog.isAdded) return
            dialog.onQrCodeLoaded(bitmap)
        }

        // Falls back to the bundled QR code image when loading fails
        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
            if (!dialog.isAdded) return
            val bitmap: Bitmap = BitmapFactory.decodeResource(dialog.resources, R.drawable.free_course_qr)
            dialog.onQrCodeLoaded(bitmap)
        }
    }
}
