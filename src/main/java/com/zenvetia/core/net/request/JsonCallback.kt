package com.zenvetia.core.net.request

import app.network.callback.BaseJsonCallback
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject

/**
 * A request's callback that reads the older services' envelope (rs, rsdesp, resultMessage) and hands
 * resultMessage on as T, the type the subclass names. A reply whose rs flag isSuccessFlag refuses
 * goes to onError with rsdesp as the message.
 */
abstract class JsonCallback<T> : BaseJsonCallback<T>() {

    open fun isSuccessFlag(flag: String?): Boolean = flag == "1"

    override fun parseNetworkResponse(response: Response, id: Int): T {
        val json = JSONObject(response.body!!.string())
        if (!isSuccessFlag(json.optString("rs"))) {
            throw IllegalStateException(json.optString("rsdesp"))
        }
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        return Gson().fromJson(json.opt("resultMessage")?.toString(), type)
    }

    override fun onError(call: Call, e: Exception, id: Int) {
    }
}
