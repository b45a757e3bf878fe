/*
 * Runs the SMS verification screen: it sends a code to the phone number passed in the intent,
 * shows a 60-second resend countdown, and submits the 4-digit code typed into
 * VerificationCodeView. onCreate reads the extras, wires the listeners, then creates the
 * presenter, which sends the first code right away. Presenter callbacks close the loading dialog
 * and move the flow on. The intent's type picks the path: types 1 and 3 log in with the code,
 * while type 2 checks the code and then binds the phone.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.res2.JsonRes
import app.res2.StringIds
import app.res2.ViewIds
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.ActivityJumpHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.dailylogic.databinding.ActivityVerificationCodeBinding
import viewbinding.ViewBindingDelegate

class VerificationCodeActivity : BaseActivity(), LoginView, View.OnClickListener {
    val mViewBinding by ViewBindingDelegate(ActivityVerificationCodeBinding::class.java, this)
    private var countDownTimer: SmsCountdownTimer? = null
    private var phoneNumber = ""
    private var password = ""
    private var verifyType = 1
    private var presenter: LoginBasePresenter? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Stays -1 until requestVerificationCode sets it to stateRequested; startCountdown reads it to
     * decide which flag to raise.
     */
    private var currentState = -1 // 当前验证码状态
    private var stateRequested = 0 // 验证码刚请求成功
    private val stateVerified = 1
    private var countdownActive = false // 验证码是否正在倒计时,防止连续点击
    private var authDone = false
    private val countdownMillis = 60000L // 单次倒计时时长
    /**
     * Starts a timer only when none is running and auth is not done, then sets flags from
     * currentState. Example: the first onSmsCodeSent with currentState 0 starts the timer and sets
     * countdownActive, so a second sent callback within 60 s creates no new timer.
     */
    private fun startCountdown() {
        if (!countdownActive && !authDone) { // 有倒计时不重复倒计时，防止连续点击
            countDownTimer = SmsCountdownTimer(countdownMillis, 1000L) // 秒
            countDownTimer?.start()
        }
        if (currentState == stateRequested) {
            countdownActive = true
        } else if (currentState == stateVerified) {
            authDone = true
        }
    }

    /**
     * Ticks once a second; both callbacks touch the button only while countdownActive is true.
     */
    inner class SmsCountdownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            if (countdownActive) {
                mViewBinding.tvSendSmsCode.isEnabled = false
                // Whole seconds left, rounded down: 45300 ms shows 45.
                mViewBinding.tvSendSmsCode.text = Html.fromHtml(getString(StringIds.sms_code_countdown, millisUntilFinished / 1000))
            }
        }

        /**
         * Clearing countdownActive here is what lets the next startCountdown create a fresh timer.
         */
        override fun onFinish() {
            if (countdownActive) {
                mViewBinding.tvSendSmsCode.text = getString(StringIds.sms_code_resend)
                mViewBinding.tvSendSmsCode.isEnabled = true
                countdownActive = false
            }
        }
    }

    private fun navigateToNext() {
        startActivity(ActivityJumpHelper.buildIntent(this))
    }

    private fun bindListeners() {
        mViewBinding.ivBack.setOnClickListener(this)
        mViewBinding.tvSendSmsCode.setOnClickListener(this)
        mViewBinding.tvExtraAction.setOnClickListener(this)
        // The view calls onSuccess only once four entries are collected.
        mViewBinding.verificationCodeView.setOnInputListener(object : VerificationCodeView.InputListener {
            override fun onSuccess(code: String) {
                hideSoftKeyboard()
                loadingDialog?.show()
                // Types 1 and 3 log in with the code; type 2 checks it before binding.
                if (verifyType == 1 || verifyType == 3) {
                    presenter?.loginByPhone(phoneNumber, code)
                } else if (verifyType == 2) {
                    presenter?.checkVerifyCode(phoneNumber, code)
                }
            }

            override fun onInputIncomplete() {}
            override fun onFocusChanged(hasFocus: Boolean) {}
        })
    }

    private fun requestVerificationCode() {
        loadingDialog?.show()
        presenter?.sendSms(phoneNumber)
        currentState = stateRequested
    }

    private fun initPresenter() {
        presenter = LoginBasePresenter(this)
        loadingDialog = LoadingDialog(this)
        requestVerificationCode()
    }

    private fun initView() {
        // Missing extras become empty strings, and a missing type falls back to 1.
        phoneNumber = intent?.getStringExtra("phoneNum").orEmpty()
        password = intent?.getStringExtra("password").orEmpty()
        verifyType = intent?.getIntExtra("type", 1) ?: 1
        if (verifyType == 3) {
            mViewBinding.tvPhone.text = getString(StringIds.security_verification_text)
            mViewBinding.tvTips.text = getString(StringIds.security_verification_tips)
        } else {
            // Shows the last four characters, for example "5551234" gives "1234"; a shorter number
            // is shown whole.
            val lastFour = if (phoneNumber.length >= 4) {
                phoneNumber.substring(phoneNumber.length - 4)
            } else {
                phoneNumber
            }
            mViewBinding.tvTips.text = getString(StringIds.verification_code_tips, lastFour)
        }
        mViewBinding.verificationCodeView.showKeyboardDelayed()
    }

    /**
     * The presenter calls this after the SMS is sent.
     */
    override fun onSmsCodeSent() {
        loadingDialog?.dismiss()
        startCountdown()
    }

    /**
     * A null or empty error only closes the dialog, with no toast.
     */
    override fun showError(error: String?) {
        loadingDialog?.dismiss()
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showToast(this, JsonRes.json_warning, error)
        }
    }

    override fun onLoginSuccess() {
        loadingDialog?.dismiss()
        if (verifyType == 3) {
            ToastUtils.showToast(this, JsonRes.json_complete, getString(StringIds.security_auth_success))
        }
        navigateToNext()
    }

    override fun onLoadingComplete() {}
    /**
     * Reached after checkVerifyCode succeeds; only type 2 goes on to bind the number, and other
     * types ignore it.
     */
    override fun onAuthSuccess() {
        if (verifyType == 2) {
            presenter?.bindPhone(phoneNumber)
        }
    }

    /**
     * Resend goes through the same path as the first request, so it shows the dialog again and
     * resets currentState.
     */
    override fun onClick(view: View?) {
        if (view?.id == ViewIds.iv_back) {
            hideSoftKeyboard()
            finish()
        } else if (view?.id == ViewIds.tv_send_sms_code) {
            requestVerificationCode()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 在 super.onCreate 之前创建视图绑定
        mViewBinding
        super.onCreate(savedInstanceState)
        initView()
        bindListeners()
        initPresenter()
    }

    /**
     * Cancelling stops further onTick and onFinish calls from writing to views after the activity
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
    }

    /**
     * Members required by LoginView so the presenter can reach a Context and a lifecycle-bound
     * coroutine scope.
     */
    override fun getContext(): Context = this
    override val coroutineScope: LifecycleCoroutineScope
        get() = lifecycleScope
}
