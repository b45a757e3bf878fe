/*
 * Stacks one full-width Fresco image per string passed to setPicList in a vertical layout, with a
 * placeholder while each one loads. Each view starts at full width and wrapped height. Once an
 * image finishes loading, its listener resizes the view to the screen width minus 15 dp on each
 * side. The new height keeps the image's aspect ratio.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.cook

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import app.common.DensityUtils
import app.course.res.DrawableIds

class PicLayout(var mContext: Context, set: AttributeSet?) : LinearLayout(mContext, set) {

    /**
     * The screen width and padding are read once at construction and reused for every image added
     * later.
     */
    private var screenWidth = DensityUtils.getScreenWidth(mContext)
    private var paddingPx = DensityUtils.dpToPx(mContext, 15f).toInt()

    init {
        orientation = VERTICAL
    }

    private fun createDraweeView(s: String): SimpleDraweeView {
        val view = SimpleDraweeView(mContext)
        val uri = Uri.parse(s)
        // Height stays WRAP_CONTENT until the controller listener replaces it with a computed
        // height.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        view.layoutParams = params
        view.scaleType = ImageView.ScaleType.FIT_XY
        val controller = Fresco.newDraweeControllerBuilder()
            .setControllerListener(createControllerListener(view, screenWidth - paddingPx * 2))
            .setUri(uri)
            .build()
        view.controller = controller
        view.hierarchy = GenericDraweeHierarchyBuilder(resources)
            .setPlaceholderImage(DrawableIds.free_video_course_detail_placeholder)
            .build()

        return view
    }

    /**
     * 图片加载完成后，按给定宽度等比设置 imageView 的高度
     */
    private fun createControllerListener(imageView: SimpleDraweeView, screenWidth: Int): ControllerListener<ImageInfo> {
        // This captures the params object set on the view just before, so that assignment must
        // come before this call.
        val params = imageView.layoutParams
        return object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                // With no image info, the view keeps its wrapped height.
                if (imageInfo == null) {
                    return
                }
                val height = imageInfo.height
                val width = imageInfo.width
                params.width = screenWidth
                // Height is scaled by the same factor as width: a 800×600 image at width 990 gets
                // 600 × 990 / 800 = 742.5, truncated to 742.
                params.height = (height * screenWidth / width.toFloat()).toInt()
                imageView.layoutParams = params
            }

            override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {}

            override fun onFailure(id: String, throwable: Throwable) {}
        }
    }

    /**
     * Views are only added, never cleared, so a second call appends below the first set, and a
     * null list adds nothing.
     */
    fun setPicList(list: MutableList<String>?) {
        list?.forEach {
            addView(createDraweeView(it))
        }
    }
}
