package com.zenvetia.course.questionbank

import com.zenvetia.course.exam.ExamQuestionEntity

/** The key under which a question page's entity is handed to its fragment through the cache. */
object ExamCacheKeyFactory {
    /** One key per entity object, so a sub-question and its parent, or two loads of a paper, never share one. */
    @JvmStatic
    fun create(entity: ExamQuestionEntity): String =
        "examWork_${entity.questionId}_${System.identityHashCode(entity)}"
}
