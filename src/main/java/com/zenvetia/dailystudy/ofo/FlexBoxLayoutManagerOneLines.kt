package com.zenvetia.dailystudy.ofo

import android.content.Context
import com.zenvetia.mall.product.FlexBoxLayoutManagerMaxLines

/** A flexbox layout of a single line: the labels that do not fit on it are not shown. */
fun FlexBoxLayoutManagerOneLines(context: Context) = FlexBoxLayoutManagerMaxLines(context).apply { setMaxLines(1) }
