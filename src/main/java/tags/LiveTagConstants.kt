package tags

/**
 * Tags of the study rows' buttons. A button's tag says which action it offers (or none), and a
 * click copies the matching action tag onto the row's item view, which the list's click handler
 * reads. Each action has one value, under the names the lists use for it.
 */
object LiveTagConstants {
    const val courseDataTag = "courseData"
    const val dataTag = courseDataTag
    const val tagCourseDataEnabled = courseDataTag
    const val tagClickCourseData = courseDataTag

    const val evaluationTag = "evaluation"
    const val evaluateTag = evaluationTag
    const val tagEvaluationEnabled = evaluationTag
    const val tagClickEvaluation = evaluationTag

    const val homeworkTag = "homework"
    const val taskTag = homeworkTag
    const val taskTagId = homeworkTag
    const val tagHomeworkEnabled = homeworkTag
    const val tagClickHomework = homeworkTag

    const val downloadTag = "download"
    const val tagDownloadEnabled = downloadTag
    const val tagClickDownload = downloadTag

    const val liveTag = "live"
    const val liveTagId = liveTag
    const val replayTag = "replay"
    const val replayTagId = replayTag
    const val statusTag = "status"
    const val statusTagId = statusTag
    const val rootTagId = "root"
    const val tagClickLearn = "learn"

    const val noneTag = "none"
    const val hiddenTag = noneTag

    fun courseDataTag() = courseDataTag
    fun dataTag() = dataTag
    fun evaluationTag() = evaluationTag
    fun evaluateTag() = evaluateTag
    fun homeworkTag() = homeworkTag
    fun taskTag() = taskTag
    fun downloadTag() = downloadTag
    fun noneTag() = noneTag
}
