/*
 * Declares what a video gift feature reports back (sent gifts with count and reward points, count
 * changes, received gift messages), and what it reads: the ticket count and a course that may be
 * null.
 */
package app.course.res

import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.course.ui.video.fragvideo.entity.GiftMessageEntity

interface VideoGiftCallback {

    fun onSendGiftSuccess(
        giftMessageEntity: GiftMessageEntity,
        giftSentCount: Int,
        rewardPoint: Int
    )

    fun onGiftCountUpdate(count: Int)

    fun onVideoGiftMessageReceive(giftMessageEntity: GiftMessageEntity)

    fun getTicketCount(): Int

    fun getCourseEntity(): CourseEntity?
}
