package com.zenvetia.dailystudy.learn.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.study.api.StudyApiImpl
import app.userinfo.UserManager
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

/**
 * One question of a question set (QuestionDetailFragment and its options): the options picked,
 * the answer handed in and the server's judgement (right and wrong options, the analysis). A
 * question answered before shows its stored answer, judged by the options' own flags.
 */
class QuestionDetailItemViewModel : ViewModel() {
    val question = MutableLiveData<QuestionDataObject>()
    val currentQuestion: LiveData<QuestionDataObject> get() = question

    /** The ids of the options picked (selectedOptions and selectedAnswers are the same set). */
    val selection = MutableLiveData<Set<Int>>(emptySet())
    val selectedOptions: LiveData<Set<Int>> get() = selection
    val selectedAnswers: LiveData<Set<Int>> get() = selection

    /** The server's judgement of the answer handed in. */
    val answers = MutableLiveData<QuestionJudgementDataObject>()
    val submitEvent: LiveData<QuestionJudgementDataObject> get() = answers
    val titleData = MutableLiveData<String>()

    /** True while an answer is on its way: options are not taken then. */
    val locked = MutableLiveData(false)
    val loadingState: LiveData<Boolean> get() = locked
    val state: LiveData<Boolean> get() = locked

    private var round = 0
    private var courseId = 0

    fun load(round: Int, courseId: Int, data: QuestionDataObject?) {
        this.round = round
        this.courseId = courseId
        data ?: return
        question.value = data
        if (data.hasAnswered) {
            selection.value = data.userOption.orEmpty().split(",").mapNotNull { it.toIntOrNull() }.toSet()
        }
    }

    /** Picks an option: a single-choice question keeps only it, a multiple-choice one toggles it. */
    fun selectOption(optionId: Int?) {
        optionId ?: return
        val picked = selection.value.orEmpty()
        selection.value = when {
            question.value?.isMultiType != true -> setOf(optionId)
            optionId in picked -> picked - optionId
            else -> picked + optionId
        }
    }

    fun submit() = submitAnswers()

    fun submitAnswers() {
        val data = question.value ?: return
        if (locked.value == true) return
        locked.value = true
        viewModelScope.launch {
            val body = JsonObject().apply {
                addProperty("userId", UserManager.getInstance().getUserId())
                addProperty("courseId", courseId)
                addProperty("round", round)
                addProperty("questionId", data.questionId ?: 0)
                addProperty("userOption", selection.value.orEmpty().sorted().joinToString(","))
            }
            try {
                val resp = StudyApiImpl.saveAnswer(body)
                if (resp.isSuccessDataNotNull()) {
                    titleData.value = resp.value?.analysis.orEmpty()
                    answers.value = resp.value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                locked.value = false
            }
        }
    }

    /** Only a judgement of 1 counts as right (read from the field: a judgement Gson made has no lazy values). */
    fun isCorrectAnswer(): Boolean = answers.value?.let { it.correct == 1 } ?: (question.value?.userAnswerRight == true)

    fun isCorrectOption(optionId: Int?): Boolean = judged() && optionId != null && optionId in correctIds()

    fun isWrongOption(optionId: Int?): Boolean =
        judged() && optionId != null && optionId in selection.value.orEmpty() && optionId !in correctIds()

    private fun judged() = answers.value != null || question.value?.hasAnswered == true

    private fun correctIds(): Set<Int> = answers.value?.correctAnswerSet
        ?: question.value?.baseQuestionOptions.orEmpty().filter { it.correctFlag == 1 }.mapNotNull { it.optionId }.toSet()
}
