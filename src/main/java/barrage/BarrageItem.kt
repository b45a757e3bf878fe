package barrage

/** A chat message shown as a barrage over the bf video pages: the course video's BarrageMessage. */
typealias BarrageItem = com.zenvetia.course.ui.video.fragvideo.barrage.BarrageMessage
