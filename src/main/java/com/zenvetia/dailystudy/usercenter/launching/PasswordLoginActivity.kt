/*
 * Runs a phone-and-password login screen with a domestic/international tab, a country picked in a
 * separate activity, an optional WeChat login that arrives as a broadcast, and an agreement
 * checkbox shown only on one channel. The two text watchers, the checkbox listener and
 * onActivityResult each recompute whether sendSmsButton is enabled. They all use the same rule:
 * the phone length fits the current tab, the password is not blank, and isProtocolAccepted holds.
 * A click hands the inputs to LoginBasePresenter, which answers through the LoginView overrides
 * that dismiss loadingDialog and navigate. onCreate must read mViewBinding before super.onCreate,
 * then run initView, bindListeners and initPresenter; presenter and loadingDialog stay null until
 * then, so every call on them is null-safe.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.core.utils.FreeStudyBroadcastReceiver
import com.zenvetia.calligraphy.base.ProtocolViewModel
import com.zenvetia.calligraphy.utils.ToastUtils as ToastHelper
import com.zenvetia.calligraphy.utils.ActivityJumpHelper
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.setVisible
import com.zenvetia.dailystudy.PrivacyAgreementDialog
import com.zenvetia.module.dailylogic.databinding.ActivityFreeLoginBinding
import res.R
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import viewbinding.ViewBindingDelegate
import web.WebPageBuilder

/**
 * Acts as the presenter's LoginView, the click handler for four views, and the WeChat result
 * callback handed to wxReceiver.
 */
class PasswordLoginActivity : BaseActivity(), LoginView, View.OnClickListener,
    FreeStudyBroadcastReceiver.WxLoginCallback {

    /**
     * Builds ActivityFreeLoginBinding for this activity; mViewBinding reads it through the
     * delegate, so onCreate can touch it before super.onCreate.
     */
    private val viewBindingDelegate = ViewBindingDelegate(ActivityFreeLoginBinding::class.java, this)
    val mViewBinding by viewBindingDelegate

    /**
     * Request code passed to startActivityForResult for CountryCodeActivity; onActivityResult acts
     * only on results carrying this value.
     */
    private val countryCodeRequestCode = 9999

    private var presenter: LoginBasePresenter? = null
    /**
     * Written only by phoneEdit's focus listener, so it holds whether the phone field has focus,
     * not the password field.
     */
    private var passwordFocused: Boolean = false
    private var loadingDialog: LoadingDialog? = null

    /**
     * Created on first use, which is either registerReceiver in startWeChatLogin or the unregister
     * in onDestroy; it receives this activity as its WxLoginCallback.
     */
    private val wxReceiver: FreeStudyBroadcastReceiver by lazy {
        FreeStudyBroadcastReceiver(this)
    }
    /**
     * Supplies aboutUrl and privacyUrl for the two agreement links; refreshData reloads them when
     * either is empty.
     */
    private val protocolViewModel: ProtocolViewModel by viewModels()

    /**
     * 创建一个文本监听器，用于监听 phoneEdit 和 passwordEdit 的文本变化
     *
     * @return TextWatcher 实例，用于在文本发生变化时进行相关的处理
     */
    private fun createPhoneTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(c: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(c: CharSequence?, start: Int, before: Int, count: Int) {}

            /**
             * The same watcher is attached to both fields, so each edit rereads both values rather
             * than trusting the editable that changed.
             */
            override fun afterTextChanged(editable: Editable?) {
                val phoneStr = mViewBinding.phoneEdit.text.toString().trim()
                val vcStr = mViewBinding.passwordEdit.text.toString().trim()

                // Here the clear button becomes INVISIBLE, while the focus listener uses GONE;
                // both show it only while the phone field is focused and non-empty.
                mViewBinding.clearButton.visibility =
                    if (passwordFocused && !TextUtils.isEmpty(phoneStr)) View.VISIBLE else View.INVISIBLE

                // For example, on the domestic tab a 10-character phone fails isInputValid, so the
                // button stays disabled even with a password entered.
                mViewBinding.sendSmsButton.isEnabled = isInputValid(phoneStr.length)
                        && !TextUtils.isEmpty(vcStr)
                        && isProtocolAccepted()
            }
        }
    }

    private fun openMainPage() {
        startActivity(ActivityJumpHelper.buildIntent(this))
    }

    private fun startWeChatLogin() {
        // The filter uses RECEIVER_NOT_EXPORTED, so only broadcasts from this app can reach
        // wxReceiver; the receiver stays registered until onLoginSuccess(openId) or onDestroy
        // removes it.
        val intentFilter = IntentFilter("com.freestudy.app.ACTION_WE_CHAT_LOGIN")
        registerReceiver(wxReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
        ToastHelper.show(this, getString(R.string.wx_app_not_installed_tips))
        StatisticsHelper.recordAction("click_weixin3_icon", "cipher_loginpage")
    }

    /**
     * 验证输入的长度是否在正确范围内.
     * 如果国家代码视图展示时，根据字符长度范围检查输入的文本，
     * 并要求已选择国家。对于正常的手机输入，应至少为 11 位。
     * @param length 输入内容的长度。
     * @return 是否满足的特定条件下满足的特定长度要求.
     */
    private fun isInputValid(length: Int): Boolean {
        // isShown is true only when the country row and all its ancestors are visible. In that
        // case, 7 to 13 characters pass (14 is excluded) and a country name must already be set.
        // Otherwise 11 or more characters pass, with no upper limit.
        return if (mViewBinding.loginPhoneMerge.countryClyt.isShown) {
            (MIN_INTERNATIONAL_PHONE_LENGTH <= length && length < MAX_INTERNATIONAL_PHONE_LENGTH)
                    && mViewBinding.loginPhoneMerge.tvCountryName.text.toString().isNotEmpty()
        } else {
            length >= MIN_NEW_PHONE_LENGTH
        }
    }

    /**
     * 绑定各视图组件的事件监听器。
     *
     * 此方法负责为登录界面的各个交互元素设置相应的事件监听器，
     * 包括但不限于点击事件、文本变化事件、焦点变化事件等。
     */
    private fun bindListeners() {
        // These four views are told apart by id in onClick; the other clickable views get their
        // own lambdas below.
        mViewBinding.clearButton.setOnClickListener(this)
        mViewBinding.forgetPasswordText.setOnClickListener(this)
        mViewBinding.wxLoginText.setOnClickListener(this)
        mViewBinding.touristText.setOnClickListener(this)

        // Each field gets its own watcher instance, but both run the identical enable check.
        mViewBinding.phoneEdit.addTextChangedListener(createPhoneTextWatcher())
        mViewBinding.passwordEdit.addTextChangedListener(createPhoneTextWatcher())
        // Ticking or unticking the agreement must re-evaluate the button, because the watchers
        // fire only on text edits.
        mViewBinding.protocolCheckBox.setOnCheckedChangeListener { _, _ ->
            val phoneStr = mViewBinding.phoneEdit.text.toString().trim()
            val vcStr = mViewBinding.passwordEdit.text.toString().trim()

            // 更新登录按钮的状态
            mViewBinding.sendSmsButton.isEnabled =
                isInputValid(phoneStr.length) && !TextUtils.isEmpty(vcStr) && isProtocolAccepted()
        }
        mViewBinding.phoneEdit.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                passwordFocused = hasFocus
                val content = mViewBinding.phoneEdit.text.toString().trim()
                mViewBinding.clearButton.visibility =
                    if (hasFocus && !TextUtils.isEmpty(content)) View.VISIBLE else View.GONE
            }
        mViewBinding.passwordEdit.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                mViewBinding.pwdVisibleCheckBox.visibility =
                    if (hasFocus) View.VISIBLE else View.INVISIBLE
            }
        // Changing transformationMethod replaces the displayed text, so the cursor position is
        // saved first and restored afterwards to keep it where the user left it.
        mViewBinding.pwdVisibleCheckBox.setOnCheckedChangeListener { _, isChecked ->
            val index = mViewBinding.passwordEdit.selectionEnd
            if (isChecked) {
                mViewBinding.passwordEdit.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mViewBinding.passwordEdit.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            mViewBinding.passwordEdit.setSelection(index)
        }
        // The chosen country comes back through onActivityResult, which fills tvCountryName and
        // tvCountryCode.
        mViewBinding.loginPhoneMerge.countryClyt.setOnClickListener {
            startActivityForResult(
                Intent(this, CountryCodeActivity::class.java),
                countryCodeRequestCode
            )
        }
        mViewBinding.sendSmsButton.setOnClickListener {
            StatisticsHelper.recordAction(
                "click_login_cipher",
                "cipher_loginpage"
            )
            val phoneStr = mViewBinding.phoneEdit.text.toString().trim()
            val vcStr = mViewBinding.passwordEdit.text.toString()
                .trim()

            // The checks run in order. A missing agreement wins over everything else. Any country
            // row that is not GONE skips DensityUtils.isPhoneValid entirely, and only the domestic
            // path validates the number format before the presenter is called.
            when {
                !isProtocolAccepted() -> {
                    ToastUtils.showToast(this, R.raw.json_warning, "请同意隐私协议")
                }

                mViewBinding.loginPhoneMerge.countryClyt.visibility != View.GONE || DensityUtils.isPhoneValid(
                    phoneStr
                ) -> {
                    // Records isShown rather than the visibility test above, so a visible row
                    // inside a hidden parent would store false.
                    AppPreferences.loginIsAbroad.set(mViewBinding.loginPhoneMerge.countryClyt.isShown)
                    loadingDialog?.show()
                    presenter?.passwordLogin(phoneStr, vcStr)
                }
                else -> ToastUtils.showToast(
                    this,
                    R.raw.json_warning,
                    getString(R.string.login_phone_error_tips)
                )
            }
        }
        // Closes this screen and returns to whichever screen started it.
        mViewBinding.passwordLoginText.setOnClickListener {
            StatisticsHelper.recordAction(
                "click_cipher2_icon",
                "cipher_loginpage"
            )
            finish()
        }
        mViewBinding.tabMergeBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Any tab whose text is not exactly "国内号码" shows the country picker. Every switch
                // resets the country UI, both stored preferences and the phone field, and it also
                // clears verificationCodeEdit, which initView hides here. The password is left as
                // typed.
                mViewBinding.loginPhoneMerge.countryClyt.setVisible(tab?.text.toString() != "国内号码")
                mViewBinding.loginPhoneMerge.tvCountryName.text = ""
                mViewBinding.loginPhoneMerge.tvCountryCode.text = "请选择"
                AppPreferences.loginIsAbroad.set(false)
                AppPreferences.loginCountryCode.set("")
                mViewBinding.phoneEdit.text.clear()
                mViewBinding.verificationCodeEdit.text.clear()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
    }

    /**
     * 初始化登录界面的视图组件和数据。
     *
     * 该方法负责设置界面上的各种UI元素，包括文本内容、可见性以及样式等。
     * 具体操作包括：
     * - 设置警告描述文本的内容。
     * - 根据应用配置决定微信登录按钮的可见性。
     * - 隐藏验证码输入框，显示密码输入框和相关链接。
     * - 设置发送短信按钮的文本为“开启学习之旅”。
     * - 设置密码登录文本及其图标为验证码登录相关样式。
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Turns the shared free-login layout into the password variant: the verification-code
        // field is hidden, and the password and forgot-password views are shown.
        mViewBinding.warnDescText.text =
            getString(R.string.free_password_tips, AndroidUtils.getAppName(this))
        if (!AppConfig.isWxLoginVisible()) mViewBinding.wxLoginText.visibility = View.GONE
        mViewBinding.verificationCodeEdit.visibility = View.GONE
        mViewBinding.passwordEdit.visibility = View.VISIBLE
        mViewBinding.forgetPasswordText.visibility = View.VISIBLE
        mViewBinding.sendSmsButton.text = "开启学习之旅"
        mViewBinding.passwordLoginText.text = "验证码登录"
        mViewBinding.passwordLoginText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, R.drawable.activity_free_login_icon_verifycode_login, 0, 0
        )
        // Only the "jixiangtoutiao" channel shows the checkbox and builds the agreement text; for
        // every other channel isProtocolAccepted returns true, so the agreement never blocks
        // login.
        if (DensityUtils.getChannel(this) == "jixiangtoutiao") {
            mViewBinding.protocolCheckBox.visibility = View.VISIBLE
            mViewBinding.protocolDescText.visibility = View.VISIBLE
            setupProtocolText()
        }
    }

    /**
     * 初始化登录相关的 Presenter 和加载对话框。
     * (该方法为初始化方法，用于在登录流程中准备必要的组件)
     */
    private fun initPresenter() {
        presenter = LoginBasePresenter(this)
        loadingDialog = LoadingDialog(this)
    }

    /**
     * Shares its channel check with initView and onCreate; if the channel strings ever differ
     * between those places, the checkbox could be required while hidden.
     */
    fun isProtocolAccepted(): Boolean =
        if (DensityUtils.getChannel(this) == "jixiangtoutiao") {
            mViewBinding.protocolCheckBox.isChecked
        } else {
            true
        }

    /**
     * Builds "已同意<app name>APP《用户服务协议》和《隐私政策》" with a clickable span over each bracketed title.
     * Each span starts at the builder length measured just before that title is appended.
     */
    fun setupProtocolText() {
        val spannableString = SpannableStringBuilder()

        // 第一段文字
        spannableString.append("已同意${ AndroidUtils.getAppName(this) }APP")

        // 添加app用户协议
        val appProtocolStartIndex = spannableString.length
        val SERVICE_TEXT_TITLE = "《用户服务协议》"
        spannableString.append(SERVICE_TEXT_TITLE)
        spannableString.setSpan(
            PrivacyAgreementDialog.ClickableLink("#FE5441") {
                // With a URL loaded, the page opens titled without the 《》 marks. Otherwise the
                // click only requests refreshData, so the user has to tap again after the data
                // arrives.
                if (!protocolViewModel.aboutUrl.value.isNullOrEmpty()) {
                    WebPageBuilder()
                        .setTitle(SERVICE_TEXT_TITLE.removePrefix("《").removeSuffix("》"))
                        .setUrl(protocolViewModel.aboutUrl.value!!)
                        .navigate()
                } else {
                    protocolViewModel.refreshData()
                }
            },
            appProtocolStartIndex,
            appProtocolStartIndex + SERVICE_TEXT_TITLE.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 第二段文字
        spannableString.append("和")

        // 添加隐私政策
        val policyStartIndex = spannableString.length
        val PRIVACY_TEXT_TITLE = "《隐私政策》"
        spannableString.append(PRIVACY_TEXT_TITLE)
        spannableString.setSpan(
            PrivacyAgreementDialog.ClickableLink("#FE5441") {
                if (!protocolViewModel.privacyUrl.value.isNullOrEmpty()) {
                    WebPageBuilder()
                        .setTitle(PRIVACY_TEXT_TITLE.removePrefix("《").removeSuffix("》"))
                        .setUrl(protocolViewModel.privacyUrl.value!!)
                        .navigate()
                } else {
                    protocolViewModel.refreshData()
                }
            },
            policyStartIndex,
            policyStartIndex + PRIVACY_TEXT_TITLE.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        mViewBinding.protocolDescText.text = spannableString
        mViewBinding.protocolDescText.movementMethod = LinkMovementMethod.getInstance()
        // The transparent highlight hides the selection tint that LinkMovementMethod would
        // otherwise leave on a tapped link.
        mViewBinding.protocolDescText.highlightColor = Color.TRANSPARENT
    }

    /**
     * Dismisses the dialog and moves to WxPhoneActivity, copying this screen's transmit action
     * onto the new intent.
     */
    override fun onLoadingComplete() {
        loadingDialog?.dismiss()
        val intent = Intent(this, WxPhoneActivity::class.java)
        ActivityJumpHelper.copyTransmitAction(this, intent)
        startActivity(intent)
    }

    /**
     * WeChat result delivered by wxReceiver. It is ignored once the activity is finishing. A null
     * openId is stored and sent as an empty string, and the receiver is dropped; runCatching
     * absorbs the exception Android throws for an unregistered receiver.
     */
    override fun onLoginSuccess(openId: String?) {
        if (isFinishing || isDestroyed) {
            return
        }
        UserManager.wxOpenId.set(openId ?: "")
        loadingDialog?.show()
        presenter?.wxLogin(openId ?: "")
        runCatching { unregisterReceiver(wxReceiver) }
    }

    /**
     * Every presenter failure ends the loading state and shows the message, which may be null.
     */
    override fun showError(errDesc: String?) {
        loadingDialog?.dismiss()
        ToastUtils.showToast(this, R.raw.json_warning, errDesc)
    }

    /**
     * 处理活动返回的结果。
     *
     * 当从其他 Activity 返回时，此方法用于接收并处理结果数据。
     * 特别用于处理用户选择的国家代码信息，并更新相应的 UI 组件状态。
     *
     * @param requestCode 请求码，用于标识具体是哪个请求的结果。
     * @param resultCode 结果码，表示操作是否成功。
     * @param data 返回的数据意图对象，包含具体的业务数据。
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Missing extras fall back to Hong Kong, so the stored value is "short,tel,name", for
            // example "HK,852,香港". The enable check then applies the international range directly
            // instead of calling isInputValid.
            requestCode == countryCodeRequestCode && resultCode == android.app.Activity.RESULT_OK -> {
                // 获取返回的数据
                val country = data?.getStringExtra("short") ?: "HK"
                val nameZh = data?.getStringExtra("name") ?: "香港"
                val phoneCode = data?.getStringExtra("tel") ?: "852"

                AppPreferences.loginCountryCode.set(country + "," + phoneCode + "," + nameZh)

                mViewBinding.loginPhoneMerge.tvCountryName.text = nameZh
                mViewBinding.loginPhoneMerge.tvCountryCode.text = "+$phoneCode"

                val phoneStr = mViewBinding.phoneEdit.text.toString().trim()
                val vcStr = mViewBinding.passwordEdit.text.toString().trim()
                val length = phoneStr.length
                mViewBinding.sendSmsButton.isEnabled =
                    (MIN_INTERNATIONAL_PHONE_LENGTH <= length && length < MAX_INTERNATIONAL_PHONE_LENGTH)
                            && !TextUtils.isEmpty(vcStr) && isProtocolAccepted()
            }
        }
    }

    /**
     * Serves only the four views bound with setOnClickListener(this); any other id does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            /*重置的电话号码*/
            R.id.ib_clear -> mViewBinding.phoneEdit.text.clear()
            /*忘记密码*/
            R.id.tv_forget_password -> {
                val intent = ForgetPassWordActivity.createIntent(this, true)
                ActivityJumpHelper.copyTransmitAction(this, intent)
                startActivity(intent)
            }

            /*微信登陆*/
            R.id.tv_wx_login -> {
                // Registration and the toast happen only after the agreement check, so a rejected
                // tap never registers wxReceiver.
                if (!isProtocolAccepted()) {
                    ToastUtils.showToast(this, R.raw.json_warning, "请同意隐私协议")
                    return
                }
                startWeChatLogin()
            }

            R.id.tv_tourist -> {// 游客访问
                // Visitor access opens the same destination as a successful login, without any
                // credentials.
                startActivity(ActivityJumpHelper.buildIntent(this@PasswordLoginActivity))
                StatisticsHelper.recordAction("click_visitor", "app")
            }
        }
    }

    /**
     * The binding is created before super.onCreate. initPresenter runs last, so a click before
     * onCreate finishes cannot reach a presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 在 super.onCreate 之前创建视图绑定
        mViewBinding
        super.onCreate(savedInstanceState)
        initView()
        bindListeners()
        initPresenter()
        if (DensityUtils.getChannel(this) == "jixiangtoutiao") {
            protocolViewModel.refreshData()
        }
        // Moves the new-user icon 5sp to the right over 300 ms; on each frame the update listener
        // sets the running animator to repeat forever, reversing direction each time.
        mViewBinding.newUserTipsIcon.animate()
            .translationX(DisplayUtils.oneSpPx * 5f)
            .setDuration(300)
            .setUpdateListener { animation ->
                animation.repeatCount = ValueAnimator.INFINITE
                animation.repeatMode = ValueAnimator.REVERSE
            }
            .start()
    }

    /**
     * Cancels the endless icon animation first, then unregisters the receiver; runCatching covers
     * the case where it was never registered or was already removed.
     */
    override fun onDestroy() {
        mViewBinding.newUserTipsIcon.animate().cancel()
        super.onDestroy()
        runCatching { unregisterReceiver(wxReceiver) }
    }

    /**
     * Logs a page-show event each time the screen becomes visible, including returns from other
     * activities.
     */
    override fun onStart() {
        super.onStart()
        StatisticsHelper.recordAction(
            "cipher_loginpage_show",
            "cipher_loginpage"
        )
    }

    /**
     * Exposes this activity's lifecycleScope, so coroutines started through it are cancelled when
     * the activity is destroyed.
     */
    override val coroutineScope: LifecycleCoroutineScope
        get() = lifecycleScope

    /**
     * These limits feed both isInputValid and the check in onActivityResult.
     */
    companion object {
        /*国际短号的最小位数*/
        const val MIN_INTERNATIONAL_PHONE_LENGTH = 7
        /*国际短号的最大位数*/
        const val MAX_INTERNATIONAL_PHONE_LENGTH = 14

        const val MIN_NEW_PHONE_LENGTH = 11

    }

    override fun onSmsCodeSent() {

    }

    /**
     * Called after a successful login with no openId; it dismisses the dialog and opens the intent
     * from ActivityJumpHelper.buildIntent, the same one the visitor option uses.
     */
    override fun onLoginSuccess() {
        loadingDialog?.dismiss()
        openMainPage()
    }

    /**
     * Returns the activity itself as the Context that LoginView asks for.
     */
    override fun getContext(): Context = this

    override fun onAuthSuccess() {
    }
}
