/*
 * Confirms the user's current phone by SMS before opening `ChangePhoneActivity`. It shows the
 * stored number masked. Tapping send asks `AccountInfoViewModel` for a code and starts a 60-second
 * countdown that disables the send label. Tapping verify submits the trimmed code. Only a true
 * `checkSmsResult` moves on and finishes this screen. The timer is cancelled in `onDestroy`.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.res2.ColorResources
import app.res2.StringIds
import app.userinfo.UserManager
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.module.dailylogic.databinding.ActivityVerifyPhoneBinding

class VerifyPhoneActivity: BaseActivity() {
    private lateinit var binding: ActivityVerifyPhoneBinding
    private var countDownTimer: CodeCountdownTimer? = null
    /**
     * 60 × 1000 = 60,000 ms, counted down in 1000 ms ticks so the label shows whole seconds.
     */
    private val countdownMillis = 1000 * 60L
    private val viewModel by viewModels<AccountInfoViewModel>()

    /**
     * Inner, so it can reach `binding`. Each tick keeps the send label disabled and grey with the
     * seconds left. For example, 59,400 ms remaining div 1000 shows 59. `onFinish` restores the
     * enabled state, colour and send text.
     */
    @SuppressLint("SetTextI18n")
    inner class CodeCountdownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            binding.tvSendCode.isEnabled = true
            binding.tvSendCode.setTextColor(ContextCompat.getColor(this@VerifyPhoneActivity, ColorResources.color_value_333333))
            binding.tvSendCode.text = this@VerifyPhoneActivity.getString(StringIds.verify_phone_send_code)
        }

        override fun onTick(millisUntilFinished: Long) {
            binding.tvSendCode.isEnabled = false
            binding.tvSendCode.setTextColor(ContextCompat.getColor(this@VerifyPhoneActivity, ColorResources.color_value_c3c3ca))
            binding.tvSendCode.text = this@VerifyPhoneActivity.getString(StringIds.daily_retry, millisUntilFinished.div(1000))
        }
    }

    /**
     * Each call creates a new timer and stores it in `countDownTimer`, the one `onDestroy`
     * cancels.
     */
    private fun startCountdown() {
        countDownTimer = CodeCountdownTimer(countdownMillis, 1000)
        countDownTimer?.start()
    }

    /**
     * Keeps the first three and last two characters and stars the rest. For example, "12345678901"
     * (11 characters) has indices 3 to 8 starred, giving "123******01". Numbers of 5 characters or
     * fewer are returned unchanged.
     */
    private fun getMaskedPhone(): String {
        val phoneNumber: String = UserManager.phoneInfo.phone
        if (phoneNumber.length > 5) {
            val sb = StringBuilder()
            for (i in phoneNumber.indices) {
                if (i >= 3 && i < phoneNumber.length - 2) {
                    sb.append("*") //替换为*号
                } else {
                    sb.append(phoneNumber[i])
                }
            }
            return sb.toString()
        }
        return phoneNumber
    }

    private fun observeViewModel() {
        // The send result is observed but ignored. The countdown starts on the click whatever the
        // result.
        viewModel.sendSmsResult.observe(this) { }
        viewModel.checkSmsResult.observe(this) {
            // A false result leaves the user on this screen with no further action here.
            if (it) {
                startActivity(Intent(this, ChangePhoneActivity::class.java))
                finish()
            }
        }
    }

    private fun setupListeners() {
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Verify is enabled only while the code field is non-empty. A null `Editable`
                // counts as length 0.
                binding.btnVerify.setEnabled(s?.length ?: 0 > 0)
            }

        })
        binding.tvSendCode.setOnClickListener {
            viewModel.sendSMS(UserManager.phoneInfo.phone)
            startCountdown()
        }
        binding.btnVerify.setOnClickListener {
            // Sends the unmasked stored phone, not the masked text shown, together with the
            // trimmed code.
            viewModel.checkSMS(UserManager.phoneInfo.phone, binding.etCode.text.toString().trim())
        }
    }

    private fun initView() {
        binding.tvSubTips.text = getString(StringIds.verify_phone_sub_tips, getMaskedPhone())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as content before `super.onCreate`. The title,
        // `initView`, observers and listeners that follow all use it.
        binding = ActivityVerifyPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setPageTitle(getString(StringIds.change_phone_title))
        initView()
        observeViewModel()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so they no longer update the destroyed screen's views.
        countDownTimer?.cancel()
    }
}
