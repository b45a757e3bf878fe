/*
 * Loads the quiz papers for a teaching unit and publishes the outcome through LiveData: a load
 * state, the paper list, the last paper as the selected one and a flag for any unfinished paper.
 * loadHomeworkPapers first queries the homework service. If that yields no papers, it falls back
 * to fetchQuizzPapers, which queries a second endpoint by quiz group id. Both paths store the list
 * and then run processPapers, so selectedPaper and unfinishedFlag are derived from the same list.
 * The invitation and menu-click holders are handed out mutable for the video page to set and
 * observe; this class does not write them.
 */
package com.zenvetia.course.ui.video

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import app.common.JsonUtils
import app.common.UserUtils
import com.zenvetia.core.net.NetConfig
import com.zenvetia.course.entity.QuizzesPaperEntity
import http.HttpHelper
import callback.JsonCallback
import state.LoadState
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONObject

class VideoQuizzViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * For each started load, the state goes to RUNNING and then to one of SUCCESS, SUCCESS_EMPTY
     * or FAILED.
     */
    private val loadState: MutableLiveData<LoadState> = MutableLiveData()
    private val statusText: MutableLiveData<String> = MutableLiveData()
    private val papers: MutableLiveData<List<QuizzesPaperEntity>> = MutableLiveData()
    private val selectedPaper: MutableLiveData<QuizzesPaperEntity> = MutableLiveData()
    private val unfinishedFlag: MutableLiveData<Boolean> = MutableLiveData()
    private val emptyFlag: MutableLiveData<Boolean> = MutableLiveData()
    private val completedFlag: MutableLiveData<Boolean> = MutableLiveData()
    /** Whether the quiz invitation is showing on the video page (it pauses the progress updates). */
    private val invitationVisible: MutableLiveData<Boolean> = MutableLiveData()
    /** A click on the quiz entry of the video page's more menu: the page opens its quizzes. */
    private val quizClicked: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * This returns the mutable holder itself, so the page can both set and observe the invitation
     * state.
     */
    fun dialogVisible(): MutableLiveData<Boolean> = invitationVisible

    /**
     * As with dialogVisible, callers get the mutable holder and can post clicks into it.
     */
    fun moreClicked(): MutableLiveData<Boolean> = quizClicked

    fun getCompletedFlag(): MutableLiveData<Boolean> {
        return completedFlag
    }

    fun getSelectedPaper(): LiveData<QuizzesPaperEntity> {
        return selectedPaper
    }

    fun getLoadState(): LiveData<LoadState> {
        return loadState
    }

    fun getPapers(): LiveData<List<QuizzesPaperEntity>> {
        return papers
    }

    fun getEmptyFlag(): MutableLiveData<Boolean> {
        return emptyFlag
    }

    /**
     * A null or empty list changes nothing. Otherwise the last paper becomes selectedPaper.
     * unfinishedFlag is set to true if any paper is unfinished, and to false otherwise.
     */
    private fun processPapers(quizzesPaperEntityList: List<QuizzesPaperEntity>?) {
        if (quizzesPaperEntityList == null || quizzesPaperEntityList.isEmpty()) {
            return
        }
        selectedPaper.value = quizzesPaperEntityList[quizzesPaperEntityList.size - 1]
        // 判断是不是 都是已完成或批改中
        for (paper in quizzesPaperEntityList) {
            // A blank status code is skipped, so only a non-empty code other than COMPLETE and
            // MARKING counts as unfinished. For example, COMPLETE, "" and MARKING give false,
            // while COMPLETE plus any other non-empty code gives true.
            if (!TextUtils.isEmpty(paper.quizzesPaperStatusCode)
                && paper.quizzesPaperStatusCode != "COMPLETE" &&
                paper.quizzesPaperStatusCode != "MARKING") {
                unfinishedFlag.value = true
                // The loop stops at the first unfinished paper; later papers are not checked.
                return
            }
        }
        unfinishedFlag.value = false
    }

    fun getUnfinishedFlag(): MutableLiveData<Boolean> {
        return unfinishedFlag
    }

    fun loadHomeworkPapers(teachUnitId: String?, quizzesGroupId: String?) {
        // A null, empty or "0" id returns before loadState is touched, so observers keep whatever
        // state they had.
        if (teachUnitId.isNullOrEmpty() || teachUnitId == "0") {
            return
        }

        "teachUnitId = $teachUnitId"
        "quizzesGroupId = $quizzesGroupId"

        val application: Application = getApplication()
        loadState.postValue(LoadState.RUNNING)

        HttpHelper.getInstance()
            .url(NetConfig.homeworkBaseUrl() + "/homework/queryQuizPaperList")
            .addParam("studentId", UserUtils.getUserId(application))
            .addParam("teachUnitId", teachUnitId)
            .build()
            .enqueue(object : JsonCallback() {
                // A failure here ends the load as FAILED; the fallback quiz query is not tried.
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    loadState.postValue(LoadState.FAILED)
                }

                override fun onSuccess(obj: JSONObject?, id: Int) {
                    // If either object is missing, the array is null and a null string is handed
                    // to JsonUtils.fromJson; the null-or-empty check below covers that result.
                    val jsonArray: JSONArray? = obj?.optJSONObject("resultMessage")
                        ?.optJSONArray("quizPapers")
                    val list: List<QuizzesPaperEntity>? = JsonUtils.fromJson(
                        jsonArray?.toString(),
                        object : TypeToken<List<QuizzesPaperEntity>>() {}
                    )
                    // A missing or empty homework list falls back to the quiz paper query.
                    // loadState stays RUNNING until that query answers. If quizzesGroupId is null
                    // or empty, fetchQuizzPapers posts SUCCESS_EMPTY without querying.
                    if (list == null || list.isEmpty()) {
                        // 如果没有结果，就拉取做题接口
                        fetchQuizzPapers(teachUnitId, quizzesGroupId)
                    } else {
                        // loadState is posted, so it arrives later on the main thread. papers is
                        // set directly, so its observers see the list before SUCCESS arrives.
                        // Setting value directly also requires this callback to run on the main
                        // thread.
                        loadState.postValue(LoadState.SUCCESS)
                        papers.value = list
                        processPapers(papers.value)
                    }
                }
            })
    }

    private fun fetchQuizzPapers(teachUnitId: String?, quizzesGroupId: String?) {
        // This is only called from the homework callback. With no group id there is nothing to
        // query, so the empty outcome is reported at once.
        if (quizzesGroupId.isNullOrEmpty()) {
            loadState.postValue(LoadState.SUCCESS_EMPTY)
            return
        }
        val application: Application = getApplication()

        // The path is given without a base URL, unlike the homework query built on
        // NetConfig.homeworkBaseUrl().
        HttpHelper.getInstance()
            .url("mobile_uc/my_tiku/getQuizzesPaperList")
            .addParam("userId", UserUtils.getUserId(application))
            .addParam("teachUnitId", teachUnitId)
            .addParam("quizzesGroupId", quizzesGroupId)
            .build()
            .enqueue(object : JsonCallback() {
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    loadState.postValue(LoadState.FAILED)
                }

                override fun onSuccess(obj: JSONObject?, id: Int) {
                    // This reply keeps its papers under "quizzesPaperList", not under the
                    // "quizPapers" key used by the homework reply.
                    val jsonArray: JSONArray? =
                        obj?.optJSONObject("resultMessage")?.optJSONArray("quizzesPaperList")
                    val list: List<QuizzesPaperEntity>? = JsonUtils.fromJson(
                        jsonArray?.toString(),
                        object : TypeToken<List<QuizzesPaperEntity>>() {}
                    )
                    if (list == null || list.isEmpty()) {
                        loadState.postValue(LoadState.SUCCESS_EMPTY)
                    } else {
                        loadState.postValue(LoadState.SUCCESS)
                        papers.value = list
                        processPapers(papers.value)
                    }
                }
            })
    }
}
