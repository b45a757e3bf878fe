/*
 * Shows one forum topic's details, backed by TopicDetailViewModel, with a three-page pager: hot
 * posts, new posts and rules. onCreate binds the layout, attaches the pager adapter and calls
 * bindListeners, which observes the view model's topic-detail and subscription LiveData and sets
 * the header buttons by topicStatus and subscription state. onStart then loads the topic by the id
 * in the launching intent, or reloads it if an id is already set. The subscribe, post and share
 * clicks check the login state first and otherwise go through the view model. The page callback,
 * tab clicks and app bar listener keep the tab row, header and positionHost button consistent.
 */
package com.zenvetia.calligraphy.ui.bbs.topic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.BaseNeedLoginActivity
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.ui.bbs.shareTopicCoroutine
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.send.SendTopicActivity
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuCategoryBean
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.R
import com.zenvetia.module.bbs.databinding.ActivityTopicDetailBinding

import blur.BlurBuilder
import app.res.common.CoreStringRes
import app.userinfo.AppPreferences

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Only the topic id and role id extras written by newIntent are read; the topic detail comes from
 * the view model.
 */
class TopicDetailActivity : BaseNeedLoginActivity() {

    /**
     * ViewModelLazy creates the view model from this activity's store with the shared factory on
     * the first read of value, then returns that same instance.
     */
    private val viewModelLazy = ViewModelLazy(
        TopicDetailViewModel::class,
        {viewModelStore},
        {ViewModelFactories.createFactory(this)},
        {defaultViewModelCreationExtras}
    )
    private lateinit var binding: ActivityTopicDetailBinding
    /**
     * Every read goes through viewModelLazy, so the view model is created on first use. That first
     * use is in onCreate, after the binding exists.
     */
    private val topicViewModel: TopicDetailViewModel
        get() {
            return viewModelLazy.value
        }
    /**
     * Page key passed as the second argument of every StatisticsHelper call on this screen.
     */
    private val pageTheme = "themePage"
    /**
     * Holds only the most recent share coroutine, so onDestroy can cancel it.
     */
    private var shareJob: Job? = null

    //viewPager2的adapter
    private val pagerAdapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
        // Position 0 and any other unmatched position give the hot list, 1 gives the new list and
        // 2 gives the rules page. The rules fragment receives whatever detail value is current
        // when it is created, which is null if nothing has loaded yet.
        override fun createFragment(position: Int) = when(position) {
            1 -> TopicPostListFragment.newInstance(topicViewModel.getTopicId(), PostListType.TYPE_NEW)
            2 -> TopicRuleFragment.newInstance(topicViewModel.topicDetailLiveData.value)
            else -> TopicPostListFragment.newInstance(topicViewModel.getTopicId(), PostListType.TYPE_HOT)
        }
        // Must match the three positions handled in createFragment and in pageChangeCallback.
        override fun getItemCount() = 3
    }

    //viewPager2的页面切换回调
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback(){
        // Called for swipes and for setCurrentItem from the tab clicks. It restyles all three tabs
        // so that exactly one looks selected, then records the tab index as a string.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            when(position) {
                0 -> {
                    applySelectedTab(binding.tvTabHot)
                    applyUnselectedTab(binding.tvTabNew)
                    applyUnselectedTab(binding.tvTabRule)
                    StatisticsHelper.recordAction("themePage_tab_click",pageTheme, "0")
                }
                1 -> {
                    applyUnselectedTab(binding.tvTabHot)
                    applySelectedTab(binding.tvTabNew)
                    applyUnselectedTab(binding.tvTabRule)
                    StatisticsHelper.recordAction("themePage_tab_click",pageTheme, "1")
                }
                2 -> {
                    applyUnselectedTab(binding.tvTabHot)
                    applyUnselectedTab(binding.tvTabNew)
                    applySelectedTab(binding.tvTabRule)
                    StatisticsHelper.recordAction("themePage_tab_click",pageTheme,"2")
                }
            }
        }
    }

    /**
     * 绑定点击事件监听器
     * */
    private fun bindListeners() {
        binding.icBack.setOnClickListener{onBackIconClick(it)}
        binding.back.setOnClickListener{onBackButtonClick(it)}
        // Runs on every new detail value, including those after reloads from onStart or
        // onLoginChanged, so the view statistic is recorded each time. The second value is the
        // role extra, which falls back to 3 like newIntent's default.
        topicViewModel.topicDetailLiveData.observe(this) {topicDetailData ->
            StatisticsHelper.recordActions(
                "themePage_main_view",pageTheme,arrayOf(
                    topicDetailData.topicName.orEmpty(),
                    intent.getIntExtra("bundleDataExt1", 3).toString()
                )
            )
            binding.data = topicDetailData
            //加载话题图片
            Glide.with(this)
                .load(topicDetailData.topicPicUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .transform(RoundedCorners(DisplayUtils.dpToPx(this, 3f).toInt()))
                .into(binding.cover)
            //加载模糊话题背景
            Glide.with(this).asBitmap().load(topicDetailData.topicPicUrl)
                .into(object : SimpleTarget<Bitmap>(){
                    // Blurs the loaded bitmap with a half-alpha black overlay and a sampling value
                    // of 2, then draws it into the bg view.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        BlurBuilder.with(this@TopicDetailActivity)
                            .color(Color.argb(128, 0, 0, 0))
                            .sampling(2)
                            .from(resource)
                            .into(binding.bg)
                    }
                })
            //根据不同的话题状态做不同处理
            when(topicDetailData.topicStatus) {
                // Status 4 only makes complete visible and leaves completeSubscribe and
                // participate as earlier updates left them.
                4 -> {
                    binding.complete.visibility = View.VISIBLE
                }
                3 -> {
                    binding.complete.visibility = View.GONE
                    binding.completeSubscribe.visibility = View.VISIBLE
                    // A null isSubscribe counts as not subscribed. For example, null or 0 hides
                    // participate, and 1 shows it.
                    val isSubscribe = topicDetailData.isSubscribe
                    //如果订阅过就显示参与按钮，否则不显示
                    if(isSubscribe != null && isSubscribe == 1) {
                        binding.participate.visibility = View.VISIBLE
                    } else {
                        binding.participate.visibility = View.GONE
                    }
                }
                // Status 1 hides all three header buttons. Any other status, including null, hides
                // the two complete views and shows participate.
                1 -> {
                    binding.completeSubscribe.visibility = View.GONE
                    binding.complete.visibility = View.GONE
                    binding.participate.visibility = View.GONE
                }
                else -> {
                    binding.completeSubscribe.visibility = View.GONE
                    binding.complete.visibility = View.GONE
                    binding.participate.visibility = View.VISIBLE
                }
            }
            //文本被省略时显示展开按钮
            binding.title.post{
                // The check is posted so it runs after the title is laid out. Before layout,
                // layout is null and nothing changes.
                val layout = binding.title.layout ?: return@post
                // Only the last visible line is checked. A count above zero means maxLines cut the
                // text, so the expand button is shown.
                val ellipsisCount = layout.getEllipsisCount(layout.lineCount - 1)
                if (ellipsisCount > 0) {
                    binding.expand.visibility = View.VISIBLE
                } else {
                    binding.expand.visibility = View.GONE
                }
            }
        }

        // When the detail has not loaded yet, the status is null and the else branch shows
        // participate. The status 3 branch changes only participate and does not touch
        // completeSubscribe.
        topicViewModel.subscribedLiveData.observe(this) {
            // This mirrors the status rules above. Only status 3 depends on the subscription, and
            // statuses 4 and 1 keep their own handling.
            when(topicViewModel.topicDetailLiveData.value?.topicStatus) {
                4 -> {
                    binding.complete.visibility = View.VISIBLE
                }
                1 -> {
                    binding.completeSubscribe.visibility = View.GONE
                    binding.complete.visibility = View.GONE
                    binding.participate.visibility = View.GONE
                }
                3 -> {
                    if(it) {
                        binding.participate.visibility = View.VISIBLE
                    } else {
                        binding.participate.visibility = View.GONE
                    }
                }
                else -> {
                    binding.completeSubscribe.visibility = View.GONE
                    binding.complete.visibility = View.GONE
                    binding.participate.visibility = View.VISIBLE
                }
            }
        }

        //tab状态变化适配
        binding.topicToolbar.addOnOffsetChangedListener(object : BaseActivity.AppBarStateChangeListener(){
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: BaseActivity.AppBarState
            ) {
                // Only the collapsed state swaps the header for the tab row. Every other state
                // restores the header and hides both the tab row and positionHost.
                if(state == BaseActivity.AppBarState.COLLAPSED) {
                    binding.idLayoutLl0.visibility = View.GONE
                    binding.tab.visibility = View.VISIBLE
                    // When collapsed, positionHost is shown for status 2, or for status 3 only
                    // when subscribed is true. For other statuses its current visibility is left
                    // unchanged.
                    when(topicViewModel.topicDetailLiveData.value?.topicStatus) {
                        3 -> {
                            if (topicViewModel.subscribedLiveData.value == true) {
                                binding.positionHost.visibility = View.VISIBLE
                            }
                        }
                        2 -> {
                            binding.positionHost.visibility = View.VISIBLE
                        }
                    }
                } else  {
                    binding.idLayoutLl0.visibility = View.VISIBLE
                    binding.tab.visibility = View.GONE
                    binding.positionHost.visibility = View.GONE
                }
            }
        })

        //“参与”、”订阅“ 按钮点击事件，点击后根据用户订阅状态，弹框提示订阅信息。
        val onSubscribeClick = View.OnClickListener {
            // A logged-out user gets a login prompt and the click does nothing else. The one-click
            // route is chosen when fast login is available, otherwise the other login route.
            if(!AppPreferences.getLoginStatus().get()) {
                // Here this is the activity, so the check reduces to not showing the dialog while
                // it is finishing.
                if(this !is Activity || isFinishing.not()) {
                    CommonDialog2.Builder(this)
                        .setTitle(CoreStringRes.core_warm_prompt)
                        .setMessage(CoreStringRes.core_no_permission_prompt)
                        .setNegativeText(CoreStringRes.recent_watch_right_cancel)
                        .setPositiveText(CoreStringRes.core_login)
                        .setPositiveClickListener {
                            val loginActivityRouterPath =
                                if(AppPreferences.getCanLoginFast().get()) "/dailylogic/OneClickLoginActivity"
                                else "/dailylogic/freeloginactivity"

                            ARouter.getInstance().build(loginActivityRouterPath)
                                .withInt("transmit_action" , 0)
                                .navigation(this)
                        }
                        .build()
                        .show()
                }
                return@OnClickListener
            }
            // When already subscribed, subscribeTopic runs only after the confirmation dialog, and
            // its callback hides participate and positionHost for status 3 topics. Otherwise it is
            // called at once with no callback.
            if(topicViewModel.subscribedLiveData.value == true) {
                com.zenvetia.calligraphy.base.CommonDialog2.PermissionDialogBuilder(this)
                    .setMessage(AppContextHolder.getContext().getString(R.string.TopicDetailActivity_string_ask_cancel))
                    .setNegativeText(AppContextHolder.getContext().getString(R.string.TopicDetailActivity_string_cancel))
                    .setPositiveText(AppContextHolder.getContext().getString(R.string.TopicDetailActivity_string_sure))
                    .setPositiveClickListener {
                        topicViewModel.subscribeTopic {
                            if(topicViewModel.topicDetailLiveData.value?.topicStatus == 3) {
                                binding.participate.visibility = View.GONE
                                binding.positionHost.visibility = View.GONE
                            }
                        }
                    }
                    .build()
                    .show()
            } else {
                topicViewModel.subscribeTopic()
            }
        }
        // positionHost and participate share one listener, so both follow the same login and
        // subscription rules.
        binding.positionHost.setOnClickListener(onSubscribeClick)
        binding.participate.setOnClickListener(onSubscribeClick)
        binding.inputLayout.setOnClickListener{onEditorPostClick(it)}
        binding.expand.setOnClickListener{onExpandClick(it)}
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        binding.tvTabHot.setOnClickListener{onHotTabClick(it)}
        binding.tvTabNew.setOnClickListener{onNewTabClick(it)}
        binding.tvTabRule.setOnClickListener{onRuleTabClick(it)}
        binding.share.setOnClickListener{onShareClick(it)}
        // The share button is hidden by AppConfig, but its click listener stays attached.
        if(!AppConfig.isShowBbsForward()) {//如果不展示则隐藏分享按钮
            binding.share.visibility = View.GONE
        }
    }

    private fun onBackIconClick(v: View) {
        finish()
    }
    private fun onBackButtonClick(v: View) {
        finish()
    }
    /**
     * “分享”按钮点击事件
     * */
    private fun onShareClick(v: View) {
        // Does nothing until detail data has loaded. Each click starts a new job and replaces the
        // stored reference. The statistic logs the topic name through toString, so a null name is
        // logged as "null".
        topicViewModel.topicDetailLiveData.value?.let {
            val viewModel = topicViewModel
            val requestManager = Glide.with(this@TopicDetailActivity)
            // The share work runs in viewModelScope and is cancelled when this activity is
            // destroyed.
            shareJob = viewModel.viewModelScope.launch {
                // The share call gets this activity and a Glide RequestManager taken from it
                // before launch.
                viewModel.shareTopicCoroutine(it, this@TopicDetailActivity, requestManager)
            }
            StatisticsHelper.recordAction("themePage_shareTheme_click",pageTheme, it.topicName.toString())
        }
    }

    /**
     * “编辑帖子”按钮点击事件
     * */
    private fun onEditorPostClick(view: View) {
        // Uses the same login prompt as the subscribe buttons and returns before any detail data
        // is read.
        if(!AppPreferences.getLoginStatus().get()) {
            if(this !is Activity || isFinishing.not()) {
                CommonDialog2.Builder(this)
                    .setTitle(CoreStringRes.core_warm_prompt)
                    .setMessage(CoreStringRes.core_no_permission_prompt)
                    .setNegativeText(CoreStringRes.recent_watch_right_cancel)
                    .setPositiveText(CoreStringRes.core_login)
                    .setPositiveClickListener {
                        val loginActivityRouterPath =
                            if(AppPreferences.getCanLoginFast().get()) "/dailylogic/OneClickLoginActivity"
                            else "/dailylogic/freeloginactivity"

                        ARouter.getInstance().build(loginActivityRouterPath)
                            .withInt("transmit_action" , 0)
                            .navigation(this)
                    }
                    .build()
                    .show()
            }
            return
        }
        topicViewModel.topicDetailLiveData.value?.let {
            // A missing topic id becomes 0 and missing names become empty strings before the
            // single category and the SkuBean are built for SendTopicActivity.
            val skuCategoryBeans = arrayListOf(
                SkuCategoryBean(it.topicId ?: 0 , it.topicName ?: "" , it.studentTypeArray)
            )
            val skuBean = SkuBean(it.skuId.toString() , it.skuName ?: "" , skuCategoryBeans)
            startActivity(SendTopicActivity.newIntent(this, skuBean))
            StatisticsHelper.recordAction("themePage_editorPost_click",pageTheme, it.topicName.toString())
        }
    }

    /**
     * “展开”按钮点击事件
     * */
    private fun onExpandClick(view: View) {
        // Toggles between two lines and unlimited lines. For example, at maxLines 2 it switches to
        // MAX_VALUE with the up arrow, and the next click sees MAX_VALUE, which is above 2, and
        // goes back to 2 with the down arrow.
        if(binding.title.maxLines <= 2) {
            binding.expand.setImageResource(R.drawable.activity_topic_detail_icon_arrow_up)
            binding.title.maxLines = Integer.MAX_VALUE
        } else {
            binding.expand.setImageResource(R.drawable.activity_topic_detail_icon_arrow_down)
            binding.title.maxLines = 2
        }
    }

    /**
     * “最热” tab 按钮点击事件
     * */
    private fun onHotTabClick(view: View) {
        // Only moves the pager. Tab styling and the statistic come from
        // pageChangeCallback.onPageSelected.
        binding.pager.setCurrentItem(0, true)
    }

    /**
     * “最新” tab 按钮点击事件
     * */
    private fun onNewTabClick(view: View) {
        binding.pager.setCurrentItem(1, true)
    }

    /**
     * “规则” tab 按钮点击事件
     * */
    private fun onRuleTabClick(view: View) {
        binding.pager.setCurrentItem(2, true)
    }


    /**
     * 设置被选中的 tab 的样式
     * @param textView 被选中的 tab
     * */
    private fun applySelectedTab(textView: TextView) {
        // Background, text color and bold typeface are exactly reverted by applyUnselectedTab.
        textView.setBackgroundResource(R.drawable.activity_topic_detail_bcg_tab_curr)
        textView.setTextColor(Color.parseColor("#FF6B00"))
        textView.typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * 设置未被选中的 tab 的样式
     * @param textView 未被选中的 tab
     * */
    private fun applyUnselectedTab(textView: TextView) {
        // Clearing the background removes the selected-tab drawable set by applySelectedTab.
        textView.background = null
        textView.setTextColor(Color.parseColor("#999999"))
        textView.typeface = Typeface.DEFAULT
    }

    override fun onLoginChanged() {
        super.onLoginChanged()
        // After each login state change reported by the base class, the detail is fetched again,
        // which triggers the detail observer.
        topicViewModel.reloadTopicDetail()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate. It must exist before bindListeners and
        // the vm and pager setup below use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_topic_detail)
        super.onCreate(savedInstanceState)
        // Reading topicViewModel here is the first access, which creates it through viewModelLazy.
        ViewModelFactories.bindViewModel(this, topicViewModel)
        binding.vm = topicViewModel
        binding.pager.adapter = pagerAdapter

        bindListeners()
        // Set after the listeners are wired so that data-binding expressions on vm follow this
        // activity's lifecycle.
        binding.lifecycleOwner = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy. It removes the page callback registered in bindListeners and
        // cancels any share job still running.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        shareJob?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // An id of -1 from the view model starts the first load with the intent's topic id, which
        // defaults to 0 when the extra is absent. Any other id is reloaded each time the activity
        // starts again.
        if (topicViewModel.getTopicId() == -1) {
            topicViewModel.loadTopicDetail(intent.getIntExtra("bundleDataExt", 0))
        } else {
            topicViewModel.reloadTopicDetail()
        }
    }

    /**
     * Set to false on the first focus change and never read anywhere else.
     */
    private var firstFocus : Boolean = true

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if(firstFocus) {
            firstFocus = false
        }
    }

    companion object{
        /**
         * Writes the topic id and role id under the extra keys that onStart and the detail
         * observer read, with a role id of 3 when none is given.
         */
        fun newIntent(context: Context, topicId: Int, roleId:Int = 3) = Intent().apply {
            setClass(context, TopicDetailActivity::class.java)
            putExtra("bundleDataExt",topicId)
            putExtra("bundleDataExt1", roleId)
        }
    }
}
