package com.zenvetia.course.entity

import com.zenvetia.core.greendao.entity.CoursewareMakeUpEntity

/**
 * A lesson video the learner watched, as the viewing history lists it: the lesson, its kind
 * (normal, makeup or a fragment of a replay with its sequence range and knowledge point), its
 * player data, cover, how much was watched (studyProgress, a fraction), when (watchDate, ms) and
 * whether its package has expired (isExpired 1). isChecked is the history's edit-mode tick.
 */
class ViewingHistoryEntity {
    var teachUnitId: Int = 0
    var teachUnitName: String? = null
    var videoType: String? = null
    var playWebcastId: String? = null
    var liveProvider: String? = null
    var isTraining: Int? = null
    var isExpired: Int = 0
    var attachmentForMakeUp: CoursewareMakeUpEntity? = null
    var shortVideoId: Int = 0
    var startSequence: Int = 0
    var endSequence: Int = 0
    var shortVideoKnowledgeName: String? = null
    var pictureUrl: String? = null
    var studyProgress: Double = 0.0
    var watchDate: Long = 0
    var isChecked: Boolean = false
}
