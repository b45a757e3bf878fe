package com.zenvetia.course.questionbank

import com.google.gson.Gson
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.request.RequestBuilder
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.cache.CacheManager
import com.zenvetia.course.exam.ExamPageData
import okhttp3.Call
import org.json.JSONObject

/**
 * The exam work page's requests: the paper of a chapter exercise, a group exercise or an assignment
 * (kept under the result's cache key when the result page opens it for review), the favourite
 * switch, saving answers as they are given and handing in an exam paper. Replies use the envelope
 * rs / rsdesp / resultMessage; the chapter, favourite and answer paths are this presenter's, the
 * code names none.
 */
class ExamWorkPresenter(private val view: ExamWorkView) {

    fun requestChapterPaper(lastLevelNodeId: Int, resetFlag: Int, questionStatus: String, resultCacheKey: String) {
        loadPaper(NetConfig.getExamServer() + "/exam/queryChapterPaper", resultCacheKey) {
            addIntParam("lastLevelNodeId", lastLevelNodeId)
            addIntParam("resetFlag", resetFlag)
            addParam("questionStatus", questionStatus)
        }
    }

    fun requestGroupPaper(paperCode: Int, roundId: Int, groupId: Int, resetFlag: Int, type: Int, path: String, resultCacheKey: String) {
        loadPaper(NetConfig.getExamServer() + path, resultCacheKey) {
            addIntParam("paperCode", paperCode)
            addIntParam("roundId", roundId)
            addIntParam("groupId", groupId)
            addIntParam("resetFlag", resetFlag)
            addIntParam("type", type)
        }
    }

    fun requestAssignmentPaper(paperCode: Int, teachUnitId: Int, resetFlag: Int, type: Int, path: String, resultCacheKey: String) {
        loadPaper(NetConfig.getExamServer() + path, resultCacheKey) {
            addIntParam("paperCode", paperCode)
            addIntParam("teachUnitId", teachUnitId)
            addIntParam("resetFlag", resetFlag)
            addIntParam("type", type)
        }
    }

    private fun loadPaper(url: String, resultCacheKey: String, params: RequestBuilder.() -> Unit) {
        val cached = if (resultCacheKey.isEmpty()) null else CacheManager.getInstance()[resultCacheKey] as? ExamPageData
        if (cached != null) {
            view.onQuestionsLoaded(cached)
            return
        }
        request(url, params, { view.showEmpty(false) }) { json ->
            val data = json.optJSONObject("resultMessage")
            val page = data?.let { Gson().fromJson(it.toString(), ExamPageData::class.java) }
            if (page != null && resultCacheKey.isNotEmpty()) CacheManager.getInstance().put(resultCacheKey, page)
            view.onQuestionsLoaded(page)
        }
    }

    fun addFavorite(questionId: Int) {
        request(NetConfig.getExamServer() + "/exam/addFavorite", { addIntParam("questionId", questionId) },
            { view.onFavoriteUpdated(false) }) { view.onFavoriteUpdated(true) }
    }

    fun removeFavorite(type: String, questionId: Int) {
        request(NetConfig.getExamServer() + "/exam/removeFavorite", {
            addParam("type", type)
            addIntParam("questionId", questionId)
        }, { view.onFavoriteUpdated(true) }) { view.onFavoriteUpdated(false) }
    }

    /** Saves answered questions: status PARTIAL every ten, COMPLETE at the last one, RETURNED on leaving. */
    fun saveAnswers(lastLevelNodeId: Int, paperId: Int, status: String, answers: List<Map<String, Any?>>, questionStatus: String) {
        request(NetConfig.getExamServer() + "/exam/saveAnswers", {
            addIntParam("lastLevelNodeId", lastLevelNodeId)
            addIntParam("paperId", paperId)
            addParam("status", status)
            addParam("questionStatus", questionStatus)
            addParam("answers", Gson().toJson(answers))
        }, {}) {}
    }

    /** Hands the whole paper in with the time spent (seconds); the page then shows its finish dialog. */
    fun submitPaper(paperId: Int, answerTime: Int, answers: List<Map<String, Any?>>, questionStatus: String) {
        request(NetConfig.getExamServer() + "/exam/submitPaper", {
            addIntParam("paperId", paperId)
            addIntParam("answerTime", answerTime)
            addParam("questionStatus", questionStatus)
            addParam("answers", Gson().toJson(answers))
        }, { ToastUtils.showToast(view.getContext(), "提交失败，请重试") }) { view.showFinishDialog() }
    }

    /** Checks one answer on the server; the reply goes to the caller's callback. */
    fun loadQuestion(chapterId: Int, type: Int, activeMainSequence: Int, activeSubSequence: Int, questionType: String,
                     answer: String, parentQuestionId: Int, paperId: Int, callback: JsonCallback) {
        RequestFactory.newBuilder().url(NetConfig.getExamServer() + "/exam/checkAnswer")
            .addIntParam("chapterId", chapterId)
            .addIntParam("type", type)
            .addIntParam("activeMainSequence", activeMainSequence)
            .addIntParam("activeSubSequence", activeSubSequence)
            .addParam("questionType", questionType)
            .addParam("answer", answer)
            .addIntParam("parentQuestionId", parentQuestionId)
            .addIntParam("paperId", paperId)
            .build().enqueue(callback)
    }

    private fun request(url: String, params: RequestBuilder.() -> Unit, failed: () -> Unit, done: (JSONObject) -> Unit) {
        val builder = RequestFactory.newBuilder().url(url)
        builder.addParam("studentId", AccountUtils.getStudentId(view.getContext()))
        builder.params()
        builder.tag(view.getContext()).build().enqueue(object : JsonCallback() {
            override fun onSuccess(json: JSONObject?, id: Int) {
                if (json?.optInt("rs") == 1) done(json) else failed()
            }

            override fun onFailure(call: Call, e: Exception, id: Int) {
                failed()
            }
        })
    }
}
