/*
 * Registers this device for push with the backend. syncDevice and syncDeviceIfNeeded run the same
 * steps: they post device details for a logged-in user, then run the offline check. reportOffline
 * posts an offline notice for a user and the stored registration id. The public entry points that
 * start with checkBlocked stop and show a toast when the app runs in its main process on a release
 * build. Requests are sent asynchronously, and both callbacks only read the code and data fields
 * of the reply.
 */
package push

import android.content.Context
import api.ApiConfig
import api.BuildType
import app.network.callback.JsonCallback
import app.res.common.CoreStringRes
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import http.HttpClient
import okhttp3.Call
import org.json.JSONObject

object PushRegistrar {

    fun syncDevice(context: Context) {
        if (checkBlocked(context)) return
        // userIdOr(0) yields 0 when there is no id, so only positive ids are synced.
        val userId = UserManager.userInfo().userIdOr(0)
        if (userId > 0) {
            saveOrUpdateDevice(context, userId)
            reportOfflineIfInvalid(context)
        }
    }

    fun reportOfflineIfNeeded(context: Context) {
        if (checkBlocked(context)) return
        val userId = getStoredUserId(context)
        // Only a negative stored id triggers an offline report; the 0 returned on a failed read
        // never does.
        if (userId < 0) {
            reportOffline(context, userId)
        }
    }

    fun reportOffline(context: Context, userId: Int) {
        // Posts appName, userId and the stored push registration id, handled by OfflineCallback.
        HttpClient.newRequest()
            .url(ApiConfig.getZenvetiaApi(), "/push/device/offLine")
            .param("appName", AppConfig.statisticsChannelCode)
            .param("userId", userId)
            .param("regId", AppPreferences.pushRegId.get())
            .post()
            .build()
            .enqueue(OfflineCallback())
    }

    fun saveOrUpdateDevice(context: Context, userId: Int) {
        // Posts the registration id together with OS type, name, version, language, vendor and
        // model, so the backend can create or refresh the device record.
        HttpClient.newRequest()
            .url(ApiConfig.getZenvetiaApi(), "/push/device/saveOrUpdate")
            .param("appName", AppConfig.statisticsChannelCode)
            .param("userId", userId)
            .param("regId", AppPreferences.pushRegId.get())
            .param("osType", DensityUtils.getOsType())
            .param("osName", "Android")
            .param("version", DensityUtils.getOsVersion())
            .param("osLanguage", DensityUtils.getLanguage())
            .param("vendor", DensityUtils.getVendor())
            .param("model", DensityUtils.getModel())
            .post()
            .build()
            .enqueue(SaveCallback())
    }

    private fun getStoredUserId(context: Context): Int {
        return try {
            // The id is turned into a string and parsed back: "123" gives 123, while any
            // exception, such as a parse failure, gives 0.
            val uid = UserManager.currentUser().getUserId().toString()
            if (!uid.isNullOrEmpty()) uid.toInt() else 0
        } catch (e: Exception) {
            0
        }
    }

    fun reportOfflineIfInvalid(context: Context) {
        val userId = getStoredUserId(context)
        if (userId < 0) {
            reportOffline(context, userId)
        }
    }

    private fun checkBlocked(context: Context): Boolean {
        // Blocking needs both conditions; in other processes or non-release builds every request
        // goes through.
        val blocked = DensityUtils.isInMainProcess(context) && ApiConfig.getBuildType() == BuildType.RELEASE
        if (blocked) {
            ToastUtils.showToast(context, CoreStringRes.PushInternalLogic_string_push_error)
        }
        return blocked
    }

    /**
     * Same steps as syncDevice: a positive id saves the device, then the offline check runs.
     */
    fun syncDeviceIfNeeded(context: Context) {
        if (checkBlocked(context)) return
        val userId = UserManager.userInfo().userIdOr(0)
        if (userId > 0) {
            saveOrUpdateDevice(context, userId)
            reportOfflineIfInvalid(context)
        }
    }

    private class OfflineCallback : JsonCallback() {
        public override fun onResponse(response: JSONObject?, id: Int) {
            // Treats only a non-null reply with code 200 as success before reading data.
            if (response != null && response.optInt("code") == 200) {
                response.optBoolean("data")
            }
        }

        public override fun onError(call: Call?, e: Exception?, id: Int) {}
    }

    private class SaveCallback : JsonCallback() {
        public override fun onResponse(response: JSONObject?, id: Int) {
            if (response != null && response.optInt("code") == 200) {
                response.optBoolean("data")
            }
        }

        public override fun onError(call: Call?, e: Exception?, id: Int) {}
    }
}
