package com.zenvetia.calligraphy.customtab

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView

/**
 * A tab title that switches colour, text size, weight and background between the normal and
 * the selected state. Sizes are in sp; paddings and margins in dp (margins are applied by the
 * navigator, the background's paddings sit inside the title's own paddings).
 */
class ColorTransitionPagerTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {

    var normalColor: Int = Color.GRAY
    var selectedColor: Int = Color.BLACK
    var normalSize: Int = 14
    var selectedSize: Int = 14
    var selectBold: Boolean = false
    var leftPadding: Int = 10
    var rightPadding: Int = 10
    var leftMargin: Int = 0
    var rightMargin: Int = 0
    var bgPaddingLeft: Int = 0
    var bgPaddingRight: Int = 0
    var bgPaddingTop: Int = 0
    var bgPaddingBottom: Int = 0
    @DrawableRes
    private var selectedBg: Int = 0

    init {
        gravity = Gravity.CENTER
        setSingleLine()
    }

    fun setSelectedTextViewBg(@DrawableRes bg: Int) {
        selectedBg = bg
    }

    internal fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    override fun onSelected(index: Int, totalCount: Int) = show(true)

    override fun onDeselected(index: Int, totalCount: Int) = show(false)

    private fun show(selected: Boolean) {
        setTextColor(if (selected) selectedColor else normalColor)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, (if (selected) selectedSize else normalSize).toFloat())
        typeface = if (selected && selectBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        if (selected && selectedBg != 0) setBackgroundResource(selectedBg) else background = null
        setPadding(dp(leftPadding + bgPaddingLeft), dp(bgPaddingTop), dp(rightPadding + bgPaddingRight), dp(bgPaddingBottom))
    }
}
