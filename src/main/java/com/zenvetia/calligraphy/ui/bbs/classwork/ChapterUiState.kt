package com.zenvetia.calligraphy.ui.bbs.classwork

/**
 * What the class homework page shows: the homework (classWork) with the user's hand-in state, and
 * the chapter's name, lecturer and live time once they are loaded. A bf class (fromBf) reads the
 * state of its own round from the status list.
 */
class ChapterUiState(
    val classWork: ClassWorkEntityObject,
    val submitStatus: ClassWorkSubmitStatusEntityObject,
    val fromBf: Boolean = false
) {
    var chapterName: String = ""
    var lecturerName: String = ""
    var liveTime: String = ""

    private val round: ListBean?
        get() = submitStatus.list?.firstOrNull { it.roundDetailId == classWork.roundDetailId }

    /** Whether the user has handed in this homework. */
    fun haveCompleted(): Boolean =
        if (fromBf) round?.submitFlag == 1 else submitStatus.flag == 1

    /** How many works were handed in for this homework. */
    fun getCompletedCount(): Int =
        (if (fromBf) round?.subNum else submitStatus.taskNum) ?: 0

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(
            classWork: ClassWorkEntityObject,
            submitStatus: ClassWorkSubmitStatusEntityObject,
            fromBf: Boolean = false
        ) = ChapterUiState(classWork, submitStatus, fromBf)
    }
}
