/*
 * onCreate decodes the Uri from its intent, shrunk by decode, into picture and shows it. addFrame
 * cuts cropRect out of that same bitmap, so the rect is read as pixel coordinates of the decoded,
 * possibly downsampled picture. Frame and scene ids only pass through, from createIntent's extras
 * to AddPictureFrameActivity.launch.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.TextView
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.cropper.BitmapUtils
import com.zenvetia.calligraphy.cropper.CropImageView
import com.zenvetia.calligraphy.utils.ToastUtils
import app.resources.LayoutRes
import app.resources.StringResourceIds
import app.resources.ViewIds
import java.io.File

/**
 * Crops the picked picture: the picture under a crop window; "add frame" writes the window's part
 * to a JPEG and opens AddPictureFrameActivity with it and the preset frame or scene.
 */
class ImageCropActivity : BaseActivity() {

    companion object {
        /** Longest side the picture is decoded at. */
        private const val MAX_SIDE = 2048

        /** Null and 0 ids put no extra, as AddPictureFrameActivity.launch reads them. */
        fun createIntent(context: Context, uri: Uri, frameId: Int? = null, sceneId: Int? = null): Intent =
            Intent(context, ImageCropActivity::class.java).apply {
                putExtra("bundleData", uri)
                if (frameId != null && frameId != 0) putExtra("bundleDataExt", frameId)
                if (sceneId != null && sceneId != 0) putExtra("bundleDataExt1", sceneId)
            }
    }

    private lateinit var cropImage: CropImageView
    private var picture: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutRes.act_image_crop)
        super.onCreate(savedInstanceState)
        cropImage = findViewById(ViewIds.crop_image)
        picture = intent.getParcelableExtra<Uri>("bundleData")?.let { decode(it) }
        picture?.let { cropImage.setImageBitmap(it) }
        findViewById<TextView>(ViewIds.crop_next).setOnClickListener { addFrame() }
    }

    private fun decode(uri: Uri): Bitmap? = try {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // This first pass reads only the size into bounds. The stream is opened again below
        // because this one is used up.
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Doubles sample until the longer side fits. For 5000×3000: 5000 > 2048, then 2500 > 2048,
        // so sample is 4 and the bitmap is 1250×750. If bounds could not be read, outWidth is -1
        // and sample stays 1.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        }
    } catch (e: Exception) {
        // Any failure to open or decode leaves picture null, so the view stays empty and addFrame
        // toasts.
        null
    }

    private fun addFrame() {
        val bitmap = picture
        val rect = cropImage.cropRect
        if (bitmap == null || rect == null || rect.isEmpty) {
            ToastUtils.showToast(this, StringResourceIds.AddPictureFrameActivity_string_save_failed)
            return
        }
        val cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
        // The millisecond timestamp gives each crop its own file in the app's pictures folder.
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "${System.currentTimeMillis()}_crop.jpg")
        val uri = Uri.fromFile(file)
        BitmapUtils.writeBitmapToUri(this, cropped, uri, Bitmap.CompressFormat.JPEG, 100)
        // hasExtra tells an absent id, passed on as null, from a stored one, since createIntent
        // stores none for null or 0.
        val frameId = if (intent.hasExtra("bundleDataExt")) intent.getIntExtra("bundleDataExt", 0) else null
        val sceneId = if (intent.hasExtra("bundleDataExt1")) intent.getIntExtra("bundleDataExt1", 0) else null
        AddPictureFrameActivity.launch(this, uri, frameId, sceneId)
    }
}
