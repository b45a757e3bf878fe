package com.zenvetia.course.questionbank.examentity

import com.zenvetia.core.IKeepEntity

/** A knowledge point answered wrong on a result page, with the lesson and short videos that explain it. */
class ResultVideoEntity : IKeepEntity {
    var nodeName: String? = null
    var teachUnitId: Long = 0
    var liveId: Long = 0
    var shortVideoList: List<ShortVideo>? = null

    /** A short video of the lesson: its id and the range of it to play. */
    class ShortVideo : IKeepEntity {
        var videoId: Long = 0
        var startSequence: Int = 0
        var endSequence: Int = 0
    }
}
