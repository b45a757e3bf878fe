/*
 * Adapts the JzvdStd video player for a small course preview. The top bar stays hidden, the
 * fullscreen button is invisible and the poster is fitted inside the view. The start button is
 * resized to a fixed 56 by 62 dp after init. State callbacks hide the top bar again after the base
 * handling, and the visibility override ignores the requested top value. The start image is set to
 * the pause icon in every state except 8.
 */
package com.zenvetia.dailystudy.quality.video

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.common.DensityUtils
import app.res.DrawableIds
import cn.jzvd.JzvdStd

class MiniCourseJzvdStd : JzvdStd {
    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    override fun init(context: Context) {
        super.init(context)
        topContainer.visibility = GONE
        fullscreenButton.visibility = INVISIBLE
        posterImageView.scaleType = ImageView.ScaleType.FIT_CENTER

        // Posting queues the resize on the view's message queue, so it runs after init has
        // returned rather than during it.
        startButton.post { resizeMiniCover(this, context) }
    }

    private fun resizeMiniCover(std: MiniCourseJzvdStd, context: Context) {
        // dpToPx gives a Float that toInt truncates; at density 2.0 this yields 124 pixels high by
        // 112 wide.
        val newHeight = DensityUtils.dpToPx(context, 62f).toInt()
        val newWidth = DensityUtils.dpToPx(context, 56f).toInt()

        val layoutParams = std.startButton.layoutParams
        layoutParams.width = newWidth
        layoutParams.height = newHeight
        std.startButton.layoutParams = layoutParams
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        // Clicks the start button in code when playback completes, and what happens next is left
        // to the base player's click handling.
        startButton.performClick()
        topContainer.visibility = GONE
    }

    override fun onStateNormal() {
        super.onStateNormal()
        topContainer.visibility = GONE
    }

    override fun setAllControlsVisiblity(
            topCon: Int, bottomCon: Int, startBtn: Int, loadingPro: Int,
            posterImg: Int, bottomPro: Int, retryLayout: Int) {
        // topCon is ignored, so no state change can make the top bar visible again.
        topContainer.visibility = INVISIBLE
        bottomContainer.visibility = bottomCon
        startButton.visibility = startBtn
        loadingProgressBar.visibility = loadingPro
        posterImageView.visibility = posterImg
        bottomProgressBar.visibility = bottomPro
        mRetryLayout.visibility = retryLayout
    }

    // Start button look per player state code
    override fun updateStartImage(){
        when (state) {
            5 -> {
                startButton.visibility = VISIBLE
                startButton.setImageResource(DrawableIds.pause_icon)
                replayTextView.visibility = GONE
            }
            // Differs from state 5 only in showing the replay text.
            7 -> {
                startButton.visibility = VISIBLE
                startButton.setImageResource(DrawableIds.pause_icon)
                replayTextView.visibility = VISIBLE
            }
            8 -> {
                startButton.visibility = INVISIBLE
                replayTextView.visibility = GONE
            }
            else -> {
                // Other states keep the button's current visibility and only reset the image and
                // hide the replay text.
                startButton.setImageResource(DrawableIds.pause_icon)
                replayTextView.visibility = GONE
            }
        }
    }
}
