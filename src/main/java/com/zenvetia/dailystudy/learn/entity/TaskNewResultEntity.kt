package com.zenvetia.dailystudy.learn.entity

/**
 * The task list of a trial class: its videos, plus the teacher's link, the server time and the
 * class and task ids that LearnViewModel copies onto each video.
 */
class TaskNewResultEntity {
    var videoList: ArrayList<VideoEntity> = ArrayList()
    var teacherUrl: String? = null
    var systemTime: Long? = null
    var classId: Int? = null
    var taskId: Int? = null
}
