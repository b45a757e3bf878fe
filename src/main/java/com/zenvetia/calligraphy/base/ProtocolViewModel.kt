/*
 * Holds the about and privacy page URLs as LiveData, starting from built-in defaults. refreshData
 * fetches both from the server with code-keyed requests and replaces a URL only when its response
 * reports success with data.
 */
package com.zenvetia.calligraphy.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network2.ZenvetiaService as ApiServiceFactory
import app.res.common.CoreStringRes

class ProtocolViewModel : ViewModel() {
    /**
     * These URLs are served until refreshData replaces them with server values.
     */
    val aboutUrl = MutableLiveData("http://store.app.example/index/service.html")

    val privacyUrl = MutableLiveData("https://static.app.example/user_center/common_protocal/privacy.html")

    /**
     * Posts the code on the IO dispatcher. Any exception turns into an error bean carrying a
     * localized network-error message and the cause, so callers get a result instead of a throw.
     */
    private suspend fun getAboutPrivacy(code: Int): RespDataJavaBean<String> =
        withContext(Dispatchers.IO) {
            try {
                val json = JsonObject()
                json.addProperty("code", code)
                val detail =
                    ApiServiceFactory.create(AboutDetailApi::class.java).fetchAboutDetail(body = json)
                detail
            } catch (e: Exception) {
                RespDataJavaBeanError<String>(
                    AppContextHolder.get()
                        .getString(CoreStringRes.ProtocolViewModel_string_network_error), e
                )
            }
        }

    fun refreshData() {
        // Runs on viewModelScope, so it is cancelled when the ViewModel is cleared. The LiveData
        // values are set directly after each withContext returns.
        viewModelScope.launch {
            try {
                // The two requests run one after the other: code 6 fills aboutUrl, and code 5 is
                // only sent once that has finished.
                val aboutDetail = getAboutPrivacy(6)
                // On failure the previous URL, first the default, stays in place.
                if (aboutDetail.isSuccessDataNotNull()) {
                    val url = aboutDetail.value
                    aboutUrl.value = url
                }

                val privacyDetail = getAboutPrivacy(5)
                if (privacyDetail.isSuccessDataNotNull()) {
                    val url = privacyDetail.value
                    privacyUrl.value = url
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Gives observers a read-only view of the same LiveData object.
     */
    val privacy: LiveData<String>
        get() = privacyUrl

    val about: LiveData<String>
        get() = aboutUrl
}
