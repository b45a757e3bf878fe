/*
 * Inflates star_view, a row of five star ImageViews, and sizes them from StarView styled
 * attributes. The defaults are a 16dp square star and a 7dp gap. The init block loads attributes
 * before inflating because initViews reads the sizes it sets.
 */
package com.zenvetia.core.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.zenvetia.core.R
import com.zenvetia.core.utils.DisplayUtils
import kotlinx.android.synthetic.main.star_view.view.*

class StarView @JvmOverloads constructor(context: Context,
                                         attrs: AttributeSet? = null,
                                         defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    // Without an AttributeSet loadAttributes does nothing, so these stay 0 and the stars get zero
    // width and height.
    private var starWidth: Int = 0
    private var starHeight: Int = 0
    private var starPadding: Int = 0
    // Dp values converted to pixels and truncated. They are declared before init, so they are
    // already set when loadAttributes runs.
    private val defaultSize = DisplayUtils.dpToPx(context, 16f).toInt()
    private val defaultPadding = DisplayUtils.dpToPx(context, 7f).toInt()

    private lateinit var contentView: View
    private lateinit var starViews: Array<ImageView>

    init {
        loadAttributes(attrs, defStyleAttr)
        initViews()
    }

    private fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.StarView, defStyleAttr, 0)
            val starSolid = array.getResourceId(R.styleable.StarView_starSolid, 0)
            val starHollow = array.getResourceId(R.styleable.StarView_starHollow, 0)
            starWidth = array.getDimensionPixelSize(R.styleable.StarView_starWidth, defaultSize)
            starHeight = array.getDimensionPixelSize(R.styleable.StarView_starHeight, defaultSize)
            starPadding = array.getDimensionPixelSize(R.styleable.StarView_starPadding, defaultPadding)
            // Returns the TypedArray to the pool, which is why all reads come first.
            array.recycle()
        }
    }

    private fun initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.star_view, this, true)
        // Array order defines the index used for margins, so iv_star1 is the leftmost star.
        starViews = arrayOf(contentView.iv_star1, contentView.iv_star2, contentView.iv_star3, contentView.iv_star4, contentView.iv_star5)
        starViews.forEachIndexed { index, view ->
            val params = view.layoutParams as LinearLayout.LayoutParams
            params.width = starWidth
            params.height = starHeight
            // Only stars after the first get a left margin. With the defaults the row is 5×16 +
            // 4×7 = 108dp wide.
            if (index > 0) {
                params.setMargins(starPadding, 0, 0, 0)
            }
            view.layoutParams = params
        }
    }
}
