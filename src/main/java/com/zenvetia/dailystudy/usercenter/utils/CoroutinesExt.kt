package com.zenvetia.dailystudy.usercenter.utils

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Awaits the result and wraps either the value or the thrown exception.
 */
suspend fun <T> Deferred<T>.awaitOrError(): NetResult<T> {
    return try {
        NetResult.success(await())
    } catch (e: Exception) {
        currentCoroutineContext().ensureActive()
        NetResult.failure(e)
    }
}

@JvmName("awaitDeferredOrError")
suspend fun <T> awaitOrError(deferred: Deferred<T>): NetResult<T> = deferred.awaitOrError()
