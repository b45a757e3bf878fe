package permission

import app.network.callback.JsonCallback
import http.RequestHelper
import okhttp3.Call
import org.json.JSONObject

/** What the find-account screen shows of the answers to its requests. */
interface FindAccountView {
    /** The verification code the server sent to the new phone; the screen checks the typed code against it. */
    fun setExpectedCode(code: Int)

    fun showMessage(message: String)

    /** The outcome of a find-account request: 0 accepted, 1 appeal with materials, 2 another way. */
    fun showErrorDialog(code: Int, message: String)
}

interface FindAccountPresenter {
    fun findAccount(oldPhone: String, newPhone: String, name: String, idNumber: String, code: String, remark: String)

    fun sendSmsCode(phone: String)

    fun sendVoiceCode(phone: String)
}

/**
 * The find-account requests (safetyAuth/...), in the {rs, msg, data} envelope of the appeal's
 * requests: rs 1 is success.
 */
class FindAccountPresenterImpl(private val view: FindAccountView) : FindAccountPresenter {

    override fun findAccount(oldPhone: String, newPhone: String, name: String, idNumber: String, code: String, remark: String) {
        request("safetyAuth/findAccount", mapOf(
            "oldMobile" to oldPhone, "newMobile" to newPhone, "userName" to name,
            "cardId" to idNumber, "verifyCode" to code, "remark" to remark
        )) { data, msg -> view.showErrorDialog(data?.optInt("dealResult") ?: 0, data?.optString("message") ?: msg) }
    }

    override fun sendSmsCode(phone: String) = sendCode("safetyAuth/sendSmsCode", phone)

    override fun sendVoiceCode(phone: String) = sendCode("safetyAuth/sendVoiceCode", phone)

    private fun sendCode(path: String, phone: String) {
        request(path, mapOf("mobile" to phone)) { data, _ -> view.setExpectedCode(data?.optInt("verifyCode") ?: -9999) }
    }

    private fun request(path: String, params: Map<String, String>, onSuccess: (JSONObject?, String) -> Unit) {
        val builder = RequestHelper.post().url(path)
        params.forEach { (key, value) -> builder.addParam(key, value) }
        builder.build().execute(object : JsonCallback() {
            override fun onError(call: Call?, exception: Exception?, id: Int) {
                view.showMessage("网络连接有误，请检查网络设置")
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                val msg = response?.optString("msg").orEmpty()
                if (response?.optInt("rs") == 1) onSuccess(response.optJSONObject("data"), msg) else view.showMessage(msg)
            }
        })
    }
}
