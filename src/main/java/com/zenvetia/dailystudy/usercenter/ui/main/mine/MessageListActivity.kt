/*
 * Shows the current user's message categories in a list and opens a matching detail screen when
 * one is tapped. MessageListViewModel loads the data on every resume, on pull-to-refresh and from
 * the empty view's action. The one LiveData observer chooses between the empty view and the list,
 * then ends any refresh in progress. Taps go through the message's msgType. Most types add the
 * type and a localized title as extras to an Intent and start the target screen with the
 * runActivity extension.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.zenvetia.appblogic.databinding.ActivityMessageListBinding
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.ui.bbs.mine.AttentionType
import com.zenvetia.calligraphy.ui.bbs.mine.MyAttentionActivity
import com.zenvetia.calligraphy.ui.bbs.mycomment.MyCommentActivity
import com.zenvetia.calligraphy.ui.bbs.mypraise.MyPraiseActivity
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.dp2px
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.entity.MessageListEntry
import viewbinding.ViewBindingDelegate
import app.resources3.LearnStringRes
import app.res.StringResources

class MessageListActivity : BaseActivity() {
    private val binding by ViewBindingDelegate(ActivityMessageListBinding::class.java, this)
    private val viewModel by viewModels<MessageListViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        binding; super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        setToolbarTitle(getString(LearnStringRes.message))
        // The refresh indicator is stopped only by the observer below, which depends on the
        // ViewModel posting a value on every path, failures included.
        binding.refreshLayout.setOnRefreshListener{
            viewModel.loadMessages()
        }
        // The list arrives whole in one response, so there is no next page to load.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        // The empty view's action runs the same reload as pull-to-refresh.
        binding.emptyView.action = {
            viewModel.loadMessages()
        }
        val list = binding.recyclerView
        list.adapter = MessageAdapter(this).apply {
            setOnItemClickListener { v, pos ->
                // 统计
                StatisticsHelper.recordAction(
                    "xiaoxilist_show",
                    "xiaoxi")

                // Items are cast to MessageListEntry, so any other item type in the adapter would
                // throw ClassCastException here.
                val message = getData()[pos] as MessageListEntry
                // A null msgType ignores the tap, and a type missing from the when below also
                // falls through with no action.
                message.msgType?.let {
                    when(it) {
                        "DAILYRECALL" -> {   // 每日复习
                            // "bundleData" carries the raw type string and "bundleDataExt1" the
                            // localized title for the opened screen.
                            Intent().putExtra("bundleData", "DAILYRECALL")
                                .putExtra("bundleDataExt1", getString(StringResources.al_daily_recommend))
                                .runActivity(this@MessageListActivity, RecallMessageActivity::class.java)
                        }
                        "THUMBSUP" -> {
                            // This branch and the comment branch open their screens directly, with
                            // no extras and no statistics call.
                            startActivity(Intent(this@MessageListActivity, MyPraiseActivity::class.java))
                        }
                        "CLASS_REMIND" -> {
                            StatisticsHelper.recordAction(
                                "click_xiaoxilist_ke",
                                "xiaoxilist"
                            )
                            Intent().putExtra("bundleData", "CLASS_REMIND")
                                .putExtra(
                                    "bundleDataExt1",
                                    getString(StringResources.al_class_warn)
                                )
                                .runActivity(this@MessageListActivity, CourseTipActivity::class.java)
                        }
                        "COMMENT_AND_MARKWORK" -> {
                            startActivity(Intent(this@MessageListActivity, MyCommentActivity::class.java))
                        }
                        "SYSTEM_MESSAGE" -> {
                            StatisticsHelper.recordAction(
                                "click_xiaoxilist_xitong",
                                "xiaoxilist"
                            )
                            // SYSTEM_MESSAGE, TASK_NEWS and TOPIC all open SystemMessageActivity,
                            // which gets only the bundleData value and the title to tell them
                            // apart.
                            Intent().putExtra("bundleData", "SYSTEM_MESSAGE")
                                .putExtra(
                                    "bundleDataExt1",
                                    getString(StringResources.al_system_noti)
                                )
                                .runActivity(this@MessageListActivity, SystemMessageActivity::class.java)
                        }
                        "TASK_NEWS" -> {
                            StatisticsHelper.recordAction(
                                "click_xiaoxilist_zixun",
                                "xiaoxilist"
                            )
                            Intent().putExtra("bundleData", "TASK_NEWS")
                                .putExtra(
                                    "bundleDataExt1",
                                    getString(StringResources.al_knowledge_paper)
                                )
                                .runActivity(this@MessageListActivity, SystemMessageActivity::class.java)
                        }
                        "TOPIC" -> {
                            StatisticsHelper.recordAction(
                                "click_xiaoxilist_huodong",
                                "xiaoxilist"
                            )
                            Intent().putExtra("bundleData", "TOPIC")
                                .putExtra(
                                    "bundleDataExt1",
                                    getString(StringResources.al_activity_inv)
                                )
                                .runActivity(this@MessageListActivity, SystemMessageActivity::class.java)
                        }
                        "FANS_AND_CONCERN" -> {
                            // The attention screen opens on AttentionType.FANS, even though the
                            // category covers both fans and followed users.
                            MyAttentionActivity.newIntent(this@MessageListActivity, AttentionType.FANS).run {
                                startActivity(this)
                            }
                        }
                    }
                }
            }
        }
        // The 1dp divider starts 70dp from the left edge and stops 4dp before the right edge.
        list.addItemDecoration(
            SimpleItemDecoration.Builder()
                .setDividerHeight(1.dp2px.toInt())
                .setDividerColor(Color.parseColor("#F5F5F5"))
                .setMarginLeft(70.dp2px.toInt())
                .setMarginRight(4.dp2px.toInt())
                .build()
        )

        viewModel.messageList.observe(this) { message ->
            message.takeIf { it.isEmpty() }?.let {
                binding.emptyView.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
            } ?: let {
                binding.emptyView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                (list.adapter as MessageAdapter).setData(message)
            }
            // This runs for every emission, empty or not, so a pull-to-refresh always ends.
            binding.refreshLayout.finishRefresh()
        }
    }

    // Opens cls with this intent and its extras, or with a plain intent when there is none.
    private fun Intent?.runActivity(context: Context, cls: Class<*>) {
        if (this == null) {
            context.startActivity(Intent(context, cls))
            return
        }
        // setClass makes the Intent explicit for cls and keeps the extras already put on it.
        setClass(context, cls)
        context.startActivity(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here, and not in onCreate, fetches the list on first show and again each time
        // the user comes back from a detail screen.
        viewModel.loadMessages()
    }
}
