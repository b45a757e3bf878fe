/*
 * Derives one action id string from optional key and value pairs and passes it, with the action
 * and page keys, to EventTracker.track with the Application from CacheConfig. Every method funnels
 * into reportWithExtras or reportParams. Only the values shape the action id: the keys go into a
 * Properties object built in buildProperties or buildPropertiesFromMap.
 */
package app.common

import java.util.LinkedHashMap
import java.util.Properties

object StatisticsReporter {
    /** Callers reach the object as StatisticsReporter.instance too. */
    @JvmStatic val instance: StatisticsReporter get() = this

    fun reportAction(actionKey: String, pageKey: String) {
        // The value "-1" is passed explicitly, so the action id is "-1".
        reportWithExtras(actionKey, pageKey, "id", "-1")
    }

    /**
     * @param actionKey 当前按钮点击的事件key
     * @param pageKey 当前按钮页面的页面key
     * @param value 上报的参数
     */
    fun reportActionValue(actionKey: String, pageKey: String, value: Int) {
        // The number is sent as decimal text, for example 7 becomes "7".
        reportWithExtras(actionKey, pageKey, "id", value.toString())
    }

    /**
     * @param actionKey 当前按钮点击的事件key
     * @param pageKey 当前按钮页面的页面key
     * @param actionId 上报的参数
     */
    fun reportActionId(actionKey: String, pageKey: String, actionId: String?) {
        // A null actionId makes both values null, so "-1" is sent.
        reportWithExtras(actionKey, pageKey, "id", actionId)
    }

    /**
     * @param actionKey 当前按钮点击的事件key
     * @param pageKey 当前按钮页面的页面key
     */
    fun reportWithExtras(
        actionKey: String,
        pageKey: String,
        key1: String? = null,
        value1: String? = null,
        key2: String? = null,
        value2: String? = null
    ) {
        buildProperties(actionKey, key1, value1, key2, value2)
        // 两个值都为空时上报 -1，都不为空时用分号拼接
        val actionId = if (value1 == null && value2 == null) {
            "-1"
        } else if (value2 != null && value1 != null) {
            // Value "3" with "5" gives "3;5". Value "3" alone, or "3" as the second value with no
            // first, gives "3".
            value1 + ";" + value2
        } else {
            value1 ?: value2
        }
        EventTracker.track(CacheConfig.getInstance().application,actionKey, pageKey, actionId)
    }

    fun reportParams(actionKey: String, pageKey: String, params: Map<String, String?>) {
        buildPropertiesFromMap(actionKey, params)
        // Values are joined in the map's iteration order, with nulls written as "-1": {a="1",
        // b=null} gives "1;-1". An empty map gives "".
        val actionId = params.values.joinToString(";") { it ?: "-1" }
        EventTracker.track(CacheConfig.getInstance().application,actionKey, pageKey, actionId)
    }

    /**
     * 自定义参数拼接
     * @param key1 第一个参数的key，可能是null
     * @param value1 第一个参数的值
     * @param key2 第二个参数的key，可能是null
     * @param value2 第二个参数的值
     */
    fun buildProperties(
        actionKey: String,
        key1: String? = null,
        value1: String? = null,
        key2: String? = null,
        value2: String? = null
    ) {

        val properties = Properties()
        // The first key is skipped only when null, so an empty key is still stored. The second is
        // also skipped when empty. A missing value is stored as "-1".
        if (key1 != null) {
            properties.setProperty(key1, value1 ?: "-1")
        }
        if (!key2.isNullOrEmpty()) {
            properties.setProperty(key2, value2 ?: "-1")
        }
    }

    fun buildPropertiesFromMap(
        actionKey: String,
        params: Map<String, String?>
    ) {
        val properties = Properties()
        for ((key, value) in params) {
            properties.setProperty(key, value ?: "-1")
        }
    }
}
