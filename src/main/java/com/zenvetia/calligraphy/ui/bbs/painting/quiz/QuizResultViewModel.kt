/*
 * Holds the data for the quiz result screen. loadData starts the correct-rate request and
 * publishes the result as a percentage string. fetchQuizResult passes the random-quiz request
 * straight through for the caller to await. addReward requests a reward and turns the outcome into
 * a message for the user. Both LiveData values start as empty strings. Each launched request runs
 * in viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.quiz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import kotlinx.coroutines.launch
import resources.R

class QuizResultViewModel(private val repo: BbsApiService) : BBSBaseViewModel(repo) {

    private val correctRate = MutableLiveData("")

    val message = MutableLiveData("")

    /**
     * Returns the same mutable object as correctRate, so callers can write to it too.
     */
    val correctRateLive: MutableLiveData<String> get() = correctRate

    private fun loadCorrectResult() {
        viewModelScope.launch {
            val result = repo.requestCheckCorrectRate()
            if (result.isSuccessDataNotNull()) {
                // Integer percentage, truncated. 7 of 10 gives "70" and 2 of 3 gives "66". A
                // missing correctNum counts as 0 and a missing or zero total as 1. If the call fails, the
                // previous value stays.
                correctRate.value = ((result.value!!.correctNum ?: 0) * 100 / (result.value!!.total?.takeIf { it != 0 } ?: 1)).toString()
            }

        }
    }

    suspend fun fetchQuizResult()= repo.requestRandomQuiz()

    fun addReward() {
        viewModelScope.launch {
            repo.requestAddReward().let {
                // There are three outcomes, each with its own string: success, a failure with code
                // 60007, and any other failure. The 60007 check applies only when the response is
                // a RespDataJavaBean.
                if (it.isSuccess)
                    message.value = AppContextHolder.app.getString(R.string.QuizResultViewModel_string_congratulate)
                else if ((it as? RespDataJavaBean<*>)?.code == 60007) {
                    message.value = AppContextHolder.app.getString(R.string.QuizResultViewModel_string_get_twice_come_tomorrow)
                } else
                    message.value = AppContextHolder.app.getString(R.string.QuizResultViewModel_string_network_error_try_later)

            }
        }
    }

    fun loadData() {
        loadCorrectResult()
    }
}
