package com.zenvetia.core.greendao.entity

import java.io.Serializable

/**
 * One downloadable item of a course's download list: a lesson's replay or make-up video, its audio,
 * its courseware (pdf) or a package datum, told apart by type ("video", "audio", "courseware",
 * "packagedatum"). Video items are downloaded by their playWebcastId, the others by their file.
 */
class CoursewareEntity : Serializable {
    var type: String? = null
    var courseId: String = ""
    var courseName: String? = null
    var courseOnShowId: String? = null
    var teacherUnitId: String? = null
    var playWebcastId: String? = null
    var liveProvider: String? = null
    var isMakeUp: Boolean = false
    var isTraining: Int = 0
    var replayState: Int = 0
    var quizzesGroupId: String? = null
    var fileName: String? = null
    var filePath: String? = null
    var fileSize: Long? = null
    var bundleId: Int = 0
    var bundleName: String? = null
    var packageName: String? = null
    var subjectId: Int = 0
    var subjectName: String? = null
    var courseTime: String? = null
    var attendClassDate: String? = null
    var attendClassTime: String? = null
    var createTime: String? = null
    var nstatus: Int = 0
    var ischeckout: Boolean = false
}
