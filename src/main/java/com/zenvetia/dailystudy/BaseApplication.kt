/*
 * Application entry point that sets up the app's SDKs in two phases. onCreate gives each process
 * its own WebView data directory. Then, only in the main process, it sets up routing, config,
 * storage, images, network and debug tooling, and pre-initializes analytics. Everything that waits
 * for user consent is in initAfterPrivacy, which onCreate runs only when the stored privacy flag
 * is already set; otherwise another caller must run it once the user agrees. initAfterPrivacy ends
 * by wiring FlutterBoost, whose engine callback hands the messenger to FlutterMethodChannel.
 */
package com.zenvetia.dailystudy

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import android.webkit.WebView
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.efs.sdk.net.OkHttpInterceptor
import com.efs.sdk.net.OkHttpListener
import com.facebook.stetho.Stetho
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.ui.flutter.FlutterChannelActivity
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.im.IMHelper
import com.melsanor.melsanor_live_sdk.utils.blankjUtils.Utils
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import app.userinfo.AppPreferences
import bridge.RouteRequest
import bridge.RouterDispatcher
import bridge.RouterListener
import okhttp3.OkHttpClient
import interceptor.RetryInterceptor
import logging.LoggerCallback
import logging.LoggerHelper
import app.res.BindingIds
import router.RouteNavigator
import core.AppConfig as AppEnvConfig
import app.common.DensityUtils
import app.common.UserUtils
import chat.ImLoginSync
import image.ImagePipeline
import java.util.concurrent.TimeUnit
import app.interceptor.HeaderInterceptor
import app.interceptor.TimingInterceptor
import interceptor.TraceInterceptor
import http.HttpClientHolder
import logging.ShakingAnimator
import sdk.SdkInitializer
import pages.PageRouter

/**
 * 程序入口
 *
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // This runs before the main-process check because every process that may create a WebView
        // needs its own data-directory suffix, set before its first WebView.
        setWebViewDataDirectorySuffix()
        if (!isMainProcess()) return
        initRouter()
        val appConfig = AppConfig.instance
        appConfig.init(this)
        AppRuntime.init(this, DensityUtils.isDebug(this))
        AppHolder.getOrCreate(this)
        initMmkv()
        ImagePipeline.init(this)
        // Only pre-initialization happens here; full analytics init waits for consent in
        // initAfterPrivacy, and both are skipped when no app key is configured.
        if (!appConfig.umengAppKey.isNullOrEmpty()) {
            UMConfigure.preInit(this, appConfig.umengAppKey, "default")
        }
        initStetho()
        initNetwork()
        PageRouter.register(BindingIds.CLASS_ROOM)
        // On first launch the flag is false, so consent-dependent SDKs stay off until
        // initAfterPrivacy is called from elsewhere.
        if (AppPreferences.confirmUserPrivacy.get()) {
            initAfterPrivacy()
        }
    }

    /**
     * Looks up this pid in the running process list and compares that process's name with the
     * package name. A process named "<package>:push", or a pid that is not found (its name becomes
     * empty), returns false.
     */
    protected fun isMainProcess(): Boolean {
        val pid = Process.myPid()
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningApps = activityManager.runningAppProcesses
        val processName = runningApps.find { it.pid == pid }?.processName.orEmpty()
        return processName == packageName
    }

    private fun initRouter() {
        if (DensityUtils.isDebug(this)) {
            RouteNavigator.openLog()
            RouteNavigator.openDebug()
        }
        RouteNavigator.init(this)
    }

    private fun initBuglyAndVerification() {
        initBugly()
        initJVerification()
    }

    private fun initBugly() {
        val strategy = CrashReport.UserStrategy(this)
        strategy.setAppChannel(DensityUtils.getChannelCode(this))
        strategy.setAppPackageName(packageName)
        strategy.setAppVersion(DensityUtils.getVersionName())
        // The crash-report app ID depends on the build type, debug ID or release ID, and the user
        // ID is set right after so reports carry the current user.
        CrashReport.initCrashReport(
                applicationContext,
                if (DensityUtils.isDebug(this)) AppConfig.instance.buglyDebugAppId else AppConfig.instance.buglyReleaseAppId,
                false,
                strategy)
        CrashReport.setUserId(UserUtils.getUserId(this))
    }

    private fun initJVerification() {
        JVerificationInterface.setDebugMode(DensityUtils.isDebug(this))
        // Pre-login is tried only when the init callback gives code 8000 and the device reports
        // verification as usable; otherwise nothing more happens.
        JVerificationInterface.init(this) { code, msg ->
            if (code == 8000 && JVerificationInterface.checkVerifyEnable(this)) {
                // The stored pre-login result is true only when this callback's code is 7000, and
                // false for any other code.
                JVerificationInterface.preLogin(this, 5000) { i, s ->
                    UserUtils.setPreLoginResult(applicationContext, i == 7000)
                }
            }
        }
    }

    private fun initMmkv() {
        MMKV.initialize(this)
    }

    /**
     * Exceptions are caught and logged so a failure here does not stop the later steps of
     * initAfterPrivacy, such as crash reporting, analytics and IM.
     */
    private fun initSunAppInstance() {
        try {
            SdkInitializer.init(this)
            AppEnvConfig.instance.init(this)
            AppEnvConfig.instance.environment = if (DensityUtils.isDebug(this)) "debug" else "release"
            AppEnvConfig.instance.appType = 21
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("iii", e.toString())
        }
    }

    /**
     * Builds the shared HTTP client with 20 s connect and 30 s read timeouts, and OkHttp's own
     * retry on connection failure turned off. Network interceptors run in the order added, so each
     * one sees the request as changed by those before it.
     */
    private fun initNetwork() {
        HttpClientHolder.setClient(OkHttpClient.Builder()
                .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addNetworkInterceptor(HeaderInterceptor())
                .addNetworkInterceptor(StethoInterceptor())
                .addNetworkInterceptor(TraceInterceptor())
                .addNetworkInterceptor(TimingInterceptor())
                .addNetworkInterceptor(RetryInterceptor())
                .eventListenerFactory(OkHttpListener.get())
                .addNetworkInterceptor(OkHttpInterceptor())
                .build())
    }

    /**
     * The dump and WebKit inspector are set up only in debug builds, though the Stetho network
     * interceptor is added to the client in every build.
     */
    private fun initStetho() {
        if (DensityUtils.isDebug(this)) {
            Stetho.initialize(
                    Stetho.newInitializerBuilder(this)
                            .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                            .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                            .build())
        }
    }

    private fun initFlutterBoost() {
        // The trailing lambda receives the engine and, when it and its messenger are non-null,
        // registers FlutterMethodChannel on that messenger.
        RouterDispatcher.instance.init(this, object :RouterListener {
            override fun openPage(options: RouteRequest) {
                // Each page opens in FlutterChannelActivity on the cached engine with a
                // transparent background, and the engine outlives the activity. The route's url,
                // url parameters and arguments go to the builder, and the intent starts from the
                // dispatcher's current activity.
                val builder = FlutterBoostActivity.CachedEngineIntentBuilder(FlutterChannelActivity::class.java)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                    .destroyEngineWithActivity(false)
                    .d(options.url).e(options.urlParams)
                    .f(options.arguments)
                val intent = builder.build(RouterDispatcher.instance.currentActivity())
                RouterDispatcher.instance.currentActivity().startActivity(intent)
            }

            override fun closePage(options: RouteRequest) {

            }
        }) { engine -> engine?.dartExecutor?.binaryMessenger?.let { FlutterMethodChannel.setup(it) } }
    }

    private fun setWebViewDataDirectorySuffix() {
        // WebView.setDataDirectorySuffix exists only from Android P. In the main process the name
        // equals the package name, so no suffix is set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        val processName = Application.getProcessName()
        if (processName != packageName) {
            WebView.setDataDirectorySuffix(processName)
        }
    }

    /**
     * 隐私协议弹窗通过后处理的sdk
     */
    fun initAfterPrivacy() {

        if (DensityUtils.isDebug(this)) {
            ShakingAnimator.enable()
        }

        // Logger errors go to the stack trace and logcat, and non-null info lines are kept in the
        // preference-backed log store.
        LoggerHelper.init(this, object : LoggerCallback {
            override fun onError(e: Exception?) {
                e?.printStackTrace()
                e?.toString()?.let { Log.e("BaseApplication", it) }
            }

            override fun onInfo(log: String?) {
                if (log != null) AppPreferences.logStore.log(log)
            }
        })

        setWebViewDataDirectorySuffix()

        Utils.init(this)

        initSunAppInstance()

        initBuglyAndVerification()

        val appConfig = AppConfig.instance
        // 友盟
        if (!appConfig.umengAppKey.isNullOrEmpty()) {
            UMConfigure.setLogEnabled(DensityUtils.isDebug(this))
            CrashReporter.initCrashConfig()
            UMConfigure.init(this
                    , appConfig.umengAppKey
                    , "default", 1, "")
            // 选用AUTO页面采集模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            CrashReporter.initCrashReporting(this)
        }

        //初始化IM中层
        ImLoginSync.init()
        initImSdk()
        initFlutterBoost()
    }
    
    private fun initImSdk() {
        // The listener only shows a toast when the session is kicked offline or the user signature
        // expires; it does not log out or log in again.
        IMHelper.init(this, 1400646637, null, object : V2TIMSDKListener() {
            override fun onKickedOffline() {
                super.onKickedOffline()
                ToastUtils.show("您已被踢下线，请重新登录")
            }

            override fun onUserSigExpired() {
                super.onUserSigExpired()
                ToastUtils.show("您的用户签名信息已过期")
            }
        })
    }
}
