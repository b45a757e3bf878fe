/*
 * Hosts two tabs, voice and muse, in a ViewPager with a tab indicator, and opens on the tab given
 * by the "bundleData" extra. Below the tabs sits a floating mini-player fed by the shared player
 * from AudioPlaybackHub. onCreate builds the pager before binding the floating window. The window
 * starts visible only when the player has a current item, and it becomes visible again whenever
 * the player's item or state LiveData emits. States 100 and 400 show the play icon; any other
 * state shows the pause icon. onResume hides the window for logged-out users.
 */
package com.zenvetia.dailystudy.usercenter.ui.psychology

import android.os.Bundle
import android.view.View
import com.zenvetia.appblogic.databinding.ActivityVoiceMuseHomeBinding
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.ui.psychology.play.AudioPlaybackHub
import com.zenvetia.dailystudy.usercenter.ui.psychology.play.AudioPlayerActivity
import app.common.UserUtils
import app.res.DrawableIds
import app.res.StringResources
import tab.TabIndicatorHelper
import viewbinding.ViewBindingDelegate

class VoiceMuseHomeActivity : BaseActivity() {
    val mViewBinding by ViewBindingDelegate(ActivityVoiceMuseHomeBinding::class.java, this)
    private lateinit var pagerAdapter: VoiceMuseVpAdapter
    /**
     * A missing intent or extra gives 0, the first tab.
     */
    private val bundleData: Int by lazy { intent?.getIntExtra("bundleData", 0) ?: 0 }

    /**
     * Only handed to VoiceMuseVpAdapter; a missing value gives 0.
     */
    private val bundleDataExt1: Int by lazy { intent?.getIntExtra("bundleDataExt1", 0) ?: 0 }
    private fun bindFloatingPlayer(){
        mViewBinding.floatingWindow.root.visibility = if(AudioPlaybackHub.player().currentItem() == null) View.GONE
        else View.VISIBLE
        mViewBinding.floatingWindow.ivCover.setImageURI(AudioPlaybackHub.player().currentItem()?.backgroundImg)
        mViewBinding.floatingWindow.ivPlayState.setImageResource(if(AudioPlaybackHub.player().state() == 100 ||
            AudioPlaybackHub.player().state() == 400) DrawableIds.muse_floating_window_play_icon
            else DrawableIds.muse_floating_window_pause_icon)
        mViewBinding.floatingWindow.ivPlayState.setOnClickListener(::onFloatingPauseClick)
        mViewBinding.floatingWindow.ivCover.setOnClickListener(::onFloatingCoverClick)
        mViewBinding.floatingWindow.ivClose.setOnClickListener(::onFloatingCloseClick)
        // Each emission re-reads the cover and state from the player rather than the emitted
        // value, and forces the window visible, even after the close button hid it.
        AudioPlaybackHub.player().liveData().itemLiveData().observe(this){
            mViewBinding.floatingWindow.ivCover.setImageURI(AudioPlaybackHub.player().currentItem()?.backgroundImg)
            mViewBinding.floatingWindow.ivPlayState.setImageResource(if(AudioPlaybackHub.player().state() == 100
                || AudioPlaybackHub.player().state() == 400) DrawableIds.muse_floating_window_play_icon
            else DrawableIds.muse_floating_window_pause_icon)
            mViewBinding.floatingWindow.root.visibility = View.VISIBLE
        }
        AudioPlaybackHub.player().liveData().stateLiveData().observe(this){
            mViewBinding.floatingWindow.ivCover.setImageURI(AudioPlaybackHub.player().currentItem()?.backgroundImg)
            mViewBinding.floatingWindow.ivPlayState.setImageResource(if(AudioPlaybackHub.player().state() == 100 ||
                AudioPlaybackHub.player().state() == 400) DrawableIds.muse_floating_window_play_icon
            else DrawableIds.muse_floating_window_pause_icon)
            mViewBinding.floatingWindow.root.visibility = View.VISIBLE
        }
    }
    private fun onFloatingPauseClick(view: View){
        AudioPlaybackHub.player().togglePlayPause()
    }
    /**
     * The cast needs playList() to be an ArrayList at runtime; the player opens at the current
     * item's courseDetailId, or 0 when there is none.
     */
    private fun onFloatingCoverClick(view: View){
        AudioPlayerActivity.createIntent(
            this,
            AudioPlaybackHub.player().playList() as ArrayList<MuseDetailList>,
            AudioPlaybackHub.player().currentItem()?.courseDetailId?: 0
        ).apply {
            startActivity(this)
        }
    }
    /**
     * In states 100 and 400 closing only hides the window; in any other state it first calls
     * togglePlayPause, then hides it. A later item or state emission shows it again.
     */
    private fun onFloatingCloseClick(view: View){
        if(AudioPlaybackHub.player().state() == 100 ||
            AudioPlaybackHub.player().state() == 400){
            mViewBinding.floatingWindow.root.visibility = View.GONE
        }else{
            AudioPlaybackHub.player().togglePlayPause()
            mViewBinding.floatingWindow.root.visibility = View.GONE
        }
    }
    private fun onBackClick(view: View){
        finish()
    }
    private fun initView(){
        val fragments = arrayListOf(getString(StringResources.al_voice), getString(StringResources.al_muse))
        pagerAdapter = VoiceMuseVpAdapter(supportFragmentManager, fragments, bundleDataExt1)

        mViewBinding.viewPager.adapter = pagerAdapter
        // With two pages, a limit of 2 keeps both fragments alive while switching tabs.
        mViewBinding.viewPager.offscreenPageLimit = 2


        TabIndicatorHelper.bind(this , mViewBinding.tabIndicator,mViewBinding.viewPager,fragments)
        mViewBinding.ivBack.setOnClickListener(::onBackClick)
        mViewBinding.viewPager.currentItem = bundleData

        // The pager and the indicator are both set, so the indicator shows the starting tab
        // without waiting for a page-change callback.
        mViewBinding.tabIndicator.onPageSelected(bundleData)

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the delegated property once here calls the delegate's getter before initView and
        // bindFloatingPlayer use the binding.
        mViewBinding
        initView()
        bindFloatingPlayer()
    }

    override fun onResume() {
        super.onResume()
        // Only hides the window; a logged-in user gets it back through the player's LiveData
        // observers, not here.
        if(!UserUtils.isLoggedIn(this)){
            mViewBinding.floatingWindow.root.visibility = View.GONE
        }
    }


}
