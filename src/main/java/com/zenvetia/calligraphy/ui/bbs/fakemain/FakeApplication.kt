/*
 * Sets up process-wide services at application start: app configuration and runtime, the app
 * holder, the Stetho debug bridge, one shared OkHttp client, the image pipeline and MMKV storage.
 * All setups run synchronously from onCreate, so they have finished before the first activity is
 * created.
 */
package com.zenvetia.calligraphy.ui.bbs.fakemain

import android.app.Application
import com.facebook.stetho.Stetho
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.calligraphy.base.AppRuntime
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import http.HttpClientHolder
import app.interceptor.HeaderInterceptor
import app.interceptor.TimingInterceptor
import okhttp3.OkHttpClient
import interceptor.RetryInterceptor
import interceptor.TraceInterceptor
import image.ImagePipeline
import java.util.concurrent.TimeUnit

class FakeApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        initLibraries()

        // Starts a coroutine on the global scope that does no work.
        GlobalScope.launch {
        }
    }

    /**
     * Runs the setups in a fixed sequence: AppConfig, AppRuntime and AppHolder first, then the
     * network, image and storage libraries.
     */
    private fun initLibraries() {
        AppConfig.instance.init(this)
        AppRuntime.init(this, true)
        AppHolder.getOrCreate(this)
        initStetho()
        initHttpClient()
        initThirdParty()
        initMmkv()
    }

    private fun initThirdParty() {
        ImagePipeline.init(this)
    }

    private fun initMmkv() {
        MMKV.initialize(this)
    }

    private fun initHttpClient() {
        // Uses a 20 s connect timeout and a 30 s read timeout. Network interceptors see each
        // outgoing request in the order they are added, so headers are applied first and the retry
        // interceptor runs last.
        val builder = OkHttpClient.Builder()
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .addNetworkInterceptor(HeaderInterceptor())
            .addNetworkInterceptor(StethoInterceptor())
            .addNetworkInterceptor(TraceInterceptor())
            .addNetworkInterceptor(TimingInterceptor())
            .addNetworkInterceptor(RetryInterceptor())

        // The timeouts and interceptors apply only to the client handed to HttpClientHolder here.
        HttpClientHolder.setClient(builder.build())
    }

    private fun initStetho() {
        // Enables dumpapp and the WebKit inspector with Stetho's default plugin and module
        // providers.
        val initializer = Stetho.newInitializerBuilder(this)
            .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
            .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
            .build()
        Stetho.initialize(initializer)
    }
}
