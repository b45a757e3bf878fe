/*
 * Opens the JVerificationInterface one-tap login page and falls back to FreeLoginActivity when it
 * cannot be used. onCreate refreshes the protocol URLs, waits 300 ms, then startOneClickLogin
 * checks SDK support, installs a freshly built UI config and calls loginAuth. The result callback
 * logs in with the token through LoginBasePresenter on code 6000, finishes on 6002, and shows a
 * toast then redirects on any other code. The custom "other login" view is kept in otherLoginView
 * so findHostActivity can climb its parents to an Activity context, which is used to launch the
 * next screen. onDestroy drops that view and resets the SDK UI config.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.PrivacyBean

import com.zenvetia.calligraphy.base.ProtocolViewModel
import com.zenvetia.calligraphy.utils.ActivityJumpHelper
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils

import resources.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 一键登录页。
 *
 * 支持一键登录时拉起极光认证授权页，否则跳转 FreeLoginActivity。
 */
class OneClickLoginActivity : BaseSkipLoginActivity(), LoginView {

    /**
     * A new view is created on each buildAuthUiConfig call and passed to the SDK as a custom view.
     * findHostActivity starts its parent walk here, so the field is null before the first build
     * and after onDestroy.
     */
    private var otherLoginView: AppCompatTextView? = null
    /**
     * Set to true on auth page event 6 and to false on event 7. The shown code only writes it.
     */
    private var authOpened: Boolean = false

    /**
     * Supplies the service agreement and privacy policy URLs that buildAuthUiConfig reads.
     * refreshData is called in onCreate, before the delayed build.
     */
    private val protocolViewModel by viewModels<ProtocolViewModel>()

    // ================== 错误提示 ==================

    private fun showErrorToast() {
        // Stays empty when there are no extras (the !! throws and the exception is caught) or no
        // "Toast" key. An empty message shows no toast.
        var error = ""
        try {
            error = intent.extras!!.getString("Toast", "")
        } catch (e: Exception) {
            Log.e("", "get403ErrorMessage error")
        }
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showToast(applicationContext, error)
        }
    }

    private fun hideProgress() {
        dismissLoading()
    }

    /**
     * Climbs parent ViewGroups from otherLoginView and returns the first one whose context is an
     * Activity. Returns null if the view was never built, is detached, or no parent has an
     * Activity context; callers then fall back to this activity or skip the step.
     */
    private fun findHostActivity(): Activity? {
        var parent = otherLoginView?.parent
        while (parent is ViewGroup) {
            val context = (parent as ViewGroup).context
            if (context is Activity) {
                return context
            }
            parent = parent.parent
        }
        return null
    }

    // ================== UI 配置构建 ==================

    private fun buildAuthUiConfig(): JVerifyUIConfig {
        val builder = JVerifyUIConfig.Builder()

        // --------- 库内自定义「其他方式登录」按钮 ----------
        otherLoginView = AppCompatTextView(this).apply {
            text = context.getString(R.string.daily_change_other_login_way)
            textSize = 16f
            setTextColor(ContextCompat.getColor(this@OneClickLoginActivity, R.color.color_value_999999))
            setBackgroundResource(R.drawable.other_login_btn_bg)
            gravity = Gravity.CENTER
            // 316 x 40 matches the width and height passed to setLogBtnWidth and setLogBtnHeight
            // below. The 363 dp top margin equals the button's offset of 313 plus its height of 40
            // plus 10, which puts this view just under the button when both use the same unit.
            layoutParams = RelativeLayout.LayoutParams(DensityUtils.dpToPx(applicationContext, 316f).toInt(),
                DensityUtils.dpToPx(applicationContext, 40f).toInt())
                .apply {
                    setMargins(0, DensityUtils.dpToPx(applicationContext, 363f).toInt(), 0, 0)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
        }

        // --------- 新用户注册/登录提示 ----------
        val newUserTips = ImageView(this).apply {
            setImageResource(R.drawable.login_new_user_tips)
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // oneDpPx times 25 and times 15 gives pixel margins of 25 dp on the left and 15 dp
                // on the top, truncated to Int.
                val marginLeft = (DisplayUtils.oneDpPx * 25).toInt()
                val marginTop = (DisplayUtils.oneDpPx * 15).toInt()
                setMargins(marginLeft, marginTop, 0, 0)
            }
        }

        // Vertical offsets stack the parts in order: logo at 144 (80 high), number at 258, slogan
        // at 283, login button at 313. The privacy URLs are the ViewModel values at build time.
        // The checkbox starts unchecked through setPrivacyState(false), and enableHintToast
        // supplies the SDK's hint toast about checking the agreement.
        return builder
            .setAuthBGImgPath("one_click_login_bg")
            .setNavHidden(true)

            // ---- Logo ----
            .setLogoWidth(80)
            .setLogoHeight(80)
            .setLogoImgPath("login_logo")
            .setLogoOffsetY(144)

            // ---- 手机号 ----
            .setNumberColor(Color.parseColor("#333333"))
            .setNumberSize(18)
            .setNumberTextBold(true)
            .setNumFieldOffsetY(258)

            // ---- 运营商 slogan ----
            .setSloganTextColor(Color.parseColor("#888888"))
            .setSloganTextSize(12)
            .setSloganOffsetY(283)

            // ---- 一键登录按钮 ----
            .setLogBtnText(getString(R.string.daily_this_phone_login))
            .setLogBtnTextSize(16)
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnImgPath("one_click_login_btn_bg")
            .setLogBtnOffsetY(313)
            .setLogBtnHeight(40)
            .setLogBtnWidth(316)
            // ---- 隐私协议区 ----
            .setPrivacyNameAndUrlBeanList(
                listOf(
                    PrivacyBean(
                        getString(R.string.daily_service_agreement),
                        protocolViewModel.aboutUrl.value,
                        "\u3001\u300a",
                        "\u300b"
                    ),
                    PrivacyBean(
                        getString(R.string.daily_privacy_policy),
                        protocolViewModel.privacyUrl.value,
                        getString(R.string.daily_and_txt),
                        "\u300b"
                    )
                )
            )
            .setAppPrivacyColor(Color.parseColor("#888888"), Color.parseColor("#FF9335"))
            .enableHintToast(true, ToastUtils.makeToast(this, getString(R.string.check_the_agreement_first)))
            .setPrivacyText(getString(R.string.daily_has_agreed), "")
            .setPrivacyCheckboxSize(16)
            .setPrivacyTextSize(15)
            .setPrivacyState(false)
            .setPrivacyWithBookTitleMark(true)
            .setPrivacyOffsetX(25)
            .setUncheckedImgPath("agreement_icon_unselect")
            .setCheckedImgPath("agreement_icon_selected")
            // --------- 自定义「其他方式登录」按钮 ----------
            .addCustomView(otherLoginView, false) { context, view ->
                onOtherLoginClick(
                    this@OneClickLoginActivity, context, view
                )
            }
            // --------- 新用户注册/登录提示 ----------
            .addCustomView(newUserTips, false, null)
            .build()

    }

    /**
     * The parameters are not used. The auth page is left open (dismissAuth false), while this
     * activity is still finished by the default finish value.
     */
    private fun onOtherLoginClick(
        activity: OneClickLoginActivity, context: Context, view: View
    ) {

        goToFreeLogin(false)
    }

    /**
     * 跳转到 FreeLoginActivity。
     * [dismissAuth] true 时会关闭一键登录授权页。
     */
    private fun goToFreeLogin(dismissAuth: Boolean, finish: Boolean = true) {
        // The same OneClickLoginEvent is also posted on auth page event 2.
        EventBus.getDefault().post(OneClickLoginEvent)
        // The launching context is the activity found from the custom view, or this activity if
        // none is found.
        val activity: Activity = findHostActivity() ?: this
        val freeLoginIntent = Intent(this, FreeLoginActivity::class.java)
        ActivityJumpHelper.copyTransmitAction(this, freeLoginIntent)
        // showBack is the inverse of finish. When this activity stays open, targetClass records
        // it; when it finishes, targetClass is cleared. Every shown caller uses the default
        // finish=true, so showBack is false.
        freeLoginIntent.putExtra("showBack", !finish)
        if (!finish) {
            ActivityJumpHelper.targetClass = OneClickLoginActivity::class.java
        }
        activity.startActivity(freeLoginIntent)
        // Only the failure paths pass true. The "other login" button passes false.
        if (dismissAuth) {
            JVerificationInterface.dismissLoginAuthActivity()
        }
        if (finish) {
            ActivityJumpHelper.targetClass = null
            finish()
        }
    }

    private fun goToHome() {
        val activity: Activity? = findHostActivity()
        // Navigates by ARouter path, using the host activity if found and this activity otherwise,
        // then finishes this activity.
        ARouter.getInstance().build("/app/HomeActivity")
            .navigation(activity ?: this)
        finish()
    }

    // ================== 一键登录核心流程 ==================

    /**
     * 发起一键登录授权。
     */
    @SuppressLint("SetTextI18n")
    private fun startOneClickLogin() {
        // Requires both the SDK's verify check and successful SDK init. If either fails,
        // FreeLoginActivity opens without showing the auth page.
        val supportEn =
            JVerificationInterface.checkVerifyEnable(this) && JVerificationInterface.isInitSuccess()

        if (!supportEn) {
            goToFreeLogin(false)
            return
        }


        // 每次拉起前重新设置 UI
        JVerificationInterface.setCustomUIWithConfig(buildAuthUiConfig())

        // The result arrives in onLoginAuthResult with the SDK code, token and operator. Page
        // events arrive in the listener below.
        JVerificationInterface.loginAuth(this, false, { code, token, operator ->
            onLoginAuthResult(this@OneClickLoginActivity, code, token, operator)
        }, object : AuthPageEventListener {
            override fun onEvent(cmd: Int, msg: String?) {
                // Only codes 2, 6 and 7 change anything: 2 posts OneClickLoginEvent, while 6 and 7
                // set and clear authOpened.
                when (cmd) {
                    1 -> "${getString(R.string.daily_authorization_close_enent)} : $cmd msg:$msg"
                    2 -> {
                        "${getString(R.string.daily_authorization_open_event)} : $cmd msg:$msg"
                        EventBus.getDefault().post(OneClickLoginEvent)
                    }

                    3 -> "${getString(R.string.daily_one_click_event1)} : $cmd msg:$msg"
                    4 -> "${getString(R.string.daily_one_click_event2)} : $cmd msg:$msg"
                    5 -> "${getString(R.string.daily_one_click_event3)} : $cmd msg:$msg"
                    6 -> {
                        "${getString(R.string.daily_one_click_event4)} : $cmd msg:$msg"
                        authOpened = true
                    }

                    7 -> {
                        "${getString(R.string.daily_one_click_event5)} : $cmd msg:$msg"
                        authOpened = false
                    }

                    8 -> "${getString(R.string.daily_one_click_event6)} : $cmd msg:$msg"
                }
            }

        })
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onLoginAuthResult(
        activity: OneClickLoginActivity, code: Int, token: String?, operator: String?
    ) {
        "code=$code, token=$token ,operator=$operator"
        // Ignores a result that arrives while the activity is finishing or already destroyed.
        if (activity.isFinishing || activity.isDestroyed) return

        when (code) {
            // 6000：获取 token 成功，用 token 登录
            6000 -> {
                StatisticsHelper.recordAction("click_login_btn", "localNum_loginpage")
                val basePresenter = LoginBasePresenter(activity)
                // Code 6000 requires a non-null token; the !! throws otherwise.
                basePresenter.oneKeyLogin(token!!)
                // Runs right after oneKeyLogin is called and shows loading only if a host activity
                // is found. onLoginSuccess later hides the loading and goes home.
                activity.onLoginSuccess2()

            }
            // 6002：用户取消授权，关闭页面
            6002 -> {
                // Finishes only this activity and does not open FreeLoginActivity.
                activity.finish()
            }
            // 其他错误码：提示失败并跳转 FreeLoginActivity
            else -> {
                ToastUtils.showToast(activity.applicationContext, activity.getString(R.string.daily_a_key_login_fail))
                // Any other code, for example 6001, shows a failure toast, opens
                // FreeLoginActivity, dismisses the auth page and finishes this activity.
                activity.goToFreeLogin(true)
            }
        }
    }

    /**
     * If findHostActivity returns null, nothing is shown.
     */
    private fun onLoginSuccess2() {
        val activity: Activity? = findHostActivity()
        if (activity == null) {

            return
        } else {
            showLoading()
        }
    }

    /**
     * The presenter's error path hides loading, shows a toast, and redirects the same way as an
     * unknown result code.
     */
    override fun showError(msg: String?) {
        hideProgress()
        ToastUtils.showToast(this, getString(R.string.daily_a_key_login_fail))
        goToFreeLogin(true)
    }

    // ================== 生命周期 ==================

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature and fullscreen flag are set before super.onCreate, because
        // requestWindowFeature must be called before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        showErrorToast()
        protocolViewModel.refreshData()
        // 延迟 300ms 后拉起一键登录授权页
        lifecycleScope.launch {
            // lifecycleScope cancels this coroutine if the activity is destroyed within the 300
            // ms, so no auth page is opened then.
            delay(300)
            startOneClickLogin()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        otherLoginView = null
        // Replaces the SDK's custom UI with an empty config so it no longer refers to views built
        // by this activity.
        JVerificationInterface.setCustomUIWithConfig(JVerifyUIConfig.Builder().build())
    }


    override fun onStart() {
        super.onStart()
        // Records the page view on every onStart, including a return from another screen.
        StatisticsHelper.recordAction(
            "localNum_loginpage", "localNum_loginpage"
        )
    }

    override fun onLoginSuccess() {
        // Ignored while finishing or destroyed. Otherwise it hides loading and routes home, and
        // goToHome finishes this activity.
        if (!isFinishing && !isDestroyed) {
            hideProgress()
            goToHome()

        }
    }

    /**
     * These LoginView callbacks need no action on this page.
     */
    override fun onLoadingComplete() = Unit

    /**
     * Returns this activity as the LoginView context.
     */
    override fun getContext(): Context {
        return this
    }

    override fun onSmsCodeSent() = Unit

    override fun onAuthSuccess() = Unit

    /**
     * Returns this activity's lifecycleScope, so work launched through it is cancelled when the
     * activity is destroyed.
     */
    override val coroutineScope: LifecycleCoroutineScope
        get() = lifecycleScope

}
