/*
 * Runs a phone-number one-click login through the JVerification SDK, with FreeLoginActivity as the
 * fallback screen. onCreate registers a receiver for WeChat login broadcasts, shows any toast
 * passed in the extras and refreshes the protocol URLs. After a 300 ms delay it opens the SDK auth
 * page, styled by buildAuthUiConfig. The auth result either starts a carrier-token login, finishes
 * this activity on 6002, or falls back to FreeLoginActivity. Login outcomes then arrive through
 * the LoginView callbacks. moreLoginView is created while the config is built, and
 * findHostActivity later walks up from it so new screens start from the auth page's Activity.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.PrivacyBean

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.core.utils.FreeStudyBroadcastReceiver
import com.zenvetia.calligraphy.base.ProtocolViewModel
import com.zenvetia.calligraphy.utils.ToastUtils as ToastHelper
import com.zenvetia.calligraphy.utils.ActivityJumpHelper
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils

import app.userinfo.AppPreferences
import app.userinfo.UserManager

import app.res2.DrawableIds
import app.res2.StringIds
import app.res.common.DrawableIds as CommonDrawableIds
import org.greenrobot.eventbus.EventBus

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/dailylogic/OneClickLoginActivity")
class OneClickLoginActivityNew : BaseSkipLoginActivity(), LoginView,
    FreeStudyBroadcastReceiver.WxLoginCallback {
    private val statusBarHeight by lazy {
        DensityUtils.getStatusBarHeight(this)
    }
    private var authOpened = true
    private val protocolViewModel: ProtocolViewModel by viewModels()
    /**
     * Receives WeChat login results through the WxLoginCallback methods below. It is registered in
     * onCreate and unregistered either after a WeChat login is accepted or in onDestroy.
     */
    private val wxLoginReceiver: FreeStudyBroadcastReceiver by lazy { FreeStudyBroadcastReceiver(this) }
    /**
     * Used only for the WeChat login request. The one-click path in onLoginAuthResult builds its
     * own LoginBasePresenter instead.
     */
    private val loginTokenHelper: LoginBasePresenter by lazy { LoginBasePresenter(this) }
    /**
     * A single lazy instance that is added to the auth page as a custom view. Its margins are
     * converted from dp to px: at oneDpPx = 3.0 they come to 246 px left and 819 px top.
     */
    private val fudaiIcon by lazy {
        ImageView(this).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                it.setMargins(
                    (82 * DisplayUtils.oneDpPx).toInt(), (273 * DisplayUtils.oneDpPx).toInt(), 0, 0
                )
            }
        }
    }
    /**
     * Placed at 117 dp by 279 dp, slightly right of and below fudaiIcon, so the two images overlap
     * on the auth page.
     */
    private val tipsIcon by lazy {
        ImageView(this).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                it.setMargins(
                    (117 * DisplayUtils.oneDpPx).toInt(), (279 * DisplayUtils.oneDpPx).toInt(), 0, 0
                )
            }
        }
    }
    /**
     * Resolves the app's label string resource from its own package info. The label is appended to
     * the privacy sentence on the auth page.
     */
    private val appLabel by lazy {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val labelRes = packageInfo.applicationInfo.labelRes
        resources.getString(labelRes)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(View(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.WHITE)
        })
        super.onCreate(savedInstanceState)
        // RECEIVER_NOT_EXPORTED limits delivery of this action to broadcasts sent from within the
        // app itself.
        registerReceiver(wxLoginReceiver, IntentFilter("com.freestudy.app.ACTION_WE_CHAT_LOGIN"), RECEIVER_NOT_EXPORTED)
        showErrorToast()
        protocolViewModel.refreshData()

        // 延迟300毫秒后再拉起鉴权页面
        lifecycleScope.launch {
            // The coroutine runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed before the 300 ms delay ends, and the auth page is then never opened.
            delay(300)
            launchLoginAuth()
        }
        // post defers the animation until the view is attached. The update listener switches the
        // running animator to infinite reverse repeats, so the icon keeps sliding 5 dp to the
        // right and back.
        fudaiIcon.post {
            fudaiIcon.animate().translationX(5f * DisplayUtils.oneDpPx)
                .setDuration(300)
                .setUpdateListener {
                    it.repeatCount = ValueAnimator.INFINITE
                    it.repeatMode = ValueAnimator.REVERSE
                }
                .start()
        }
    }

    override fun onDestroy() {
        // Cancels the endless animation so it stops when the activity goes away.
        fudaiIcon.animate().cancel()
        super.onDestroy()
        // The receiver may already have been unregistered in onLoginSuccess(accessToken), and a
        // second unregister throws. runCatching swallows that exception.
        kotlin.runCatching { unregisterReceiver(wxLoginReceiver) }
        // Drops the reference to the view that lives inside the SDK's auth page.
        moreLoginView = null
    }

    override fun onStart() {
        super.onStart()
        StatisticsHelper.recordAction(
            "localNum_loginpage",
            "localNum_loginpage"
        )
    }

    private fun showErrorToast() {
        var prompt = ""
        try {
            val bd: Bundle? = intent.extras
            // With no extras, bd!! throws and the exception is caught. prompt then stays empty,
            // and no toast is shown.
            prompt = bd!!.getString("Toast", "")
        } catch (e: Exception) {
            Log.e("", "get403ErrorMessage error")
        }
        if (!TextUtils.isEmpty(prompt)) {
            ToastUtils.showToast(applicationContext, prompt)
        }
    }

    private fun buildAuthUiConfig(): JVerifyUIConfig {
        val builder = JVerifyUIConfig.Builder()
        // Each call creates a new MoreLoginView and stores it in moreLoginView, which
        // findHostActivity reads later. The first listener opens FreeLoginActivity while keeping
        // both the auth page and this activity. The second listener writes this class's simple
        // name into wxLoginPage, and onLoginSuccess(accessToken) requires that name before it
        // accepts a result.
        moreLoginView = MoreLoginView(this).applyBottomLayout().setLoginListeners(
            {
                StatisticsHelper.recordAction(
                    "202",
                    "localNum_loginpage"
                )
                openFreeLoginPage(jumpToHome = false, finishAuthOnSuccess = false)
            },
            {
                StatisticsHelper.recordAction(
                    "203",
                    "localNum_loginpage"
                )
                AppPreferences.wxLoginPage.set(javaClass.simpleName)
                ToastHelper.show(this, getString(StringIds.wx_app_not_installed_tips))
            }
        )
        // The privacy URLs are read from protocolViewModel at build time, which is at least 300 ms
        // after refreshData was called. setPrivacyState(true) makes the agreement checkbox start
        // checked.
        builder.setAuthBGImgPath("one_click_login_bg")
            .setNavHidden(true)
            .setLogoWidth(80)
            .setLogoHeight(80)
            .setLogoImgPath("login_logo")
            .setLogoOffsetY(57)
            .setNumberColor(
                Color.parseColor("#090909")
            ).setNumberSize(28).setNumberTextBold(true)
            .setNumFieldOffsetY(177)
            .setSloganTextColor(Color.parseColor("#999999"))
            .setSloganTextSize(15)
            .setSloganOffsetY(222)
            .setLogBtnText("本机号码一键登录")
            .setLogBtnTextSize(22)
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnImgPath("one_click_login_btn_bg")
            .setLogBtnOffsetY(317)
            .setLogBtnHeight(55)
            .setLogBtnWidth(335)
            .setLogBtnTextBold(true)
            .setPrivacyNameAndUrlBeanList(
                mutableListOf(
                    PrivacyBean(
                        getString(StringIds.daily_service_agreement),
                        protocolViewModel.aboutUrl.value,
                        "、《",
                        "》"
                    ),
                    PrivacyBean(
                        getString(StringIds.daily_privacy_policy),
                        protocolViewModel.privacyUrl.value,
                        getString(StringIds.daily_and_txt),
                        "》"
                    )
                )
            )
            .setAppPrivacyColor(
                Color.parseColor("#4B4B4B"),
                Color.parseColor("#DB3438")
            )
            .enableHintToast(true, ToastUtils.getHintText(this, getString(StringIds.check_the_agreement_first)))
            .setPrivacyText(getString(StringIds.daily_has_agreed) + appLabel, "")
            .setPrivacyCheckboxSize(15)
            .setPrivacyTextSize(14)
            .setPrivacyState(true)
            .setPrivacyWithBookTitleMark(true)
            .setPrivacyTopOffsetY(388)
            .setPrivacyOffsetX(20)
            .setPrivacyTextCenterGravity(true)
            .setUncheckedImgPath("agreement_icon_unselect")
            .setCheckedImgPath("agreement_icon_selected")
            .setPrivacyNavColor(-1)
            .setPrivacyNavTitleTextColor(Color.parseColor("#333333"))
            .setPrivacyNavTitleTextSize(17)
        // Serves as the back button of the privacy page's title bar: vertically centred, with 12
        // dp of horizontal padding.
        val backIcon = ImageView(this)
        backIcon.setImageResource(CommonDrawableIds.actionbar_button_back)
        backIcon.setPadding((12f*DisplayUtils.oneDpPx).toInt(), 0, (12f*DisplayUtils.oneDpPx).toInt(), 0)
        backIcon.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.addRule(RelativeLayout.CENTER_VERTICAL)
        }
        builder.setPrivacyNavReturnBtn(backIcon)

        // Adding custom view
        builder.addCustomView(moreLoginView, false, null)

        // A close control in the top-left corner of the auth page, offset by 9 dp and 14 dp.
        // Tapping it records the action and closes only the SDK page.
        val customCloseView = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = android.view.Gravity.CENTER_VERTICAL
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                it.setMargins((9 * DisplayUtils.oneDpPx).toInt(), (14 * DisplayUtils.oneDpPx).toInt(), 0, 0)
            }
        }
        val closeButton = ImageView(this).apply {
            setImageResource(DrawableIds.login_top_close_ic)
            setPadding((10 * DisplayUtils.oneDpPx).toInt(), 0, (10 * DisplayUtils.oneDpPx).toInt(), 0)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setOnClickListener {
                StatisticsHelper.recordAction("215","loginPage","1")
                JVerificationInterface.dismissLoginAuthActivity()
            }
        }
        customCloseView.addView(closeButton)

        fudaiIcon.setImageResource(DrawableIds.login_new_user_icon_fudai)
        tipsIcon.setImageResource(DrawableIds.login_new_user_icon_tips)
        builder.addCustomView(customCloseView, false, null)
        builder.addCustomView(fudaiIcon, false, null)
        builder.addCustomView(tipsIcon, false, null)
        return builder.build()
    }

    private var moreLoginView: MoreLoginView? = null

    /**
     * The two flags select the behaviour. From the "other login" button, both are false: showBack
     * is true, targetClass points back here, and the auth page and this activity stay open. After
     * a failure, both are true: the auth page is dismissed, targetClass is cleared, and this
     * activity finishes. When the SDK is unavailable, the values are (false, true): nothing needs
     * dismissing, but the activity still finishes.
     */
    private fun openFreeLoginPage(jumpToHome: Boolean, finishAuthOnSuccess: Boolean) {
        EventBus.getDefault().post(OneClickLoginEvent)
        // The activity is started from the auth page's Activity when one can be found, otherwise
        // from this one.
        val targetContext = findHostActivity() ?: this
        val intent = Intent(this, FreeLoginActivity::class.java)
        ActivityJumpHelper.copyTransmitAction(this, intent)
        intent.putExtra("showBack", !finishAuthOnSuccess)
        if (!finishAuthOnSuccess) {
            ActivityJumpHelper.targetClass = OneClickLoginActivityNew::class.java
        }
        targetContext.startActivity(intent)
        if (jumpToHome) {
            JVerificationInterface.dismissLoginAuthActivity()
        }
        if (finishAuthOnSuccess) {
            ActivityJumpHelper.targetClass = null
            finish()
        }
    }

    /**
     * Opens the home screen through ARouter, launched from the auth page's Activity when possible,
     * then finishes this activity.
     */
    private fun navigateHome() {
        val targetContext = findHostActivity() ?: this
        ARouter.getInstance().build("/app/HomeActivity").also {
            it.navigation(targetContext)
        }
        finish()
    }

    @SuppressLint("SetTextI18n")
    private fun launchLoginAuth() {
        // If the device cannot use one-click login or the SDK failed to initialise, no auth page
        // is opened. The user goes straight to FreeLoginActivity, and this activity finishes.
        if (!JVerificationInterface.checkVerifyEnable(this) || !JVerificationInterface.isInitSuccess()) {
            return openFreeLoginPage(jumpToHome = false, finishAuthOnSuccess = true)
        }
        JVerificationInterface.setCustomUIWithConfig(buildAuthUiConfig())
        // The auth page is closed explicitly in this class through dismissLoginAuthActivity: on
        // success, on failure, from the close button and after a WeChat login.
        JVerificationInterface.loginAuth(
            this, false,
            { code, content, operator ->
                onLoginAuthResult(code, content, operator)
            },
            object : AuthPageEventListener {
                override fun onEvent(cp: Int, page: String?) {
                    // Only event 2 has an effect outside this listener, where it posts
                    // OneClickLoginEvent. Events 6 and 7 set authOpened to true and false.
                    when (cp) {
                        1 -> {
                            getString(StringIds.daily_authorization_close_enent)
                        }
                        2 -> {
                            getString(StringIds.daily_authorization_open_event)
                            EventBus.getDefault().post(OneClickLoginEvent)
                        }
                        3 -> {
                            getString(StringIds.daily_one_click_event1)
                        }
                        4 -> {
                            getString(StringIds.daily_one_click_event2)
                        }
                        5 -> {
                            getString(StringIds.daily_one_click_event3)
                        }
                        6 -> {
                            getString(StringIds.daily_one_click_event4)
                            authOpened = true
                        }
                        7 -> {
                            getString(StringIds.daily_one_click_event5)
                            authOpened = false
                        }
                        8 -> {
                            getString(StringIds.daily_one_click_event6)
                        }
                        else -> {}
                    }
                }
            }
        )
    }

    private fun onLoginAuthResult(code: Int, token: String?, operator: String?) {
        StringBuilder()
            .append("code=")
            .append(code)
            .append(", token=")
            .append(token)
            .append(" ,operator=")
            .append(operator)
        // The SDK callback can arrive after this activity has started finishing. In that case the
        // result is ignored.
        if (isFinishing || isDestroyed) {
            return
        }
        when (code) {
            // Code 6000 carries the carrier token, which is asserted non-null. The auth page is
            // dismissed right away while the login runs, and its outcome arrives later through
            // showError, onLoginSuccess or onLoadingComplete.
            6000 -> {
                StatisticsHelper.recordAction("click_login_btn", "localNum_loginpage")
                LoginBasePresenter(this).oneKeyLogin(token!!)
                finishAuthFlow()
            }
            // Code 6002 finishes only this activity; it opens no fallback screen.
            6002 -> {
                finish()
            }
            else -> {
                // Any other code, for example 6001, shows the failure toast, closes the auth page
                // and replaces this activity with FreeLoginActivity.
                ToastUtils.showToast(applicationContext,getString(StringIds.daily_a_key_login_fail))
                openFreeLoginPage(jumpToHome = true, finishAuthOnSuccess = true)
            }
        }
    }

    /**
     * Takes the same fallback path as an unexpected auth code: the loading state is hidden, a
     * failure toast is shown and FreeLoginActivity replaces this screen.
     */
    override fun showError(msg: String?) {
        stopLoading()
        ToastUtils.showToast(this, getString(StringIds.daily_a_key_login_fail))
        openFreeLoginPage(jumpToHome = true, finishAuthOnSuccess = true)
    }

    override fun onLoginSuccess() {
        // The guard skips navigation when the result arrives after this activity has begun
        // finishing.
        if (!isFinishing && !isDestroyed) {
            stopLoading()
            navigateHome()
        }
    }

    override fun onLoadingComplete() {
        stopLoading()
        // Opens WxPhoneActivity and carries over the transmit action. This activity stays open.
        Intent(this, WxPhoneActivity::class.java).also {
            ActivityJumpHelper.copyTransmitAction(this, it)
            startActivity(it)
        }
    }

    override fun onSmsCodeSent() {
    }

    private fun stopLoading() {
        dismissLoading()
    }

    override fun getContext(): Context = this

    override val coroutineScope: LifecycleCoroutineScope
        get() = lifecycleScope

    override fun onLoginSuccess(accessToken: String?) {
        // The result is accepted only when wxLoginPage names this class, which the WeChat button
        // sets. The token is saved first, then the auth page is closed and the token is passed to
        // wxLogin as wxCode. Unregistering the receiver stops any further broadcasts from reaching
        // this activity.
        if (!isFinishing && !isDestroyed && OneClickLoginActivityNew::class.java.simpleName == AppPreferences.wxLoginPage.get()) {
            UserManager.instance.saveToken(accessToken ?: "")
            finishAuthFlow()
            loginTokenHelper.wxLogin(wxCode = accessToken ?: "")
            kotlin.runCatching { unregisterReceiver(wxLoginReceiver) }
        }
    }

    override fun onAuthSuccess() {
    }

    // 向上查找授权页所在的 Activity
    private fun findHostActivity(): Activity? {
        // Climbs the parent chain from moreLoginView and returns the context of the first
        // ViewGroup whose context is an Activity. The search ends with null if moreLoginView has
        // not been built yet or is detached. It also ends with null when the first parent that is
        // not a ViewGroup, such as the window root, is reached before an Activity context is
        // found.
        var parentView: ViewParent? = moreLoginView?.parent
        while (parentView != null && parentView is ViewGroup) {
            if (parentView.context is Activity) {
                return parentView.context as Activity
            }
            parentView = parentView.parent
        }
        return null
    }

    private fun finishAuthFlow() {
        // Closes only the SDK auth page. This activity stays alive until navigateHome or another
        // step finishes it.
        JVerificationInterface.dismissLoginAuthActivity()
    }

}
