package com.zenvetia.course.ui.video.newVideo.dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.google.gson.reflect.TypeToken
import com.zenvetia.course.entity.QuizzesPaperEntity
import app.common.JsonUtils
import app.common.UserUtils
import callback.JsonCallback
import http.HttpHelper
import okhttp3.Call
import org.json.JSONObject

/**
 * The more-dialog's test entry: the lesson's quizzes group (the dialog's outQuizzesGroupId
 * argument, read through the saved state the dialog's arguments fill) and that group's papers.
 */
class VideoMoreVM(application: Application, state: SavedStateHandle) : AndroidViewModel(application) {

    private val quizzesGroupId: LiveData<String?> = state.getLiveData("outQuizzesGroupId")
    private val quizzesPaperList = MutableLiveData<List<QuizzesPaperEntity>>()

    fun getQuizzesGroupId(): LiveData<String?> = quizzesGroupId

    fun getQuizzesPaperList(): LiveData<List<QuizzesPaperEntity>> = quizzesPaperList

    /** The papers come from the quizzes group, not from new homework quizzes. */
    fun getQuizzesInfo(): Boolean = false

    /** Loads the group's papers; a failed request leaves the list as it was. */
    fun requestQuizzesPapers(teachUnitId: String, quizzesGroupId: String) {
        HttpHelper.getInstance()
            .url("mobile_uc/my_tiku/getQuizzesPaperList")
            .addParam("userId", UserUtils.getUserId(getApplication()))
            .addParam("teachUnitId", teachUnitId)
            .addParam("quizzesGroupId", quizzesGroupId)
            .build()
            .enqueue(object : JsonCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                }

                override fun onSuccess(obj: JSONObject?, id: Int) {
                    val array = obj?.optJSONObject("resultMessage")?.optJSONArray("quizzesPaperList") ?: return
                    quizzesPaperList.postValue(
                        JsonUtils.fromJson(array.toString(), object : TypeToken<List<QuizzesPaperEntity>>() {})
                    )
                }
            })
    }
}
