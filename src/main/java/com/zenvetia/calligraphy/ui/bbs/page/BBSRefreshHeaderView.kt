/*
 * Inflates the header_smart_refresh layout as this frame's only child. When the
 * BBSRefreshHeaderView_color attribute is given in XML, that view's background is painted with it.
 */
package com.zenvetia.calligraphy.ui.bbs.page

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.res.common.AppStyleableIds
import app.res.common.ColorIds
import res.LayoutIds

class BBSRefreshHeaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var attrs: AttributeSet? = null

    init {
        this.attrs = attrs
        // The styled attributes are read from the XML attrs and must be recycled after use, which
        // happens after the colour is read.
        val ta = context.obtainStyledAttributes(attrs, AppStyleableIds.BBSRefreshHeaderView)
        //头部布局的初始化
        val headerView = LayoutInflater.from(context).inflate(LayoutIds.header_smart_refresh, this, false)
        addView(headerView)

        //获取用户传递的自定义属性值
        if (ta != null) {
            if (ta.hasValue(AppStyleableIds.BBSRefreshHeaderView_color)) {
                // hasValue is checked first, so the colour resource passed as the fallback is not
                // used in practice.
                val fcolor = ta.getColor(AppStyleableIds.BBSRefreshHeaderView_color,resources.getColor(ColorIds.header_smart_refresh_bcgcolor))
                // Child 0 is the header inflated above, since it is the first and only view added.
                getChildAt(0).setBackgroundColor(fcolor)
            }
            ta.recycle()
        }
    }
}
