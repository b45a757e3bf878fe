/*
 * A horizontal row of five star images that can be resized and set to a score. setScore shows the
 * first few stars and can turn the last shown one into a half star.
 */
package com.zenvetia.dailystudy.quality

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.common.DensityUtils
import com.zenvetia.module.dailylogic.databinding.CommentStarViewBinding
import app.res2.DrawableIds

class CommentStarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val binding = CommentStarViewBinding.inflate(LayoutInflater.from(context),  this, true)
    /**
     * The order matters: index i in this array is the (i+1)th star, and setScore relies on that.
     */
    private val stars = arrayOf(binding.star1,  binding.star2, binding.star3, binding.star4, binding.star5)

    /**
     * 设置星星大小
     */
    fun setStarSize(width: Int, height: Int) {
        stars.forEach { star ->
            val lp = star.layoutParams as LayoutParams
            lp.width = DensityUtils.dpToPx(context, width)
            lp.height = DensityUtils.dpToPx(context, height)
            star.layoutParams = lp
        }
    }



    /**
     * Example: (4, true) shows five stars with index 4 as a half star; (4, false) shows four and
     * hides the fifth. With a score of 5 or more, all five are full, since no index can equal the
     * score.
     */
    fun setScore(score: Int, isHaveHalf: Boolean) {
        var starSize = score
        if(isHaveHalf) {
            starSize = score + 1
        }

        stars.forEachIndexed { index, star ->
            star.visibility = if(index < starSize) View.VISIBLE else View.GONE
            if(isHaveHalf && index == score){
                star.setImageResource(DrawableIds.comment_half_star)
            }else {
                // Each star is reset to the full image because an earlier call may have left a
                // half star on it.
                star.setImageResource(DrawableIds.comment_star)
            }
        }
    }


}
