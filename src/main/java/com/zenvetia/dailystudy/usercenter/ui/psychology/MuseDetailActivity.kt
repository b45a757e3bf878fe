/*
 * Shows one meditation course's header and its chapter list, and mirrors the shared audio player
 * in a floating mini-player bar. onCreate fills the header from the VoiceList extra, wires the
 * adapter, asks the view model for chapters, then subscribes to the player's item and state
 * LiveData. Each player emission stores a "muse_last_play" key (courseId followed by
 * courseDetailId) in CacheStore and moves the adapter's selectedPosition. When the chapter list
 * arrives, that stored key picks the row to scroll to. Tapping a chapter of a type 1 course
 * without VIP for skuId opens the purchase screen; other taps open AudioPlayerActivity with the
 * whole list.
 */
package com.zenvetia.dailystudy.usercenter.ui.psychology

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.android.material.appbar.AppBarLayout
import com.zenvetia.appblogic.databinding.ActivityMuseCourseBinding
import com.zenvetia.calligraphy.base.OnItemClickListener2
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.ui.psychology.play.AudioPlaybackHub
import com.zenvetia.dailystudy.usercenter.ui.psychology.play.AudioPlayerActivity
import com.zenvetia.dailystudy.usercenter.ui.vip.BuyVipActivity
import app.userinfo.CacheStore
import app.userinfo.UserManager
import viewbinding.ViewBindingDelegate
import app.res.DrawableIds
import app.res.StringResources
import app.common.AmountFormatter
import app.common.AppUtils
import app.common.StatisticsHelper

class MuseDetailActivity : BaseActivity() {
    private val viewBindingDelegate = ViewBindingDelegate(ActivityMuseCourseBinding::class.java, this)
    val mViewBinding: ActivityMuseCourseBinding by viewBindingDelegate
    /**
     * Read from the "bundleData" extra that start writes; without it an empty VoiceList is used,
     * so requestCourseDetails falls back to courseId 0.
     */
    private val voiceList: VoiceList by lazy { intent?.getParcelableExtra("bundleData") ?: VoiceList() }
    /**
     * Read from the "bundleDataExt1" extra, 0 when absent; every VIP check on this screen is made
     * against this id.
     */
    private val skuId by lazy { intent?.getIntExtra("bundleDataExt1", 0) ?: 0}
    private var adapter: MuseDetailRvAdapter? = null
    private val viewModel by lazy {
        ViewModelProvider(this)[VoiceMuseViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding
        StatisticsHelper.logEvent("psy_meditation_detail_page_show", "psy_meditationdetail_page")
        initView()
        setupRecyclerView()
        requestCourseDetails()
        observePlaybackState()
    }

    override fun onRestart() {
        super.onRestart()
        // Only re-checks when the VIP bar was showing, such as after returning from
        // BuyVipActivity; a completed purchase hides the bar and rebinds every row so each
        // re-reads the VIP status.
        if (mViewBinding.museVip.root.visibility == View.VISIBLE) {
            if (!UserManager.isVip(skuId)) {
                mViewBinding.museVip.root.visibility = View.VISIBLE
            } else {
                mViewBinding.museVip.root.visibility = View.GONE
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This only hides the bar; showing it is left to observePlaybackState and its observers.
        if (!AppUtils.isFloatingWindowEnabled(this)) {
            mViewBinding.floatingWindow.root.visibility = View.GONE
        }
    }

    private fun observePlaybackState() {
        // Sets the initial look straight from the player before any LiveData emission: the bar
        // stays hidden while nothing is loaded.
        mViewBinding.floatingWindow.root.visibility = if (AudioPlaybackHub.player().currentItem() == null) View.GONE else View.VISIBLE
        mViewBinding.floatingWindow.ivCover.setImageURI(AudioPlaybackHub.player().currentItem()?.backgroundImg)
        // states 100 and 400 show the play icon, any other state the pause icon
        mViewBinding.floatingWindow.ivPlayState.setImageResource(if (AudioPlaybackHub.player().state() != 100
            && AudioPlaybackHub.player().state() != 400)
            DrawableIds.muse_floating_window_pause_icon else DrawableIds.muse_floating_window_play_icon)
        mViewBinding.floatingWindow.ivPlayState.setOnClickListener { onFloatingPauseClick(it) }
        mViewBinding.floatingWindow.ivCover.setOnClickListener { onFloatingCoverClick(it) }
        mViewBinding.floatingWindow.ivClose.setOnClickListener { onFloatingCloseClick(it) }

        // The key is plain concatenation, e.g. courseId 12 and courseDetailId 3 store "123".
        // indexOf uses equals, so it gives -1 when the playing item belongs to another course;
        // both old and new rows are refreshed so the old highlight clears.
        AudioPlaybackHub.player().liveData().itemLiveData().observe(this) {
            CacheStore.putString("muse_last_play", "${it.courseId}${it.courseDetailId}")
            val position = viewModel.museDetailList.value?.indexOf(it) ?: -1
            val oldPosition = adapter?.selectedPosition ?: -1
            adapter?.selectedPosition = position
            adapter?.notifyItemChanged(oldPosition)
            adapter?.notifyItemChanged(position)
            mViewBinding.floatingWindow.ivCover.setImageURI(AudioPlaybackHub.player().currentItem()?.backgroundImg)
            mViewBinding.floatingWindow.ivPlayState.setImageResource(if (AudioPlaybackHub.player().state() != 100
                && AudioPlaybackHub.player().state() != 400)
                DrawableIds.muse_floating_window_pause_icon else DrawableIds.muse_floating_window_play_icon)
            // Any emission shows the bar again, even after the close button hid it.
            mViewBinding.floatingWindow.root.visibility = View.VISIBLE
        }

        // State changes carry no item, so the same update is rebuilt from currentItem; a null item
        // stores "nullnull" and finds no row.
        AudioPlaybackHub.player().liveData().stateLiveData().observe(this) {
            val currentItem = AudioPlaybackHub.player().currentItem()
            CacheStore.putString("muse_last_play", "${currentItem?.courseId}${currentItem?.courseDetailId}")
            val position = viewModel.museDetailList.value?.indexOfFirst { it == currentItem } ?: -1
            val oldPosition = adapter?.selectedPosition ?: -1
            adapter?.selectedPosition = position
            adapter?.notifyItemChanged(oldPosition)
            adapter?.notifyItemChanged(position)
            mViewBinding.floatingWindow.ivCover.setImageURI(AudioPlaybackHub.player().currentItem()?.backgroundImg)
            mViewBinding.floatingWindow.ivPlayState.setImageResource(if (AudioPlaybackHub.player().state() != 100
                && AudioPlaybackHub.player().state() != 400)
                DrawableIds.muse_floating_window_pause_icon else DrawableIds.muse_floating_window_play_icon)
            mViewBinding.floatingWindow.root.visibility = View.VISIBLE
        }
    }

    private fun onFloatingPauseClick(view: View) {
        AudioPlaybackHub.player().togglePlayPause()
    }

    private fun onFloatingCoverClick(view: View) {
        // The player's playlist is cast to ArrayList to hand to AudioPlayerActivity; 0 is sent as
        // the chapter id when nothing is current.
        val list = AudioPlaybackHub.player().playList() as ArrayList<MuseDetailList>
        val currentItemId = AudioPlaybackHub.player().currentItem()?.courseDetailId ?: 0
        startActivity(AudioPlayerActivity.createIntent(this, list, currentItemId))
    }

    private fun onFloatingCloseClick(view: View) {
        // The bar is hidden in both branches, but while playing (state neither 100 nor 400)
        // playback is toggled to pause first, so closing the bar never leaves audio running.
        if (AudioPlaybackHub.player().state() == 100
            || AudioPlaybackHub.player().state() == 400) {
            mViewBinding.floatingWindow.root.visibility = View.GONE
        } else {
            AudioPlaybackHub.player().togglePlayPause()
            mViewBinding.floatingWindow.root.visibility = View.GONE
        }
    }

    private fun requestCourseDetails() {
        viewModel.requestMuseDetailList(voiceList.courseId ?: 0)
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        // The second argument is the same type 0 test that initView uses to hide the VIP bar.
        adapter = MuseDetailRvAdapter(skuId, voiceList.type == 0)
        mViewBinding.recyclerView.layoutManager = layoutManager
        mViewBinding.recyclerView.adapter = adapter
        adapter?.setListener(object : OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int) {
                // Only type 1 courses are gated; any other type plays for everyone.
                if (voiceList.type == 1 && !UserManager.isVip(skuId)) {
                    startActivity(BuyVipActivity.createIntent(this@MuseDetailActivity, skuId, true))
                } else {
                    // Taps before the list loads, or on an empty list, do nothing.
                    val dataList = viewModel.museDetailList.value ?: return
                    if (dataList.isEmpty()) {
                        return
                    }
                    val item = dataList[position]
                    StatisticsHelper.logEvent("click_meditation_course_chapter_play", "psy_meditationdetail_page", voiceList.courseId.toString())
                    startActivity(AudioPlayerActivity.createIntent(this@MuseDetailActivity, dataList as ArrayList<MuseDetailList>, item.courseDetailId ?: 0))
                }
            }

            override fun onItemLongClick(view: View, position: Int): Boolean {
                // Returning true consumes long clicks with no action.
                return true
            }
        })
        // Each new list replaces the adapter's data and scrolls to the chapter last played, if it
        // is in this course.
        viewModel.museDetailList.observe(this) {
            adapter?.setList(it)
            adapter?.notifyDataSetChanged()
            val index = findLastPlayedIndex(it)
            scrollToIndex(index)
        }
    }

    private fun findLastPlayedIndex(item: List<MuseDetailList>?): Int {
        // Compares each row's key with the stored one; returns -1 when the list is null or no row
        // matches.
        val lastItem = item?.find { "${it.courseId}${it.courseDetailId}" == CacheStore.getString("muse_last_play", "") }
        return item?.indexOfFirst { it == lastItem } ?: -1
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun initView() {
        mViewBinding.tvMuseTitle.text = voiceList.title
        mViewBinding.tvMuseIntro.text = voiceList.briefIntroduction
        mViewBinding.ivMuseCover.setImageURI(voiceList.backgroundImg)
        loadImage(mViewBinding.ivMuseCover, voiceList.backgroundImg)
        // A null viewTotal counts as 0. With 8500 views the plain count string is used; with 25000
        // views, 2.5 (25000 / 10000.0) goes through AmountFormatter into the format string.
        mViewBinding.tvMuseCount.text = getString(StringResources.al_muse_course_count, voiceList.courseAmount) +
                if ((voiceList.viewTotal ?: 0) < 10000) getString(StringResources.al_muse_exercise_number, voiceList.viewTotal ?: 0) else
                    getString(StringResources.al_muse_exercise_number_format, AmountFormatter.format((voiceList.viewTotal ?: 0) / 10000.0))
        // The count fades as the bar collapses: offset 0 gives alpha 1, half of totalScrollRange
        // gives 0.5, full collapse gives 0.
        mViewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            mViewBinding.tvMuseCount.alpha = 1 - kotlin.math.abs(verticalOffset * 1.0f) / mViewBinding.appBar.totalScrollRange
        })
        // The VIP bar is shown only for non-type-0 courses when skuId carries no VIP.
        if (voiceList.type == 0 || UserManager.isVip(skuId)) {
            mViewBinding.museVip.root.visibility = View.GONE
        } else {
            mViewBinding.museVip.root.visibility = View.VISIBLE
        }
        mViewBinding.museVip.tvMuseVip.setOnClickListener { onVipButtonClick(it) }
        mViewBinding.ivBack.setOnClickListener { onBackClick(it) }
    }

    private fun onVipButtonClick(view: View) {
        StatisticsHelper.logEvent("click_psy_vip_btn", "psy_meditationdetail_page", voiceList.courseId.toString())
        startActivity(BuyVipActivity.createIntent(this@MuseDetailActivity, skuId, true))
    }

    private fun scrollToIndex(index: Int) {
        // Rows 0 to 3 keep the app bar expanded; later rows collapse it so the row is visible.
        // Only the later branch checks itemCount, e.g. index 6 of 10 items scrolls, index 12 of 10
        // does nothing.
        if (index < 0) {
            return
        } else if (index < 4) {
            mViewBinding.appBar.setExpanded(true)
            adapter?.selectedPosition = index
            mViewBinding.recyclerView.scrollToPosition(index)
        } else {
            if (index < (adapter?.itemCount ?: 0)) {
                mViewBinding.appBar.setExpanded(false)
                adapter?.selectedPosition = index
                mViewBinding.recyclerView.scrollToPosition(index)
            }
        }
    }

    /**
     * Rebuilds the view's controller with a request decoded at width by height (default 30 by 20),
     * replacing the one setImageURI set in initView; it does nothing when the view or uri is null.
     */
    fun loadImage(view: SimpleDraweeView?, uri: String?, width: Int = 30, height: Int = 20) {
        if (view != null && uri != null) {
            val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri))
                .setResizeOptions(ResizeOptions(width, height)).build()
            val controller = Fresco
                .newDraweeControllerBuilder().setOldController(view.controller)
                .setImageRequest(request).build()
            view.controller = controller
        }
    }

    companion object {
        /**
         * Writes the two extras that the voiceList and skuId lazies read back.
         */
        fun start(context: Context, content: VoiceList, skuId: Int) {
            val intent = Intent(context, MuseDetailActivity::class.java)
            intent.putExtra("bundleData", content)
            intent.putExtra("bundleDataExt1", skuId)
            context.startActivity(intent)
        }
    }
}
