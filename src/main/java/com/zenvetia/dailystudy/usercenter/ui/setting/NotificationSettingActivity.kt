/*
 * Shows the per-user notification switches, filled from NotificationSettingViewModel's list and
 * kept in step with its single-item update results. The flow runs from onCreate registering
 * observers to the config request, whose list fills each switch and stores its NotificationBean in
 * the switch's tag. Only after that are toggle listeners bound, and a toggle sends the tag bean to
 * the view model. The returned bean is applied back through the same routine, with applyingUpdate
 * set so the programmatic check change does not send another request.
 */
package com.zenvetia.dailystudy.usercenter.ui.setting

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.appblogic.databinding.ActivityNotificationSettingBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.ui.main.mine.NotificationBean
import viewbinding.ViewBindingDelegate

@Route(path = "/app/NotificationSettingActivity")
class NotificationSettingActivity : BaseActivity() {

    private val binding by ViewBindingDelegate(ActivityNotificationSettingBinding::class.java, this)


    private val viewModel by viewModels<NotificationSettingViewModel>()

    /**
     * True while an update response is being applied to the switches.
     */
    private var applyingUpdate = false

    /**
     * Called on every list emission; setOnCheckedChangeListener replaces the previous listener, so
     * repeated calls do not stack requests.
     */
    private fun bindSwitchListeners() {
        val switchBtnArray = arrayListOf(
            binding.switchComment,
            binding.switchThumbsUp,
            binding.switchFans,
            binding.switchClassRemind,
            binding.switchTaskNews,
            binding.switchTopic,
            binding.switchSystemMessage
        )
        switchBtnArray.forEach {
            // Sends the bean currently in the tag, so after an update the next toggle uses the
            // server's returned bean; a switch never filled has a null tag and sends null.
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!applyingUpdate) viewModel.updateNotificationConfig(it.tag as? NotificationBean)
            }
        }
    }

    private fun initView() {
        setTitleText(getString(app.res.R.string.al_notify_setting))
        //加载完成后分别监听开关点击事件
        viewModel.getNotifications().observe(this) {
            applyNotificationList(it)
            bindSwitchListeners()
        }
        viewModel.getNotificationUpdates().observe(this){
            // A null update, posted when the response carries no value, is ignored.
            it?.let { buyNotify ->
                applyingUpdate = true
                // The finally block resets the flag even if applying throws, so later taps still
                // reach the view model.
                try {
                    applyNotificationList(arrayListOf(buyNotify), true)
                } finally {
                    applyingUpdate = false
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading binding forces the delegate's first evaluation before super.onCreate and
        // initView use it.
        binding
        super.onCreate(savedInstanceState)
        initView()
        StatisticsHelper.recordAction(
            "show_tongzhishezhi_page",
            "tongzhishezhi"
        )
        // Issued after initView so both observers are registered before any result is posted.
        viewModel.getNotificationConfig()
    }

    /**
     * Maps each bean to its switch by msgType; unmatched types are skipped, and layouts for types
     * absent from the list keep whatever visibility the layout file gives them. flag is true only
     * for update responses.
     */
    private fun applyNotificationList(goodNotifys: List<NotificationBean>, flag: Boolean = false) {
        goodNotifys.forEach { item ->
            when (item.msgType) {
                "THUMBSUP" -> {
                    // An action is recorded only for an update that comes back with enabled 0; for
                    // example a "THUMBSUP" response with enabled 0 records "1" and unchecks the
                    // switch.
                    if (flag && item.enabled == 0) StatisticsHelper.recordAction(
                        "click_tongzhishezhi_page",
                        "tongzhishezhi",
                        "1"
                    )
                    // Only enabled == 1 counts as on; any other value, including 0, unchecks.
                    binding.switchThumbsUp.isChecked = item.enabled == 1
                    // The tag holds the bean that the toggle listener later sends.
                    binding.switchThumbsUp.tag = item
                    binding.layoutThumbsUp.visibility = View.VISIBLE
                }

                "COMMENT_AND_MARKWORK" -> {
                    if (flag && item.enabled == 0) StatisticsHelper.recordAction(
                        "click_tongzhishezhi_page",
                        "tongzhishezhi",
                        "2"
                    )
                    binding.switchComment.isChecked = item.enabled == 1
                    binding.switchComment.tag = item
                    binding.layoutComment.visibility = View.VISIBLE
                }

                "FANS_AND_CONCERN" -> {
                    if (flag && item.enabled == 0) StatisticsHelper.recordAction(
                        "click_tongzhishezhi_page",
                        "tongzhishezhi",
                        "3"
                    )
                    binding.switchFans.isChecked = item.enabled == 1
                    binding.switchFans.tag = item
                    binding.layoutFans.visibility = View.VISIBLE
                }

                "TASK_NEWS" -> {
                    if (flag && item.enabled == 0) StatisticsHelper.recordAction(
                        "click_tongzhishezhi_page",
                        "tongzhishezhi",
                        "4"
                    )
                    binding.switchTaskNews.isChecked = item.enabled == 1
                    binding.switchTaskNews.tag = item
                    binding.layoutTaskNews.visibility = View.VISIBLE
                }

                "TOPIC" -> {
                    if (flag && item.enabled == 0) StatisticsHelper.recordAction(
                        "click_tongzhishezhi_page",
                        "tongzhishezhi",
                        "5"
                    )
                    binding.switchTopic.isChecked = item.enabled == 1
                    binding.switchTopic.tag = item
                    binding.layoutTopic.visibility = View.VISIBLE
                }

                "SYSTEM_MESSAGE" -> {
                    if (flag && item.enabled == 0) StatisticsHelper.recordAction(
                        "click_tongzhishezhi_page",
                        "tongzhishezhi",
                        "6"
                    )
                    binding.switchSystemMessage.isChecked = item.enabled == 1
                    binding.switchSystemMessage.tag = item
                    binding.layoutSystemMessage.visibility = View.VISIBLE
                }

                "CLASS_REMIND" -> {
                    // "CLASS_REMIND" records "7", matching the same enabled 0 rule as the other
                    // branches.
                    if (flag && item.enabled == 0) StatisticsHelper.recordAction(
                        "click_tongzhishezhi_page",
                        "tongzhishezhi",
                        "7"
                    )
                    binding.switchClassRemind.isChecked = item.enabled == 1
                    binding.switchClassRemind.tag = item
                    binding.layoutClassRemind.visibility = View.VISIBLE
                }
            }
        }
    }
}
