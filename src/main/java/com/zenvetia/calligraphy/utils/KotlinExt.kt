package com.zenvetia.calligraphy.utils

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearSmoothScroller
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine contexts and list scrollers the screens share. Every context carries exceptionHandler,
 * so a failing launched job is logged instead of ending the app. launchContext keeps the caller's
 * dispatcher (the main thread for a lifecycle scope); ioDispatcher moves the job to the IO pool and
 * logicDispatcher to the default pool.
 */
object KotlinExt {

    private const val TAG = "KotlinExt"

    @get:JvmName("exceptionHandlerValue")
    val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e(TAG, "launched job failed", throwable)
    }

    val launchContext: CoroutineContext = exceptionHandler

    @get:JvmName("ioDispatcherValue")
    val ioDispatcher: CoroutineContext = Dispatchers.IO + exceptionHandler

    val logicDispatcher: CoroutineContext = Dispatchers.Default + exceptionHandler

    fun exceptionHandler(): CoroutineContext = exceptionHandler
    fun getExceptionHandler(): CoroutineContext = exceptionHandler
    fun launchContext(): CoroutineContext = launchContext
    fun defaultContext(): CoroutineContext = launchContext
    fun ioDispatcher(): CoroutineContext = ioDispatcher
    fun getIoDispatcher(): CoroutineContext = ioDispatcher
    fun ioContext(): CoroutineContext = ioDispatcher
    fun dispatcher(): CoroutineContext = logicDispatcher

    /** Scrolls a vertical list until the target row sits at the top. */
    fun createSmoothScroller(context: Context): LinearSmoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }

    /** Scrolls a horizontal list until the target item sits at the start. */
    fun createHorizontalSmoothScroller(context: Context): LinearSmoothScroller = object : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
    }
}
