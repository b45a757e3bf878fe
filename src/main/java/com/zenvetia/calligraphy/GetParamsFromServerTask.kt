/*
 * Fetches the common config and copies selected fields into AppPreferences. Each key is applied
 * only when present, so absent keys leave stored values unchanged. When defaultBrand is present, a
 * second request maps that brand to the API mall brand id. Any exception, including a field of the
 * wrong type, is logged, and keys after the failing one are skipped for that run.
 */
package com.zenvetia.calligraphy

import com.zenvetia.calligraphy.utils.PaintingParams
import app.network2.ZenvetiaService
import app.userinfo.AppPreferences

/**
 * 从服务器获取配置参数
 */
internal class GetParamsFromServerTask {
    suspend fun execute() {
        try {
            val resp = CommonConfigManager.fetchConfig()
            if (resp.isSuccess && resp.value != null) {
                // 存储相关参数
                val data = resp.value ?: return
                PaintingParams.saveParams(data)
                if (data.has("showMall")) {
                    // Integer flags become booleans where only 1 is true; for example, showMall 2
                    // stores false.
                    AppPreferences.showMallEntry.set(1 == data["showMall"].asInt)

                }
                if (data.has("screenRecord")) {
                    // 禁止录屏
                    AppPreferences.forbidRecordingScreen.set(0 == data["screenRecord"].asInt)
                }
                if (data.has("guideEnabled")) {
                    AppPreferences.guideEnabled.set(1 == data["guideEnabled"].asInt)

                }
                if (data.has("contactEnabled")) {
                    AppPreferences.contactEnabled.set(1 == data["contactEnabled"].asInt)
                }
                if (data.has("defaultBrand")) {
                    val jointMallBrandId = data["defaultBrand"].asInt
                    AppPreferences.jointMallBrandId.set(jointMallBrandId)


                    // 更新API接口的商城ID
                    val queryExBrandId = ZenvetiaService.create(ConfigApi::class.java).queryExBrandId(jointMallBrandId)
                    if (queryExBrandId.isSuccess && queryExBrandId.data != null) {
                        AppPreferences.apiMallBrandId.set(queryExBrandId.data!!)
                    }
                }
                if (data.has("openMiniApp")) {
                    AppPreferences.showMiniAppEntry.set(1 == data["openMiniApp"].asInt)
                }
                if (data.has("specialHost")) {
                    val specialHost = data["specialHost"].asString
                    AppPreferences.specialHost.set(specialHost)
                }
                if (data.has("normalHomeWorkEnabled")) {
                    AppPreferences.normalHomeWorkEnabled.set(data["normalHomeWorkEnabled"].asInt)
                }

                if (data.has("normalHomeWorkSku")) {
                    val skuSet = data["normalHomeWorkSku"].asString
                    // For example, "a,b,a" becomes {a, b}, while an empty string yields a set
                    // holding one empty string.
                    val set = skuSet.split(",").toSet()
                    AppPreferences.normalHomeWorkSku.put(set)
                }

                if (data.has("myPageContact")) {
                    AppPreferences.showMineGroup.set(1 == data["myPageContact"].asInt)
                }


            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
