package com.zenvetia.course.ui.video.fragvideo.gesture.score

import android.widget.TextView

/** The grade badge of the chat's avatar: a score's level (0 to 100) and its drawing on the badge. */
object ScoreHelper {
    const val MAX_LEVEL = 100

    @JvmStatic
    fun toProgress(score: Int): Int = score.coerceIn(0, MAX_LEVEL)

    /** The badge's background shows the level as a share of its full drawing (drawable levels run to 10000). */
    @JvmStatic
    fun showProgress(view: TextView, level: Int) {
        view.background?.level = level * 10000 / MAX_LEVEL
    }
}
