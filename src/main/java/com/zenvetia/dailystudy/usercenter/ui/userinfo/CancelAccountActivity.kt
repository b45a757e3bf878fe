/*
 * Runs account deletion. The button opens a confirmation dialog, and its right button calls
 * AccountInfoViewModel.userLogOff; the logOffResult LiveData then decides the outcome. On true the
 * local session is cleared and the app goes to a login page in a fresh task; on false a failure
 * toast is shown. Opening the dialog and confirming it each record an action with
 * StatisticsHelper.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.test.OnlyForTestActivity
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.dailylogic.databinding.ActivityCancelAccountBinding
import app.res2.StringIds
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import router.RouteNavigator

class CancelAccountActivity : BaseActivity() {

    private lateinit var binding: ActivityCancelAccountBinding

    private val viewModel by viewModels<AccountInfoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityCancelAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setPageTitle(getString(StringIds.cancel_account_title))

        // This observer is attached before the button is wired, so any result posted while the
        // screen is started reaches this handler.
        viewModel.logOffResult.observe(this) {
            if (it) {
                runDebugActions()
                navigateToLogin()
            } else {
                ToastUtils.show(this, this.getString(StringIds.daily_user_logout_fail))
            }
        }
        binding.cancelAccountButton.setOnClickListener(::onDeleteClicked)
    }

    private fun onDeleteClicked(view: View) {
        AndroidUtils.AndroidUtilsHelper.hideKeyboard(view)
        CommonDialog2.Builder(this)
            .setTitle(StringIds.cancel_confirm_dialog_title)
            .setContent(StringIds.cancel_confirm_dialog_content)
            .setLeftText(StringIds.cancel_confirm_dialog_left_text)
            .setRightText(StringIds.cancel_confirm_dialog_right_text)
            .setRightClickListener(::deleteAccountConfirmed)
            .setCancelable(true)
            .create()
            .show()

        // Recorded when the dialog is shown, whether or not the user goes on to confirm.
        StatisticsHelper.recordAction("app37", "delete_account")
    }

    private fun deleteAccountConfirmed(view: View) {
        viewModel.userLogOff()
        // Recorded right after the request is sent, before its result is known.
        StatisticsHelper.recordAction("app38", "delete_account")
    }



    private fun runDebugActions() {
        OnlyForTestActivity.clearUsage()
        UserManager.logout()
    }

    private fun navigateToLogin() {
        val testLogin = AppPreferences.getCanLoginFast().value
        // The fast-login preference picks the route; NEW_TASK with CLEAR_TASK empties the back
        // stack, so the user cannot return to this screen.
        val page = if (testLogin) "/dailylogic/OneClickLoginActivity" else "/dailylogic/freeloginactivity"

        RouteNavigator.getInstance()
            .build(page)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withInt("transmit_action", 2)
            .navigation(this)
    }

}
