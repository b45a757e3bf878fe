package com.zenvetia.course.studypunch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zenvetia.calligraphy.net.retrofit.bean.RespJsonObj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The study punch screens' data: the plan (target seconds, reminder time), today's result and the
 * sign card's background, each loaded from the server into its LiveData; a failed or unsuccessful
 * call leaves the LiveData unset (a failed save posts false).
 */
class StudyPunchVModel : ViewModel() {

    private val targetTime = MutableLiveData<Int>()
    private val remindTime = MutableLiveData<String>()
    private val saveSucceeded = MutableLiveData<Boolean>()
    private val punchResult = MutableLiveData<PunchResultEntity>()
    private val signBackground = MutableLiveData<String>()

    fun targetTime(): LiveData<Int> = targetTime
    fun remindTime(): LiveData<String> = remindTime
    fun saveSucceeded(): LiveData<Boolean> = saveSucceeded
    fun punchResult(): LiveData<PunchResultEntity> = punchResult
    fun punchResultLiveData(): LiveData<PunchResultEntity> = punchResult
    fun signBackground(): LiveData<String> = signBackground
    fun signBackgroundLiveData(): LiveData<String> = signBackground

    private fun api() = ZenvetiaService.create(StudyPunchApi::class.java)

    /** Runs the call off the main thread and hands its result data on, or null when it failed. */
    private fun request(call: suspend StudyPunchApi.() -> RespJsonObj, onResult: (JsonElement?) -> Unit) {
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                try {
                    val rs = api().call()
                    if (rs.isSuccess()) rs.resultMessage else null
                } catch (e: Exception) {
                    null
                }
            }
            onResult(data)
        }
    }

    fun fetchPunchSetting() {
        request({ getPunchSetting(JSONObject()) }) { data ->
            val setting = data?.takeIf { it.isJsonObject }?.asJsonObject ?: return@request
            setting.get("targetTime")?.takeIf { !it.isJsonNull }?.let { targetTime.value = it.asInt }
            setting.get("remindTime")?.takeIf { !it.isJsonNull }?.let { remindTime.value = it.asString }
        }
    }

    /** Saves the plan: the target given in minutes is stored in seconds, as the server hands it out. */
    fun savePunchSetting(targetMinutes: Int, remind: String) {
        val param = JSONObject().put("targetTime", targetMinutes * 60).put("remindTime", remind)
        viewModelScope.launch {
            val ok = withContext(Dispatchers.IO) {
                try {
                    api().savePunchSetting(param).isSuccess()
                } catch (e: Exception) {
                    false
                }
            }
            saveSucceeded.value = ok
        }
    }

    fun fetchPunchResult() {
        request({ getPunchResult(JSONObject()) }) { data ->
            data?.takeIf { it.isJsonObject }?.let {
                punchResult.value = Gson().fromJson(it, PunchResultEntity::class.java)
            }
        }
    }

    fun loadPunchResult() = fetchPunchResult()

    fun fetchSignBackground() {
        request({ getSignBackground(JSONObject()) }) { data ->
            val url = data?.takeIf { it.isJsonObject }?.asJsonObject?.get("url")
            if (url != null && !url.isJsonNull) signBackground.value = url.asString
        }
    }

    fun loadSignBackground() = fetchSignBackground()

    /** Tells the server that the result popup was shown (from the learn tab). */
    fun reportPunchShown(type: Int) {
        request({ reportPunchShown(JSONObject().put("type", type)) }) {}
    }
}
