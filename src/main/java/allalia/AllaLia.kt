/*
 * Fetches live-room start-up parameters for the current user and hands them back as a
 * PlatformInitParam through a ResponseCallback. fetch passes straight to requestSign. requestSign
 * checks the room id and builds a JSON POST from the user's id, nickname and avatar.
 * PlatformInitCallback then turns the HTTP result into either a parsed object via parse or a
 * failure, so the caller's callback gets exactly one of onSuccess or onFailure per request.
 */
package allalia

import android.content.Context
import app.common.UserUtils
import callback.JsonCallback
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.ResponseCallback
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam
import http.HttpClient
import okhttp3.Call
import org.json.JSONObject

class AllaLia {

    companion object PlatformInitLoader {

        /**
         * 初始化直播参数
         */
        @JvmStatic
        fun fetch(context: Context, roomId: String?, callback: ResponseCallback<PlatformInitParam>) {
            requestSign(context, roomId, callback)
        }

        /**
         * Every field is read with opt*, so a missing key becomes 0, 0L or an empty string instead
         * of throwing. The constructor takes sign first, which differs from the order the fields
         * are read.
         */
        private fun parse(json: JSONObject): PlatformInitParam {
            val partnerId = json.optInt("partnerId")
            val roomId = json.optLong("roomId")
            val sign = json.optString("sign")
            val ts = json.optInt("ts")
            val userAvatar = json.optString("userAvatar")
            val userId = json.optString("userId")
            val userName = json.optString("userName")
            val userRole = json.optInt("userRole")
            return PlatformInitParam(sign, partnerId, roomId, userId, userName, userRole, userAvatar, ts)
        }

        fun requestSign(context: Context, roomId: String?, callback: ResponseCallback<PlatformInitParam>) {
            // A null or empty room id fails at once and no request is sent.
            if (roomId.isNullOrEmpty()) {
                callback.onFailure(Exception("roomId为空"))
                return
            }
            val userId = UserUtils.getUserId(context)
            // ts is now in seconds plus one day, so 1,000,000 seconds is sent as 1,086,400.
            // userRole is sent as the string "1", while parse reads userRole back as an int.
            HttpClient.newBuilder()
                .url(NetConfig.getZenvetiaApi(), "/joint/app/player/getSign")
                .putParam("roomId", roomId.toLong())
                .putParam("userId", userId)
                .putParam("userRole", "1")
                .putParam("userName", UserUtils.getNickName(context))
                .putParam("ts", (System.currentTimeMillis() / 1000).toInt() + 60 * 60 * 24)
                .putParam("userAvatar", UserUtils.getAccountAvatarByUserId(userId))
                .postJson()
                .withContext(context)
                .build()
                .execute(PlatformInitCallback(callback))
        }

        private class PlatformInitCallback(private val callback: ResponseCallback<PlatformInitParam>) : JsonCallback() {
            override fun onError(call: Call?, error: Exception?, id: Int) {
                // A null error is replaced by a bare Exception, so onFailure always gets a
                // non-null value.
                callback.onFailure(error ?: Exception())
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                response?.let {
                    // Success needs both code 200 and a non-null "data" object. A null response,
                    // any other code, or a missing data object each report a bare Exception with
                    // no message.
                    if (it.optInt("code") == 200) { // 请求成功
                        val data = it.optJSONObject("data")
                        data?.let {
                            callback.onSuccess(parse(json = it))
                        } ?: let { callback.onFailure(Exception()) }
                    } else {
                        callback.onFailure(Exception())
                    }
                } ?: let { callback.onFailure(Exception()) }
            }
        }
    }
}
