package com.zenvetia.course.util

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.core.greendao.entity.QuestionDetailEntity
import com.zenvetia.core.utils.AppPreferences
import com.zenvetia.course.exam.ExamQuestionEntity

/**
 * The state of a review of mistakes and favourites that the question screen pages through: the
 * request that starts it, the questions loaded, the ids removed on the way and the counts left.
 */
object CourseTimeFormatter {
    @JvmStatic var ordDetailId = 0
    @JvmStatic var subjectId = 0
    @JvmStatic var collectionType = 0
    @JvmStatic var pageSize = 0
    @JvmStatic var nodeCount = 0
    @JvmStatic var totalCount = 0
    @JvmStatic var mistakeCount = 0
    @JvmStatic var favoriteCount = 0
    private var idList: MutableList<Int>? = null
    private var questions: List<ExamQuestionEntity> = emptyList()

    /** The request body that starts the review from its first question. */
    @JvmStatic
    fun buildJsonObject(): JsonObject = JsonObject().apply {
        addProperty("ordDetailId", ordDetailId)
        addProperty("subjectId", subjectId)
        addProperty("collectionType", collectionType)
        addProperty("pageSize", pageSize)
        addProperty("pageStart", 1)
    }

    @JvmStatic
    fun saveQuestions(list: List<ExamQuestionEntity>) {
        questions = ArrayList(list)
    }

    /**
     * Keeps a homework paper's questions and answers for its answer sheet, under the key the
     * homework question screen reads a paper back from.
     */
    @JvmStatic
    fun saveQuestionDetail(detail: QuestionDetailEntity) {
        AppPreferences.getInstance(AppContextHolder.getContext())
            .putString("mobile_uc/my_tiku/retrieveWorkQuestionDetailList.action", Gson().toJson(detail))
    }

    @JvmStatic
    fun getIdList(): MutableList<Int>? = idList

    @JvmStatic
    fun setIdList(list: MutableList<Int>?) {
        idList = list
    }

    /**
     * A mock exam's time left (seconds) as its row shows it, in HTML: until the exam ends
     * (untilEnd) or until it starts, the days, hours and minutes in red.
     */
    @JvmStatic
    fun formatLeftTime(seconds: Long, untilEnd: Boolean): String {
        val days = seconds / 86400
        val time = (if (days > 0) "${days}天" else "") + "${seconds % 86400 / 3600}小时${seconds % 3600 / 60}分"
        return (if (untilEnd) "距考试结束还有" else "距考试开始还有") + "<font color='#CE0000'>$time</font>"
    }
}
