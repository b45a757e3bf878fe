package com.zenvetia.mall.product

import android.content.Context
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

/** A flexbox layout that lays out at most maxLines lines; the items beyond them are not shown. */
class FlexBoxLayoutManagerMaxLines(context: Context) : FlexboxLayoutManager(context) {
    private var maxLines = Int.MAX_VALUE

    fun setMaxLines(maxLines: Int) {
        this.maxLines = maxLines
    }

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val lines = super.getFlexLinesInternal()
        return if (lines.size > maxLines) lines.subList(0, maxLines) else lines
    }
}
