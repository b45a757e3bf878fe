/*
 * A LinearLayout that only converts three dp spacings to pixels when it is constructed.
 */
package com.zenvetia.dailystudy.quality.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.common.DensityUtils

class QualityCourseTagsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * toInt drops any fraction, so a result such as 24.75 becomes 24.
     */
    private val spacingLarge = DensityUtils.dpToPx(context, 16f).toInt()
    private val spacingMedium = DensityUtils.dpToPx(context, 9f).toInt()
    private val spacingSmall = DensityUtils.dpToPx(context, 7f).toInt()

}
