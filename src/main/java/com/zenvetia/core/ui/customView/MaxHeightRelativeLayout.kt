/*
 * Caps its measured height at maxHeight by shrinking the height spec before RelativeLayout
 * measures. maxHeight is read in pixels from a styled attribute that defaults to the screen
 * height.
 */
package com.zenvetia.core.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.common.DensityUtils
import app.resources3.AttrIds2

class MaxHeightRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var maxHeight = 0

    init {
        initAttributes(context, attrs, defStyleAttr)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it, AttrIds2.MaxHeightRelativeLayout, defStyleAttr, 0
            )
            maxHeight = typedArray.getDimensionPixelSize(
                AttrIds2.MaxHeightRelativeLayout_myMaxHeight, DensityUtils.getScreenHeight(context)
            )
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var modifiedHeightMeasureSpec = heightMeasureSpec
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)


        // The mode is kept and only the size is lowered: with maxHeight 400, AT_MOST 1000 becomes
        // AT_MOST 400 and EXACTLY 1000 becomes EXACTLY 400. Sizes at or under the cap pass through
        // unchanged.
        if (heightSize > maxHeight) {
            modifiedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                maxHeight,
                MeasureSpec.getMode(heightMeasureSpec)
            )
        }

        super.onMeasure(widthMeasureSpec, modifiedHeightMeasureSpec)
    }
}
