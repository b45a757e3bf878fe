/*
 * Loads a course's question list and restarts its round, each time posting the current user id and
 * the course id to the study API. Both requests run in viewModelScope. Each one publishes to its
 * own LiveData only when the response succeeds with data, and an exception is printed with nothing
 * changed.
 */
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
 * A course's question set (QuestionDetailActivity): its questions with the user's answers so far,
 * and a restart that starts a new round. A failed request keeps what is shown.
 */
class QuestionDetailActivityViewModel : ViewModel() {
    private val questions = MutableLiveData<QuestionResponseDataObject>()
    private val restart = MutableLiveData<QuestionRestartDataObject>()

    fun questionData(): LiveData<QuestionResponseDataObject> = questions

    fun restartData(): LiveData<QuestionRestartDataObject> = restart

    fun loadQuestions(courseId: Int) = viewModelScope.launch {
        try {
            // takeIf drops a failed or data-less response, so observers keep the question list
            // they already had.
            StudyApiImpl.getQuestionList(body(courseId)).takeIf { it.isSuccessDataNotNull() }?.let { questions.value = it.value }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun restartQuestions(courseId: Int) = viewModelScope.launch {
        try {
            StudyApiImpl.restartQuestion(body(courseId)).takeIf { it.isSuccessDataNotNull() }?.let { restart.value = it.value }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both requests send this same body: the user id plus the course id.
     */
    private fun body(courseId: Int) = JsonObject().apply {
        addProperty("userId", UserManager.getInstance().getUserId())
        addProperty("courseId", courseId)
    }
}
