/*
 * Records analytics actions. Every recording method ends in recordAction or the array form of
 * recordActions, which set the action key, page key and action id on a StatisticsEntity, built by
 * the factory unless one is passed in, and pass it to sendStatistics. sendStatistics reports each
 * record twice: to Umeng's MobclickAgent as event "<pageKey>+<actionKey>" carrying the action id,
 * and as a POST to "/appTrace/actionInfo/add" on the API base URL. Both calls are asynchronous,
 * and the result only reaches StatisticsCallback. When the action id is left out, it defaults to
 * "-1", except in recordActionWithId, where it defaults to null.
 */
package com.zenvetia.calligraphy.utils

import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.core.utils.StatisticsEntity
import com.umeng.analytics.MobclickAgent
import api.ApiConfig
import app.network.callback.JsonCallback
import http.HttpClient
import okhttp3.Call
import org.json.JSONException
import org.json.JSONObject

object StatisticsHelper {
    private const val TAG = "StatisticsHelper"

	val tag
		get() = TAG

	fun getDefaultEntity() = StatisticsEntityFactory.createStatisticsEntity()

    /**
     * 记录统计点
     *
     * @param actionKey 点击行为key
     * @param pageKey 页面标示
     * @param actionId 操作id
     * @param entity 统计实体
     */
    @JvmOverloads
    fun recordAction(
        actionKey: String? = "",
        pageKey: String? = "",
        actionId: String? = "-1",
        entity: StatisticsEntity? = null
    ) {
        // A passed-in entity is changed in place: its key, page and id are overwritten before
        // sending.
        val statisticsEntity = entity ?: getDefaultEntity()
        statisticsEntity.actionKey = actionKey
        statisticsEntity.pageKey = pageKey
        statisticsEntity.actionId = actionId
        sendStatistics(statisticsEntity)  // 发送统计
    }

    /** recordAction with an optional action id, under the names the screens call it by. */
    @JvmOverloads
    fun trackClickEvent(actionKey: String?, pageKey: String?, actionId: String? = "-1") = recordAction(actionKey, pageKey, actionId)

    fun onEvent(actionKey: String?, pageKey: String?) = recordAction(actionKey, pageKey)

    fun logPageShow(actionKey: String?, pageKey: String?) = recordPage(actionKey, pageKey)

    @JvmOverloads
    fun trackEvent(actionKey: String?, pageKey: String?, actionId: String? = "-1") = recordAction(actionKey, pageKey, actionId)

    @JvmOverloads
    fun logEvent(actionKey: String?, pageKey: String?, actionId: String? = "-1") = recordAction(actionKey, pageKey, actionId)

    @JvmOverloads
    fun track(actionKey: String?, pageKey: String?, actionId: String? = "-1") = recordAction(actionKey, pageKey, actionId)

    @JvmOverloads
    fun recordClick(actionKey: String?, pageKey: String?, actionId: String? = "-1") = recordAction(actionKey, pageKey, actionId)

    @JvmOverloads
    fun recordEvent(actionKey: String?, pageKey: String?, actionId: String? = "-1") = recordAction(actionKey, pageKey, actionId)

    @JvmOverloads
    fun reportEvent(actionKey: String?, pageKey: String?, actionId: String? = "-1") = recordAction(actionKey, pageKey, actionId)

    /** One action id already joined by the caller, e.g. "topic,12". */
    fun recordActionValues(actionKey: String?, pageKey: String?, actionIds: String?) = recordAction(actionKey, pageKey, actionIds)

    /** Several action ids, joined with "," as recordActions does. */
    fun trackWithValues(actionKey: String?, pageKey: String?, vararg actionIds: String) =
        recordActions(actionKey, pageKey, arrayOf(*actionIds))

    fun recordActionWithId(actionKey: String?, pageKey: String?, actionId: String? = null) {
        // Omitting actionId here sends null, which the request turns into "" rather than "-1".
        recordAction(actionKey, pageKey, actionId, null)
    }

    /**
     * 记录页面曝光
     *
     * @param actionKey 点击行为key
     * @param pageKey 页面标示
     */
    fun recordPage(actionKey: String?, pageKey: String?) {
        // A page exposure is an action with the fixed id "-1".
        recordAction(actionKey, pageKey, "-1", null)
    }

    /**
     * 记录多项统计
     *
     * @param actionKey 点击行为key
     * @param pageKey 页面标示
     * @param actionMutilId 操作id
     * @param division 多个操作id之间的分隔符
     */

    @JvmOverloads
    fun recordActions(
        actionKey: String? = "",
        pageKey: String? = "",
        actionMutilId: Array<String>,
        division: String = ","
    ) {
        val entity = getDefaultEntity()

        entity.actionKey = actionKey
        entity.pageKey = pageKey
        // ["a", "b"] with the default division gives "a,b", ["a"] gives "a", and an empty array
        // gives null, which is sent as "".
        if (actionMutilId.size > 1) {
            entity.actionId = actionMutilId.joinToString(division)
        } else {
            entity.actionId = actionMutilId.getOrNull(0)
        }
        sendStatistics(entity)
    }

    /** One action id, as recordAction sends it. */
    fun recordActions(actionKey: String?, pageKey: String?, actionId: String? = "-1") {
        // A call with one String id resolves to this overload, not to the array form.
        recordAction(actionKey, pageKey, actionId, null)
    }

    /** Several action ids given one by one, sent as the array form sends them. */
    fun recordActions(actionKey: String?, pageKey: String?, first: String, second: String, vararg more: String) =
        recordActions(actionKey, pageKey, arrayOf(first, second, *more))

    // 发送统计请求，异步请求
    private fun sendStatistics(entity: StatisticsEntity) {
        val map = HashMap<String, String>()
        map["actionId"] = entity.actionId ?: ""
        // Page "home" and action "click" give the event "home+click"; a null key appears as "null"
        // in the name.
        MobclickAgent.onEventObject(AppContextHolder.getContext(), entity.pageKey + "+" + entity.actionKey, map)

        // Unset numeric fields are sent as 0 and unset text fields as "", so every parameter is
        // always present.
        HttpClient.getInstance()
            .url(ApiConfig.getBaseUrl() + "/appTrace/actionInfo/add")
            .addParam("userId", entity.userId ?: "")
            .addParam("userState", entity.userState ?: 0)
            .addParam("netType", entity.netType ?: 0)
            .addParam("province", entity.province ?: "")
            .addParam("city", entity.city ?: "")
            .addParam("deviceModel", entity.deviceModel ?: "")
            .addParam("osVersion", entity.osVersion ?: "")
            .addParam("appVersion", entity.appVersion ?: "")
            .addParam("appSource", entity.appSource ?: "") // 应用来源
            .addParam("actionId", entity.actionId ?: "")
            .addParam("actionKey", entity.actionKey ?: "")
            .addParam("pageKey", entity.pageKey ?: "")
            .addParam("channelCode", entity.channelCode ?: "")
            .addParam("deviceOS", entity.deviceOS ?: "")
            .post()
            .build()
            .enqueue(StatisticsCallback())
    }


    class StatisticsCallback internal constructor() : JsonCallback() {

        override fun onError(call: Call, exception: Exception, id: Int) {
            tag
        }

        override fun onResponse(response: JSONObject, id: Int) {
            tag
            "realTimeUpload: $response"
            try {
                // Code 20000 counts as success; a missing code reads as 0 and takes the other
                // branch.
                if (response.optInt("code") == 20000) { //ok
                    tag
                } else {
                    tag
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

    }

}
