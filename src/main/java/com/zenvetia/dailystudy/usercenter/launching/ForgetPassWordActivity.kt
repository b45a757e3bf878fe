/*
 * Runs the first step of password recovery: the user enters a phone number, requests an SMS code,
 * types a four-digit code and, once it checks out, moves on to SetPwdActivity. Two text watchers
 * recompute the send-code and next-step button states on each keystroke. A tab switch toggles
 * between domestic numbers, which must be exactly 11 characters, and foreign numbers, which need a
 * country picked in CountryCodeActivity; the picked country is kept in AppPreferences.
 * LoginBasePresenter does the sending and checking and reports back through the LoginView
 * callbacks. A 60-second ResendTimer locks the send button after a request and is cancelled in
 * onDestroy.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.res2.ColorResources
import app.res2.DrawableIds
import app.res2.JsonRes
import app.res2.StringIds
import app.res2.ViewIds
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import com.google.android.material.tabs.TabLayout
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.ActivityJumpHelper
import com.zenvetia.calligraphy.utils.AppChannelUtils
import com.zenvetia.calligraphy.utils.setVisible
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.dailystudy.usercenter.launching.account.FindAccountActivity
import com.zenvetia.module.dailylogic.databinding.ActivityForgetPassWordBinding

class ForgetPassWordActivity: BaseActivity(), LoginView, View.OnClickListener {

    /**
     * Trimmed text of the phone field, refreshed by the watcher; it stays null until the first
     * keystroke, so callers fall back to "" or length 0.
     */
    private var phoneNumber: String? = null

    private var verifyCode: String? = null

    /**
     * Picks which countdown flag startCountdown raises: 0 for SMS and 1 for voice. Only 0 is
     * assigned in this class.
     */
    private var requestType = 0

    private var presenter: LoginBasePresenter? = null

    private lateinit var mContext: Context

    private lateinit var binding: ActivityForgetPassWordBinding

    /**
     * With the 1000 ms interval passed in startCountdown, this gives 60 ticks of the resend label.
     */
    private val countdownMillis = 60000L

    private var countdownActive: Boolean = false

    private var voiceCountdownActive: Boolean = false

    private val countryCodeRequestCode = 9999

    private val activeColor = Color.parseColor("#FF7767")

    private val disabledColor = Color.parseColor("#CCCCCC")

    private var loadingDialog: LoadingDialog? = null

    private var resendTimer: ResendTimer? = null

    /**
     * Read lazily from the extra written by createIntent and handed on to SetPwdActivity; it is
     * false when the extra is absent.
     */
    private val bundleFlag by lazy { intent.getBooleanExtra("bundleDataExt", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgetPassWordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Clears any stored country and the abroad flag, so the logged-in number check in onClick
        // starts from a domestic state.
        AppPreferences.loginCountryCode.set("")
        AppPreferences.loginIsAbroad.putBool(false)
    }

    override fun onDestroy() {
        // Stops the timer so that no tick touches the binding after the activity is gone.
        resendTimer?.cancel()
        super.onDestroy()
    }

    private fun startCountdown() {
        // A new timer starts only when no countdown is running, so a second request during a
        // countdown does not stack timers. The flag for the current type is set either way.
        if (!countdownActive && !voiceCountdownActive) {
            resendTimer = ResendTimer(countdownMillis, 1000).apply { start() }
        }
        if (requestType == 0) {
            countdownActive = true
        } else if (requestType == 1) {
            voiceCountdownActive = true
        }
        binding.identityNumEdit.requestFocus()
    }

    /**
     * Declared inner so that ticks can reach the binding and the countdown flags.
     */
    inner class ResendTimer(countdownMillis: Long, countDownInterval: Long) : CountDownTimer(countdownMillis, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Ticks change the label only during the SMS countdown. The seconds use integer
            // division, so 45,300 ms left shows 45.
            if (countdownActive) {
                binding.getIdentityCodeText.setTextColor(ContextCompat.getColor(mContext, ColorResources.color_value_cccccc))
                binding.getIdentityCodeText.isEnabled = false
                binding.getIdentityCodeText.text = Html.fromHtml(resources.getString(StringIds.re_send_time, millisUntilFinished / 1000))
            }
        }

        override fun onFinish() {
            // Restores the resend label, which the watcher treats as an idle label, so typing can
            // enable the button again.
            if (countdownActive) {
                binding.getIdentityCodeText.text = getString(StringIds.confirm_account_resend)
                binding.getIdentityCodeText.isEnabled = true
                binding.getIdentityCodeText.setTextColor(ContextCompat.getColor(mContext, ColorResources.color_value_ff7767))
                countdownActive = false
            }
        }
    }

    private fun bindListeners() {
        // Each field gets its own watcher instance, but both run the same checks over both fields.
        binding.userNumEdit.addTextChangedListener(createInputWatcher())
        binding.identityNumEdit.addTextChangedListener(createInputWatcher())
        binding.getIdentityCodeText.setOnClickListener(this)
        binding.nextStepButton.setOnClickListener(this)
        binding.findAccountText.setOnClickListener(this)
        binding.clearUserButton.setOnClickListener(this)
        binding.clearCodeIcon.setOnClickListener(this)
        binding.backIcon.setOnClickListener(this)
        binding.tabMergeBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                //设置选择区号的布局是否显示
                binding.loginPhoneMerge.countryClyt.setVisible(tab?.text?.toString() != "国内号码")
                // Switching tabs drops any chosen country on screen and in preferences. The clears
                // below fire the watchers, so the buttons are recomputed for the empty fields.
                binding.loginPhoneMerge.tvCountryName.text = ""
                binding.loginPhoneMerge.tvCountryCode.text = "请选择"
                AppPreferences.loginIsAbroad.putBool(false)
                AppPreferences.loginCountryCode.set("")
                //点击切换，清空输入框
                binding.userNumEdit.text.clear()
                binding.identityNumEdit.text.clear()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // The picker's answer comes back in onActivityResult under countryCodeRequestCode.
        binding.loginPhoneMerge.countryClyt.setOnClickListener {
            startActivityForResult(Intent(this, CountryCodeActivity::class.java), countryCodeRequestCode)
        }
    }

    /**
     * When the country row is shown, the number must have 7 to 13 characters and a country must be
     * chosen: an 8-digit number with no country gives false. Otherwise the number must have
     * exactly 11 characters. isShown is also false while the row or any ancestor is hidden.
     */
    private fun isPhoneInputValid(phoneNumLen: Int): Boolean {
        return if (binding.loginPhoneMerge.countryClyt.isShown) {
            phoneNumLen in 7..13 && binding.loginPhoneMerge.tvCountryName.text.toString().isNotEmpty()
        } else {
            phoneNumLen == 11
        }
    }

    private fun createInputWatcher() = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Both fields are read whatever field changed, so either watcher leaves the same state.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            phoneNumber = binding.userNumEdit.text.toString().trim()
            verifyCode = binding.identityNumEdit.text.toString().trim()
            val phoneEditText = binding.getIdentityCodeText.text.toString()
            // True only while the label shows the initial text or the resend text. During a
            // countdown the label shows the seconds, so typing cannot re-enable sending.
            val buttonText = (getString(StringIds.zenvetia_activity_sign_in_next_step_button) == phoneEditText ||
                    getString(StringIds.confirm_account_resend) == phoneEditText)
            if (isPhoneInputValid(phoneNumber?.length ?: 0) && buttonText) {
                //如果校验手机号通过，发送按钮才可点击
                binding.getIdentityCodeText.isEnabled = true
                binding.getIdentityCodeText.setTextColor(activeColor)
            } else {
                //如果校验手机号不通过，发送按钮不可点击
                binding.getIdentityCodeText.isEnabled = false
                binding.getIdentityCodeText.setTextColor(disabledColor)
            }
            //如果校验手机号通过 并且 验证码等于四位，下一步才可点击
            binding.nextStepButton.isEnabled = (isPhoneInputValid(phoneNumber?.length ?: 0) && verifyCode?.length == 4)
            binding.clearUserButton.visibility = if (!TextUtils.isEmpty(phoneNumber)) View.VISIBLE else View.INVISIBLE
            binding.clearCodeIcon.visibility = if (TextUtils.isEmpty(verifyCode)) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun initView() {
        mContext = this
        loadingDialog = LoadingDialog(this)
        presenter = LoginBasePresenter(this)
        bindListeners()
        // Stays disabled until the watcher finds a valid number.
        binding.getIdentityCodeText.isEnabled = false
    }

    override fun onSmsCodeSent() {
    }

    override fun onLoadingComplete() {
    }

    /**
     * Called by the presenter after checkVerifyCode succeeds. finish removes this screen, so going
     * back from SetPwdActivity skips it.
     */
    override fun onAuthSuccess() {
        loadingDialog?.dismiss()
        val intent = SetPwdActivity.createIntent(this, phoneNumber, 0, -1, bundleFlag)
        ActivityJumpHelper.copyTransmitAction(this, intent)
        startActivity(intent)
        finish()
    }

    override fun onLoginSuccess() {
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == countryCodeRequestCode && resultCode == Activity.RESULT_OK) {
            //读取区号
            val code = data?.getStringExtra("short") ?: "HK"
            val country = data?.getStringExtra("name") ?: "香港"
            val tel = data?.getStringExtra("tel") ?: "852"
            // Stored as "code,tel,name". onClick splits it on commas and takes index 1, which
            // gives "852" with the fallback values.
            AppPreferences.loginCountryCode.set("$code,$tel,$country")
            binding.loginPhoneMerge.tvCountryName.text = country
            binding.loginPhoneMerge.tvCountryCode.text = "+$tel"
            // Choosing a country can make the current number valid, and the watchers do not fire
            // here, so the send-code and next-step states are recomputed.
            binding.nextStepButton.isEnabled =
                    isPhoneInputValid(phoneNumber?.length ?: 0) && verifyCode?.length == 4
            val label = binding.getIdentityCodeText.text.toString()
            // This path only enables the send button and never disables it. It also requires the
            // idle label, so a running countdown stays locked.
            if (isPhoneInputValid(phoneNumber?.length ?: 0) &&
                    (getString(StringIds.zenvetia_activity_sign_in_next_step_button) == label ||
                    getString(StringIds.confirm_account_resend) == label)) {
                binding.getIdentityCodeText.isEnabled = true
                binding.getIdentityCodeText.setTextColor(activeColor)
            }
        }
    }

    override fun showError(msg: String?) {
        loadingDialog?.dismiss()
        // A null message skips the toast, but the dialog is still dismissed first.
        ToastUtils.showToast(this, JsonRes.json_warning, msg ?: return)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.tv_get_identity_code -> {
                // The abroad flag follows whether the country row is visible at the moment of the
                // click.
                AppPreferences.loginIsAbroad.putBool(binding.loginPhoneMerge.countryClyt.isShown)
                val janusLogin = AppPreferences.loginStatus.get()
                // When someone is logged in, the number and calling code must match the logged-in
                // user's. The code is "86" for domestic numbers, otherwise the middle part of the
                // stored country string.
                if (janusLogin) {
                    val nationCode = if (!AppPreferences.loginIsAbroad.get()) "86" else AppPreferences.loginCountryCode.get().split(",")[1]
                    val currentNationCode = UserManager.nationCode.value
                    if (UserManager.phoneNumber.value != phoneNumber || currentNationCode != nationCode) {
                        ToastUtils.showToast("请输入当前登录的手机号")
                        return
                    }
                }
                if (TextUtils.isEmpty(phoneNumber)) {
                    return
                }
                // The format check through AppChannelUtils applies only when the country row is
                // GONE, that is, to domestic numbers.
                if (binding.loginPhoneMerge.countryClyt.visibility == View.GONE
                        && !AppChannelUtils.isValidPhone(phoneNumber)) {
                    ToastUtils.showToast(this, JsonRes.json_warning, getString(StringIds.use_correct_phone_num))
                    binding.userNumEdit.setBackgroundResource(DrawableIds.login_input_bg_wrong)
                    return
                }
                //60秒倒计时，防止重复点击
                requestType = 0
                // The request is sent before startCountdown, which reads requestType 0 and raises
                // the SMS flag.
                presenter?.sendSms(phoneNumber ?: "")
                startCountdown()
                binding.userNumEdit.setBackgroundResource(DrawableIds.login_input_bg_wrong)
            }
            ViewIds.btn_next_step -> {
                AppPreferences.loginIsAbroad.putBool(binding.loginPhoneMerge.countryClyt.isShown)
                // The loading dialog is closed by onAuthSuccess or showError, depending on the
                // presenter's result.
                loadingDialog?.show()
                presenter?.checkVerifyCode(phoneNumber ?: "", verifyCode ?: "")
            }
            ViewIds.tv_find_account -> {
                val intent = Intent(this, FindAccountActivity::class.java)
                ActivityJumpHelper.copyTransmitAction(this, intent)
                startActivity(intent)
            }
            ViewIds.iv_back -> finish()
            // Opens the same country picker as the country row, under the same request code.
            ViewIds.tv_country_short -> {
                startActivityForResult(Intent(this, CountryCodeActivity::class.java), countryCodeRequestCode)
            }
            // Clearing fires the watcher, which hides the clear icon and disables the buttons as
            // needed.
            ViewIds.iv_clear_user -> binding.userNumEdit.text.clear()
            ViewIds.iv_clear_code -> binding.identityNumEdit.text.clear()
        }
    }

    /**
     * Supplies the activity's lifecycleScope, whose coroutines are cancelled when the activity is
     * destroyed.
     */
    override val coroutineScope: LifecycleCoroutineScope
        get() = lifecycleScope

    override fun getContext(): Context {
        return this
    }

    companion object {

        /**
         * The flag is stored under "bundleDataExt", the key that bundleFlag reads back.
         */
        fun createIntent(context: Context, data: Boolean): Intent {
            val intent = Intent()
            intent.setClass(context, ForgetPassWordActivity::class.java)
            intent.putExtra("bundleDataExt", data)
            return intent
        }
    }
}
