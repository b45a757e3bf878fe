/*
 * Requests the live room token from the service and publishes a successful, non-null result
 * through roomData, which liveRoomData exposes read-only.
 */
package com.zenvetia.bf.pro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import kotlinx.coroutines.launch
import app.network2.ZenvetiaService as ServiceCreator
import org.json.JSONObject
import app.userinfo.UserManager

class LivePlayViewModel : ViewModel() {

    /**
     * Created on first use, so the service is only built when a token is first requested.
     */
    private val apiService: CommodityCardHelper by lazy {
        ServiceCreator.create(CommodityCardHelper::class.java)
    }

    // 直播间数据（含 token）
    val roomData = MutableLiveData<SLPLiveRoomDataObject>()

    /**
     * 获取直播间 token，请求失败时不更新 [roomData]
     */
    /** The room's token as the pro live page reads and asks for it. */
    val liveRoomData: LiveData<SLPLiveRoomDataObject> get() = roomData

    fun getLiveRoomDataObject(roundId: Int?, videoSourcePro: Int?) = fetchToken(roundId, videoSourcePro)

    fun fetchToken(roundId: Int?, videoSourcePro: Int?) {
        // viewModelScope cancels the request when the ViewModel is cleared and runs on the main
        // thread, so roomData.value can be set directly.
        viewModelScope.launch {
            val param = JSONObject().apply {
                put("userId", UserManager.userId().value)
                // org.json drops a key whose value is null, so a null roundId or videoSourcePro is
                // left out of the request body.
                put("roundId", roundId)
                put("videoSourcePro", videoSourcePro)
            }
            val resp = try {
                apiService.getToken(param)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError("get system time failed")
            }

            if (resp.isSuccessDataNotNull()) {
                roomData.value = resp.value
            }
        }
    }
}
