/*
 * Sizes a Fresco image view once its final image is decoded. The width is fixed to the value given
 * at construction, and the height is scaled from the image's own dimensions. The listener edits
 * the LayoutParams object passed in and reassigns it to the view, which requests a new layout
 * pass.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.graphics.drawable.Animatable
import android.view.ViewGroup
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo

class ImageLoadListener(
    private val params: ViewGroup.LayoutParams,
    private val width: Int,
    private val view: SimpleDraweeView
) : BaseControllerListener<ImageInfo>() {

    // Resizes the view to the given width, keeping the image's aspect ratio.
    override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
        imageInfo ?: return
        val originalHeight = imageInfo.getHeight()
        val originalWidth = imageInfo.getWidth()
        params.width = width
        // With width 1080 and an 800x600 image, the height is 1080*600/800 = 810; the product is
        // formed in Int before the float division.
        val height = (width * originalHeight / originalWidth.toFloat()).toInt()
        params.height = height
        view.layoutParams = params
    }

    /**
     * Intermediate and failed loads leave the view at its current size.
     */
    override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
    }

    override fun onFailure(id: String, throwable: Throwable) {
    }
}
