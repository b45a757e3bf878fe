package com.zenvetia.course.questionbank

import com.zenvetia.course.exam.ExamQuestionEntity

/**
 * The rules of an exam paper's answers: which questions count as answered, how a question with
 * sub-questions is graded from them, and the records sent to the server. correct: 0 not answered,
 * 1 right, 2 wrong, 3 half right, 4 partly answered (sub-questions left).
 */
object ExamListHelper {

    private fun isAnswered(question: ExamQuestionEntity): Boolean = question.correct != 0 && question.correct != 4

    /** Every question of the paper answered (a combined one with all its sub-questions). */
    @JvmStatic
    fun isAllAnswered(questions: List<ExamQuestionEntity>): Boolean = questions.all { isAnswered(it) }

    /** While answering: 0 before any sub-question is answered, 4 while some are left, else the sub-questions' grade. */
    @JvmStatic
    fun gradeDraft(question: ExamQuestionEntity): Int {
        val subs = question.subQuestion ?: return question.correct
        val answered = subs.count { isAnswered(it) }
        return when (answered) {
            0 -> 0
            subs.size -> combine(subs.map { it.correct })
            else -> 4
        }
    }

    /** Once handed in: a sub-question left unanswered counts as wrong; 0 only when none was answered. */
    @JvmStatic
    fun gradeSubmitted(question: ExamQuestionEntity): Int {
        val subs = question.subQuestion ?: return question.correct
        if (subs.none { isAnswered(it) }) return 0
        return combine(subs.map { if (isAnswered(it)) it.correct else 2 })
    }

    private fun combine(grades: List<Int>): Int = when {
        grades.all { it == 1 } -> 1
        grades.all { it == 2 } -> 2
        else -> 3
    }

    /**
     * The records to send: each question's id, answer and time, with its sub-questions' in the same
     * form. In practice mode only answered ones go; in exam mode the whole paper, unanswered included.
     */
    @JvmStatic
    fun buildSubmitList(questions: Collection<ExamQuestionEntity>, isExamMode: Boolean): List<Map<String, Any?>> =
        questions.filter { isExamMode || it.correct != 0 }.map { record(it) }

    private fun record(question: ExamQuestionEntity): Map<String, Any?> {
        val record = linkedMapOf<String, Any?>(
            "questionId" to question.questionId,
            "questionType" to question.questionType,
            "studentAnswer" to (question.studentAnswer ?: ""),
            "answerTime" to question.answerTime,
            "correct" to question.correct
        )
        question.subQuestion?.takeIf { it.isNotEmpty() }?.let { subs -> record["subQuestion"] = subs.map { record(it) } }
        return record
    }
}
