package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The frame tab of the add-frame screen: the user's picture with the chosen frame drawn over it.
 * createdBitmap composes the two at the frame's size, the picture fitted inside the frame.
 */
class AddFrameImageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val pictureView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private val frameView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }

    private var pictureBitmap: Bitmap? = null
    private var frameBitmap: Bitmap? = null
    private var frame: PicBeanList? = null

    init {
        addView(pictureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(frameView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setPictureUri(path: Uri) {
        val bitmap = context.contentResolver.openInputStream(path)?.use { BitmapFactory.decodeStream(it) }
        pictureBitmap = bitmap
        pictureView.setImageBitmap(bitmap)
    }

    /** Loads the frame's image; a frame without an id or image removes the frame. */
    fun setFrame(picBean: PicBeanList?) {
        if (frame == picBean || (picBean != null && frame?.frameId == picBean.frameId)) {
            return
        }
        frame = picBean
        frameBitmap = null
        frameView.setImageDrawable(null)
        val url = picBean?.originImageUrl
        if ((picBean?.frameId ?: 0) <= 0 || url.isNullOrEmpty()) {
            return
        }
        Glide.with(frameView)
            .asBitmap()
            .load(url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (frame === picBean) {
                        frameBitmap = resource
                        frameView.setImageBitmap(resource)
                    }
                }
            })
    }

    /**
     * The picture in its frame, the frame's id and whether the frame is for VIPs only; without a
     * frame, the picture alone (no id, not VIP); without a picture, nothing.
     */
    val createdBitmap: Triple<Bitmap?, Int?, Boolean>
        get() {
            val picture = pictureBitmap ?: return Triple(null, null, false)
            val frameImage = frameBitmap ?: return Triple(picture, null, false)
            val output = Bitmap.createBitmap(frameImage.width, frameImage.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            canvas.drawColor(Color.WHITE)
            val scale = minOf(frameImage.width.toFloat() / picture.width, frameImage.height.toFloat() / picture.height)
            val w = picture.width * scale
            val h = picture.height * scale
            val paint = Paint(Paint.FILTER_BITMAP_FLAG)
            canvas.drawBitmap(picture, null,
                RectF((frameImage.width - w) / 2f, (frameImage.height - h) / 2f,
                    (frameImage.width + w) / 2f, (frameImage.height + h) / 2f), paint)
            canvas.drawBitmap(frameImage, 0f, 0f, paint)
            return Triple(output, frame?.frameId, frame?.useVipStatus == 1)
        }
}
