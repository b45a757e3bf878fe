/*
 * Holds the avatar and WeChat-bind state as LiveData seeded once from UserManager. It writes
 * UserManager back only after a server call succeeds. Every profile change funnels through
 * update(), which adds the user id and runs on the IO dispatcher. It turns exceptions into an
 * error bean, so callers check isSuccess instead of catching. The avatar path is two-stage: a
 * callback-based file upload returns a link, then a coroutine saves that link through update().
 * Both bind entry points share bindRequest and differ only in which LiveData hears the outcome.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.model.ImageLinkEntity
import app.network2.ZenvetiaService as ServiceFactory
import app.res2.StringIds
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.net.request.callback.JsonArrayCallback
import com.zenvetia.dailystudy.usercenter.launching.UserApi
import http.RequestHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.HttpMethod
import okhttp3.Call
import org.json.JSONArray
import java.io.File

/**
 * The personal-info page's model: edits of nickname, gender, birthday and avatar go to the user
 * update endpoint; a WeChat auth code binds the account through the user bind endpoint.
 */
class PersonInfoModel(application: Application) : AndroidViewModel(application) {

    /**
     * Seeded at construction; a change made elsewhere is not seen here, only the one uploadAvatar
     * makes.
     */
    private val avatarLiveData = MutableLiveData(UserManager.headImgUrl.get())
    val avatarUrl: LiveData<String> get() = avatarLiveData

    private val wxBindLiveData = MutableLiveData(UserManager.getIsBindWx().get())
    val wxBindState: LiveData<Boolean> get() = wxBindLiveData

    /**
     * Starts empty, so observers hear nothing until a bind finishes.
     */
    private val bindResultLiveData = MutableLiveData<Boolean>()
    val bindResult: LiveData<Boolean> get() = bindResultLiveData

    /** Gender code 1 is man, 2 woman; any other code shows nothing. */
    fun getGenderText(): String = when (UserManager.getGender().get()) {
        1 -> getApplication<Application>().getString(StringIds.option_menu_man_text)
        2 -> getApplication<Application>().getString(StringIds.option_menu_woman_text)
        else -> ""
    }

    /**
     * Unlike updateUserInfo, the response goes back to the caller, who must show any error.
     */
    suspend fun updateNickname(nickname: String): RespDataJavaBean<Boolean> =
        update(JsonObject().apply { addProperty("nickName", nickname) })

    /** Only the fields given are sent. */
    fun updateUserInfo(gender: Int? = null, birthday: String? = null) {
        // When both arguments are null, the request carries only the userId.
        val params = JsonObject()
        gender?.let { params.addProperty("gender", it) }
        birthday?.let { params.addProperty("birthday", it) }
        // The response is dropped, and UserManager is not updated here.
        viewModelScope.launch { update(params) }
    }

    private suspend fun update(params: JsonObject): RespDataJavaBean<Boolean> = withContext(Dispatchers.IO) {
        // This adds userId to the caller's own JsonObject.
        params.addProperty("userId", UserManager.userId.value)
        try {
            ServiceFactory.create(UserApi::class.java).updateUserInfo(params)
        } catch (e: Exception) {
            // Any exception, whatever its cause, is reported with the network-connection message.
            RespDataJavaBeanError(getApplication<Application>().getString(StringIds.daily_network_connect_exception))
        }
    }

    /** Uploads the picture, then stores its link as the user's avatar once the server took it. */
    fun uploadAvatar(path: String) {
        // The file goes in the multipart field "data" with the name "picture".
        RequestHelper.getInstance()
            .postFile()
            .setMethod(HttpMethod.UPLOAD)
            .addFile("data", "picture", File(path))
            .build()
            .execute(object : JsonArrayCallback() {
                // Only a toast; the avatar LiveData keeps its old value.
                override fun onError(call: Call, exception: Exception, id: Int) {
                    ToastUtils.showMessage(exception.message)
                }

                override fun onResponse(response: JSONArray?, id: Int) {
                    // Only the first link is used; an empty or unparsable answer ends here without
                    // a message.
                    val url = ImageLinkEntity.parseList(response)?.firstOrNull()?.linkUrl ?: return
                    val params = JsonObject().apply { addProperty("headImgUrl", url) }
                    // The callback's thread is not known, so the work moves into viewModelScope;
                    // postValue below is accepted from any thread.
                    viewModelScope.launch {
                        val resp = update(params)
                        // The link is stored only once the server accepted it, so UserManager and
                        // the screen never show an avatar the profile lacks.
                        if (resp.isSuccess) {
                            UserManager.headImgUrl.set(url)
                            avatarLiveData.postValue(url)
                        } else {
                            ToastUtils.showMessage(resp.error)
                        }
                    }
                }
            })
    }

    /** Binds the WeChat account whose auth code the login broadcast carried. */
    fun bindWeChat(code: String) = bind(code, wxBindLiveData)

    /** The learn page's bind: the same request, reported through bindResult. */
    fun updateFreeStudy(code: String) = bind(code, bindResultLiveData)

    /**
     * The result LiveData is set to false on failure as well as true on success; only a success
     * marks the account bound in UserManager.
     */
    private fun bind(code: String, result: MutableLiveData<Boolean>) {
        viewModelScope.launch {
            val bound = bindRequest(code)
            if (bound) UserManager.getIsBindWx().set(true)
            result.value = bound
        }
    }

    /**
     * Any exception, a network failure included, counts as not bound.
     */
    private suspend fun bindRequest(code: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val params = JsonObject().apply { addProperty("code", code) }
            ServiceFactory.create(UserApi::class.java).bindUser(params).isSuccess
        } catch (e: Exception) {
            false
        }
    }
}
