package com.zenvetia.course.newExamlibrary

/**
 * One cell of an answer card: the question, its place, whether it may be answered (canAnswer 0
 * not) and its state, read as the question's correct: 1 right, 2 wrong (while answering: answered),
 * 3 half right, 0 and 4 not answered yet.
 */
class AnswerSheetItem {
    var questionId: Int = 0
    var sequence: Int = 0
    var canAnswer: Int = 1
    var status: Int = 0
}
