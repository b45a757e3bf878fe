/*
 * Shows a reset or set-password form, checks the new password against its confirmation, and
 * submits it through PasswordResetPresenter, with this activity acting as the presenter's
 * listener. Launch values come in through createIntent extras and are read in onCreate before the
 * views are set up. A text watcher keeps newPwd and confirmPwd in sync with the fields and enables
 * the button. The presenter's callbacks then close the page, navigate, relabel the button or show
 * an error.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.ActivityJumpHelper
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.dailylogic.R
import com.zenvetia.module.dailylogic.databinding.ActivitySetPwdBinding
import java.util.regex.Pattern

/**
 * 设置密码Activity
 */
class SetPwdActivity : BaseActivity(), PasswordResetPresenter.PasswordResetListener {

    /**
     * A value of 1 picks the "set login password" title and turns on the app61/app62 statistics
     * events. Any other value uses the reset title.
     */
    private var status = 0
    private var phoneNum: String? = null
    /**
     * Written only by the text watcher, as the trimmed text of the new-password field.
     * submitNewPassword sends this value.
     */
    private var newPwd: String? = null
    private var confirmPwd: String? = null
    /**
     * A value of 1 or 2 sends the request through resetPassword and enables navigation in
     * onLoginSuccess. The default of -1, or any other value, uses resetPassword2.
     */
    private var loginType = -1

    private var loadingDialog: LoadingDialog? = null
    private var presenter: PasswordResetPresenter? = null
    private lateinit var binding: ActivitySetPwdBinding

    /**
     * Read lazily on first use, which happens in onResetSuccess. A missing extra reads as false.
     */
    private val bundleDataFlag by lazy {
        intent.getBooleanExtra("bundleDataExt", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivitySetPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        readIntentExtras()
        initView()
        setToolbarTitle("重置密码")
        if (status == 1) {
            StatisticsHelper.recordAction("app61", "app")
        }
    }

    /**
     * Matches only 6 to 20 letters, digits or underscores over the whole string. For example,
     * "abc_12" passes, while "abc 12" and "abc!12" fail.
     */
    private fun isValidPassword(password: String): Boolean {
        return Pattern.compile("[a-zA-Z\\d_]{6,20}").matcher(password).matches()
    }

    private fun readIntentExtras() {
        status = intent.getIntExtra("status", 0)
        phoneNum = intent.getStringExtra("phoneNum")
        loginType = intent.getIntExtra("loginType", -1)
    }

    @JvmName("bundleDataFlagValue")
    private fun getBundleDataFlag(): Boolean {
        return bundleDataFlag
    }

    /**
     * The dialog and presenter are created before the listeners are bound, because the button
     * handler uses both.
     */
    private fun initView() {
        loadingDialog = LoadingDialog(this)
        presenter = PasswordResetPresenter(this)
        // 绑定监听
        bindListeners()
        // 更新标题
        updateTitle(status)
    }

    private fun bindListeners() {
        binding.etNewPwd.addTextChangedListener(createTextWatcher())
        binding.etConfirmPwd.addTextChangedListener(createTextWatcher())
        binding.btnSetPwd.setOnClickListener { onLoginButtonClick(it) }
        binding.ibNewPwdClearText.setOnClickListener { onClearNewPwdClick(it) }
        binding.ibConPwdClearText.setOnClickListener { onClearConfirmClick(it) }
    }

    /**
     * The button opens the login page only when its label equals that literal text. onResetSuccess
     * relabels the button when bundleDataFlag is true. Any other label submits the form.
     */
    private fun onLoginButtonClick(view: View) {
        // 登录事件：跳转登录页
        if ("去登录" == binding.btnSetPwd.text.toString()) {
            val intent = Intent(this@SetPwdActivity, PasswordLoginActivity::class.java)
            ActivityJumpHelper.copyTransmitAction(this, intent)
            startActivity(intent)
        } else {
            // 密码重置：提交新密码
            submitNewPassword()
        }
    }

    private fun onClearNewPwdClick(view: View) {
        binding.etNewPwd.text.clear()
    }

    private fun onClearConfirmClick(view: View) {
        binding.etConfirmPwd.text.clear()
    }

    /**
     * Focuses the new-password field so typing can start right away.
     */
    private fun updateTitle(status: Int) {
        binding.tvSetPwdTitle.text = getString(
            if (status == 1) R.string.daily_setting_login_psw else R.string.daily_reset_psw
        )
        binding.etNewPwd.requestFocus()
    }

    private fun submitNewPassword() {
        if (status == 1) {
            StatisticsHelper.recordAction("app62", "app")
        }
        // Length is checked first so that out-of-range input gets the limit toast. For example, 5
        // characters gets the limit toast, while 8 characters that include "!" pass this check and
        // fail the pattern check below.
        if (binding.etNewPwd.text.length < 6 || binding.etNewPwd.text.length > 20) {
            ToastUtils.showToast(this, R.string.reset_pwd_limit)
            binding.etNewPwd.setBackgroundResource(R.drawable.login_input_bg_wrong)
            binding.etConfirmPwd.setBackgroundResource(R.drawable.login_input_bg_wrong)
            return
        }
        if (!isValidPassword(binding.etNewPwd.text.toString())) {
            ToastUtils.showJsonToast(
                this,
                R.raw.json_warning,
                getString(R.string.toast_pwd_specialword_forgetpwd)
            )
            binding.etNewPwd.setBackgroundResource(R.drawable.login_input_bg_wrong)
            binding.etConfirmPwd.setBackgroundResource(R.drawable.login_input_bg_wrong)
            return
        }
        // Both values are trimmed before they are compared. A mismatch marks both fields as wrong
        // and submits nothing.
        val newPassword = binding.etNewPwd.text.toString().trim()
        val confirmPassword = binding.etConfirmPwd.text.toString().trim()
        if (newPassword != confirmPassword) {
            ToastUtils.showToast(this, R.string.reset_pwd_different)
            binding.etNewPwd.setBackgroundResource(R.drawable.login_input_bg_wrong)
            binding.etConfirmPwd.setBackgroundResource(R.drawable.login_input_bg_wrong)
        } else {
            binding.etNewPwd.setBackgroundResource(R.drawable.login_input_bg)
            binding.etConfirmPwd.setBackgroundResource(R.drawable.login_input_bg)
            loadingDialog?.show()
            // A null phone number or watcher value is sent as an empty string.
            val phone = phoneNum ?: ""
            val password = newPwd ?: ""
            // 根据登录方式选择提交方式
            if (loginType == 1 || loginType == 2) {
                presenter?.resetPassword(phone, password)
            } else {
                presenter?.resetPassword2(phone, password)
            }
        }
    }

    /**
     * Both fields share this factory, and each watcher recomputes the state of both fields no
     * matter which one changed.
     */
    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                newPwd = binding.etNewPwd.text.toString().trim()
                confirmPwd = binding.etConfirmPwd.text.toString().trim()
                // Whitespace-only input trims to empty, so "   " keeps the button disabled.
                val enableFlag = !TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(confirmPwd)
                binding.btnSetPwd.isEnabled = enableFlag
                // 根据输入内容显示或隐藏清空按钮
                binding.ibNewPwdClearText.visibility =
                    if (!TextUtils.isEmpty(newPwd)) View.VISIBLE else View.INVISIBLE
                binding.ibConPwdClearText.visibility =
                    if (!TextUtils.isEmpty(confirmPwd)) View.VISIBLE else View.INVISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        }
    }

    /**
     * The toolbar back arrow behaves the same as the system back action.
     */
    override fun onToolbarBackPressed() {
        onBackPressed()
    }

    // ------------------------------ PasswordResetListener ------------------------------

    override fun onAuthSuccess() {

    }

    override fun onSmsCodeSent() {

    }

    override fun onLoadingComplete() {

    }

    /**
     * The presenter receives this activity as its Context.
     */
    override fun getContext(): Context {
        return this
    }

    /**
     * The dialog is always dismissed. The success toast and navigation happen only for loginType 1
     * or 2.
     */
    override fun onLoginSuccess() {
        loadingDialog?.dismiss()
        // 设置成功后跳转
        if (loginType == 1 || loginType == 2) {
            ToastUtils.showJsonToast(
                this,
                R.raw.json_complete,
                getString(R.string.daily_setting_sucess)
            )
            val intent = ActivityJumpHelper.buildIntent(this)
            startActivity(intent)
        }
    }

    /**
     * When bundleDataFlag is false, the page closes after success. When it is true, the page stays
     * open and the button is relabelled so the next click goes to login.
     */
    override fun onResetSuccess() {
        loadingDialog?.dismiss()
        ToastUtils.showJsonToast(
            this,
            R.raw.json_complete,
            getString(R.string.daily_setting_sucess)
        )
        if (!getBundleDataFlag()) {
            finish()
        } else {
            binding.btnSetPwd.text = getString(R.string.daily_go_to_login)
        }
    }

    /**
     * A null or empty message, or one containing "登录失败", is replaced with the generic failure
     * string. Any other message is shown unchanged.
     */
    override fun showError(message: String?) {
        loadingDialog?.dismiss()
        var errorMsg = message
        if (!TextUtils.isEmpty(message)) {
            if (message!!.contains("登录失败")) {
                errorMsg = getString(R.string.daily_setting_failed)
            }
        } else {
            errorMsg = getString(R.string.daily_setting_failed)
        }
        ToastUtils.showJsonToast(this, R.raw.json_warning, errorMsg!!)
    }

    /**
     * Backed by lifecycleScope, so coroutines launched through this scope are cancelled when the
     * activity is destroyed.
     */
    override val coroutineScope: LifecycleCoroutineScope
        get() = lifecycleScope

    companion object {
        /**
         * 创建启动Intent
         * @param context 上下文
         * @param phoneNum 手机号
         * @param status 来源标识
         * @param loginType 登录方式
         * @param bundleDataFlag 设置成功后是否停留在当前页
         * @return 启动Intent
         */
        fun createIntent(
            context: Context,
            phoneNum: String?,
            status: Int,
            loginType: Int,
            bundleDataFlag: Boolean?
        ): Intent {
            // These extra keys must match the keys that readIntentExtras and bundleDataFlag read.
            // A null bundleDataFlag is read back as false.
            return Intent().apply {
                setClass(context, SetPwdActivity::class.java)
                putExtra("phoneNum", phoneNum)
                putExtra("status", status)
                putExtra("loginType", loginType)
                putExtra("bundleDataExt", bundleDataFlag)
            }
        }
    }
}
