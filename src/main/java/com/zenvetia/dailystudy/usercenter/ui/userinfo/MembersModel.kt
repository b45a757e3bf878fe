package com.zenvetia.dailystudy.usercenter.ui.userinfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.DefaultApiRetrofit
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.entity.FamilyMemberEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal.bean.BMIData
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The family members of the health archive: their list, the one chosen on the diet and health
 * screens, adding, updating and deleting them, and the member types (self, child, parent ...).
 */
class MembersModel : ViewModel() {
    val members = MutableLiveData<List<FamilyMemberEntity>>()
    val selectedMember = MutableLiveData<FamilyMemberEntity>()
    /** The member as saved by the server; null when saving failed. */
    val saveResult = MutableLiveData<FamilyMemberEntity?>()
    /** True after a delete, so that the list is loaded again. */
    val refreshEvent = MutableLiveData<Boolean>()
    val memberTypes = MutableLiveData<List<MemberType>>()

    private val api get() = DefaultApiRetrofit.create(MemberApi::class.java)

    private suspend fun <T> ask(call: suspend () -> RespBase<T>): T? = try {
        call().takeIf { it.isSuccess() }?.value
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** Loads the members; the chosen one keeps its place, or the first becomes the chosen one. */
    fun loadMembers() {
        viewModelScope.launch {
            val list = ask { api.list(JsonObject()) } ?: return@launch
            members.value = list
            val chosen = selectedMember.value?.id?.let { id -> list.firstOrNull { it.id == id } } ?: list.firstOrNull()
            if (chosen != null && chosen !== selectedMember.value) selectedMember.value = chosen
        }
    }

    /** Adds the member when it has no id yet, else updates it. */
    fun saveMember(entity: FamilyMemberEntity) {
        val body = Gson().toJsonTree(entity).asJsonObject
        viewModelScope.launch {
            saveResult.value = ask { if (entity.id == null) api.add(body) else api.update(body) }
        }
    }

    fun deleteMember(id: Int?) {
        viewModelScope.launch {
            val done = ask { api.delete(JsonObject().apply { addProperty("id", id) }) }
            refreshEvent.value = done == true
        }
    }

    fun fetchMemberTypes() {
        viewModelScope.launch { ask { api.types(JsonObject()) }?.let { memberTypes.value = it } }
    }

    /** A new height, weight or BMI of the chosen member, as the health calculator worked it out. */
    fun updateBmiData(data: BMIData) {
        val member = selectedMember.value ?: return
        if (data.memberId != null && data.memberId != member.id) return
        data.height?.let { member.height = it }
        data.weight?.let { member.weight = it }
        data.bmi?.let { member.bmi = it }
        members.value = members.value
    }

    /** A member type: its code and its name. */
    data class MemberType(val code: Int? = null, val des: String? = null)

    interface MemberApi {
        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/member/list")
        suspend fun list(@Body body: JsonObject): RespDataJavaBean<List<FamilyMemberEntity>>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/member/add")
        suspend fun add(@Body body: JsonObject): RespDataJavaBean<FamilyMemberEntity>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/member/update")
        suspend fun update(@Body body: JsonObject): RespDataJavaBean<FamilyMemberEntity>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/member/delete")
        suspend fun delete(@Body body: JsonObject): RespDataJavaBean<Boolean>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/member/types")
        suspend fun types(@Body body: JsonObject): RespDataJavaBean<List<MemberType>>
    }
}
