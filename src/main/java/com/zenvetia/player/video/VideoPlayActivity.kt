/*
 * Plays one video, whose address comes from the launching intent, on a screen that requires login,
 * with a floating overlay fragment above it and post data from a view model. onCreate sets up an
 * edge-to-edge window and starts the player only when the address is non-empty. It then observes
 * post detail and play state, and wires the inset and click listeners. When the player reports
 * BEGIN, and on every orientation change, a fresh overlay fragment is swapped in and the video
 * view is laid out again from the video's dimensions. Back in landscape only returns to portrait;
 * in portrait it sends praise and comment data back as the result.
 */
package com.zenvetia.player.video

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.res.DrawableIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.appblogic.databinding.ActivityVideoPalyBinding
import com.zenvetia.calligraphy.base.BaseNeedLoginActivity
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.user.UserPageViewModel
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.SystemBarsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.player.BasePlayer
import com.zenvetia.player.PlayerListener
import com.zenvetia.player.PlayerStatus
import com.zenvetia.player.VideoPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import java.io.Serializable

@Route(path = "/app/VideoPlayActivity")
class VideoPlayActivity : BaseNeedLoginActivity() {
    private lateinit var binding: ActivityVideoPalyBinding
    /**
     * Assigned only in startPlayer, so it stays uninitialized when the address is empty; most uses
     * check isInitialized first.
     */
    lateinit var player: BasePlayer
    
    private val insetsController by lazy {
        WindowCompat.getInsetsController(window, window.decorView)
    }

    private val viewModel by viewModels<VideoPlayViewModel>()
    private val userViewModel by viewModels<UserPageViewModel> { ViewModelFactories.getFactory(this) }
    /**
     * A missing extra becomes an empty string, which initView treats as no playback address.
     */
    private val url by lazy { intent?.getStringExtra("url").orEmpty() }
    /**
     * Zero means no post, and the detail load is skipped for it.
     */
    private val postId by lazy { intent?.getIntExtra("postId", 0) ?: 0 }

    private lateinit var floatFragment: VideoFloatFragment
    
    private var landscape: Boolean = false    //屏幕是否横向展示

    /**
     * Set true on BEGIN or on a resume tap, and false on a pause tap; onPause does not clear it,
     * so onResume restarts only a video the user had not paused.
     */
    private var playing: Boolean = false    //当前视频时候在播放中,初始值为false

    /**
     * This only requests a rotation; the landscape field changes later, in onConfigurationChanged.
     */
    private fun setRequestedLandscape(value: Boolean) {
        this.requestedOrientation = if (value) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set before super.onCreate, so the base activity's onCreate already
        // sees the inflated layout.
        binding = ActivityVideoPalyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        configureWindow()
        initView()
        observeViewModel()
        setupListeners()
        StatisticsHelper.recordActions("app133", "tiezi_video_detail_page1", arrayOf(postId.toString()))
    }

    override fun onLoginChanged() {
        super<BaseNeedLoginActivity>.onLoginChanged()
        // Reloads the post detail after the login state changes, except for postId 0.
        if (postId != 0) {
            viewModel.loadPostDetail(postId)
        }
    }

    override fun onBackPressed() {
        // In landscape, the first back press only rotates to portrait; a second press sets the
        // result and finishes.
        if (landscape) {
            setRequestedLandscape(false)
        } else {
            setResultData()
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the status and navigation bars, which a swipe shows briefly. The overlay
        // is rebuilt because newInstance takes the landscape flag.
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (landscape) {
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            insetsController.show(WindowInsetsCompat.Type.systemBars())
        }
        replaceFloatFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::player.isInitialized) player.release()
    }

    override fun onPause() {
        super.onPause()
        if (::player.isInitialized) player.pause()
    }

    override fun onResume() {
        super.onResume()
        // playing is only true after startPlayer has run, so player is assigned whenever this line
        // runs.
        if (playing) player.resume()
    }

    /** Seeks to a second of the video; with no playback address there is no player and nothing to seek. */
    fun seekTo(position: Int) {
        if (::player.isInitialized) player.seekTo(position)
    }

    private fun startPlayer() {
        player = VideoPlayer(this, url)
        val playerView: TXCloudVideoView = binding.txVideoView
        player.setVideoView(playerView)
        player.setRenderMode(1)
        player.setPlayerListener(object : PlayerListener {
            override fun onEvent(event: Bundle) {
                // Events arriving while the activity is finishing or destroyed are dropped instead
                // of being posted to the view model.
                if (isFinishing || isDestroyed) return
                viewModel.postPlayerEvent(event)
            }

            override fun onStatusChanged(status: PlayerStatus) {
                when (status) {
                    PlayerStatus.BEGIN -> {
                        playing = true
                        // replaceFloatFragment ends in updateLayout, which reads the player's
                        // video width and height once playback has begun.
                        replaceFloatFragment()
                    }
                    PlayerStatus.ERROR -> ToastUtils.show("视频加载失败")
                    else -> {}
                }
            }

        })
        player.startPlay()
    }

    private fun configureWindow() {
        //设置可以绘制到状态栏和导航栏
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.BLACK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Color.TRANSPARENT
        }
    }

    private fun observeViewModel() {
        // Each post detail emission loads the sender's profile unless authorType is 1, and loads
        // drainage info for the same postId.
        viewModel.getPostDetail().observe(this) {
            if (it.authorType != 1) {
                userViewModel.loadUserProfile(it.senderUserId)
            }
            viewModel.loadVideoDrainageInfo(postId)
        }
        viewModel.getPlayingState().observe(this) {
            // The play button shows only while the play state is false.
            binding.ivPlay.visibility = if (!it) View.VISIBLE else View.GONE
        }

        if (postId != 0) {
            viewModel.loadPostDetail(postId)
        }
    }

    private fun replaceFloatFragment() {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        floatFragment = VideoFloatFragment.newInstance(landscape)
        // commitAllowingStateLoss avoids an IllegalStateException when a player callback arrives
        // after the state is saved; such a replacement can be lost on restore.
        fragmentTransaction.replace(binding.fragmentContainer.id, floatFragment).commitAllowingStateLoss()
        updateLayout()
    }

    private fun setupListeners() {
        // The window draws behind the system bars, so the bottom inset becomes the root's bottom
        // margin and the top inset becomes the overlay's top margin.
        SystemBarsHelper.applyInsetsListener(window.decorView) { top, bottom ->
            binding.root.updateLayoutParams<FrameLayout.LayoutParams> {
                bottomMargin = bottom
            }
            binding.fragmentContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = top
            }
        }
        binding.tvFullScreen.setOnClickListener { setRequestedLandscape(true) }
        binding.ivPlay.setOnClickListener {
            if (!::player.isInitialized) return@setOnClickListener
            // The toggle follows the player's own isPlaying, and the playing field and icon are
            // updated to match.
            if (player.isPlaying) {
                playing = false
                player.pause()
                binding.ivPlay.setImageResource(DrawableIds.video_preview_play_icon)
            } else {
                playing = true
                player.resume()
                binding.ivPlay.setImageResource(DrawableIds.video_preview_pause_icon)
            }
        }
        // A tap elsewhere on the screen goes to the view model's pause, not to the player
        // directly.
        binding.root.setOnClickListener {
            viewModel.pause()
        }
    }

    private fun initView() {
        if (url.isNotEmpty()) {
            startPlayer()
        } else {
            ToastUtils.show("无效的播放地址")
        }
    }

    private fun setResultData() {
        val postDetail = viewModel.getPostDetail().value
        // With no post detail loaded, no result is set, and the caller gets the default canceled
        // result.
        if (postDetail == null) {
            return
        }
        val intent = Intent()
        // A null praise count is sent as -1; the praise flag and comment count may be sent as
        // null.
        intent.putExtra("bundleDataExt", postDetail.postPraiseCount.value ?: -1)
        intent.putExtra("bundleDataExt1", postDetail.postIsPraise.value as Serializable?)
        intent.putExtra("bundleDataExt2", postDetail.postCommentCount.value as Serializable?)
        setResult(RESULT_OK, intent)
    }

    private fun updateLayout() {
        val w = if (::player.isInitialized) player.videoWidth else 0
        val h = if (::player.isInitialized) player.videoHeight else 0
        // For example, 1920×1080 counts as wide, and portrait then shows the full-screen button;
        // 720×1280 does not. Before any player exists both values are 0, which is not wide.
        val isWide = w > h
        binding.tvFullScreen.visibility = if (isWide && !landscape) View.VISIBLE else View.GONE

        val layoutParams = binding.txVideoView.layoutParams as ConstraintLayout.LayoutParams
        if (!landscape && isWide) {
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            layoutParams.topToTop = binding.fragmentContainer.id
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            // A wide video in portrait hangs from the overlay's top, 190 times one sp in pixels
            // below it; at 3 px per sp that is 570 px.
            layoutParams.topMargin = (DisplayUtils.getOneSpPx() * 190).toInt()
        } else {
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            // In landscape, or for a video that is not wide, top and bottom both pin to the
            // parent, which centers the view vertically.
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topMargin = 0
        }
        binding.txVideoView.layoutParams = layoutParams
    }

    companion object {
    }
}
