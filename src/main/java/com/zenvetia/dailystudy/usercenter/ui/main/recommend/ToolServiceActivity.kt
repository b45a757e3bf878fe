/*
 * Hosts the tool screen: a list of tool sections whose first section supplies the editable tool
 * list, plus an icon that flies across when a tool is added. onCreate records the login state,
 * builds the adapter, wires observers and listener, and then loads cached tools. Each tool list
 * the view model publishes flows through onToolsChanged into the adapter. The adapter reports
 * adds, saves and cancels back here through ToolEventListener, while a second view model drives
 * mini-program launches and a loading indicator. Edit mode lives in the adapter's companion object
 * and is cleared when the activity is destroyed.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.recommend

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.zenvetia.appblogic.databinding.ActivityToolServiceBinding
import com.zenvetia.calligraphy.mmkv.bean.ToolEntity
import com.zenvetia.calligraphy.mmkv.bean.ToolServiceEntity
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi.ZhouYiViewModel
import app.common.DensityUtils
import common.ToastHelper
import app.common.UserUtils
import app.common.WeChatHelper
import app.res.StringResources
import viewbinding.ViewBindingDelegate

class ToolServiceActivity : BaseActivity() {
    val mViewBinding by ViewBindingDelegate(ActivityToolServiceBinding::class.java, this)
    private val zhouYiViewModel: ZhouYiViewModel by lazy { ViewModelProvider(this)[ZhouYiViewModel::class.java] }
    private val toolServiceViewModel by lazy { ViewModelProvider(this)[ToolServiceViewModel::class.java] }
    lateinit var adapter: ToolServiceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores whether the user is logged in at creation, so onResume can detect a login or
        // logout made elsewhere. Nothing is stored when loadingState is null.
        toolServiceViewModel.loadingState?.value = UserUtils.isLoggedIn(this)
        // Must exist before initView, which attaches it to the list and sets its listener.
        adapter = ToolServiceAdapter(toolServiceViewModel, zhouYiViewModel)
        StatisticsHelper.recordAction("gongju_page_show", "homepage")
        initView()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        val loginState = toolServiceViewModel.loadingState
        // Reloads the full tool set when no state is stored or the login state differs from it,
        // for example stored false and now logged in. The stored value is not updated here.
        if (loginState == null || UserUtils.isLoggedIn(this) != loginState.value) {
            toolServiceViewModel.loadAllTools()
        }
    }

    override fun onDestroy() {
        // Edit mode is companion state shared by every adapter and outlives this activity, so
        // resetting it keeps the next opening from starting in edit mode.
        ToolServiceAdapter.setEditMode(false)
        super.onDestroy()
    }

    companion object {
        /**
         * Starts through a result launcher, so the caller's result callback runs when this screen
         * finishes.
         */
        fun launch(context: Context, toolsResult: ActivityResultLauncher<Intent>) {
            toolsResult.launch(Intent(context, ToolServiceActivity::class.java))
        }
    }

    private fun loadData() {
        toolServiceViewModel.loadCachedTools()
    }

    /**
     * Plays a 200 ms flight of the added tool's icon. It moves from the offset (curX, curY) to
     * half the screen width horizontally and 0 vertically, fading from opaque to transparent. On a
     * 1080 px wide screen the x target is 540.
     */
    fun showToolAnimation(toolInfo: ToolEntity, curX: Int, curY: Int) {
        mViewBinding.ivFlyTool.setImageURI(toolInfo.toolUrl)
        val initAlpha = ObjectAnimator.ofFloat(mViewBinding.ivFlyTool, "alpha", 1f, 0f)
        val transYAnimator = ObjectAnimator.ofFloat(mViewBinding.ivFlyTool, "translationY", curY.toFloat(), 0f)
        val transXAnimator = ObjectAnimator.ofFloat(mViewBinding.ivFlyTool, "translationX", curX.toFloat(), (DensityUtils.screenWidth(this) / 2).toFloat())

        val set = AnimatorSet()
        set.play(transYAnimator).with(transXAnimator).with(initAlpha)
        set.duration = 200L
        set.start()
    }

    private fun initView() {
        mViewBinding.rvToolService.adapter = adapter
        mViewBinding.ivBack.setOnClickListener(this::onBackClick)
        toolServiceViewModel.getToolServices().observe(this, this::onToolsChanged)
        // A null value shows a retry-later toast instead of a launch; otherwise null id or path
        // fields are passed as empty strings.
        zhouYiViewModel.pagePath.observe(this) {
            if (it != null) {
                WeChatHelper.launchMiniProgram(this, it.originId ?: "", it.pagePath ?: "")
            } else {
                ToastHelper.showToast(this, getString(StringResources.al_please_try_again_later))
            }
        }
        zhouYiViewModel.loading.observe(this) {
            if (it == true) showLoading() else dismissLoading()
        }
        adapter.setListener(object : ToolEventListener {
            override fun onToolAdd(toolInfo: ToolEntity, curX: Int, curY: Int) {
                showToolAnimation(toolInfo, curX, curY)
            }

            override fun onSave() {
                // Saves a copy rather than the adapter's live list, so later edits do not change
                // what was passed.
                adapter.viewModel.saveToolUpdate(adapter.toolsSnapshot)
            }

            override fun onCancel() {
                // Cancelling discards in-memory edits by asking the view model to reload the
                // cached tools.
                adapter.viewModel.loadCachedTools()
            }
        })
    }

    private fun onToolsChanged(toolServices: List<ToolServiceEntity>?) {
        adapter.setList(toolServices)
        // Only the first section's tools become the editable list. With no sections or a null
        // tabList an empty list is used, so adds and removals still have a list to work on.
        val tools = toolServices?.getOrNull(0)?.tabList ?: ArrayList()
        adapter.setTools(tools)
        // A full refresh is needed because both the sections and the editable list changed.
        adapter.notifyDataSetChanged()
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
