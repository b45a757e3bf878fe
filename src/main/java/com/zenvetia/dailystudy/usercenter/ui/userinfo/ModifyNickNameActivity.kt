/*
 * Lets the user edit their nickname and submit it to the server. initView fills the input with the
 * stored nickname and wires the back, clear and submit buttons. Submit validates the text locally,
 * then modifyNickname calls PersonInfoModel.updateNickname in a coroutine. The nickname is saved
 * to UserManager and RESULT_OK is returned only after the server reports success, so a failed
 * request leaves local state unchanged.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.res2.StringIds
import app.userinfo.UserManager
import viewbinding.ViewBindingDelegate
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.dailylogic.databinding.ActivityModifyNickNameBinding
import kotlinx.coroutines.launch

class ModifyNickNameActivity : BaseActivity() {

    val mViewBinding by ViewBindingDelegate(ActivityModifyNickNameBinding::class.java, this)
    /**
     * Obtained on first use from a ViewModelProvider scoped to this activity, so the same instance
     * survives configuration changes.
     */
    val personInfoModel: PersonInfoModel by lazy {
        ViewModelProvider(this).get(PersonInfoModel::class.java)
    }

    /**
     * The checks run in order, and the first failure shows its own toast and returns false. An
     * empty string fails only the emptiness check. An 11-character name fails the length check
     * before the character rule is tried. Length counts UTF-16 chars.
     */
    private fun validateNickname(nickname: String): Boolean {
        return when {
            TextUtils.isEmpty(nickname) -> {
                ToastUtils.showToast(this, getString(StringIds.nickname_cannot_empty))
                false
            }
            nickname.length > 10 -> {
                ToastUtils.showToast(this, getString(StringIds.daily_nickname_limit))
                false
            }
            !DensityUtils.isValidNickname(nickname) -> {
                ToastUtils.showToast(this, getString(StringIds.daily_nickname_limit_tips))
                false
            }
            else -> true
        }
    }

    private fun onBackClick() {
        finish()
    }

    private fun clearNicknameInput() {
        mViewBinding.nickNameInput.setText("")
    }

    private fun onSubmitClick() {
        val nickname = mViewBinding.nickNameInput.text.toString()
        if (validateNickname(nickname)) {
            modifyNickname(nickname)
        }
    }

    private fun modifyNickname(nickname: String) {
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch {
            try {
                val bean = personInfoModel.updateNickname(nickname)
                // The request counts as successful only when the response reports success and
                // carries non-null data. Otherwise the server's error text is shown and the screen
                // stays open.
                if(bean.isSuccessDataNotNull){
                    UserManager.instance.saveNickname(nickname)
                    setResult(Activity.RESULT_OK)
                    finish()
                }else{
                    ToastUtils.showToast(this@ModifyNickNameActivity, bean.error)
                }
            }catch (e:Exception){
                e.printStackTrace()
                ToastUtils.showToast(this@ModifyNickNameActivity, getString(StringIds.daily_network_connect_exception))
            }
        }
    }

    private fun initView() {
        mViewBinding.nickNameInput.setText(UserManager.instance.nickname)
        mViewBinding.nickNameBack.setOnClickListener { onBackClick() }
        mViewBinding.nickNameClear.setOnClickListener { clearNicknameInput() }
        mViewBinding.nickNameSubmit.setOnClickListener {
            onSubmitClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialize the view binding before setting up the views
        mViewBinding
        initView()
    }
}
