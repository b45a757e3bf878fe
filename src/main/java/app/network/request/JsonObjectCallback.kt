/*
 * Parses a JSON response envelope into the subclass's data type. parseNetworkResponse reads code,
 * msg, errorMsg and data. If the code is not a success, it throws with errorMsg, or with msg when
 * errorMsg is absent. Otherwise Gson converts data into the first type argument of the subclass's
 * generic superclass, so a subclass must extend this class directly with a concrete type. A parsed
 * result goes to onSuccess, and errors are logged and then passed to onFailure.
 */
package app.network.request

import android.text.TextUtils
import android.util.Log
import app.network.callback.BaseJsonCallback
import app.network.json.GsonHolder
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * json object请求回调类
 *
 */
abstract class JsonObjectCallback<T> : BaseJsonCallback<T>() {

    override fun parseNetworkResponse(response: Response?, id: Int): T {
        // A null response throws at once, and the body is read in full as a string.
        val responseString = (response?: throw NullPointerException()).body!!.string()
        val obj = JSONObject(responseString)
        val msg = obj.optString("msg")
        val dataObj = obj.optJSONObject("data")
        // The null default lets a missing errorMsg fall back to msg in the thrown exception.
        val errorMsg = obj.optString("errorMsg", null)
        if (!isSuccess(obj)) {
            throw Exception(errorMsg?: msg)
        }

        // A null result from Gson is turned into an exception, so onSuccess never receives a null
        // from this path.
        return GsonHolder.gson.fromJson(dataObj.toString(), dataType)?: throw IllegalAccessException("gson convert result is null")
    }

    override fun onResponse(response: T, id: Int) = onSuccess(response, id)

    /** The parsed data of a successful answer. */
    abstract fun onSuccess(response: T?, id: Int)

    override fun onError(call: Call, exception: Exception, id: Int) {
        Log.e("JSONObjectCallback", "JSONObjectCallback onError : ${exception.message}")
        onFailure(call, exception, id)
    }

    /** A failed request or an answer that is no success; nothing more by default. */
    open fun onFailure(call: Call, exception: Exception, id: Int) {
    }

    /**
     * Compares the code as text: a JSON code of 200 is read by optString as "200" and counts as
     * success, while "0" or a missing code does not.
     */
    open fun isSuccessCode(code: String?): Boolean {
        return TextUtils.equals(code, "200")
    }

    open fun isSuccess(originJson: JSONObject): Boolean {
        val obj = originJson.optString("code")
        return isSuccessCode(obj)
    }

    /**
     * 子类声明的泛型参数类型，用于 gson 解析 data
     */
    protected val dataType: Type
        get() = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
