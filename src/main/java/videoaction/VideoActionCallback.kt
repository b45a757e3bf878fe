package videoaction

import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.course.ui.video.fragvideo.entity.GiftMessageEntity

/** What the bf video page answers for its parts: its lesson, its small window, share, clock-in and gifts. */
interface VideoActionCallback {
    fun provideCourseEntity(): CourseEntity

    fun setAnimVisible(visibility: Int)

    fun getSmallWindowVisibility(): Int

    fun onShareClick()

    fun onClockInClick(type: Int?)

    fun onGiftReceived(entity: GiftMessageEntity)
}
