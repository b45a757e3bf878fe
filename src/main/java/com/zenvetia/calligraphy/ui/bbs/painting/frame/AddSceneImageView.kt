/*
 * Lets the user place a picture into a scene image and merges the two into one bitmap. The scene
 * is shown in a crop view whose crop window marks where the picture goes. An image view showing
 * the picture is resized and moved to follow that window whenever it changes or is dragged.
 * setScene loads the scene from a local cache file, or downloads and caches it, and sets the
 * window from the scene's stored rectangle; setPictureUri locks the window to the picture's aspect
 * ratio; composeResult draws the picture into the window and the scene over it.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenvetia.calligraphy.cropper.BitmapUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.module.bbs.databinding.AddSceneImageviewBinding
import java.io.File

class AddSceneImageView(context: Context,
                        attrs: AttributeSet?)
    : FrameLayout(context, attrs) {

    private val inflater = LayoutInflater.from(context)
    private val binding = AddSceneImageviewBinding.inflate(inflater, this, false)

    private var pictureBitmap: Bitmap? = null
    /**
     * Reset to null by setScene and filled once the new scene's bitmap is ready; while null,
     * composeResult returns the bare picture.
     */
    private var sceneBitmap: Bitmap? = null

    init {
        addView(binding.root)
        binding.cropImageView.maxZoom = 1

        binding.cropImageView.setAutoZoomEnabled(false)

        binding.cropImageView.setOnCropWindowChangedListener { updateCropLayout() }

        binding.cropImageView.setOnSetCropOverlayMovedListener { rect ->
            updateLayoutOnMove(rect)
        }
    }

    private fun updateCropLayout() {
        val cropRect = binding.cropImageView.cropWindowRect
        val params = binding.imageView.layoutParams as LayoutParams
        // NO_GRAVITY makes the translations below count from this layout's top-left corner.
        params.gravity = Gravity.NO_GRAVITY
        params.width = cropRect.width().toInt()
        params.height = cropRect.height().toInt()

        binding.imageView.translationX = cropRect.left
        binding.imageView.translationY = cropRect.top
        binding.imageView.layoutParams = params
    }

    private fun updateLayoutOnMove(rect: Rect) {
        val cropRect = binding.cropImageView.cropWindowRect
        val params = binding.imageView.layoutParams
        params.width = cropRect.width().toInt()
        params.height = cropRect.height().toInt()

        binding.imageView.translationX = cropRect.left
        binding.imageView.translationY = cropRect.top
        binding.imageView.layoutParams = params
    }

    /**
     * The scene last passed to setScene; the download callback compares against it to drop results
     * for a scene that has since been replaced.
     */
    private var scene: PicBeanList? = null
    private fun loadScene(picBean: PicBeanList) {

        // Scene images are cached locally once downloaded
        val sceneFileName = "scene_${picBean.sceneId}.png"
        val sceneFile = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                sceneFileName)

        fun setOverlayRect() {
            // Expects four comma-separated integers for left, top, right and bottom:
            // "10,20,310,420" becomes Rect(10, 20, 310, 420). Any other count leaves the window as
            // it is, and a non-numeric part makes toInt throw.
            val rectVal = picBean.leftTopCoordinate?.split(",")?.map { it.toInt() }
            if (rectVal != null && rectVal.size == 4) {
                val rect = Rect(rectVal[0],
                        rectVal[1],
                        rectVal[2],
                        rectVal[3])
                binding.cropImageView.setCropRect(rect)
            }
        }

        if (sceneFile.exists()) {
            val sceneBitmap = BitmapFactory.decodeFile(sceneFile.path)
            this.sceneBitmap = sceneBitmap
            binding.cropImageView.setImageBitmap(sceneBitmap)
            setOverlayRect()
        } else {
            Glide.with(binding.cropImageView)
                    .asBitmap()
                    .load(picBean.originImageUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // The user may have chosen another scene while this download ran; that
                            // result is then dropped and not cached.
                            if (scene?.sceneId != picBean.sceneId) {
                                return
                            }
                            sceneBitmap = resource
                            binding.cropImageView.setImageBitmap(sceneBitmap)
                            val uri = Uri.fromFile(sceneFile)
                            // Saved as PNG at quality 100, so the next load of this scene reads
                            // the file instead of downloading.
                            BitmapUtils.writeBitmapToUri(context,
                                    resource,
                                    uri,
                                    Bitmap.CompressFormat.PNG,
                                    100)

                            setOverlayRect()
                        }
                    })
        }
    }

    fun composeResult(): Triple<Bitmap?, Int?, Boolean> {
        val sceneBitmap = sceneBitmap

        // Without a picture there is nothing to compose: no bitmap, no scene id, and false.
        val picBitmap: Bitmap? = pictureBitmap ?: return Triple(null, null, false)
        val cropRect = binding.cropImageView.cropRect
        if (sceneBitmap != null && cropRect != null) {
            val outputBitmap = Bitmap.createBitmap(sceneBitmap.width,
                    sceneBitmap.height,
                    Bitmap.Config.ARGB_8888)
            val canvas = Canvas(outputBitmap)
            canvas.drawColor(Color.WHITE)
            val paint = Paint()
            val pictureRect = Rect(0, 0, picBitmap!!.width, picBitmap.height)

            // The picture is stretched to fill the crop rectangle, then the scene is drawn over it
            // at full size, so the scene covers the picture wherever the scene is not transparent.
            canvas.drawBitmap(picBitmap, pictureRect, cropRect, paint)
            canvas.drawBitmap(sceneBitmap, 0f, 0f, paint)
            val sceneId = scene?.sceneId
            val hasVip = scene?.useVipStatus == 1
            return Triple(outputBitmap, sceneId, hasVip)
        } else {
            return Triple(picBitmap, null, false)
        }
    }

    fun setPictureUri(path: Uri) {
        val inputStream = context.contentResolver.openInputStream(path)
        val pictureBitmap = inputStream?.use { BitmapFactory.decodeStream(it) }
        this.pictureBitmap = pictureBitmap
        if (pictureBitmap != null) {
            binding.imageView.setImageBitmap(pictureBitmap)
            binding.cropImageView.setFixedAspectRatio(true)
            // Fixing the ratio to the picture's size, for example 1200 by 800 giving 3:2, keeps
            // the stretch in composeResult from distorting it.
            binding.cropImageView.setAspectRatio(pictureBitmap.width, pictureBitmap.height)
            // Posted so the width is read after layout. With a 1080 px screen and 3 px per dp,
            // maxWidth is 1080 - 180 = 900, so a 600 px wide picture is shifted right by 150.
            binding.imageView.post {
                // Center the picture horizontally when it is narrower than the available width
                val width = binding.imageView.width
                val maxWidth = DisplayUtils.getScreenWidth(context) - (DisplayUtils.getOneDpPx() * 60).toInt()
                if (width < maxWidth) {
                    val params: ViewGroup.LayoutParams = binding.imageView.layoutParams
                    binding.imageView.translationX = (maxWidth - width) / 2f
                    binding.imageView.layoutParams = params
                }
            }
        }
    }

    fun setScene(picBean: PicBeanList?) {
        // The same object or the same sceneId means there is nothing to reload.
        if (scene == picBean || scene?.sceneId == picBean?.sceneId) {
            return
        }
        scene = picBean
        sceneBitmap = null
        val sceneId = picBean?.sceneId ?: 0
        // A missing or non-positive id, or an empty URL, leaves no scene bitmap, so composeResult
        // returns the picture alone.
        if (sceneId <= 0 || TextUtils.isEmpty(picBean?.originImageUrl)) {
            return
        }

        loadScene(picBean!!)

    }
}
