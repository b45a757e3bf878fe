/*
 * Runs the launch screen, which gates startup on privacy consent and then routes the user to the
 * home screen, the one-click login route or FreeLoginActivity depending on login state. After
 * consent, initAll renews the saved auth, registers the device, loads remote config and picks
 * either a short plain wait or a full-screen ad with a skip countdown. Both waits end in a
 * CountDownTimer whose finish, like the skip label, goes through skipLaunch, finishLaunch and
 * navigateNext. When the task is only brought to the front, onCreate skips all of this and either
 * handles a pending push message or navigates at once.
 */
package com.zenvetia.dailystudy

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenvetia.appblogic.R
import com.zenvetia.appblogic.databinding.ActivityMainBinding
import com.zenvetia.calligraphy.CommonConfigManager
import com.zenvetia.calligraphy.test.OnlyForTestActivity
import com.zenvetia.calligraphy.ui.bbs.advertise.AdPosition
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseViewModel
import com.zenvetia.calligraphy.utils.ActivityJumpHelper
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.core.net.DeviceInfo
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.NetEnvironment
import com.zenvetia.core.net.NetErrorReporter
import com.zenvetia.dailystudy.router.mipushservice.MobInitService
import com.zenvetia.dailystudy.usercenter.launching.FreeLoginActivity
import com.zenvetia.dailystudy.usercenter.launching.OneClickLoginEvent
import com.zenvetia.dailystudy.usercenter.ui.userinfo.AccountInfoViewModel
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean
import com.umeng.commonsdk.UMConfigure
import app.userinfo.AppPreferences
import app.userinfo.CacheStore as LocalSettings
import app.userinfo.CacheStore
import app.common.DensityUtils
import app.common.LocationManager
import com.zenvetia.calligraphy.utils.NetworkUtils
import app.common.ToastUtils
import app.common.UserUtils
import app.network2.CenterService
import app.network2.CommunityService
import app.network2.CourseService
import app.network2.MainApiService as DefaultApiService
import app.network2.ExamService
import app.retrofit.CenterRetrofit
import app.retrofit.CommunityRetrofit
import app.retrofit.CourseRetrofit
import app.retrofit.DefaultApiRetrofit
import app.retrofit.ExamRetrofit
import app.retrofit.ProdRetrofit
import store.DataStore
import api.ApiConfig
import api.BuildType
import app.network.util.UrlEncodeUtil
import http.HttpClient as NetRequest
import callback.JsonCallback
import callback.OkHttpJsonCallback
import usage.UsageKey
import push.OfflinePushHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 登录跳转, 用户打开APP, 有登录状态时, 跳转到 HomeActivity, 没有登录状态时, 跳转到一键登录页或 FreeLoginActivity
 */
@Route(path = "/app/MainActivity")
class MainActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Set by startCountdown and cancelled in onDestroy so a pending finish cannot navigate after
     * the activity is gone.
     */
    private var timer: CountDownTimer? = null
    private lateinit var binding: ActivityMainBinding

    private val accountViewModel: AccountInfoViewModel by viewModels()
    private val advertiseViewModel: AdvertiseViewModel by viewModels()
    private val requestCode = 11
    /**
     * Resolved through ARouter on first use and may be null, which is why every call on it uses a
     * safe call.
     */
    val mobInitService: MobInitService? by lazy {
        ARouter.getInstance().build("/lapp/mobinit").navigation(this) as MobInitService?
    }

    /**
     * Shows the consent dialog only while the stored consent flag is false; confirming stores the
     * flag, runs the application's post-consent setup and then initAll, and cancelling closes the
     * app screen without any startup work.
     */
    fun checkPrivacy() {
        if (!AppPreferences.confirmUserPrivacy.get()) {
            val privacyAgreeDialog = PrivacyAgreementDialog()
            privacyAgreeDialog.setListener(object : DownloadDialogListener {
                override fun onConfirm(
                    frag: DialogFragment,
                ) {
                    AppPreferences.confirmUserPrivacy.set(true)
                    (application as BaseApplication).initAfterPrivacy()
                    UMConfigure.submitPolicyGrantResult(this@MainActivity, true)
                    initAll()
                }

                override fun onCancel() {
                    finish()
                }
            })
            // Added synchronously, so the dialog exists before onCreate returns.
            supportFragmentManager.beginTransaction().add(privacyAgreeDialog, "privacyAgree")
                .commitNowAllowingStateLoss()
        } else {
            initAll()
        }
    }

    /**
     * Must only run after consent, because it sends device identifiers and starts SDK-backed work;
     * the network override runs first so every later request in this method uses the configured
     * base URLs.
     */
    fun initAll() {
        if (OnlyForTestActivity.isRecentlyUsed(UsageKey.MODIFY_USE_HTTP)) {
            initNetworkConfig()
        }
        checkUserAuth()
        registerDeviceUuid()
        initView()
        renderAd()
        accountViewModel.loadAccountInfo()
        // Logged-in users fetch their own config while others get the default one; the app config
        // check runs only after either fetch completes.
        lifecycleScope.launch(KotlinExt.launchContext()) {
            if (AppPreferences.loginStatus.get()) {
                CommonConfigManager.fetchConfig(true)
            } else {
                CommonConfigManager.fetchDefaultConfig()
            }
            CommonConfigManager.checkAppConfig(this@MainActivity)
        }
        // Registered here rather than in onCreate, so the login event can only close this screen
        // once startup has really begun.
        EventBus.getDefault().register(this)
        getOfflineMessage()
    }

    /**
     * Closes the launch screen when a one-click login finishes, with a slide-out animation; the
     * guard avoids finishing twice if the activity is already closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OneClickLoginEventMakeFinish(event: OneClickLoginEvent?) {
        if (!isFinishing && !this.isDestroyed) {
            finish()
            overridePendingTransition(0, R.anim.anim_out)
        }
    }

    /**
     * Saves any push payload found in the launching intent under "push_data" so it survives this
     * activity finishing, and returns it for immediate handling.
     */
    private fun getOfflineMessage(): OfflineMessageBean? {
        val offlineMessage = OfflinePushHandler.parseOfflineMessage(intent)
        if (offlineMessage != null) {
            LocalSettings.put("push_data", offlineMessage)
        }
        return offlineMessage
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_timer_launching_act -> {
                skipLaunch()
            }

            // Flips the stored encryption flag and toasts the label followed by the new value, for
            // example "true" after turning it on; the button is hidden in initView.
            R.id.toggle_encrypt -> {
                val encrypt = UserUtils.isEncryptEnabled(this)
                UserUtils.setEncryptEnabled(this, !encrypt)
                ToastUtils.showToast(
                    this,
                    getString(R.string.usercenter_encryption_switch) + !encrypt
                )
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonConfigManager.initialize()
        // A relaunch that only brings an existing task forward shows no UI: a push payload is
        // handled and its saved copy removed, otherwise navigation happens directly.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            val msg = getOfflineMessage()
            if (msg != null) {
                OfflinePushHandler.handleOfflineMessage(msg, this)
                LocalSettings.remove("push_data")
            } else {
                navigateNext()
            }
            finish()
            return
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        checkPrivacy()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        EventBus.getDefault().unregister(this)
    }

    private fun checkUserAuth() {
        if (!UserUtils.isLogin(this)) {
            return
        }
        extendUserAuth()
    }

    /**
     * Shared by the skip label and the timer's finish; the Mob privacy submission runs only while
     * "mobPrivacySubmit" is false, but push registration is requested on every call.
     */
    fun skipLaunch() {
        val isSubmitted = CacheStore.getBoolean("mobPrivacySubmit", false)
        if (!isSubmitted) {
            mobInitService?.submitPrivacy()
        }
        mobInitService?.registerPush(null)
        finishLaunch()
    }

    private fun resetSession() {
        val locationManager = LocationManager.obtain(applicationContext)
        locationManager.destroyClient()
    }

    /**
     * The starting whole-second value seeds the timer so that the first tick at the same second
     * does not rewrite the label.
     */
    private fun startCountdown(millisInFuture: Long) {
        val time: Int = (millisInFuture / 1000).toInt()
        timer = LaunchTimer(millisInFuture, intArrayOf(time), this).start()
    }

    /**
     * Ticks every 200 ms but rewrites the label only when the whole second changes; the
     * one-element array lets the tick keep that last value.
     */
    private class LaunchTimer(
        millisInFuture: Long,
        private val lastSecond: IntArray,
        private val activity: MainActivity,
    ) : CountDownTimer(millisInFuture, 200L) {
        override fun onFinish() {
            activity.skipLaunch()
        }

        override fun onTick(millisUntilFinished: Long) {
            val seconds = (millisUntilFinished / 1000).toInt()
            // Shows seconds + 1, so a 3000 ms run reads 3 while 2999 to 2000 ms remain, then 2 and
            // 1, before onFinish calls skipLaunch.
            if (seconds != lastSecond[0]) {
                lastSecond[0] = seconds
                activity.binding.tvTimerLaunchingAct?.text =
                    activity.getString(R.string.launch_page_skip, seconds + 1)
                "onTick : millisUntilFinished=${millisUntilFinished}"
            }
        }
    }

    /**
     * 根据有无登录状态进入首页或者登录注册页面
     */
    fun finishLaunch() {
        ActivityJumpHelper.setJumpData(null)
        resetSession()
        navigateNext()
    }

    /**
     * Each branch finishes this activity, so the launch screen never stays in the back stack.
     */
    private fun navigateNext() {
        val intent = ActivityJumpHelper.createIntent(2)
        if (UserUtils.isLogin(this)) {
            intent.setClass(this, HomeActivity::class.java)
        } else if (UserUtils.shouldOneClickLogin(this)) {
            ARouter.getInstance().build("/dailylogic/OneClickLoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withInt("transmit_action", 2).navigation(this)
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out)
            finish()
            return
        } else {
            intent.setClass(this, FreeLoginActivity::class.java)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out)
        finish()
    }



    /**
     * Points every API and Retrofit client at the release environment; it only runs when the test
     * usage key was recently used.
     */
    private fun initNetworkConfig() {
        UrlEncodeUtil.setEnabled(true)
        ApiConfig.setBuildType(BuildType.RELEASE)
        // 配置全局默认API
        DefaultApiService.setBaseUrl("http://api-prod.example")
        CommunityService.initBaseUrl()
        CourseService.initBaseUrl()
        ExamService.initBaseUrl()
        CenterService.initBaseUrl()
        NetConfig.setEnvironment(NetEnvironment.RELEASE)

        DefaultApiRetrofit.setBaseUrl("http://api-prod.example")
        CommunityRetrofit.initBaseUrl()
        CourseRetrofit.initBaseUrl()
        CenterRetrofit.initBaseUrl()
        ProdRetrofit.setBaseUrl("http://api-prod.example")
        ExamRetrofit.initBaseUrl()
    }

    private fun registerDeviceUuid() {
        val handler = Handler()
        val retryCount = intArrayOf(0)
        postRegisterDevice(object : OkHttpJsonCallback() {
            override fun onError(call: Call?, e: Exception, id: Int) {
                Log.e("MainActivity", "{registerDeviceUUID} onError: ${e.message}")
                // Retries up to five times with the same callback; the delay is computed before
                // the count is raised, giving 0, 5, 10, 15 and 20 seconds.
                if (retryCount[0] < 5) {
                    handler.postDelayed({
                        retryCount[0]++
                        postRegisterDevice(this)
                    }, 5000L * retryCount[0])
                }
            }

            override fun onResponse(response: JSONObject?, i: Int) {
                "{registerDeviceUUID} success--->$response"
                // A response without a "data" object stores nothing; a missing "uuid" inside it is
                // stored as -1.
                val data = response?.optJSONObject("data") ?: return
                val uuid = data.optLong("uuid", -1)
                UserUtils.setDeviceUuid(this@MainActivity, uuid)
            }
        })
    }

    /**
     * Sends the device identifiers together with the push registration id and site id, plus the
     * common and extra parameters the request builder adds.
     */
    private fun postRegisterDevice(callback: OkHttpJsonCallback) {
        NetRequest.newRequest().url("login/util/registeredDevice.action")
            .addParam("imei", DeviceInfo.getImei(this)).addParam("oaid", AppPreferences.deviceOaid.get())
            .addParam("androidId", DeviceInfo.getAndroidId(this)).addParam("macAddress", NetworkUtils.getMacAddress() ?: "")
            .addParam("serialNumber", DeviceInfo.getSerialNumber(this)).addParam("deviceModel", DeviceInfo.getDeviceModel())
            .addParam("os", "android").addParam("regId", UserUtils.getRegId(this))
            .addParam("appSiteId", DensityUtils.getAppSiteId(this)).addCommonParams(this).addExtraParams(this).build().execute(callback)
    }

    /**
     * The observer keeps the saved ad picture in step with the server: a first ad with a picture
     * stores its URL and makes a tap store that ad under "OPEN_SCREEN_JUMP_PARAMETER", and any
     * other result clears the saved URL.
     */
    private fun renderAd() {
        lifecycleScope.launch {
            val data = advertiseViewModel.getAdvertise(AdPosition.AD_APP_FLASH_OPEN_SCREEN, "-1")
            data.observe(this@MainActivity) { ad: List<AdvertiseDataObject>? ->
                val noAd = ad == null || ad.isEmpty()
                if (!noAd && ad!![0].positionPic != null) {
                    AppPreferences.appAdOpenScreen.set(ad[0].positionPic ?: "")
                    binding.ivAd.setOnClickListener {
                        DataStore.getInstance().put("OPEN_SCREEN_JUMP_PARAMETER", ad[0])
                    }
                } else {
                    AppPreferences.appAdOpenScreen.remove()
                    binding.ivAd.setOnClickListener {

                    }
                }
            }
            // Reads the saved URL right after observing, so it may still hold the value from an
            // earlier launch; a non-empty URL gives a 1.5 s wait followed by a 3 s skippable ad,
            // and an empty one gives a single 1.5 s countdown.
            if (AppPreferences.appAdOpenScreen.get().isNotEmpty()) {
                delay(1500)
                // Hides the regular launch content so only the ad image and the skip label shown
                // next remain visible.
                for (i in 0..binding.root.childCount) {
                    binding.root.getChildAt(i)?.visibility = View.GONE
                }
                binding.ivAd.visibility = View.VISIBLE
                Glide.with(this@MainActivity)
                    .load(AppPreferences.appAdOpenScreen.get()).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                    .into(binding.ivAd)
                binding.tvTimerLaunchingAct.visibility = View.VISIBLE
                binding.tvTimerLaunchingAct.text = getString(R.string.launch_page_skip, 3)
                startCountdown(3000)
            } else {
                binding.ivAd.visibility = View.GONE
                binding.tvTimerLaunchingAct.visibility = View.GONE
                startCountdown(1500)
            }
        }
    }

    /**
     * 延长用户授权函数
     */
    private fun extendUserAuth() {
        val handler = Handler()
        val retryCount = intArrayOf(0)
        // Same retry scheme as device registration, 0 to 20 seconds over five attempts, but every
        // failure is also reported with code "-30".
        postExtendAuth(object : JsonCallback() {
            override fun onError(call: Call?, e: Exception, id: Int) {
                Log.e("MainActivity", "{extendUserAuth} onError: ${e.message}")
                NetErrorReporter.report(
                    this@MainActivity,
                    "-30",
                    "extendUserAuth onResponse onerror ${e.message}"
                )
                if (retryCount[0] < 5) {
                    handler.postDelayed({
                        retryCount[0]++
                        postExtendAuth(this)
                    }, 5000L * retryCount[0])
                }
            }

            override fun onResponse(jsonObject: JSONObject, i: Int) {
                "{extendUserAuth} success:$jsonObject"
            }
        })
    }

    private fun postExtendAuth(callback: JsonCallback) {
        NetRequest.newRequest().url("mobile_um/userManage/extendUserAuth.action")
            .addParam("userId", UserUtils.getUserId(this))
            .addParam("userAuth", UserUtils.getUserAuth(this)).addCommonParams(this).build().execute(callback)
    }

    /**
     * Wires both clickable views to onClick; the encryption toggle is wired but hidden.
     */
    private fun initView() {
        binding.tvTimerLaunchingAct?.setOnClickListener(this)
        val toggleEncryt = findViewById<TextView>(R.id.toggle_encrypt)
        toggleEncryt.setOnClickListener(this)
        toggleEncryt.visibility = View.GONE
    }

    companion object

}
