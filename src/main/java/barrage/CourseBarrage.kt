package barrage

/** A barrage of the bf video control: the same chat message as BarrageItem. */
typealias CourseBarrage = com.zenvetia.course.ui.video.fragvideo.barrage.BarrageMessage
