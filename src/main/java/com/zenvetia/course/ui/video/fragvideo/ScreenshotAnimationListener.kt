/*
 * After an earlier animation ends, this listener puts fragment.screenshot into the screenshot
 * image. It then animates the image width from startWidth to endWidth, keeping a 1.8
 * width-to-height ratio and adjusting the container padding as it goes. Once the width reaches
 * endWidth, the two screenshot buttons fade in. 2600 ms after the end, it increments
 * fragment.markCount and calls finishScreenshotFor with the fragment's tag. The other listener
 * callbacks do nothing.
 */
package com.zenvetia.course.ui.video.fragvideo

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.view.View

class ScreenshotAnimationListener(
    private val fragment: VideoControlFragment,
    private val startWidth: Float, private val endWidth: Float, private val paddingLeft: Int, private val paddingTop: Int
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        try {
            fragment.binding.screenshotsview.screenshotsImg.setImageBitmap(fragment.screenshot)
            val widthAnimator = ValueAnimator.ofFloat(startWidth, endWidth).apply {
                duration = 500
                startDelay = 200
                start()
            }
            widthAnimator.addUpdateListener { animation ->
                val animatedValue = animation?.animatedValue as Float
                val imageLayoutParams = fragment.binding.screenshotsview.screenshotsImg.layoutParams
                imageLayoutParams.width = animatedValue.toInt()
                // Height follows width at a 1.8 ratio, so a width of 360 px gives a height of 200.
                imageLayoutParams.height = (imageLayoutParams.width / 1.8).toInt()
                fragment.binding.screenshotsview.screenshotsImg.layoutParams = imageLayoutParams
                // The 1.8 factors cancel, so both paddings equal the full value times (1 -
                // width/startWidth). With startWidth 400, paddingLeft 40 and width 200, left
                // padding is 40 - 20 = 20; at startWidth it is 0.
                fragment.binding.screenshotsview.container.setPadding(
                    paddingLeft - (animatedValue / startWidth * paddingLeft).toInt(),
                    paddingTop - (animatedValue / 1.8 / (startWidth / 1.8) * paddingTop).toInt(), 0, 0
                )
                // When endWidth is below startWidth, only the final frame enters this branch, so
                // the buttons fade in after the shrink finishes.
                if (animatedValue <= endWidth) {
                    fragment.binding.screenshotsview.btnImportant.visibility = View.VISIBLE
                    fragment.binding.screenshotsview.btnHaveQuestion.visibility = View.VISIBLE
                    val animatorSet = AnimatorSet()
                    val animator1 = ObjectAnimator.ofFloat(fragment.binding.screenshotsview.btnHaveQuestion,
                        "alpha", 0f, 1f)
                    val animator2 = ObjectAnimator.ofFloat(fragment.binding.screenshotsview.btnImportant,
                        "alpha", 0f, 1f)
                    animatorSet.duration = 600
                    animatorSet.playTogether(animator2, animator1)
                    animatorSet.start()
                }

            }
            Handler().postDelayed({
                fragment.markCount++
                fragment.finishScreenshotFor(fragment.tag)
            }, 2600)
        } catch (e: Exception) {
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }


}
