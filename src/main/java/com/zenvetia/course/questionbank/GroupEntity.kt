package com.zenvetia.course.questionbank

/** One question type's numbers on an answer card: the type's name and its questions in order. */
class GroupEntity(val title: String, val cards: List<ExamCardEntity>)

/** Groups an answer card's questions by type, in the order the types first appear. */
object ExamCardGroupUtil {
    private val typeNames = mapOf(
        "SINGLE_CHOICE" to "单选题", "MULTI_CHOICE" to "多选题", "JUDGE_CHOICE" to "判断题",
        "ORDER_FILL_BLANK" to "填空题", "DISORDER_FILL_BLANK" to "填空题", "ESSAY" to "论述题",
        "JUDGE_ESSAY" to "判断论述题", "COMPREHENSIVE" to "综合题", "READING_COMPREHENSION" to "完型填空题",
        "MANY_TO_MANY" to "多对多"
    )

    @JvmStatic
    fun groupCards(cards: List<ExamCardEntity>): List<GroupEntity> =
        cards.groupBy { typeNames[it.questionType] ?: "其他" }.map { (title, list) -> GroupEntity(title, list) }
}
