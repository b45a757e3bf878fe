package com.zenvetia.course.entity

/**
 * Posted on the EventBus when an exercise's state changes, so the chapter and past-paper lists
 * update their rows: the exercise type, the knowledge node or record it belongs to, how many of its
 * questions are done and whether it is finished (hasFinish 1) or submitted (hasSubmit 1).
 */
class QuestionStatusEvent(
    var lastLevelNodeId: Int,
    var doneChapterCount: Int,
    var exerciseType: String?,
    var hasFinish: Int
) {
    var recordId: Int = 0
    var hasSubmit: Int = 0
    var recordName: String? = null
    var currentIndex: Int = 0

    /** The exercise screen's form: the record, its submit state and name, and the open question. */
    constructor(recordId: Int, hasSubmit: Int, recordName: String?, exerciseType: String?, lastLevelNodeId: Int,
                currentIndex: Int) : this(lastLevelNodeId, 0, exerciseType, 0) {
        this.recordId = recordId
        this.hasSubmit = hasSubmit
        this.recordName = recordName
        this.currentIndex = currentIndex
    }
}

/** Posted to open the exercise of the next knowledge node of a chapter. */
class QuestionDetailEvent(var lastNodeId: Int)
