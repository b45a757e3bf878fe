/*
 * Runs a phone SMS-code login screen that also offers password login, wx login and guest entry.
 * onClick dispatches taps by view id and checks phone and code input locally before
 * LoginBasePresenter is asked to send an SMS or log in. The presenter answers through the
 * LoginView callbacks, which dismiss the shared loadingDialog and then start the countdown,
 * navigate on or show a warning. The tab listener, the country-picker result and isInputValid
 * share the country code and abroad flag through AppPreferences. The privacy checkbox and the
 * agreement links appear, and gate actions, only for the one channel named in isProtocolChecked.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.core.utils.FreeStudyBroadcastReceiver
import com.zenvetia.calligraphy.base.ProtocolViewModel
import com.zenvetia.calligraphy.utils.ToastUtils as ToastHelper
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.ActivityJumpHelper
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.setVisible
import com.zenvetia.dailystudy.PrivacyAgreementDialog
import com.zenvetia.module.dailylogic.databinding.ActivityFreeLoginBinding
import app.res2.DrawableIds
import app.res2.JsonRes
import app.res2.StringIds
import app.res2.ViewIds
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import web.WebPageBuilder

/**
 * Opened by router path. It implements LoginView so the presenter can drive it, and
 * WxLoginCallback so wxReceiver can pass back an openId.
 */
@Route(path = "/dailylogic/freeloginactivity")
class FreeLoginActivity :
    BaseSkipLoginActivity(),
    View.OnClickListener,
    LoginView,
    FreeStudyBroadcastReceiver.WxLoginCallback {
    /**
     * Compared as this.requestCode in onActivityResult, because that method's parameter of the
     * same name hides this field.
     */
    private val requestCode = 9999
    /**
     * Created by initLoadingDialog in onCreate and null before then, so the ?. calls do nothing
     * until it exists. It is shown before the SMS and wx requests, and the presenter callbacks
     * dismiss it.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Holds the most recent countdown so that onDestroy can cancel it.
     */
    private var countDownTimer: CodeCountDownTimer? = null
    /**
     * With the 1000 ms interval from startCountDown, the first tick shows 60 (60000 / 1000), and
     * each later tick shows about one less.
     */
    private val totalMillis: Long = 60_000

    private var isTouristComing = false

    /**
     * Created in onCreate. Every login request goes through it with ?., so a request made while it
     * is null does nothing.
     */
    private var presenter: LoginBasePresenter? = null

    private lateinit var binding: ActivityFreeLoginBinding

    private val wxHelper by lazy {
        LoginBasePresenter(this)
    }

    /**
     * Lazy, so that registering in startWxLogin and unregistering in onLoginSuccess(openId) and
     * onDestroy all act on the same instance.
     */
    private val wxReceiver by lazy {
        FreeStudyBroadcastReceiver(this)
    }

    override fun getContext(): Context {
        return this
    }

    /**
     * lifecycleScope is cancelled when the activity is destroyed, so presenter coroutines launched
     * in it stop with the screen.
     */
    override val coroutineScope: LifecycleCoroutineScope
        get() = lifecycleScope

    /**
     * Called by the presenter after the wx login request. It copies the transmit action onto the
     * WxPhoneActivity intent before starting it.
     */
    override fun onLoadingComplete() {
        loadingDialog?.dismiss()
        val intent = Intent(this, WxPhoneActivity::class.java)
        ActivityJumpHelper.copyTransmitAction(this, intent)
        startActivity(intent)
    }

    /**
     * The countdown starts only once the presenter confirms the send, so a failed request goes to
     * showError and no countdown runs.
     */
    override fun onSmsCodeSent() {
        loadingDialog?.dismiss()
        startCountDown()
    }

    override fun onAuthSuccess() {
    }

    /**
     * A success without an openId leads to the same destination as guest entry.
     */
    override fun onLoginSuccess() {
        loadingDialog?.dismiss()
        startTourist()
    }

    /**
     * Returns early while finishing or destroyed, because the dialog and the presenter call need a
     * live activity. A null openId is stored and sent as an empty string. After this first
     * delivery the receiver is unregistered. runCatching swallows the exception that
     * unregisterReceiver throws when the receiver is not registered.
     */
    override fun onLoginSuccess(openId: String?) {
        if (!isFinishing) {
            if (isDestroyed) return
            UserManager.getInstance().setLoginInfo(openId ?: "")
            loadingDialog?.show()
            presenter?.wxLogin(openId ?: "")
            runCatching {
                unregisterReceiver(wxReceiver)
            }
        }
    }

    /**
     * msg may be null and is passed on to the warning toast as it is.
     */
    override fun showError(msg: String?) {
        loadingDialog?.dismiss()
        ToastUtils.showWarning(this, JsonRes.json_warning, msg)
    }

    /**
     * Holds the agreement URLs. refreshData runs in onCreate only for the checkbox channel, and
     * again on a link tap whenever the URL is still null or empty.
     */
    private val viewModel: ProtocolViewModel by viewModels()

    /**
     * Builds the agreement line as one spannable: a prefix, two linked titles, and 和 between them.
     * A tap opens the URL titled without brackets, so 《隐私政策》 becomes 隐私政策. If the URL has not
     * loaded yet, the tap only calls refreshData and the user has to tap again.
     */
    fun setupAgreementText() {
        val spannableString = SpannableStringBuilder()
        val text = "已同意${AndroidUtils.e(this)}APP"
        spannableString.apply {
            append(text)

            // Each link's start is read from length just before its append, so the span covers
            // exactly that title with its brackets. With a 10-character prefix, 《用户服务协议》 (8
            // characters) spans 10 to 18.
            val userServiceStart = length

            // 用户服务协议
            append("《用户服务协议》")
            setSpan(
                PrivacyAgreementDialog.ClickableLink("#FE5441") {
                    val url = viewModel.aboutUrl.value
                    if (url.isNullOrEmpty()) {
                        viewModel.refreshData()
                    } else {
                        WebPageBuilder()
                            .setTitle("《用户服务协议》".substringAfter("《").substringBefore("》"))
                            .setUrl(viewModel.aboutUrl.value!!)
                            .navigate()
                    }
                },
                userServiceStart, userServiceStart + "《用户服务协议》".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // "和"
            append("和")

            val privacyPolicyStart = length

            // 隐私政策
            append("《隐私政策》")
            setSpan(
                PrivacyAgreementDialog.ClickableLink("#FE5441") {
                    val url = viewModel.privacyUrl.value
                    if (url.isNullOrEmpty()) {
                        viewModel.refreshData()
                    } else {
                        WebPageBuilder()
                            .setTitle("《隐私政策》".substringAfter("《").substringBefore("》"))
                            .setUrl(viewModel.privacyUrl.value!!)
                            .navigate()
                    }
                },
                privacyPolicyStart,
                privacyPolicyStart + "《隐私政策》".length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }

        // LinkMovementMethod is what delivers taps to the ClickableLink spans. The fully
        // transparent highlight hides the tint that a tapped link would otherwise show.
        binding.protocolDescText.apply {
            this.text = spannableString
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = 0x00000000
        }
    }

    /**
     * Attached to the verification-code field, so editable is the code. The login button is
     * enabled only for a 4-character code, a phone that passes isInputValid, and a passing
     * protocol check.
     */
    private val phoneTextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val phone = binding.phoneEdit.text.toString().trim()
                val length = phone.length
                val isEnabled = isInputValid(length) && editable?.length == 4 && isProtocolChecked()
                binding.sendSmsButton.isEnabled = isEnabled
            }
        }

    /**
     * When the country row is shown, the phone must be 7 to 13 characters and a country code must
     * be stored, so 8 digits with no country chosen fails. Otherwise any length of 11 or more
     * passes: 11 passes, 10 fails. isShown is also false when an ancestor view is hidden.
     */
    private fun isInputValid(length: Int): Boolean {
        return if (binding.loginPhoneMerge.countryClyt.isShown) {
            length in 7..13 && !AppPreferences.loginCountryCode.get().isNullOrEmpty()
        } else {
            length >= 11
        }
    }

    /**
     * An inner class so its ticks can reach the binding. Each tick keeps the get-code label
     * disabled and shows the remaining whole seconds: integer division makes 59400 ms show 59.
     * onFinish restores the resend text and enables the label again.
     */
    private inner class CodeCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
    ) : CountDownTimer(
        millisInFuture,
        countDownInterval,
    ) {
        override fun onTick(millisUntilFinished: Long) {
            binding.getVerifyCodeText.isEnabled = false
            binding.getVerifyCodeText.text =
                HtmlCompat.fromHtml(
                    getString(
                        StringIds.sms_code_countdown,
                        millisUntilFinished / 1000,
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                )
        }

        override fun onFinish() {
            binding.getVerifyCodeText.text = getString(StringIds.sms_code_resend)
            binding.getVerifyCodeText.isEnabled = true
        }
    }

    private fun startCountDown() {
        countDownTimer = CodeCountDownTimer(totalMillis, 1000)
        // The !! holds because the field was assigned on the line above.
        countDownTimer!!.start()
    }

    private fun bindListeners() {
        binding.backIcon.setOnClickListener(this)
        binding.touristText.setOnClickListener(this)
        binding.clearButton.setOnClickListener(this)
        binding.sendSmsButton.setOnClickListener(this)
        binding.passwordLoginText.setOnClickListener(this)
        binding.wxLoginText.setOnClickListener(this)
        binding.getVerifyCodeText.setOnClickListener(this)

        // Re-evaluates the same three conditions as phoneTextWatcher, reading the code from its
        // field, so ticking or unticking the box can enable or disable the login button.
        binding.protocolCheckBox.setOnCheckedChangeListener { _, isChecked ->
            val phone = binding.phoneEdit.text.toString().trim()
            val length = phone.length
            val verifyCode = binding.verificationCodeEdit.text.toString().trim()
            val isEnabled = isInputValid(length) &&
                verifyCode.length == 4 &&
                isProtocolChecked()
            binding.sendSmsButton.isEnabled = isEnabled
        }

        // Only shows or hides the clear button as the phone field becomes non-empty or empty.
        binding.phoneEdit.addTextChangedListener(createClearWatcher())

        binding.phoneEdit.setOnFocusChangeListener { _, _ -> }

        binding.verificationCodeEdit.addTextChangedListener(phoneTextWatcher)

        // Every tab switch resets the region state. It shows the country row unless the tab text
        // is 国内号码, clears the shown and stored country code and the abroad flag, and empties both
        // fields. Clearing the code field fires phoneTextWatcher, which disables the login button.
        binding.tabMergeBinding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    binding.loginPhoneMerge.countryClyt.setVisible(tab?.text.toString() != "国内号码")
                    binding.loginPhoneMerge.tvCountryName.text = ""
                    binding.loginPhoneMerge.tvCountryCode.text = "请选择"
                    AppPreferences.loginIsAbroad.set(false)
                    AppPreferences.loginCountryCode.set("")

                    binding.phoneEdit.text.clear()
                    binding.verificationCodeEdit.text.clear()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            },
        )

        binding.loginPhoneMerge.countryClyt.setOnClickListener {
            val intent = Intent(this, CountryCodeActivity::class.java)
            startActivityForResult(intent, requestCode)
        }
    }

    private fun createClearWatcher() =
        object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {}

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
                binding.clearButton.visibility = if (TextUtils.isEmpty(charSequence)) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(editable: Editable?) {}
        }

    /**
     * Dispatches on ViewIds; an id that matches no branch does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            ViewIds.ib_clear -> {
                binding.phoneEdit.text.clear()
            }


            // Sends the trimmed phone and code. Their format was already checked when this button
            // was enabled, and an event is recorded before and after the call.
            ViewIds.btn_sms_code -> {
                StatisticsHelper.recordAction("click_login_btn", "captcha_loginpage")
                val phone = binding.phoneEdit.text.toString().trim()
                val captcha = binding.verificationCodeEdit.text.trim().toString()
                presenter?.loginByPhone(phone, captcha)
                StatisticsHelper.recordAction("click_login_captcha", "captcha_loginpage")
            }

            ViewIds.tv_password_login -> {
                val intent = Intent(this, PasswordLoginActivity::class.java)
                ActivityJumpHelper.copyTransmitAction(this, intent)
                startActivity(intent)
                StatisticsHelper.recordAction("click_cipher1_icon", "captcha_loginpage")
            }

            // Wx login is refused with a warning unless the protocol check passes.
            ViewIds.tv_wx_login -> {
                if (!isProtocolChecked()) {
                    ToastUtils.showWarning(this, JsonRes.json_warning, "请同意隐私协议")
                    return
                }
                startWxLogin()
            }

            ViewIds.iv_back -> {
                finish()
            }

            ViewIds.tv_tourist -> {
                startTourist()
                StatisticsHelper.recordAction("click_visitor", "app")
            }

            ViewIds.tv_country_short -> {
                val intent = Intent(this, CountryCodeActivity::class.java)
                startActivityForResult(intent, requestCode)
            }

            // Checks run in order and stop at the first failure, which marks the offending field
            // red: empty phone, then the domestic format (only while the country row is GONE),
            // then a missing country code while the row is shown. On success it stores the abroad
            // flag from the row's visibility, shows the dialog, requests the SMS and resets both
            // backgrounds. The click event is recorded in every case.
            ViewIds.tv_get_verify_code -> {
                if (!isProtocolChecked()) {
                    ToastUtils.showWarning(this, JsonRes.json_warning, "请同意隐私协议")
                    return
                }

                val phone = binding.phoneEdit.text.toString().trim()
                if (phone.isEmpty()) {
                    ToastUtils.showWarning(this, JsonRes.json_warning, "请输入手机号")
                    binding.phoneEdit.setBackgroundResource(DrawableIds.login_input_bg_wrong)
                } else if (binding.loginPhoneMerge.countryClyt.visibility == View.GONE && !DensityUtils.isValidPhone(phone)) {
                    ToastUtils.showWarning(this, JsonRes.json_warning, getString(StringIds.login_phone_error_tips))
                    binding.phoneEdit.setBackgroundResource(DrawableIds.login_input_bg_wrong)
                } else if (binding.loginPhoneMerge.countryClyt.isShown && AppPreferences.loginCountryCode.get().isNullOrEmpty()) {
                    ToastUtils.showWarning(this, JsonRes.json_warning, "请选择国家/地区")
                    binding.loginPhoneMerge.countryClyt.setBackgroundResource(DrawableIds.login_input_bg_wrong)
                } else {
                    AppPreferences.loginIsAbroad.set(binding.loginPhoneMerge.countryClyt.isShown)
                    loadingDialog?.show()
                    presenter?.sendSms(phone)
                    binding.phoneEdit.setBackgroundResource(DrawableIds.login_input_bg)
                    binding.loginPhoneMerge.countryClyt.setBackgroundResource(DrawableIds.login_input_bg)
                }
                StatisticsHelper.recordAction("click_huoqucaptcha", "captcha_loginpage")
            }
        }
    }

    /**
     * Shared by guest entry and onLoginSuccess(); the intent comes from
     * ActivityJumpHelper.buildIntent.
     */
    private fun startTourist() {
        startActivity(ActivityJumpHelper.buildIntent(this@FreeLoginActivity))
    }

    /**
     * Registers wxReceiver with RECEIVER_NOT_EXPORTED for the wx login action, so broadcasts from
     * other apps are not delivered to it. The openId then arrives in onLoginSuccess(openId).
     */
    private fun startWxLogin() {
        val intentFilter = IntentFilter("com.freestudy.app.ACTION_WE_CHAT_LOGIN")
        registerReceiver(wxReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
        ToastHelper.show(this, getString(StringIds.wx_app_not_installed_tips))
        StatisticsHelper.recordAction("click_weixin3_icon", "cipher_loginpage")
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the country row and `tv_country_short` open the picker with this request code.
        // Missing extras fall back to HK, 852 and 香港. The stored value is "short,tel,name", e.g.
        // "HK,852,香港". The stored value is the one that `isInputValid` checks for
        // non-empty.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            val short = data?.getStringExtra("short") ?: "HK"
            val name = data?.getStringExtra("name") ?: "香港"
            val tel = data?.getStringExtra("tel") ?: "852"
            AppPreferences.loginCountryCode.set("$short,$tel,$name")
            binding.loginPhoneMerge.tvCountryName.text = name
            binding.loginPhoneMerge.tvCountryCode.text = "+$tel"
        }
    }

    /**
     * Records the page-show event on every start, including returns from screens launched from
     * here.
     */
    override fun onStart() {
        super.onStart()
        StatisticsHelper.apply {
            recordAction("captcha_loginpage_show", "captcha_loginpage")
        }
    }

    /**
     * Order matters: binding must exist before initView, bindListeners and the rest use it, and
     * presenter is set before any listener can fire. The tips icon then slides right by five times
     * oneSpPx over 300 ms.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityFreeLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        presenter = LoginBasePresenter(this)

        initView()
        bindListeners()
        initLoadingDialog()
        showErrorToast()
        initBackButton()

        isTouristComing = intent?.getBooleanExtra("isTouristComing", false) ?: false

        // Makes this activity the default target only if no earlier screen set one.
        if (ActivityJumpHelper.targetClass == null) {
            ActivityJumpHelper.targetClass = FreeLoginActivity::class.java
        }
        // Only this channel loads the agreement URLs up front, matching the channel check in
        // initView and isProtocolChecked.
        if (DensityUtils.getChannel(this) == "jixiangtoutiao") {
            viewModel.refreshData()
        }

        binding.newUserTipsIcon.animate().apply {
            translationX(DisplayUtils.oneSpPx * 5f)
            duration = 300
            setUpdateListener {
                it.repeatCount = -1
                it.repeatMode = ValueAnimator.REVERSE
            }
        }.start()
    }

    /**
     * Cancels the icon animation and the countdown so that no more ticks write to the binding.
     * Unregistering inside runCatching covers a receiver that was never registered or was already
     * removed in onLoginSuccess(openId).
     */
    override fun onDestroy() {
        binding.newUserTipsIcon.animate().cancel()
        super.onDestroy()
        countDownTimer?.cancel()
        runCatching {
            unregisterReceiver(wxReceiver)
        }
    }

    /**
     * 仅 jixiangtoutiao 渠道需要勾选隐私协议，其他渠道直接返回 true
     */
    fun isProtocolChecked() = if (DensityUtils.getChannel(this) == "jixiangtoutiao") {
        binding.protocolCheckBox.isChecked
    }else {
        true
    }

    private fun initBackButton() {
        // When hidden, the back icon is set INVISIBLE, not GONE, so it keeps its layout space.
        val showBack = intent?.getBooleanExtra("showBack", false) ?: false
        binding.backIcon.visibility = if (showBack) View.VISIBLE else View.INVISIBLE
    }

    private fun showErrorToast() {
        // Reads the message from the Toast extra. If the intent has no extras, the !! throws, the
        // exception is caught and logged, and the result is an empty string, so no toast is shown.
        val Toast =
            try {
                val extras = intent.extras
                extras!!.getString("Toast", "")
            } catch (e: Exception) {
                Log.e("FreeLoginActivity", "get403ErrorMessage error")
                ""
            }

        if (!TextUtils.isEmpty(Toast)) {
            ToastUtils.showToast(applicationContext, Toast)
        }
    }

    private fun initLoadingDialog() {
        loadingDialog = LoadingDialog(this)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.warnDescText.text = getString(StringIds.free_password_tips, AndroidUtils.e(this))
        if (!AppConfig.isWxLoginVisible()) {
            binding.wxLoginText.visibility = View.GONE
        }

        if (DensityUtils.getChannel(this) == "jixiangtoutiao") {
            binding.protocolCheckBox.visibility = View.VISIBLE
            binding.protocolDescText.visibility = View.VISIBLE
            setupAgreementText()
        }
    }

    companion object
}
