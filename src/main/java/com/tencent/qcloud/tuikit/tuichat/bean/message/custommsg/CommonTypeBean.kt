/*
 * Holds a custom message's type, code and raw JSON data as read-only values.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg

import com.google.gson.JsonElement

data class CommonTypeBean(
        val type: String,
        val code: String,
        val data: JsonElement
)
