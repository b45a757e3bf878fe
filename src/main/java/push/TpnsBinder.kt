/*
 * Binds or unbinds a user's push token with the backend by posting userId, token, a flag, device
 * type and brand key. A request goes out only when userId is nonzero and the token is non-empty;
 * otherwise the call does nothing.
 */
package push

import api.ApiConfig
import app.network.callback.JsonCallback
import com.zenvetia.calligraphy.base.AppConfig
import http.HttpClient
import okhttp3.Call
import org.json.JSONObject

object TpnsBinder {

    /**
     * JvmStatic lets Java callers use TpnsBinder.bind directly without going through INSTANCE.
     */
    @JvmStatic
    fun bind(userId: Int, token: String?) {
        sendTpnsRequest(userId, token, "bind")
    }

    @JvmStatic
    fun unbind(userId: Int, token: String?) {
        sendTpnsRequest(userId, token, "unbind")
    }

    private fun sendTpnsRequest(userId: Int, token: String?, flag: String?) {
        // For example, userId 0 or a null or "" token sends nothing, and nothing is reported back
        // to the caller.
        if (userId != 0 && !token.isNullOrEmpty()) {
            HttpClient.newRequest()
                .url(ApiConfig.getZenvetiaApi(), "/live/tpnsApi/userDevice")
                .param("userId", userId)
                .param("token", token)
                .param("flag", flag)
                .param("deviceType", "android")
                .param("app_brand_key", AppConfig.appBrandKey)
                .post()
                .build()
                .enqueue(BindCallback())
        }
    }

    private class BindCallback : JsonCallback() {
        public override fun onResponse(response: JSONObject?, id: Int) {
            "response:${response?.toString()}"
        }

        public override fun onError(call: Call?, e: Exception?, id: Int) {}
    }
}
