/*
 * Shows up to three post thumbnails in one row with a "+N" badge for any extra images, as a custom
 * ViewGroup with fixed geometry. setImages rebuilds the children each time: it adds one ImageView
 * per shown URL, loaded through Glide, and then the badge TextView if there are more than three.
 * onMeasure takes the whole screen width and one image height, and onLayout places each child by
 * its type: image views in slots from left to right, the badge at the bottom-right corner.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.resources.DrawableRes2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zenvetia.calligraphy.utils.DisplayUtils
import app.res.common.DrawableIds

class ArticleListImageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?): ViewGroup(context, attrs) {

    private val screenWidth = DisplayUtils.getScreenWidth(context)
    private val radius = (DisplayUtils.getOneDpPx() * 4).toInt()
    private val horizontalMargin = (DisplayUtils.getOneDpPx() * 6).toInt()
    private val smallMargin = (DisplayUtils.getOneDpPx() * 8).toInt()
    private val imageRightMargin = (DisplayUtils.getOneDpPx() * 15).toInt()
    private val textHeight = (DisplayUtils.getOneDpPx() * 17).toInt()
    /**
     * Three images share the screen width minus 15dp on each side and two 6dp gaps. With a 1080px
     * screen at 3px per dp, that is (1080 - 90 - 36) / 3 = 318px, and the height is 318 * 78 / 111
     * = 223px.
     */
    private var imageWidth = (screenWidth - imageRightMargin * 2 - horizontalMargin * 2) / 3
    private var imageHeight = imageWidth * 78 / 111
    private var parentWidth = screenWidth - imageRightMargin * 2
    private var parentHeight = parentWidth * 78 / 111

    private fun createImageView(width: Int, height: Int): ImageView {
        val newView = ImageView(context)
        val lp = ViewGroup.LayoutParams(width, height)
        newView.layoutParams = lp
        return newView
    }

    /**
     * Each image is decoded at the slot size, center-cropped and given 4dp rounded corners. A
     * click passes the full URL list and this image's index, so the receiver also sees URLs that
     * have no thumbnail.
     */
    private fun loadImage(url: String, clickListener: PostImageLayout.ImageClickListener?, data: List<String>, index: Int) {
        val newImageView = createImageView(imageWidth, imageHeight)
        addView(newImageView)
        Glide.with(newImageView)
            .load(url)
            .override(imageWidth, imageHeight)
            .format(DecodeFormat.PREFER_RGB_565)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
            .placeholder(DrawableIds.icon_placeholder)
            .into(newImageView)

        newImageView.setOnClickListener { view ->
            clickListener?.onImageClick(data, index)
        }
    }

    /**
     * Adds the badge last, so it is drawn above the third image where the two overlap.
     */
    private fun addAmountView(amount: Int){
        val textView = TextView(context)
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, textHeight)
        textView.layoutParams = lp
        textView.text = "+$amount"
        textView.gravity = Gravity.CENTER
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.setTextColor(Color.WHITE)
        textView.setBackgroundResource(DrawableRes2.layout_article_imagelayout_bcg_amount)
        textView.setPadding(smallMargin, textView.paddingTop, smallMargin, textView.paddingBottom)
        addView(textView)
    }

    fun setImages(data: List<String>?, clickListener: PostImageLayout.ImageClickListener?){
        // Removes the old children first, so rebinding in a recycled list never adds to the views
        // of the previous post.
        removeAllViews()
        if(data.isNullOrEmpty()){
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // With five URLs, three images are added and then a "+2" badge.
        data.take(3).forEachIndexed { index, url ->
            loadImage(url, clickListener, data, index)
        }

        if(data.size > 3){
            addAmountView(data.size - 3)
        }
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        for (i in 0..count) {
            val child = getChildAt(i)
            when(child){
                is ImageView -> {
                    // The child index doubles as the slot number, because images are always added
                    // before the badge. With the numbers above, slot 1 spans 381 to 699 and slot 2
                    // spans 717 to 1035.
                    val childLeft = imageRightMargin + (imageWidth + horizontalMargin) * i
                    val childTop = 0
                    val childRight = imageRightMargin + imageWidth + (imageWidth + horizontalMargin) * i
                    val childBottom = imageHeight
                    child.layout(childLeft, childTop, childRight, childBottom)
                }
                is TextView -> {
                    // The badge is right-aligned at screenWidth minus 15dp, which matches the
                    // right edge of slot 2, and it sits on the bottom edge of the images. It
                    // relies on the measured width from onMeasure.
                    val childLeft = screenWidth - imageRightMargin - child.measuredWidth
                    val childTop = imageHeight - textHeight
                    val childRight = screenWidth - imageRightMargin
                    val childBottom = imageHeight
                    child.layout(childLeft, childTop, childRight, childBottom)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no children the view takes no space. Otherwise it ignores the parent's specs and
        // uses the fixed screen width and image height. measureChildren is still needed so the
        // badge's measuredWidth is known in onLayout.
        if(childCount == 0){
            setMeasuredDimension(0,0)
            return
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(screenWidth, imageHeight)
    }
}
