/*
 * Runs three fetches concurrently inside one coroutine scope and returns their responses together.
 */
package com.zenvetia.calligraphy

import com.google.gson.JsonElement
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * 获取配置表（无需用户信息）
 */
class GetConfigNoUserIdTask {

    suspend fun execute(): List<RespDataJavaBean<out JsonElement>> {

        return coroutineScope {
            val deferreds = listOf(
                async { fetchA() },
                async { fetchB() },
                async { fetchC() }
            )
            // The result keeps the order A, B, C whatever order they finish in; if any fetch
            // throws, coroutineScope cancels the rest and rethrows.
            deferreds.awaitAll()

        }

    }


}
