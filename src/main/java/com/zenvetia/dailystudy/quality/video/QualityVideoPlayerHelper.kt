package com.zenvetia.dailystudy.quality.video

import cn.jzvd.Jzvd
import com.zenvetia.dailystudy.quality.entity.QMicroCourseItemBean

/** Keeps the course list's inline video player in step with the cards it shows. */
object QualityVideoPlayerHelper {
    private var shown: List<QMicroCourseItemBean> = emptyList()

    /** A new list of cards releases the video that played on the old ones. */
    fun adjustState(list: ArrayList<QMicroCourseItemBean>) {
        if (list != shown) Jzvd.releaseAllVideos()
        shown = ArrayList(list)
    }
}
