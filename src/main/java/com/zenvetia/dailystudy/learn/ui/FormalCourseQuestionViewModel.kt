/*
 * Loads course-type labels and question banks for one round from the study API and merges them
 * into label and question-list pairs exposed as LiveData. Choosing a round, directly or from an
 * order's taskId, stores the id and starts both requests as separate coroutines on viewModelScope.
 * Each successful response overwrites its own MutableLiveData. A lazily created MediatorLiveData
 * rebuilds the grouping whenever either source changes. Restarting a course's questions is a
 * separate request that reports success through a callback or shows a toast.
 */
package com.zenvetia.dailystudy.learn.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.StringIds
import app.study.api.StudyApiImpl
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.customtab.CourseTypeBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.dailystudy.learn.entity.ValidOrderEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FormalCourseQuestionViewModel : ViewModel() {
    private var roundId: Int = 0

    private val courseTypesLiveData = MutableLiveData<ArrayList<CourseTypeBean>>()

    private val questionBanksLiveData = MutableLiveData<ArrayList<QuestionBankWrapperDataObject>>()
    /**
     * Both sources trigger the same rebuild, so the two responses may arrive in either order and
     * the later one produces the full grouping; sources are only observed while the mediator has
     * an active observer.
     */
    private val groupedQuestions: Lazy<MediatorLiveData<List<Pair<CourseTypeBean?, ArrayList<QuestionBankDataObject>>>?>> = lazy {
        MediatorLiveData<List<Pair<CourseTypeBean?, ArrayList<QuestionBankDataObject>>>?>().apply {
            addSource(questionBanksLiveData) { value = buildGroupedQuestions() }
            addSource(courseTypesLiveData) { value = buildGroupedQuestions() }
        }
    }

    fun selectTaskFromOrder(orderEntity: ValidOrderEntity) {
        // A null taskId leaves the round id and both LiveData untouched.
        orderEntity.taskId?.toInt()?.let { id ->
            roundId = id
            loadQuestionList(id)
            loadLabelConfig(id)
        }
    }

    fun selectRound(round: Int) {
        roundId = round
        loadQuestionList(round)
        loadLabelConfig(round)
    }

    /**
     * Runs on the IO dispatcher and turns any exception into an error response with the localized
     * network-error text, so the caller only has to check isSuccess.
     */
    private suspend fun requestCourseTypeList(params: JsonObject): RespDataJavaBean<ArrayList<CourseTypeBean>> {
        return withContext(Dispatchers.IO) {
            try {
                StudyApiImpl.getCourseTypeList(params)
            } catch (e: Exception) {
                e.printStackTrace()
                val string = AppContextHolder.getApp().getString(StringIds.bf_network_error)
                return@withContext RespDataJavaBeanError(string, e)
            }
        }
    }


    private fun loadLabelConfig(roundId:Int?) {
        viewModelScope.launch {
            val params = JsonObject()
            params.addProperty("roundId", roundId)
            val bean = requestCourseTypeList(params)
            // A failed response keeps the previous round's types and triggers no rebuild.
            if (bean.isSuccess()) {
                courseTypesLiveData.value = bean.value
            }
        }
    }

    private fun loadQuestionList(roundId:Int) = viewModelScope.launch {
        val params = JsonObject()
        params.addProperty("roundId", roundId)
        params.addProperty("userId", UserManager.getInstance().getUserId())
        val bean = try {
            StudyApiImpl.previewQuestion(params)
        } catch (e: Exception) {
            e.printStackTrace()
            RespJavaBeanError("网络获取失败", e)
        }
        // Only a success with non-null data replaces the list; any error keeps the earlier value.
        if (bean.isSuccessDataNotNull()) {
            questionBanksLiveData.value = bean.value
        }
    }

    private fun buildGroupedQuestions(): List<Pair<CourseTypeBean?, ArrayList<QuestionBankDataObject>>>? {
        // Returns null while types are missing or empty, or when questions arrived but are empty;
        // if questions have not arrived yet, the result is an empty list rather than null.
        val types = courseTypesLiveData.value ?: return null
        if (types.isEmpty()) return null

        val questions = questionBanksLiveData.value
        if (questions != null && questions.isEmpty()) return null

        val result = ArrayList<Pair<CourseTypeBean?, ArrayList<QuestionBankDataObject>>>()
        questions?.let { list ->
            val grouped = LinkedHashMap<Int?, ArrayList<QuestionBankWrapperDataObject>>()
            for (item in list) {
                val key = item.code
                val group = grouped.getOrPut(key) { ArrayList() }
                group.add(item)
            }
            for ((code, items) in grouped) {
                // A null code, or a code with no matching type, is paired with a null label but
                // still kept.
                val label = types.firstOrNull { code != null && it.code == code }
                // Wrappers with null content are skipped, so a group may end up with an empty
                // question list.
                val contents = items.filter { it.content != null }
                val allQuestions = ArrayList<QuestionBankDataObject>()
                for (item in contents) {
                    allQuestions.addAll(item.content!!)
                }
                result.add(label to ArrayList(allQuestions))
            }
        }
        return result
    }

    fun getGroupedQuestions(): MediatorLiveData<List<Pair<CourseTypeBean?, ArrayList<QuestionBankDataObject>>>?> = groupedQuestions.value

    fun getRoundId(): Int = roundId

    /**
     * Launched on viewModelScope, so onSuccess runs on the main thread; a response without data
     * and a thrown exception both end in the same fixed toast.
     */
    fun restartQuestion(courseId: Int, onSuccess: () -> Unit)= viewModelScope.launch {
        val bean = try {
            val params = JsonObject().apply {
                addProperty("userId",UserManager.getInstance().getUserId())
                addProperty("courseId",courseId)
            }
            StudyApiImpl.restartQuestion(params)
        } catch (e: Exception) {
            e.printStackTrace()
            RespJavaBeanError("网络获取失败", e)
        }
        if (bean.isSuccessDataNotNull()) {
            onSuccess.invoke()
        }else{
           ToastUtils.showToast(com.zenvetia.calligraphy.base.AppContextHolder.getApp(), "网络获取失败")
        }
    }
}
