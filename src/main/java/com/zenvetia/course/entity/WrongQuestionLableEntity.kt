package com.zenvetia.course.entity

/** A wrong-question homework: whether it was handed in or taken offline, whether it has questions, its ids. */
class WrongQuestionLableEntity {
    var recordId = 0
    var wrongQuestionPushId = 0
    var hasSubmit = 0
    var hasOffline = 0
    var hasWrongQuestion = 0
}
