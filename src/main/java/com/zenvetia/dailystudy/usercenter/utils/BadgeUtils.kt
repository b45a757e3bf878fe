/*
 * Sets a TextView's visibility, text and background by unread-count range. BadgeUtils exposes the
 * same extension as a static call.
 */
package com.zenvetia.dailystudy.usercenter.utils

import android.view.View
import android.widget.TextView
import com.zenvetia.calligraphy.utils.DensityUtils2
import com.zenvetia.calligraphy.utils.ShapeDrawableUtils
import app.res.ColorIds
import app.res.DrawableIds

/**
 * TextView设置未读数
 * 1-9显示实心红色圆(数字)
 * 10-99显示实心红色长圆角矩形(数字)
 * 100及以上显示实心红色长圆角矩形，文字为99+
 */
fun TextView.setBadgeCount(count: Int) {
    // Zero and negative counts hide the badge.
    if (count < 1) {//不显示
        visibility = View.GONE

    } else if (count in 1..9) {//显示实心红色圆(数字)
        visibility = View.VISIBLE
        text = count.toString()
        // A 200dp corner radius is passed, far above the badge's size.
        background = ShapeDrawableUtils.createRoundDrawable(resources.getColor(ColorIds.ff4c38), DensityUtils2.dp2px(200))

    } else if (count in 10..99) {//显示实心红色长圆角矩形(数字)
        visibility = View.VISIBLE
        // The two spaces on each side pad the pill, so 42 shows as "  42  ".
        text = "  $count  "
        background = context?.resources?.getDrawable(DrawableIds.bg_fff13737_rec_50)

    } else {//count > 99 //显示实心红色长圆角矩形，文字为99+
        visibility = View.VISIBLE
        text = " 99+ "
        background = context?.resources?.getDrawable(DrawableIds.bg_fff13737_rec_50)
    }
}

/** The badge as the lists call it: BadgeUtils.setBadgeCount(view, count). */
object BadgeUtils {
    @JvmStatic
    fun setBadgeCount(view: TextView, count: Int) = view.setBadgeCount(count)
}
