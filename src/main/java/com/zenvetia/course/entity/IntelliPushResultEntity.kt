package com.zenvetia.course.entity

/** The outcome of handing in pushed questions: the predicted score, its rise, a notice and the answers' details. */
class IntelliPushResultEntity {
    var predictScore = 0f
    var increaseScore = 0f
    var notice: String? = null
    var studentAnswerInfo: Any? = null
}
