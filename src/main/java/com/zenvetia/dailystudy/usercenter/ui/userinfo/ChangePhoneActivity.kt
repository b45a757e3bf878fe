/*
 * Lets a signed-in user move their account to a new phone number: request an SMS code, verify it,
 * confirm in a dialog, then be sent to a fresh login. The text watchers and the tab listener call
 * refreshButtonStates and canSubmitPhone, which enable the send and submit buttons by number
 * length and by whether the country row is shown. Button clicks go to one shared
 * AccountInfoViewModel, and its three result LiveData, observed in initView, drive the confirm
 * dialog, the change call and the final logout. While a code is pending, ResendCountdownTimer
 * controls the send button's label, colour and enabled state.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.tabs.TabLayout
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.test.OnlyForTestActivity
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.setVisible
import com.zenvetia.dailystudy.usercenter.launching.CountryCodeActivity
import com.zenvetia.module.dailylogic.databinding.ActivityChangePhoneBinding
import app.res2.ColorResources
import app.res2.JsonRes
import app.res2.StringIds
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 修改手机号
 */
class ChangePhoneActivity : BaseActivity() {

    private lateinit var binding: ActivityChangePhoneBinding
    /**
     * Holds the latest timer so onDestroy can cancel it; otherwise ticks would keep writing to
     * this activity's views after it is destroyed.
     */
    private var countdownTimer: ResendCountdownTimer? = null
    /**
     * Built from this activity's own store, factory and extras, so every getAccountViewModel call
     * returns the same instance, created on first use.
     */
    private val viewModelLazy = ViewModelLazy(AccountInfoViewModel::class, {
        viewModelStore
    }, {
        defaultViewModelProviderFactory
    }, {
        defaultViewModelCreationExtras
    })

    /**
     * Request code for the country picker.
     */
    private val requestCode = 9999

    /**
     * 60 000 ms resend window; startCountdown ticks it once per second, about 60 ticks.
     */
    private val countdownMillis: Long = 60 * 1000

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The field must be read as this.requestCode because the parameter of the same name
        // shadows it.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // Missing extras fall back to HK, 香港 and 852. The preference is stored as
            // "short,tel,name", e.g. "HK,852,香港".
            val shortName = data?.getStringExtra("short") ?: "HK"
            val phoneName = data?.getStringExtra("name") ?: "香港"
            val countryCode = data?.getStringExtra("tel") ?: "852"
            AppPreferences.loginCountryCode.value = "$shortName,$countryCode,$phoneName"
            binding.loginPhoneMerge.tvCountryName.text = phoneName
            binding.loginPhoneMerge.tvCountryCode.text = "+${countryCode}"
            // Picking a country can make an abroad number valid, since canSubmitPhone requires a
            // non-empty country name.
            refreshButtonStates()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityChangePhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(StringIds.change_phone_title))
        // initView registers the view-model observers before setupListeners wires the clicks that
        // trigger them.
        initView()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownTimer?.cancel()
    }
    private fun startCountdown() {
        countdownTimer = ResendCountdownTimer(countdownMillis, 1000)
        countdownTimer?.start()
    }

    private fun setupListeners() {
        binding.phoneEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit to the phone re-evaluates both buttons.
                refreshButtonStates()
            }

        })

        binding.codeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Submit needs a non-empty code and a phone length that canSubmitPhone accepts; a
                // null phone text counts as not allowed.
                binding.submitBtn.isEnabled =
                    (s?.length ?: 0) > 0 && binding.phoneEt.text?.let { canSubmitPhone(it.length) }
                        ?: false
            }

        })

        binding.loginPhoneMerge.countryClyt.setOnClickListener {
            startActivityForResult(Intent(this, CountryCodeActivity::class.java), requestCode)
        }

        binding.sendCodeTv.setOnClickListener {
            val phone = binding.phoneEt.text.toString().trim()
            // isShown is true only when the row and all its ancestors are visible, so the flag
            // follows the selected tab at the moment of sending.
            AppPreferences.loginIsAbroad.value = binding.loginPhoneMerge.countryClyt.isShown
            // 国内号码需先通过手机号格式校验
            if (!binding.loginPhoneMerge.countryClyt.isGone || DensityUtils.isMobileNumber(phone)) {
                if (!binding.loginPhoneMerge.countryClyt.isShown || canSubmitPhone(phone.length)) {
                    getAccountViewModel().sendSMS(binding.phoneEt.text.toString().trim())
                    // The countdown starts as soon as the request is issued; sendSmsResult is
                    // observed with an empty body.
                    startCountdown()
                    return@setOnClickListener
                }
            }
            // Reached whenever either check fails.
            ToastUtils.showToast(
                this@ChangePhoneActivity,
                JsonRes.json_warning,
                getString(StringIds.login_phone_error_tips)
            )
        }

        binding.submitBtn.setOnClickListener {
            AppPreferences.loginIsAbroad.value = binding.loginPhoneMerge.countryClyt.isShown
            // The verification result comes back through checkSmsResult, observed in initView.
            getAccountViewModel().checkSMS(binding.phoneEt.text.toString().trim(), binding.codeEt.text.toString().trim())
        }

        binding.tabMerge.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only a tab whose text is exactly 国内号码 hides the country row; any other tab shows
                // it.
                binding.loginPhoneMerge.countryClyt.setVisible(!(tab?.text.toString() == "国内号码"))
                // Emptying the name makes canSubmitPhone reject abroad numbers until a country is
                // picked again. Clearing the phone fires the watcher, which then disables both
                // buttons.
                binding.loginPhoneMerge.tvCountryName.text = ""
                binding.loginPhoneMerge.tvCountryCode.text = "请选择"
                binding.phoneEt.text.clear()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.loginPhoneMerge.countryClyt.setOnClickListener {
            startActivityForResult(Intent(this, CountryCodeActivity::class.java), requestCode)
        }
    }

    /**
     * Examples: abroad with 10 digits and country 香港 gives true; abroad with 14 digits gives
     * false; domestic requires exactly 11.
     */
    private fun canSubmitPhone(length: Int): Boolean {
        return if (binding.loginPhoneMerge.countryClyt.isShown) {
            length in 7..13 && binding.loginPhoneMerge.tvCountryName.text.toString().isNotEmpty()
        } else {
            length == 11
        }
    }

    private fun initView() {
        getAccountViewModel().sendSmsResult.observe(this) {
        }

        getAccountViewModel().checkSmsResult.observe(this) {
            if (it) {
                // Only a true result opens the dialog. The change is requested on confirm, passing
                // the stored current phone and the new one.
                CommonDialog2.Builder(this)
                    .setMessage(getString(StringIds.daily_confirm_change_num))
                    .setPositiveText(getString(StringIds.confirm))
                    .setPositiveClick { _ ->
                        getAccountViewModel().changePhone(
                            UserManager.userPhone.value,
                            binding.phoneEt.text.toString().trim()
                        )
                    }
                    .setNegativeText(getString(StringIds.cancel))
                    .build().show()
            }
        }

        getAccountViewModel().changePhoneResult.observe(this) {
            if (it) {
                ToastUtils.showToast(
                    this,
                    JsonRes.json_complete,
                    getString(StringIds.daily_change_sucess)
                )
                // Login state is cleared before navigating, so the login screen opens with no
                // user.
                clearLoginState()
                navigateToLoginAfterChange()
            }
        }
    }

    private fun clearLoginState() {
        OnlyForTestActivity.clearUsage()
        //清除登录状态
        UserManager.clearUserInfo()
    }

    private fun navigateToLoginAfterChange() {
        // canLoginFast picks which login route to open.
        val activityPath = if (AppPreferences.canLoginFast.value) {
            // 支持一键登录的用户，跳转到一键登录页
            "/dailylogic/OneClickLoginActivity"
        } else {
            "/dailylogic/freeloginactivity"
        }

        // CLEAR_TASK together with NEW_TASK empties the back stack, so the user cannot go back to
        // signed-in screens.
        ARouter.getInstance().build(activityPath)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            .withInt("transmit_action", 2)
            .navigation(this);
    }

    /**
     * Called from the phone watcher and after a country is picked.
     */
    fun refreshButtonStates() {
        binding.apply {
            submitBtn.isEnabled =
                canSubmitPhone(binding.phoneEt.text.length) && binding.codeEt.text.toString().trim().isNotEmpty()
            val phone = phoneEt.text.toString().trim()
            val send = sendCodeTv.text.toString()
            // True only while the label is one of three idle texts. During the countdown the label
            // shows the retry text, so the send button stays disabled even when the number is
            // valid.
            var hasClick =
                getString(StringIds.zenvetia_activity_sign_in_next_step_button) == send
                        || getString(StringIds.confirm_account_resend) == send
                        || getString(StringIds.verify_phone_send_code) == send
            sendCodeTv.apply {
                if (canSubmitPhone(phone.length) && hasClick) {
                    isEnabled = true
                    setTextColor(
                        ContextCompat.getColor(
                            this@ChangePhoneActivity,
                            ColorResources.color_value_ff7767
                        )
                    )
                } else {
                    isEnabled = false
                    setTextColor(
                        ContextCompat.getColor(
                            this@ChangePhoneActivity,
                            ColorResources.color_value_cccccc
                        )
                    )
                }
            }
        }
    }

    private fun getAccountViewModel(): AccountInfoViewModel {
        return viewModelLazy.value
    }

    @SuppressLint("SetTextI18n")
    inner class ResendCountdownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Example: with 59 400 ms left, 59 is passed to the daily_retry format. The disabled, grey
         * state is reapplied on every tick.
         */
        override fun onTick(millisUntilFinished: Long) {
            binding.sendCodeTv.isEnabled = false
            binding.sendCodeTv.setTextColor(
                ContextCompat.getColor(
                    this@ChangePhoneActivity,
                    ColorResources.color_value_cccccc
                )
            )
            binding.sendCodeTv.text =
                getString(StringIds.daily_retry, millisUntilFinished / 1000)

        }

        override fun onFinish() {
            binding.sendCodeTv.isEnabled = true
            binding.sendCodeTv.setTextColor(
                ContextCompat.getColor(
                    this@ChangePhoneActivity,
                    ColorResources.color_value_ff7767
                )
            )
            // This text is one of the labels refreshButtonStates accepts, so later edits can
            // enable the button again. onFinish itself enables it without checking the number.
            binding.sendCodeTv.text = getString(StringIds.verify_phone_send_code)
        }

    }
}
