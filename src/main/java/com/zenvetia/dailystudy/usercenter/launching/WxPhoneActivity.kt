/*
 * Drives a phone-binding screen where the user picks a domestic or abroad tab, enters a number,
 * requests an SMS code and submits it. Click handlers validate input and hand the work to a
 * LoginBasePresenter given this activity as its LoginView. The callbacks dismiss the loading
 * dialog, then start a resend countdown, bind the phone, open the main page or toast an error. The
 * abroad flag and the chosen country live in AppPreferences and are shared by the tab listener,
 * the country picker result and the send-code check.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.ActivityJumpHelper
import com.zenvetia.calligraphy.utils.setVisible
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.dailylogic.databinding.ActivityWxPhoneBinding
import viewbinding.ViewBindingDelegate
import app.res2.DrawableIds
import app.res2.JsonRes
import app.res2.StringIds
import app.res2.ViewIds
import app.userinfo.AppPreferences

class WxPhoneActivity : BaseActivity(), View.OnClickListener, LoginView {

    /**
     * Resend lockout in milliseconds, passed with a one-second interval to SmsCountDownTimer in
     * startCountDown.
     */
    private val countDownMillis = 60_000L
    /**
     * Kept so onDestroy can cancel it; each startCountDown replaces the reference.
     */
    private var countDownTimer: SmsCountDownTimer? = null

    private val viewBindingDelegate = ViewBindingDelegate(ActivityWxPhoneBinding::class.java, this)
    val mViewBinding: ActivityWxPhoneBinding by viewBindingDelegate

    private var presenter: LoginBasePresenter? = null
    /**
     * Every callback dismisses it through ?., so these paths tolerate it being null.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Request code that ties the CountryCodeActivity launches to the matching branch in
     * onActivityResult.
     */
    private val countryRequestCode = 9999

    /**
     * Enables the submit button only when the code is exactly four characters: "123" keeps it off,
     * "1234" turns it on, and a fifth character turns it off again.
     */
    private val codeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(text: Editable?) {
            val isValid = text != null && text.length == 4
            mViewBinding.btnSmsCode.isEnabled = isValid
        }
    }

    /**
     * lifecycleScope is cancelled when the activity is destroyed, so coroutines started through
     * this view stop with it.
     */
    override val coroutineScope: LifecycleCoroutineScope
        get() = lifecycleScope

    /**
     * Satisfies BaseView with the activity itself as the context.
     */
    override fun getContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is created before super.onCreate
        mViewBinding
        super.onCreate(savedInstanceState)

        // The activity passes itself as the LoginView that receives the presenter's results.
        presenter = LoginBasePresenter(this)

        initView()
        initListener()

        StatisticsHelper.recordAction("app63", "app")
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val animator = mViewBinding.ivArrow.animate()
        // Nudges the arrow right by five sp-sized pixels over 300 ms.
        animator.translationX(DisplayUtils.oneSpPx * 5F)
        animator.setDuration(300)
        // Sets an infinite repeat (-1) and reverse mode on the animator behind the
        // ViewPropertyAnimator, so the nudge keeps bouncing until onDestroy cancels it.
        animator.setUpdateListener {
            with(it) {
                repeatCount = -1
                repeatMode = ValueAnimator.REVERSE
            }
        }
        animator.start()
    }

    override fun onDestroy() {
        // Cancels the endless arrow animation and any running countdown, so neither one updates
        // views after destroy.
        mViewBinding.ivArrow.animate().cancel()
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onLoadingComplete() {

    }

    override fun onLoginSuccess() {
        loadingDialog?.dismiss()
        openMainPage()
    }

    override fun onAuthSuccess() {
        // The number is read again when this callback runs, so edits made after submitting change
        // what gets bound.
        val phone = mViewBinding.etPhone.text.toString().trim()
        presenter?.bindPhone(phone)
    }

    /**
     * The countdown starts only after sending is confirmed, so a failed send does not lock the
     * resend label.
     */
    override fun onSmsCodeSent() {
        loadingDialog?.dismiss()
        startCountDown()
    }

    override fun showError(msg: String?) {
        loadingDialog?.dismiss()
        // A null or empty message only closes the dialog and shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(this, JsonRes.json_warning, msg)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes and cancelled picks are ignored.
        if (requestCode == countryRequestCode && resultCode == RESULT_OK) {
            // If any extra is missing, that value falls back to Hong Kong.
            val short = data?.getStringExtra("short") ?: "HK"
            val name = data?.getStringExtra("name") ?: "香港"
            val tel = data?.getStringExtra("tel") ?: "852"

            // Stored as "short,tel,name", for example "HK,852,香港"; the send-code check only tests
            // this value for emptiness.
            AppPreferences.loginCountryCode.set("$short,$tel,$name")

            mViewBinding.loginPhoneMerge.tvCountryName.text = name
            mViewBinding.loginPhoneMerge.tvCountryCode.text = "+$tel"

            val phone = mViewBinding.etPhone.text
            // Re-checks the submit button for the new country using the length rules in
            // isSubmittable.
            val isValid = isSubmittable(phone.length)
            mViewBinding.btnSmsCode.isEnabled = isValid
        }
    }

    private fun onFocusChanged(view: View?, isFocused: Boolean) {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            app.res.ViewIds.iv_arrow -> {
                finish()
            }
            ViewIds.ib_clear -> {
                // Clearing the text fires the clear-button watcher, which hides ib_clear again.
                mViewBinding.etPhone.text.clear()
            }
            ViewIds.btn_sms_code -> {
                val phone = mViewBinding.etPhone.text.toString().trim()
                val code = mViewBinding.etVerificationCode.text.toString().trim()

                hideSoftKeyboard()

                // The dialog is shown before the request, so the callback that dismisses it comes
                // after it appears.
                loadingDialog?.show()
                // The presenter reports back through the LoginView callbacks it was given in
                // onCreate.
                presenter?.checkVerifyCode(phone, code)

                StatisticsHelper.recordAction("app64", "app")
            }
            ViewIds.tv_country_short -> {
                val openCountryIntent = Intent(this, CountryCodeActivity::class.java)
                startActivityForResult(openCountryIntent, countryRequestCode)
            }
            ViewIds.tv_get_verify_code -> {
                val phone = mViewBinding.etPhone.text.toString().trim()
                // Validation stops at the first failure and marks that field with the error
                // background. Backgrounds are reset only after the send request is issued.
                if (phone.isEmpty()) {
                    ToastUtils.showToast(
                        this,
                        JsonRes.json_warning,
                        "请输入手机号"
                    )
                    mViewBinding.etPhone.setBackgroundResource(DrawableIds.login_input_bg_wrong)
                    return
                }

                // The format is checked only for domestic numbers, where the country row is GONE;
                // abroad numbers skip this check.
                if (mViewBinding.loginPhoneMerge.countryClyt.visibility == View.GONE && !DensityUtils.isValidPhone(phone)) {
                    ToastUtils.showToast(
                        this,
                        JsonRes.json_warning,
                        getString(StringIds.login_phone_error_tips)
                    )
                    mViewBinding.etPhone.setBackgroundResource(DrawableIds.login_input_bg_wrong)
                    return
                }

                // Unlike the GONE test above, isShown also needs visible ancestors. An abroad
                // number with no saved country, as after a tab switch clears it, is rejected here.
                if (mViewBinding.loginPhoneMerge.countryClyt.isShown) {
                    val strCountryCode = AppPreferences.loginCountryCode.get()
                    if (strCountryCode.isNullOrEmpty()) {
                        ToastUtils.showToast(this, JsonRes.json_warning, "请选择国家/地区")
                        mViewBinding.loginPhoneMerge.countryClyt.setBackgroundResource(DrawableIds.login_input_bg_wrong)
                        return
                    }
                }

                // This flag is read back elsewhere, for example as the password-reset request's
                // isInternal parameter.
                AppPreferences.loginIsAbroad.set(mViewBinding.loginPhoneMerge.countryClyt.isShown)

                loadingDialog?.show()
                presenter?.sendSms(phone)

                mViewBinding.etPhone.setBackgroundResource(DrawableIds.login_input_bg)
                mViewBinding.loginPhoneMerge.countryClyt.setBackgroundResource(DrawableIds.login_input_bg)
            }
        }
    }

    private fun startCountDown() {
        // 60_000 ms with 1_000 ms ticks updates the resend label about sixty times.
        countDownTimer = SmsCountDownTimer(countDownMillis, 1_000L)
        countDownTimer?.start()
    }

    private fun createClearButtonWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing the first digit shows ib_clear, and deleting the last one hides it.
                val visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
                mViewBinding.ibClear.visibility = visibility
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
    }

    private fun initListener() {
        with(mViewBinding) {
            ivArrow.setOnClickListener(this@WxPhoneActivity)
            ibClear.setOnClickListener(this@WxPhoneActivity)
            btnSmsCode.setOnClickListener(this@WxPhoneActivity)

            etPhone.addTextChangedListener(createClearButtonWatcher())

            etVerificationCode.addTextChangedListener(codeWatcher)
            etPhone.onFocusChangeListener =
                View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                    onFocusChanged(
                        v,
                        hasFocus
                    )
                }

            root.findViewById<TabLayout>(ViewIds.tab_layout).addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Any tab whose text is not "国内号码" shows the country row. This switches the
                    // screen into the abroad mode that isSubmittable and the send-code checks rely
                    // on.
                    loginPhoneMerge.countryClyt.setVisible(tab?.text.toString() != "国内号码")

                    // Each tab switch resets the country choice, the abroad flag and both fields,
                    // so a number typed for one region is not carried over to the other.
                    loginPhoneMerge.tvCountryName.text = ""
                    loginPhoneMerge.tvCountryCode.text = "请选择"
                    AppPreferences.loginIsAbroad.set(false)
                    AppPreferences.loginCountryCode.set("")

                    etPhone.text.clear()
                    etVerificationCode.text.clear()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })
            loginPhoneMerge.countryClyt.setOnClickListener {
                val openCountryIntent = Intent(this@WxPhoneActivity, CountryCodeActivity::class.java)
                startActivityForResult(openCountryIntent, countryRequestCode)
            }

            tvGetVerifyCode.setOnClickListener(this@WxPhoneActivity)
        }
    }

    // Abroad numbers need 7 to 13 digits and a chosen country; domestic numbers need 11 digits.
    private fun isSubmittable(textLength: Int): Boolean {
        val b = mViewBinding
        // For example, an abroad number of 8 digits with a country chosen passes, while a domestic
        // number of 10 digits fails.
        return if (b.loginPhoneMerge.countryClyt.isShown) {
            textLength in 7..13 && b.loginPhoneMerge.tvCountryName.text.toString().isNotEmpty()
        } else {
            textLength == 11
        }
    }

    private fun openMainPage() {
        // Starts whatever page ActivityJumpHelper builds the intent for.
        startActivity(ActivityJumpHelper.buildIntent(this))
    }

    /**
     * Inner class so it can update the bound views. It locks the resend label during the countdown
     * and unlocks it at the end.
     */
    private inner class SmsCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the value, so 59_800 ms shows 59.
            val secondsRemaining = millisUntilFinished / 1000
            with(mViewBinding.tvGetVerifyCode) {
                isEnabled = false
                // The countdown string is parsed as HTML, so its resource may carry markup.
                text = HtmlCompat.fromHtml(
                    getString(StringIds.sms_code_countdown, secondsRemaining),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }

        override fun onFinish() {
            with(mViewBinding.tvGetVerifyCode) {
                // Restores the resend text and enables the label for another request.
                text = getString(StringIds.sms_code_resend)
                isEnabled = true
            }
        }
    }
}
