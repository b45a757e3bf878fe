/*
 * All public methods share one path. loadPage and request add the userId, apply the caller's
 * parameter block to the RequestBuilder, enqueue the request, and send the JSON reply to onResult
 * or onError. A reply reaches the success handler only when rs is 1 and resultMessage is an
 * object; that object is then parsed with one shared Gson. Page loads and both hand-ins show the
 * robot dialog while they run and hide it on either outcome. Label loads, favouriting and removal
 * run without it. collectionParams and answerParams keep the parameter sets that several methods
 * share in one place.
 */
package com.zenvetia.course.newExamlibrary.examQuizzes

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.request.RequestBuilder
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.course.entity.ExamPointLabelEntity
import com.zenvetia.course.entity.IntelliPushResultEntity
import com.zenvetia.course.entity.WrongQuestionLableEntity
import com.zenvetia.course.exam.ExamAnswerEntity
import com.zenvetia.course.exam.ExamPageData
import okhttp3.Call
import org.json.JSONObject

/**
 * The question screens' requests: each kind of paper loads its questions (a reply with rs 1 and a
 * resultMessage page goes to onQuestionListLoaded, numbered there), the two labelled kinds load
 * their label first, answers are handed in, questions are favourited or removed. A failed load
 * shows the network error page. The paths are this presenter's; the code names none.
 */
class QuizzesPresenter(private val context: Context, private val callback: QuizzesCallback) {
    /**
     * One Gson both parses replies and turns answer lists into the answers parameter.
     */
    private val gson = Gson()

    /**
     * A null questionStatus is sent as an empty string, as are the other nullable strings below.
     */
    fun loadHomeworkRecord(recordId: Int, questionStatus: String?) =
        loadPage("exam/queryRecordQuestions") { addIntParam("recordId", recordId); addParam("questionStatus", questionStatus ?: "") }

    fun loadPaperQuestions(paperCode: String?, teachUnitId: Int) =
        loadPage("exam/queryPaperQuestions") { addParam("paperCode", paperCode ?: ""); addIntParam("teachUnitId", teachUnitId) }

    /** A lesson's quiz of the newer kind (the video pages' isNewQuizzes). */
    fun loadNewQuizzes(paperCode: String?, teachUnitId: Int) =
        loadPage("exam/queryNewQuizzes") { addParam("paperCode", paperCode ?: ""); addIntParam("teachUnitId", teachUnitId) }

    fun loadChapter(lastLevelNodeId: Int, resetFlag: Int) =
        loadPage("exam/queryChapterQuestions") { addIntParam("lastLevelNodeId", lastLevelNodeId); addIntParam("resetFlag", resetFlag) }

    fun loadIntelligent(recordId: Int) = loadPage("exam/queryIntelligentQuestions") { addIntParam("recordId", recordId) }

    fun loadRealExam(paperCode: String?, recordId: Int) = loadExam("REAL_EXAM", paperCode, recordId)

    fun loadModelExam(paperCode: String?, recordId: Int) = loadExam("MODEL_EXAM", paperCode, recordId)

    /**
     * REAL_EXAM and MODEL_EXAM use one path and differ only in examType.
     */
    private fun loadExam(examType: String, paperCode: String?, recordId: Int) = loadPage("exam/queryExamQuestions") {
        addParam("examType", examType); addParam("paperCode", paperCode ?: ""); addIntParam("recordId", recordId)
    }

    fun loadGroupHomework(recordId: Int) = loadPage("homework/queryGroupHomework") { addIntParam("recordId", recordId) }

    /**
     * Uses the same path as loadGroupHomework, with paperCode and groupId added.
     */
    fun loadGroupHomeworkWithPaper(paperCode: String?, recordId: Int, groupId: String?) = loadPage("homework/queryGroupHomework") {
        addIntParam("recordId", recordId); addParam("paperCode", paperCode ?: ""); addParam("groupId", groupId ?: "")
    }

    fun loadMistakes(recordId: Int, subjectId: Int, exerciseType: String, sequenceType: Int, ordDetailId: Int) =
        loadPage("exam/queryMistakeQuestions") {
            addIntParam("recordId", recordId); addIntParam("subjectId", subjectId); addParam("exerciseType", exerciseType)
            addIntParam("sequenceType", sequenceType); addIntParam("ordDetailId", ordDetailId)
        }

    fun loadIntelligentPush(knowledgeTreeId: Int) =
        loadPage("exam/queryIntelligentPushQuestions") { addIntParam("knowledgeTreeId", knowledgeTreeId) }

    /**
     * Unlike the page loads, this parses resultMessage as a label entity and reports null on any
     * failure, with no loading dialog.
     */
    fun loadGroupMistakes(wrongQuestionPushId: Int) =
        request("homework/queryWrongQuestionLabel", { addIntParam("wrongQuestionPushId", wrongQuestionPushId) },
            { callback.onWrongQuestionLabelLoaded(gson.fromJson(it.toString(), WrongQuestionLableEntity::class.java)) },
            { callback.onWrongQuestionLabelLoaded(null) })

    fun loadWrongQuestionPush(wrongQuestionPushId: Int) =
        loadPage("homework/queryWrongQuestionPush") { addIntParam("wrongQuestionPushId", wrongQuestionPushId) }

    fun loadStudyAnalysis(studyAnalysisId: Int) =
        request("exam/queryExamPointLabel", { addIntParam("studyAnalysisId", studyAnalysisId) },
            { callback.onExamPointLabelLoaded(gson.fromJson(it.toString(), ExamPointLabelEntity::class.java)) },
            { callback.onExamPointLabelLoaded(null) })

    fun loadStudyAnalysisFromEvent(studyAnalysisId: Int) =
        loadPage("exam/queryStudyAnalysisQuestions") { addIntParam("studyAnalysisId", studyAnalysisId) }

    /**
     * The two collection-node loads differ only in the times parameter.
     */
    fun loadMoreCollectionNode(ordDetailId: Int, subjectId: Int, lastLevelNodeId: Int, collectionType: Int,
                               pageSize: Int, pageStart: Int, times: Int) = loadPage("exam/queryCollectionNode") {
        collectionParams(ordDetailId, subjectId, collectionType, pageSize, pageStart)
        addIntParam("lastLevelNodeId", lastLevelNodeId); addIntParam("times", times)
    }

    fun loadMoreCollectionNodePage(ordDetailId: Int, subjectId: Int, lastLevelNodeId: Int, collectionType: Int,
                                   pageSize: Int, pageStart: Int) = loadPage("exam/queryCollectionNode") {
        collectionParams(ordDetailId, subjectId, collectionType, pageSize, pageStart)
        addIntParam("lastLevelNodeId", lastLevelNodeId)
    }

    fun loadCollectionStart(params: JsonObject) = loadPage("exam/queryCollectionStart") {
        // Each entry is sent as a string parameter. asString throws when a value is a nested
        // object, an array or JSON null.
        params.entrySet().forEach { addParam(it.key, it.value.asString) }
    }

    fun loadMoreCollectionStart(ordDetailId: Int, subjectId: Int, collectionType: Int, pageSize: Int, pageStart: Int) =
        loadPage("exam/queryCollectionStart") { collectionParams(ordDetailId, subjectId, collectionType, pageSize, pageStart) }

    /**
     * Shared by the three collection loads so their paging parameters keep the same names.
     */
    private fun RequestBuilder.collectionParams(ordDetailId: Int, subjectId: Int, collectionType: Int, pageSize: Int, pageStart: Int) {
        addIntParam("ordDetailId", ordDetailId); addIntParam("subjectId", subjectId); addIntParam("collectionType", collectionType)
        addIntParam("pageSize", pageSize); addIntParam("pageStart", pageStart)
    }

    /**
     * onSubmitSuccess is called only for a reply with rs 1 and an object resultMessage. Any other
     * outcome shows a toast and does not call the screen.
     */
    fun submitAnswers(answers: List<ExamAnswerEntity>?, recordId: Int, questionStatus: String?) =
        request("exam/submitAnswers", { answerParams(answers, recordId, questionStatus) },
            { callback.onSubmitSuccess() }, { ToastUtils.show(context, "提交失败，请重试") }, loading = true)

    /**
     * Success and failure both call onIntelligentPushSubmitted, passing null on failure, so the
     * screen receives a null result then.
     */
    fun submitIntelligentAnswers(answers: List<ExamAnswerEntity>?, recordId: Int, questionStatus: String?) =
        request("exam/submitIntelligentAnswers", { answerParams(answers, recordId, questionStatus) },
            { callback.onIntelligentPushSubmitted(gson.fromJson(it.toString(), IntelliPushResultEntity::class.java)) },
            { callback.onIntelligentPushSubmitted(null) }, loading = true)

    private fun RequestBuilder.answerParams(answers: List<ExamAnswerEntity>?, recordId: Int, questionStatus: String?) {
        addIntParam("recordId", recordId)
        addParam("questionStatus", questionStatus ?: "")
        // A null list is sent as an empty JSON array, "[]", rather than being left out.
        addParam("answers", gson.toJson(answers ?: emptyList<ExamAnswerEntity>()))
    }

    /**
     * Failure reports nothing, so onFavoriteChanged(true) follows only a reply with rs 1.
     */
    fun favoriteQuestion(questionId: Int) =
        request("exam/favoriteQuestion", { addIntParam("questionId", questionId) }, { callback.onFavoriteChanged(true) }, {})

    /** Takes the question out of a list: FAVORITE unfavourites it, WRONG and ALL remove it from the review. */
    fun recordQuestionAction(type: String, questionId: Int, index: Int) =
        request("exam/removeQuestion", { addParam("type", type); addIntParam("questionId", questionId) }, {
            // FAVORITE reports the unfavourite. Any other type reports a removal, passing the
            // caller's index on as delRemark.
            if (type == "FAVORITE") callback.onFavoriteChanged(false) else callback.onQuestionRemoved(index)
        }, {})

    /**
     * Any failed page load, including an rs other than 1, shows the no-data page with
     * isNetworkFail true.
     */
    private fun loadPage(path: String, params: RequestBuilder.() -> Unit) =
        request(path, params, { callback.onQuestionListLoaded(gson.fromJson(it.toString(), ExamPageData::class.java)) },
            { callback.showNoData(true) }, loading = true)

    private fun request(path: String, params: RequestBuilder.() -> Unit, onResult: (JSONObject) -> Unit,
                        onError: () -> Unit, loading: Boolean = false) {
        // When loading is set, both outcomes below hide the dialog again, so each show has a
        // matching hide.
        if (loading) callback.showAiRobotDialog()
        val builder = RequestFactory.newBuilder()
            .url(NetConfig.getExamServer() + "/" + path)
            .addParam("userId", AccountUtils.getUserId(context))
        // The caller's parameters are added after userId, on the same builder.
        builder.params()
        builder.build().enqueue(object : JsonCallback() {
            override fun onSuccess(json: JSONObject, id: Int) {
                if (loading) callback.hideAiRobotDialog()
                val result = json.optJSONObject("resultMessage")
                // Example: a reply of rs 1 with an object resultMessage calls onResult with that
                // inner object. rs 0, a missing rs (optInt gives 0), or rs 1 without an object
                // resultMessage calls onError.
                if (json.optInt("rs") == 1 && result != null) onResult(result) else onError()
            }

            // A failed call takes the same error path as a reply with a bad rs.
            override fun onFailure(call: Call, e: Exception, id: Int) {
                if (loading) callback.hideAiRobotDialog()
                onError()
            }
        })
    }
}
