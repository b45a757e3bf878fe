/*
 * Shows a course video that sizes itself to the video's aspect ratio, stays muted and logs taps.
 * The player superclass calls onVideoSizeChanged and onPrepared as playback progresses, while
 * clickStart and clickFullscreen run the superclass behaviour first and then record a statistics
 * action.
 */
package com.zenvetia.dailystudy.learn.course

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cn.jzvd.JzvdStd
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper

class CourseDetailMuteJzvd : JzvdStd {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Sets the view to match the parent's width and scales its height by the video ratio; e.g. a
     * 1080 px screen and a 1920x1080 video give 1080*1080/1920 = 607 px.
     */
    private fun updateAspectHeight(width: Int, height: Int) {
        // Zero sizes are skipped because they would divide by zero or give a zero height.
        if (width != 0 && height != 0) {
            val lp: ConstraintLayout.LayoutParams =
                layoutParams as ConstraintLayout.LayoutParams
            lp.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            lp.height = DensityUtils.getScreenWidth(context) * height / width
            layoutParams = lp
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        super.onVideoSizeChanged(width, height)
        updateAspectHeight(width, height)
    }

    public override fun clickFullscreen() {
        super.clickFullscreen()
        StatisticsHelper.recordAction("1025", "7003")
    }

    public override fun clickStart() {
        // The superclass acts first, so the state checked below is the one this tap produced.
        super.clickStart()
        // The extra value is "1" only when the tap left it playing, and "0" otherwise.
        if (state == STATE_PLAYING) {
            StatisticsHelper.recordActions(
                "1024",
                "7003",
                arrayOf("1")
            )
        } else {
            StatisticsHelper.recordActions(
                "1024",
                "7003",
                arrayOf("0")
            )
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        // Keep playback muted
        mediaInterface?.setVolume(0F, 0F)
    }
}
