/*
 * Sends tracking events to two places at once. Every public entry point funnels into reportEntity
 * or reportMulti. These take a fresh entity from StatisticsEntityFactory, or reuse the one
 * supplied, and set the action key, page key and action id. They then call upload. upload records
 * an analytics event and sends an HTTP request in which each entity field becomes a header. The
 * result goes to UploadCallback and is never returned to the caller.
 */
package app.common

import android.text.TextUtils
import app.network.callback.JsonCallback
import app.network.request.RequestBuilders
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.utils.StatisticsEntity
import com.umeng.analytics.MobclickAgent
import okhttp3.Call
import org.json.JSONException
import org.json.JSONObject

object StatisticsHelper {
    /** Callers reach the object as StatisticsHelper.instance too. */
    @JvmStatic val instance: StatisticsHelper get() = this

    private var TAG = "StatisticsHelper"
    fun createEntity(): StatisticsEntity {
        return StatisticsEntityFactory.buildEntity()
    }


    /**
     * 统计型字段全部准备好后进行上报实时友盟和服务器
     */
    private fun upload(entity: StatisticsEntity) {
        // The analytics event gets a single attribute, actionId, with null or empty mapped to "".
        val map: MutableMap<String, String> = HashMap()
        map["actionId"] = if (TextUtils.isEmpty(entity.actionId)) "" else entity.actionId!!
        // The event name joins the page key and action key with a plus sign. Page "home" and
        // action "tap" give "home+tap". A null key appears as the text "null".
        MobclickAgent.onEventObject(
            AppContextHolder.getContext(),
            entity.pageKey + "+" + entity.actionKey,
            map
        )
        // Each string header falls back to "" when null or empty. userState and netType fall back
        // to 0. The request goes to the base URL plus "/appTrace/actionInfo/add".
        RequestBuilders.builders.newTextBuilder()
            .setUrl(NetConfig.getBaseUrl() + "/appTrace/actionInfo/add")
            .addHeader("userId", if (TextUtils.isEmpty(entity.userId)) "" else entity.userId!!)
            .addHeader("userState", if (entity.userState == null) 0 else entity.userState!!)
            .addHeader("netType", if (entity.netType == null) 0 else entity.netType!!)
            .addHeader("province", if (TextUtils.isEmpty(entity.province)) "" else entity.province!!)
            .addHeader("city", if (TextUtils.isEmpty(entity.city)) "" else entity.city!!)
            .addHeader(
                "deviceModel",
                if (TextUtils.isEmpty(entity.deviceModel)) "" else entity.deviceModel!!
            )
            .addHeader(
                "osVersion",
                if (TextUtils.isEmpty(entity.osVersion)) "" else entity.osVersion!!
            )
            .addHeader(
                "appVersion",
                if (TextUtils.isEmpty(entity.appVersion)) "" else entity.appVersion!!
            )
            .addHeader(
                "appSource",
                if (TextUtils.isEmpty(entity.appSource)) "" else entity.appSource!!
            )
            .addHeader(
                "actionId",
                if (TextUtils.isEmpty(entity.actionId)) "" else entity.actionId!!
            )
            .addHeader("actionKey", if (TextUtils.isEmpty(entity.actionKey)) "" else entity.actionKey!!)
            .addHeader("pageKey", if (TextUtils.isEmpty(entity.pageKey)) "" else entity.pageKey!!)
            .addHeader(
                "channelCode",
                if (TextUtils.isEmpty(entity.channelCode)) "" else entity.channelCode!!
            )
            .addHeader("deviceOS", if (TextUtils.isEmpty(entity.deviceOS)) "" else entity.deviceOS!!)
            .markUnsafe()
            .build()
            .execute(UploadCallback())
    }

     fun getTag(): String {
        return TAG
    }

    /**
     * Receives the upload outcome. Neither errors nor responses are passed back to the report
     * methods, which return before the request completes.
     */
    class UploadCallback : JsonCallback() {
        override fun onError(call: Call, e: Exception, id: Int) {
            getTag()
        }

        override fun onResponse(response: JSONObject, id: Int) {
            getTag()
            "realTimeUpload: $response"
            try {
                // A code of 20000 is the only case told apart, and both branches only read the
                // tag.
                if (response.optInt("code") == 20000) {
                    getTag()
                } else {
                    getTag()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 点位统计上传，自动上传公共参数值entity
     */
    @JvmStatic
    fun report(actionKey: String?, pageKey: String?) {
        // Uses reportEntity's defaults: action id "-1" and a newly built entity.
        reportEntity(actionKey, page_key=pageKey)
    }

    /**
     * 点位主动上传可以单独上传某个自定义封装过的entity
     */
    @JvmStatic
    fun reportEntity(
        actionKey: String? = "",
        page_key: String? = "",
        action_id: String? = "-1",
        entity: StatisticsEntity? = null
    ) {
        // A supplied entity is modified in place, so its own action key, page key and action id
        // are overwritten by the arguments.
        val target_entity = entity?.run { this } ?: run {createEntity()}
        target_entity.actionKey = actionKey
        target_entity.pageKey = page_key
        target_entity.actionId = action_id
        upload(target_entity)
    }

    /** reportEntity with an optional action id, under the names the screens call it by. */
    @JvmStatic @JvmOverloads
    fun trackEvent(actionKey: String?, pageKey: String?, actionId: String? = "-1") = reportEntity(actionKey, pageKey, actionId)

    /**
     * Same path as trackEvent. An omitted action id is sent as "-1", while an explicit null
     * reaches the header as "".
     */
    @JvmStatic @JvmOverloads
    fun logEvent(actionKey: String?, pageKey: String?, actionId: String? = "-1") = reportEntity(actionKey, pageKey, actionId)

    /**
     * Same path as trackEvent, with the same action id rules.
     */
    @JvmStatic @JvmOverloads
    fun reportEvent(actionKey: String?, pageKey: String?, actionId: String? = "-1") = reportEntity(actionKey, pageKey, actionId)

    /**
     * Same path as trackEvent, with the same action id rules.
     */
    @JvmStatic @JvmOverloads
    fun reportAction(actionKey: String?, pageKey: String?, actionId: String? = "-1") = reportEntity(actionKey, pageKey, actionId)

    /**
     * Same path as trackEvent, with the same action id rules.
     */
    @JvmStatic @JvmOverloads
    fun logClick(actionKey: String?, pageKey: String?, actionId: String? = "-1") = reportEntity(actionKey, pageKey, actionId)

    /**
     * Equivalent to report, so the action id is "-1".
     */
    @JvmStatic
    fun reportDefault(actionKey: String?, pageKey: String?) = report(actionKey, pageKey)

    /** One report whose action id is the items joined by commas. */
    @JvmStatic
    fun reportWithItems(actionKey: String?, pageKey: String?, items: Array<String>) = reportMulti(actionKey, pageKey, items)

    /** A click on a course's screen: the course's class id is the action id ("-1" when there is none). */
    @JvmStatic @JvmOverloads
    fun reportClick(actionKey: String?, pageKey: String?, classId: String? = null) =
        reportEntity(actionKey, pageKey, classId ?: "-1")

    /** reportMulti with the action id already joined, as the bf sell pages pass it. */
    fun reportMulti(actionKey: String?, page_key: String?, actionMutilId: String) =
        reportMulti(actionKey, page_key, arrayOf(actionMutilId))

    /**
     * Unlike reportEntity, always starts from a freshly built entity.
     */
    fun reportMulti(
        actionKey: String? = "",
        page_key: String? = "",
        actionMutilId: Array<String>,
        division: String = ","
    ) {
        val entity = createEntity()
        entity.actionKey = actionKey
        entity.pageKey = page_key
        //actionId拼接
        if (actionMutilId.size > 1) {
            // Only arrays of two or more items are joined, for example ["a","b"] with "," gives
            // "a,b".
            entity.actionId = actionMutilId.joinToString(division)
        } else {
            // A single item is used unchanged. An empty array gives a null action id, which upload
            // sends as "".
            entity.actionId = actionMutilId.getOrNull(0)
        }
        upload(entity)
    }
}
