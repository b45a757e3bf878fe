package common

import app.common.isLiveStatusFour as liveStatusFour
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.utils.CourseTypeUtils

/** A replay (live status 4), as the free-course pages ask it; the rule stands in app.common. */
fun CourseEntity.isLiveStatusFour(): Boolean = liveStatusFour()

/** The same rule with the course passed in, as the goods card calls it. */
@JvmName("isLiveStatusFourOf")
fun isLiveStatusFour(course: CourseEntity): Boolean = course.liveStatusFour()

fun CourseEntity.isRecordCourse(): Boolean = CourseTypeUtils.isRecordCourse(this)
