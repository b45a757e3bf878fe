package app.common

import com.zenvetia.core.greendao.dao.CourseEntity

fun CourseEntity.isLiveStatusFour(): Boolean = courseLiveStatus == 4

/** The same rule read as a property, as some bf pages name it. */
val CourseEntity.isLiveStatusFour: Boolean
    @JvmName("liveStatusFour") get() = isLiveStatusFour()

/**
 * Class types 2 and 3 both count. Any other value gives false.
 */
fun CourseEntity.isSpecialClass(): Boolean = classType == 2 || classType == 3

/** The same rule read as a property, as the portrait bottom page names it. */
val CourseEntity.isSpecialClass: Boolean
    @JvmName("specialClass") get() = isSpecialClass()
