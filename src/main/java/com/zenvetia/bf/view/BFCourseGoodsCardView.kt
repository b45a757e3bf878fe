package com.zenvetia.bf.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The card of the course on sale over the bf video pages (portrait chat and landscape control);
 * the deposit entrance shows it and fills it with the commodity card.
 */
class BFCourseGoodsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
