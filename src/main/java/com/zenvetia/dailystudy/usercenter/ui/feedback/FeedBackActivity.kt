/*
 * Collects free-text feedback and posts it as a JSON object with one content field, reporting the
 * result as a toast. The binding is created through a delegate and touched before super.onCreate,
 * and then initView wires the three click handlers. Two tap counters, kept as activity fields,
 * gate hidden behaviour. Tapping the debug entry reveals stored account and push identifiers, and
 * once that text is filled, tapping the test text opens a test screen. Neither counter is reset in
 * this class, so each lasts as long as the activity instance.
 */
package com.zenvetia.dailystudy.usercenter.ui.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.test.OnlyForTestActivity
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.dailylogic.databinding.ActivityFeedbackBinding
import dailyres.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.network2.ZenvetiaService as ApiServiceFactory
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import viewbinding.ViewBindingDelegate

class FeedBackActivity : BaseActivity() {
    /**
     * The delegate owns the generated binding for this activity, and binding reads it through the
     * delegate.
     */
    private val bindingDelegate = ViewBindingDelegate(ActivityFeedbackBinding::class.java, this)
    private val binding by bindingDelegate

    private var tapCount: Int = 0
    private var testTapCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading binding here runs the delegate's getter before super.onCreate, so the binding
        // exists before the base class setup and setToolbarTitle.
        binding
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.daily_feedback))
        initView()
    }

    private fun onSubmitClicked(it: View) {
        val text = binding.feedbackInput.text.toString()
        // Text shorter than five characters gets a toast and nothing is sent. For example, "good"
        // (4) is refused and "great" (5) is submitted. Spaces count toward the length.
        if (text.length < 5) {
            ToastUtils.showToast(this, getString(R.string.daily_works_too_less))
            return
        }

        submitContent(text)
    }

    // Shows account and push identifiers once the entry has been tapped more than ten times.
    private fun onDebugInfoClicked(it: View) {
        // The counter keeps growing after the info appears, so every tap past the tenth shows the
        // toast and rewrites the text again.
        tapCount++
        if (tapCount <= 10) return
        ToastUtils.showToast(this, "userid:" + UserManager.getUserId().get())
        // trimMargin strips everything up to and including each leading | and drops the blank
        // first and last lines, which leaves one key:value line per identifier.
        binding.testText.setText(
            ("""
                |userid:${UserManager.getUserId().get()}
                |extUserId:${UserManager.getExtUserId().get()}
                |mallUserId:${UserManager.getMallUserId().get()}
                |deviceUUID:${AppPreferences.getDeviceUUID().get()}
                |phone:${UserManager.getPhone().get()}
                |jointBrandId:${AppPreferences.getJointMallBrandId().get()}
                |mallBrandId:${AppPreferences.getApiMallBrandId().get()}
                |oaid:${AppPreferences.getOaid().get()}
                |pushkey:${AppPreferences.getXiaomiPushToken().get()}
                |tpnspushkey:${AppPreferences.getTencentPushToken().get()}
                |brandpushkey:${AppPreferences.getHuaweiPushToken().get()}
                |userImid:${UserManager.getUserImid().get()}
                """.trimMargin())
        )
    }

    // Opens the test screen after more than five taps on the filled debug text.
    private fun onTestTextClicked(it: View) {
        // Taps are ignored and not counted until the debug info has filled testText, so the debug
        // entry must be unlocked first.
        if (binding.testText.getText().length <= 0) return
        testTapCount++
        if (testTapCount <= 5) return
        // The sixth and each later counted tap starts another test activity.
        startActivity(Intent(this, OnlyForTestActivity::class.java))
    }

    private fun submitContent(text: String) {
        val reqJson = JsonObject().apply {
            // The request body carries only the trimmed-down user text under content.
            addProperty("content", text)
        }

        // The request runs in lifecycleScope and is cancelled with the activity. A thrown failure,
        // such as a network error, shows the service error message.
        lifecycleScope.launch {
            // A new service instance is created from the factory for each submission.
            val api = ApiServiceFactory.create(FeedbackApi::class.java)
            runCatching {
                val resp = api.submit(reqJson)
                // Only code 20000 counts as success. Any other code in a parsed response shows the
                // same service-error toast as a thrown failure.
                if (resp.code == 20000) {
                    ToastUtils.showToast(this@FeedBackActivity, getString(R.string.daily_submit_sucess))
                } else {
                    ToastUtils.showToast(this@FeedBackActivity, getString(R.string.daily_service_exception))
                }
            }.onFailure { e ->
                if (e is CancellationException) throw e
                ToastUtils.showToast(this@FeedBackActivity, getString(R.string.daily_service_exception))
            }
        }
    }


    private fun initView(){
        // Method references adapt each handler to a click listener, and the View argument goes
        // unused.
        binding.submitButton.setOnClickListener(this::onSubmitClicked)
        binding.debugEntry.setOnClickListener(this::onDebugInfoClicked)
        binding.testText.setOnClickListener(this::onTestTextClicked)
    }


    /**
     * Callers build the launch intent here rather than naming the activity class themselves.
     */
    companion object FeedBackIntentFactory {
        fun createIntent(mContext: Context): Intent {
            return Intent(mContext, FeedBackActivity::class.java)
        }
    }
}
