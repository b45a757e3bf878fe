package net

import app.network.callback.BaseJsonCallback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/** Hands on the answer's array: the body itself, or the "data" array of the {code, msg, data} envelope. */
abstract class JsonArrayCallback : BaseJsonCallback<JSONArray?>() {
    override fun parseNetworkResponse(response: Response, id: Int): JSONArray? {
        val body = response.body!!.string().trim()
        return if (body.startsWith("[")) JSONArray(body) else JSONObject(body).optJSONArray("data")
    }
}
