/*
 * Builds the OkHttp request body from the params map in the form chosen by bodyType. The default
 * is a URL-encoded form; the other choices are a multipart form or one JSON text body. The request
 * builders set bodyType before calling build, which leads to buildRequestBody.
 */
package app.network.request

import app.network.base.BaseRequestBuilder
import com.zhy.http.okhttp.request.OkHttpRequest
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RequestBodyBuilder(
    url: String?, tag: Any?, params: Map<String, String>?,
    headers: Map<String, String>?, files: List<BaseRequestBuilder.FileInput>?,
    id: Int
) : OkHttpRequest(url, tag, params, headers, files, id) {

    /**
     * Media type used for the JSON text body.
     */
    private val jsonMediaType: String

    var bodyType = BodyType.CommonType

    init {
        jsonMediaType = "application/json;charset=UTF-8"
    }

    enum class BodyType {
        CommonType,
        MultipartFormType,
        TextBodyType
    }

    private fun buildFormBody(params: Map<String, String>?): RequestBody {
        val builder = FormBody.Builder()
        if (params != null && !params.isEmpty()) {
            for ((key, value) in params) {
                // Null values coming from Java maps are skipped rather than added as fields.
                if(value!=null){
                    builder.add(key,value)
                }
            }
        }

        return builder.build()
    }

    private fun buildMultipartBody(params: Map<String, String>?): RequestBody {
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        if (params != null && !params.isEmpty()) {
            for ((key, value) in params) {
                if(value!=null){
                    builder.addFormDataPart(key, value)
                }
            }
        }

        return builder.build()
    }

    private fun buildTextBody(text: String?): RequestBody {
        val string = text ?: ""
        // A null text becomes an empty body, still labelled as JSON.
        return RequestBody.create(jsonMediaType.toMediaTypeOrNull(), string)
    }

    /**
     * Each value is first tried as a JSON object, then as a JSON array, and is otherwise kept as a
     * plain string. For example, {"ids":"[1,2]","name":"a"} becomes {"ids":[1,2],"name":"a"}, and
     * an empty map gives {}.
     */
    private fun toJsonString(params: Map<String, String>?): String {
        val json = JSONObject()

        if (params != null && !params.isEmpty()) {
            for ((key, value) in params) {
                try {
                    val jsonObj = JSONObject(value)
                    json.put(key, jsonObj)
                    continue
                } catch (e: JSONException) {
                }

                try {
                    val jsonArr = JSONArray(value)
                    json.put(key, jsonArr)
                    continue
                } catch (e: JSONException) {
                }

                json.put(key, value)
            }
        }

        return json.toString()
    }

    override fun buildRequestBody(): RequestBody {
        // The when covers all three enum values, so every body type returns a body.
        when (bodyType) {
            RequestBodyBuilder.BodyType.CommonType -> return buildFormBody(this.params)
            RequestBodyBuilder.BodyType.MultipartFormType -> return buildMultipartBody(this.params)
            RequestBodyBuilder.BodyType.TextBodyType -> return buildTextBody(toJsonString(this.params))
        }
    }

}
