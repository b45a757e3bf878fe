/*
 * Runs the course live or replay page: it plays a stream or an on-demand replay in a
 * SuperPlayerView and shows chat lists beside it in portrait and landscape. onCreate builds the
 * views and asks LivePlayViewModel for room data. When a non-empty token arrives, initLiveClient
 * starts the live room controller and registers the room listener and the player callback. Login,
 * begin, pause and end events decide which status overlay is visible and what startPlayVodLive
 * plays; each overlay comes from a ViewStub that is inflated only once. Chat text goes straight
 * into both chat adapters, while danmu items pass through PlayerMessageHandler with delays taken
 * from playback progress. Orientation changes swap the chat layouts and add the full-screen bottom
 * controls.
 */
package com.zenvetia.bf.pro

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.zenvetia.bf.R
import com.zenvetia.bf.databinding.ActivityOnlineLivePlayerBinding
import com.zenvetia.bf.databinding.LayoutZenvetiaProBottomControlBinding
import com.zenvetia.bf.fragment.SharePosterDialog
import com.zenvetia.bf.view.BFLeranClockInDialog
import com.zenvetia.bf.vm.BFFragmentVideoViewModel
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.course.ui.video.newVideo.dialog.SpeedChangeListener
import com.zenvetia.course.ui.video.newVideo.dialog.VideoSpeedPlayNewDialog
import com.melsanor.live.entity.BeginLiveEntity
import com.melsanor.live.entity.ChatMessageEntity
import com.melsanor.live.entity.DanmuItemEntity
import com.melsanor.live.entity.EndLiveEntity
import com.melsanor.live.entity.LiveAuthReqParam
import com.melsanor.live.entity.LoginReplyEntity
import com.melsanor.live.entity.PauseLiveEntity
import com.melsanor.live.entity.PublicChatEntity
import com.melsanor.live.http.CommodityCardHelper
import com.tencent.liteav.superplayer.SuperPlayerErrorCode
import com.tencent.liteav.superplayer.SuperPlayerGlobalConfig
import com.tencent.liteav.superplayer.SuperPlayerModel
import com.tencent.liteav.superplayer.SuperPlayerVideoId
import com.tencent.liteav.superplayer.SuperPlayerView
import com.tencent.liteav.superplayer.model.SuperPlayer
import app.common.AppInfoUtils
import app.common.PipHelper
import app.common.StatisticsHelper
import app.common.UserUtils
import common.ViewBitmapUtils
import common.isLiveStatusFour
import keyboard.KeyboardVisibilityHelper
import app.live.MelsanorLiveSdk
import app.livecall.CancelHelper
import app.livelog.LiveEventListener
import app.livelog.Logger
import org.json.JSONObject
import app.resources3.AppRouter
import app.userinfo.UserManager
import java.lang.ref.WeakReference
import java.lang.reflect.Field

// BF Pro 在线直播播放页
@Route(path = "/bf/OnlineLivePlayerActivity")
class OnlineLivePlayerActivity : BaseActivity() {
    private val tag: String = OnlineLivePlayerActivity::class.java.simpleName
    /**
     * Inflated and set in onCreate before any other method reads it, so every listener and
     * callback here depends on onCreate having run first.
     */
    private lateinit var binding: ActivityOnlineLivePlayerBinding
    /**
     * Starts as the intent extra, then is replaced by the room token from liveRoomData just before
     * initLiveClient, which passes it to startLive (an empty string when null).
     */
    private var token: String? = null
    /**
     * Last position reported by onPlayProgress, and the base for danmu delays. It stays 0 until
     * the first progress callback, so early danmu wait their full start time.
     */
    private var playbackProgressMs: Long = 0
    /**
     * Lazily created on first use. onSeek and onDestroy clear every message and callback queued on
     * it, which drops pending danmu and the delayed finish posted by onStop.
     */
    private val mainHandler by lazy { PlayerMessageHandler(this) }
    private var isLiveStarted: Boolean = false
    /**
     * Null until initLiveClient runs, and every call on it uses ?., so sends, seeks and releases
     * made before the token arrives do nothing.
     */
    private var liveRoomController: MelsanorLiveSdk? = null
    /**
     * Entity from the latest onLogin. startPlayVodLive reads the replay ids from it, onBeginLive
     * and onRetryClick read roomMode and the pull URLs from it, and showLivePause reads the room
     * name from it.
     */
    private var loginReply: LoginReplyEntity? = null

    /**
     * Source of the share switch info, which controls the intro/share icon and the share dialog.
     */
    private val videoViewModel: BFFragmentVideoViewModel by lazy {
        ViewModelProvider(this).get(BFFragmentVideoViewModel::class.java)
    }
    /**
     * Supplies liveRoomData, whose token starts the live client in initListener.
     */
    private val liveViewModel: LivePlayViewModel by viewModels()
    /**
     * Read from ProLiveCourseHolder on first access and kept for the activity's life. A null
     * course makes the page run in replay mode with empty ids.
     */
    private val courseEntity: CourseEntity? by lazy { ProLiveCourseHolder.courseEntity }
    /**
     * True only when courseLiveStatus is 3. A null course or any other status selects replay mode,
     * and the value is fixed after the first read.
     */
    val isLiveMode by lazy { courseEntity?.courseLiveStatus == 3 }
    /**
     * Page name sent with every statistics event. It follows isLiveMode, so it never changes after
     * the first read.
     */
    val pageName: String by lazy { if (isLiveMode) "pro_liveplay_page" else "pro_replay_page" }
    /**
     * Both adapters get the same messages, so each orientation shows the same chat history.
     */
    private val portraitChatAdapter: ChatListAdapter by lazy { ChatListAdapter(arrayListOf()) }
    private val landscapeChatAdapter: ChatListAdapter by lazy { ChatListAdapter(arrayListOf()) }
    /**
     * Takes chat messages in place of the two adapters above while isChatVisible is true.
     * Additions are skipped while it is null.
     */
    private var fullScreenChatAdapter: FullScreenChatListAdapter? = null
    // 状态提示视图
    private var statusLoadingView: View? = null
    // 状态提示 Stub
    private var roomStatusStub: ViewStub? = null
    /**
     * Index 0 to 3 of the current playback speed. It is passed to the speed dialog so the dialog
     * opens on the active choice.
     */
    private var speedLevel: Int = 0
    private var speedDialog: VideoSpeedPlayNewDialog? = null
    private var chatRecycler: RecyclerView? = null
    /**
     * Set only when switchSpearSize adds the bottom controls in landscape. The speed listener
     * writes its label here.
     */
    private var fullBinding: LayoutZenvetiaProBottomControlBinding? = null
    /**
     * Follows the soft keyboard: true while it is shown, false after it is hidden.
     */
    private val chatEnabledLiveData = MutableLiveData<Boolean>(false)
    /**
     * When true, incoming chat goes to the full-screen list, landscape orientation is locked, and
     * the danmu toggle shows or hides chatRecycler.
     */
    private var isChatVisible: Boolean = false
    /**
     * Maps the chosen level to a label and a rate. For example, level 2 gives "1.5X" and 1.5f. Any
     * level outside 0 to 3 falls back to "1.0X" and 1f, but speedLevel still keeps the raw value.
     */
    private val speedChangeListener =
            object : SpeedChangeListener() {
                override fun onSpeedChanged(speedLevel: Int) {
                    super.onSpeedChanged(speedLevel)
                    this@OnlineLivePlayerActivity.speedLevel = speedLevel
                    val rate: Float
                    val title: String
                    when (speedLevel) {
                        0 -> {
                            title = "1.0X"
                            rate = 1f
                        }
                        1 -> {
                            title = "1.25X"
                            rate = 1.25f
                        }
                        2 -> {
                            title = "1.5X"
                            rate = 1.5f
                        }
                        3 -> {
                            title = "2.0X"
                            rate = 2f
                        }
                        else -> {
                            title = "1.0X"
                            rate = 1f
                        }
                    }
                    // While fullBinding is null (before the first landscape layout), the label
                    // update is skipped but the rate is still applied below.
                    fullBinding?.speedText?.text = title
                    // 通过反射取播放器内部的 SuperPlayer 设置倍速
                    val field: Field =
                            Class.forName("com.tencent.liteav.superplayer.SuperPlayerView")
                                    .getDeclaredField("mSuperPlayer")
                    // The field is private inside SuperPlayerView. Class.forName and
                    // getDeclaredField throw if the class or field does not exist, and the as?
                    // cast below skips setRate if the field holds some other type.
                    field.isAccessible = true
                    (field.get(binding.superVodPlayerView) as? SuperPlayer)?.setRate(rate)
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be inflated and set as content before initView and initListener touch any
        // child view.
        binding = ActivityOnlineLivePlayerBinding.inflate(LayoutInflaterUtils.from(this))
        setContentView(binding.root)
        token = intent?.getStringExtra("token")
        // The commodity card helper gets the intent token, not the room token that arrives later
        // through liveRoomData.
        CommodityCardHelper.setToken(token)
        CommodityCardHelper.setDebugMode(false)
        // Keeps the screen on while this activity's window is visible.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initView()
        // Turned off before any playback starts. The flag is set on the shared global config
        // instance, not on this view.
        disableFloatWindow()
        initListener()
        // Send buttons appear only while the keyboard is up, and only in live mode. Hiding the
        // keyboard removes them in both orientations.
        KeyboardVisibilityHelper.observe(
                this,
                object : KeyboardVisibilityHelper.KeyboardVisibilityListener {
                    override fun onKeyboardHidden(keyboardHeight: Int) {
                        chatEnabledLiveData.value = false
                        binding.includeLandChat.sendButton.visibility = View.GONE
                        binding.includePortraitChat.sendButton.visibility = View.GONE
                    }

                    override fun onKeyboardShown(keyboardHeight: Int) {
                        chatEnabledLiveData.value = true
                        binding.includeLandChat.sendButton.visibility = if (isLiveMode) View.VISIBLE else View.GONE
                        binding.includePortraitChat.sendButton.visibility = if (isLiveMode) View.VISIBLE else View.GONE
                    }
                },
                false
        )
        // Two show events go out on every create: a page-show event with the task id, and a
        // mode-specific code.
        StatisticsHelper.reportEvent(
                if (isLiveMode) "pro_liveplay_page_show" else "pro_replay_page_show",
                pageName,
                courseEntity?.taskId.toString()
        )
        StatisticsHelper.reportEvent(if (isLiveMode) "app41" else "app47", pageName)
    }

    private fun disableFloatWindow() {
        SuperPlayerGlobalConfig.getInstance().enableFloatWindow = false
    }

    /**
     * Wires the send buttons, the room-data observer that starts the live client, and the
     * share-switch observer and its fetch.
     */
    private fun initListener() {
        // Sends the portrait text (an empty string when null), clears both inputs so they stay the
        // same, and scrolls both lists to their last item.
        binding.includePortraitChat.sendButton.setOnClickListener {
            val msg = binding.includePortraitChat.inputMsg.text?.toString()
            liveRoomController?.sendMessage(msg.orEmpty())
            binding.includeLandChat.inputMsg.setText("")
            binding.includePortraitChat.inputMsg.setText("")
            binding.includePortraitChat.chatList.scrollToPosition(portraitChatAdapter.data.size - 1)
            binding.includeLandChat.chatList.scrollToPosition(landscapeChatAdapter.data.size - 1)
        }
        // Same flow as the portrait button, but it reads the landscape input.
        binding.includeLandChat.sendButton.setOnClickListener {
            val msg = binding.includeLandChat.inputMsg.text?.toString()
            liveRoomController?.sendMessage(msg.orEmpty())
            binding.includeLandChat.inputMsg.setText("")
            binding.includePortraitChat.inputMsg.setText("")
            binding.includePortraitChat.chatList.scrollToPosition(portraitChatAdapter.data.size - 1)
            binding.includeLandChat.chatList.scrollToPosition(portraitChatAdapter.data.size - 1)
        }
        // An empty or missing token hides the overlays and shows a toast. Otherwise the token is
        // stored and initLiveClient runs; a later non-empty emission runs it again.
        liveViewModel.liveRoomData.observe(this) {
            data: SLPLiveRoomDataObject ->
            run {
                if (data.token == null || data.token!!.isEmpty()) {
                    hideLoading()
                    ToastUtils.showShort("获取token失败")
                } else {
                    data.token?.let {
                        token = it
                        initLiveClient()
                    }
                }
            }
        }
        // Called after the observer above is registered, so the result is delivered to it.
        liveViewModel.getLiveRoomDataObject(courseEntity?.taskId, courseEntity?.videoSourcePro)
        videoViewModel.shareSwitchInfo.observe(
                this,
                {
                    // Only shareEnable == 1 shows the portrait intro icon and reports its exposure
                    // event. A null value hides the icon.
                    val isShow = it?.shareEnable == 1
                    binding.includePortraitChat.introIcon.visibility = if (isShow) View.VISIBLE else View.GONE
                    if (isShow) {
                        val eventCode = if (isLiveMode) "app45" else "app51"
                        StatisticsHelper.reportEvent(eventCode, pageName)
                    }
                }
        )
        // 获取分享开关状态
        videoViewModel.fetchShareSwitchInfo(
                courseEntity?.taskId ?: 0,
                if (courseEntity?.isLiveStatusFour() == true) {
                    // Courses that match isLiveStatusFour fetch with playWebcastId; the rest use
                    // courseOnShowId.
                    courseEntity?.playWebcastId
                } else {
                    courseEntity?.courseOnShowId
                }
        )
    }

    /**
     * Starts the live room controller with the current token, then registers the room event
     * listener and the player view callback. Event handling depends on loginReply, which onLogin
     * fills.
     */
    private fun initLiveClient() {
        val superPlayerView: SuperPlayerView = binding.superVodPlayerView

        liveRoomController = MelsanorLiveSdk.getLazyInstance()
        liveRoomController?.enableDebugLog(true)
        // Error logs go to Logcat under tag. Debug messages are not printed anywhere.
        liveRoomController?.log(
                object : Logger {
                    override fun debug(msg: String?) {
                        msg!!
                    }

                    override fun error(msg: String?) {
                        Log.e(tag, msg!!)
                    }
                }
        )
        // Passes the mode flag, the token (an empty string when null), default auth params and an
        // empty callback.
        liveRoomController?.startLive(
                this@OnlineLivePlayerActivity,
                isLiveMode,
                token.orEmpty(),
                LiveAuthReqParam(),
                object : CancelHelper.LiveCallback {}
        )

        liveRoomController?.addListener(
                object : LiveEventListener {
                    // Clears all overlays, then stores the reply. A room with vods goes straight
                    // to replay and skips the status switch. A null roomInfo counts as an ended
                    // live.
                    override fun onLogin(loginEntity: LoginReplyEntity?) {
                        Log.e(tag, "onLoginNotify " + loginEntity)
                        hideBusyViews()
                        loginReply = loginEntity
                        if (loginEntity?.roomInfo?.vods != null) {
                            // Replay ignores the URL and takes appId and fileId from loginReply.
                            startPlayVodLive(
                                    "",
                                    loginEntity.roomInfo?.name
                            )
                            return
                        }
                        when (loginEntity?.roomInfo) {
                            null -> {
                                loginEndLive(superPlayerView)
                            }
                            else -> {
                                // Status values 1 to 5 each get their own branch below. Any other
                                // value leaves the screen as it is.
                                when (loginEntity.roomInfo?.status) {
                                    1 -> {
                                        // 未开始：展示加载画面
                                        if (statusLoadingView == null) {
                                            // A ViewStub can be inflated only once, so the
                                            // inflated view is kept and reused on later logins.
                                            roomStatusStub =
                                                    findViewById<ViewStub>(
                                                            R.id.view_stub_room_status
                                                    )
                                            statusLoadingView =
                                                    roomStatusStub?.inflate()
                                        }
                                        statusLoadingView
                                                ?.findViewById<ImageView>(
                                                        R.id.loading_iv
                                                )
                                                ?.let {
                                                    // Loads the loading drawable into the image with
                                                    // Glide each time this branch runs.
                                                    Glide.with(
                                                                    this@OnlineLivePlayerActivity
                                                            )
                                                            .load(
                                                                    R.drawable
                                                                            .app_loading
                                                            )
                                                            .into(it)
                                                }
                                        statusLoadingView?.visibility =
                                                View.VISIBLE
                                        superPlayerView.updateTitle(
                                                loginEntity.roomInfo?.name
                                        )
                                        superPlayerView.keepTitleVisible()
                                        isLiveStarted = false
                                    }
                                    // roomMode 3 plays the HLS pull URL, and any other mode plays
                                    // the FLV one.
                                    2 -> {
                                        // 开始直播 开始拉流
                                        loginEntity.roomInfo?.let { roomInfo ->
                                            if (roomInfo.roomMode == 3) {
                                                startPlayVodLive(
                                                        loginEntity.roomInfo?.hlsPullUrl,
                                                        loginEntity.roomInfo?.name
                                                )
                                            } else {
                                                startPlayVodLive(
                                                        loginEntity.roomInfo?.flvPullUrl,
                                                        loginEntity.roomInfo?.name
                                                )
                                            }
                                        }
                                        superPlayerView.endTitleVisible()
                                        isLiveStarted = true
                                    }
                                    3 -> {
                                        // 暂停直播
                                        showLivePause()
                                        superPlayerView.updateTitle(
                                                loginEntity.roomInfo?.name
                                        )
                                        superPlayerView.keepTitleVisible()
                                        isLiveStarted = false
                                    }
                                    4 -> {
                                        // 结束直播
                                        loginEndLive(superPlayerView)
                                        superPlayerView.keepTitleVisible()
                                        isLiveStarted = false
                                    }
                                    // Shows the server's desc, then releases the controller and
                                    // finishes after 3000 ms. It uses a new main-looper Handler,
                                    // not mainHandler, so onDestroy's clearing of mainHandler does
                                    // not remove this post.
                                    5 -> {
                                        // 提示后 3 秒退出直播间
                                        loginEndLive(superPlayerView)
                                        isLiveStarted = false
                                        superPlayerView.keepTitleVisible()
                                        Toast.makeText(
                                                        this@OnlineLivePlayerActivity,
                                                        loginEntity.desc,
                                                        Toast.LENGTH_LONG
                                                )
                                                .show()
                                        Handler(Looper.getMainLooper())
                                                .postDelayed(
                                                        {
                                                            liveRoomController?.release()
                                                            finish()
                                                        },
                                                        3000L
                                                )
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }

                    // Same pause handling as login status 3, driven by a push event.
                    override fun onPauseLive(entity: PauseLiveEntity?) {
                        Log.e(tag, "onPauseLiveNotify 暂停 走同学们休息 $entity")
                        showLivePause()
                        isLiveStarted = false
                        superPlayerView.keepTitleVisible()
                    }

                    // Marks the live as not started, shows the end overlay and resets the player.
                    override fun onEndLive(entity: EndLiveEntity?) {
                        Log.e(tag, "onEndLiveNotify " + entity)
                        isLiveStarted = false
                        loginEndLive(superPlayerView)
                        superPlayerView.keepTitleVisible()
                    }

                    // The URL comes from the begin event, but HLS versus FLV is chosen by
                    // loginReply's roomMode. With no earlier login, roomMode is null and FLV is
                    // used.
                    override fun onBeginLive(entity: BeginLiveEntity?) {
                        Log.e(tag, "onBeginLiveNotify " + entity)
                        isLiveStarted = true
                        superPlayerView.endTitleVisible()
                        ViewVisibilityHelper.showOrInvisible(superPlayerView, true)
                        hideBusyViews()
                        if (loginReply?.roomInfo?.roomMode == 3) {
                            startPlayVodLive(
                                    entity?.hlsPullUrl,
                                    loginReply?.roomInfo?.name
                            )
                        } else {
                            startPlayVodLive(
                                    entity?.flvPullUrl,
                                    loginReply?.roomInfo?.name
                            )
                        }
                    }

                    // Queues each item on mainHandler, delayed by its start minus the current
                    // progress, never below 0. For example, start 12000 with progress 10000 waits
                    // 2000 ms, and start 8000 or a null start posts with no delay.
                    override fun onDanmu(list: List<DanmuItemEntity>?) {
                        Log.e(
                                tag,
                                "onVodDanmuMsgNotify 点播的弹幕获取 " + list
                        )
                        list?.let {
                            it.forEach { danmuItem ->
                                val message = Message.obtain()
                                message.obj = danmuItem
                                mainHandler.sendMessageDelayed(
                                        message,
                                        if ((danmuItem.start ?: 0L) -
                                                        playbackProgressMs >
                                                        0L
                                        ) {
                                            (danmuItem.start ?: 0L) -
                                                    playbackProgressMs
                                        } else {
                                            0L
                                        }
                                )
                            }
                        }
                    }

                    // Only logs; reconnects cause no UI change.
                    override fun onReconnect() {
                        Log.e(tag, "onLogoutNotify")
                    }

                    // Shows the server notice text as a short toast.
                    override fun onNotice(msg: String?) {
                        Log.e(tag, "handleLoginError $msg")
                        Toast.makeText(
                                        this@OnlineLivePlayerActivity,
                                        msg,
                                        Toast.LENGTH_SHORT
                                )
                                .show()
                    }

                    // Only text that JSONObject cannot parse is shown. Text that parses as a JSON
                    // object is dropped. Shown messages go to the full-screen list while
                    // isChatVisible is true; otherwise they go to both orientation lists.
                    override fun onChat(msg: PublicChatEntity?) {
                        Log.e(tag, "onReceiveMsgNotify $msg")
                        try {
                            JSONObject(msg?.msg.orEmpty())
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                            if (isChatVisible) {
                                msg?.let {
                                    if (fullScreenChatAdapter != null) {
                                        fullScreenChatAdapter?.addData(it)
                                        chatRecycler?.scrollToPosition(
                                                fullScreenChatAdapter?.data?.size!! - 1
                                        )
                                    }
                                }
                            } else {
                                msg?.let {
                                    portraitChatAdapter.addData(it)
                                    landscapeChatAdapter.addData(it)
                                    binding.includePortraitChat.chatList.scrollToPosition(
                                            portraitChatAdapter.data.size - 1
                                    )
                                    binding.includeLandChat.chatList.scrollToPosition(
                                            landscapeChatAdapter.data.size - 1
                                    )
                                }
                            }
                        }
                    }

                    // Called after reconnecting fails. It shows a toast and finishes 3000 ms later
                    // through mainHandler, so clearing that handler also removes the pending
                    // finish.
                    override fun onStop() {
                        Log.e(tag, "onRetryConnectFail 断网后重连失败回调")
                        Toast.makeText(
                                        this@OnlineLivePlayerActivity,
                                        "网络连接失败，WebSocket重连失败，3s后退出直播间",
                                        Toast.LENGTH_SHORT
                                )
                                .show()
                        mainHandler.postDelayed(
                                { finish() },
                                3000L
                        )
                    }
                }
        )
        binding.superVodPlayerView.setPlayerViewCallback(
                object : SuperPlayerView.OnSuperPlayerViewCallback {
                    // The player's small return button closes the page.
                    override fun onClickSmallReturnBtn() {
                        finish()
                    }

                    // Has an effect only while isChatVisible is true. It shows or hides the
                    // full-screen chat list.
                    override fun onDanmuToggle(isOpen: Boolean) {
                        if (isChatVisible) {
                            chatRecycler?.let { ViewVisibilityHelper.showOrGone(it, isOpen) }
                        }
                    }

                    // Shows the code and its description, hides the other overlays, and shows the
                    // error overlay. The overlay is inflated once, with its retry click bound at
                    // inflation time. The player is reset last.
                    override fun onError(code: Int) {
                        val desc = SuperPlayerErrorCode.PLAY_ERR_FILE_NOT_FOUND.getDesc(code)
                        Toast.makeText(
                                        this@OnlineLivePlayerActivity,
                                        "$code:$desc",
                                        Toast.LENGTH_SHORT
                                )
                                .show()
                        binding.superVodPlayerView.keepTitleVisible()
                        hideBusyViews()
                        if (playErrorView == null) {
                            playErrorStub = findViewById<ViewStub>(R.id.view_stub_play_error)
                            playErrorView = playErrorStub?.inflate()
                            playErrorView
                                    ?.findViewById<TextView>(R.id.retry_tv)
                                    ?.setOnClickListener { onRetryClick() }
                        }
                        playErrorView?.let { ViewVisibilityHelper.showOrGone(it, true) }
                        binding.superVodPlayerView.resetPlayer()
                    }

                    override fun onPlayEnd() {
                        // Lets the room controller know that playback reached its end.
                        liveRoomController?.notifyPlayEnd()
                    }

                    override fun onPlayProgress(progress: Long, duration: Long) {
                        Log.e(tag, "$progress,$duration")
                        // Stores the position that onDanmu uses to compute delays.
                        playbackProgressMs = progress
                    }

                    override fun onSeek(position: Int) {
                        // Clears queued danmu, because their delays were computed from the
                        // position before the seek.
                        mainHandler.removeCallbacksAndMessages(null)
                        liveRoomController?.seekTo(position)
                    }

                    override fun onSendClick(msg: String?) {
                        // Text typed in the player's own send box goes out the same way as the
                        // chat send buttons.
                        liveRoomController?.sendMessage(msg.orEmpty())
                    }

                    // The float, playing and full-screen callbacks need no handling here;
                    // orientation is handled in onConfigurationChanged.
                    override fun onClickFloatCloseBtn() {}

                    override fun onPlaying() {}

                    override fun onStartFloatWindowPlay() {}

                    override fun onStartFullScreenPlay() {}

                    override fun onStopFullScreenPlay() {}
                }
        )
    }

    // 播放出错后重新拉流播放
    private fun onRetryClick() {
        // In live mode, the URL is picked again from loginReply by roomMode; if there was no login
        // yet, it is null. Replay passes an empty URL, because startPlayVodLive reads the replay
        // ids from loginReply.
        if (isLiveMode) {
            val pullUrl =
                    if (loginReply?.roomInfo?.roomMode == 3)
                            loginReply?.roomInfo?.hlsPullUrl
                    else loginReply?.roomInfo?.flvPullUrl
            Log.e("alice", "url:$pullUrl")
            startPlayVodLive(pullUrl, loginReply?.roomInfo?.name)
        } else {
            startPlayVodLive("", loginReply?.roomInfo?.name)
        }
        // The error overlay is hidden after the new play request is made.
        playErrorView?.let { ViewVisibilityHelper.showOrGone(it, false) }
    }

    /**
     * Sets the views up for the current mode, wires the input and icon handlers, and starts in the
     * portrait layout.
     */
    private fun initView() {
        binding.superVodPlayerView.hideBottomProgressbar(!isLiveMode)
        // 根据课程模式显示输入框
        binding.includePortraitChat.inputMsg.visibility = if (isLiveMode) View.VISIBLE else View.INVISIBLE
        // INVISIBLE rather than GONE keeps the input's space in replay mode, so the surrounding
        // layout does not move.
        binding.includeLandChat.inputMsg.visibility = if (isLiveMode) View.VISIBLE else View.INVISIBLE
        // Each list needs its layout manager before it can lay out its adapter's items.
        binding.includePortraitChat.chatList.layoutManager = LinearLayoutManager(this)
        binding.includeLandChat.chatList.layoutManager = LinearLayoutManager(this)
        binding.includePortraitChat.chatList.adapter = portraitChatAdapter
        binding.includeLandChat.chatList.adapter = landscapeChatAdapter
        // 监听输入有内容才允许发送
        binding.includePortraitChat.inputMsg.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {}
                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    ) {}
                    // Enables the portrait send button only while its input has at least one
                    // character.
                    override fun afterTextChanged(s: Editable?) {
                        binding.includePortraitChat.sendButton.isEnabled = s?.length!! > 0
                    }
                }
        )
        binding.includeLandChat.inputMsg.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {}
                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    ) {}
                    // Enables the landscape send button only while its input has at least one
                    // character.
                    override fun afterTextChanged(s: Editable?) {
                        binding.includeLandChat.sendButton.isEnabled = s?.length!! > 0
                    }
                }
        )
        // 竖屏输入框点完成键即发送
        binding.includePortraitChat.inputMsg.setOnEditorActionListener { v, actionId, event ->
            if ((binding.includePortraitChat.inputMsg.text?.toString()?.isNotEmpty() == true) &&
                            actionId == EditorInfo.IME_ACTION_DONE
            ) {
                // Reuses the send button's click handler. Returning false lets the keyboard's own
                // handling of the action go on.
                binding.includePortraitChat.sendButton.performClick()
            }
            false
        }
        // Both check-in icons open the same dialog, although the landscape icon is hidden further
        // down.
        binding.includePortraitChat.checkInIcon.setOnClickListener { showClockInDialog() }
        binding.includeLandChat.checkInIcon.setOnClickListener { showClockInDialog() }
        // The share dialog opens only after the share info has loaded; without a login, the login
        // page opens instead. The click event is reported either way.
        binding.includeLandChat.introIcon.setOnClickListener {
            AppInfoUtils.onViewClick(it)
            videoViewModel.shareSwitchInfo.value?.let {
                if (!UserUtils.isLoggedIn(this)) {
                    AppRouter.openLoginDefault(this)
                } else {
                    // 展示分享弹窗
                    SharePosterDialog.newInstance(
                                    videoViewModel.shareSwitchInfo.value,
                                    courseEntity?.isLiveStatusFour() ?: false
                            )
                            .show(supportFragmentManager, "SharePosterDialog")
                }
            }

            // 上报分享点击
            StatisticsHelper.reportEvent(
                    if (isLiveMode) "app46" else "app52",
                    pageName
            )
        }
        // Same flow as the landscape intro icon, so both orientations behave the same.
        binding.includePortraitChat.introIcon.setOnClickListener {
            AppInfoUtils.onViewClick(it)
            videoViewModel.shareSwitchInfo.value?.let {
                if (!UserUtils.isLoggedIn(this)) {
                    AppRouter.openLoginDefault(this)
                } else {
                    // 展示分享弹窗
                    SharePosterDialog.newInstance(
                                    videoViewModel.shareSwitchInfo.value,
                                    courseEntity?.isLiveStatusFour() ?: false
                            )
                            .show(supportFragmentManager, "SharePosterDialog")
                }
            }

            // 上报分享点击
            StatisticsHelper.reportEvent(
                    if (isLiveMode) "app46" else "app52",
                    pageName
            )
        }
        // 横屏聊天区：点击切换显示/隐藏
        binding.tvCollapsed.setOnClickListener {
            // Toggles the landscape chat panel. The label reads expanded while the panel is hidden
            // and collapsed while it is shown.
            val visible = binding.layoutLand.visibility == View.VISIBLE
            binding.layoutLand.visibility = if (visible) View.GONE else View.VISIBLE
            binding.tvCollapsed.setText(
                    if (visible) R.string.bf_land_expanded else R.string.bf_land_collapsed
            )
        }
        // The landscape check-in icon stays hidden, even though its click listener is set above.
        binding.includeLandChat.checkInIcon.visibility = View.GONE
        // Initial state: the check-in tip shows for 5 s, the name label is filled in, and the
        // portrait layout is applied.
        showCheckInTipDelayed()
        updateCheckInLabelImmediate()
        switchSpearSize(false)
    }

    /**
     * Live mode plays the URL it is given. Replay ignores the URL and builds the model from
     * loginReply's vods instead. The title is set in both modes.
     */
    fun startPlayVodLive(url: String?, title: String?) {
        val superPlayerModel = SuperPlayerModel()
        // 直播
        if (isLiveMode) {
            superPlayerModel.url = url
        } else { // 点播
            // Replay needs loginReply.roomInfo.vods.appId. If it is null, nothing is played.
            // If it is not numeric, parseInt throws NumberFormatException.
            superPlayerModel.appId =
                    loginReply?.roomInfo?.vods?.appId?.let {
                        Integer.parseInt(it)
                    } ?: return
            // The replay video is identified by its fileId and its pSign, both taken from
            // loginReply's vods.
            superPlayerModel.videoId =
                    SuperPlayerVideoId().apply {
                        this.pSign = loginReply?.roomInfo?.vods?.psign
                        this.fileId = loginReply?.roomInfo?.vods?.fileId
                    }
        }
        superPlayerModel.title = title
        binding.superVodPlayerView.playWithModel(superPlayerModel)
    }

    /**
     * Shows the end overlay, then resets the player so the stream stops.
     */
    private fun loginEndLive(superLivePlayerView: SuperPlayerView) {
        showLiveEnd()
        superLivePlayerView.resetPlayer()
    }

    private fun showLiveEnd() {
        // Other overlays are hidden first, so the end view is the only one visible.
        hideBusyViews()
        if (liveEndView == null) {
            liveEndStub = findViewById<ViewStub>(R.id.view_stub_live_room_end)
            liveEndView = liveEndStub?.inflate()
        }
        liveEndView?.let { ViewVisibilityHelper.showOrGone(it, true) }
    }

    /** ---- 隐藏各个状态视图 ---- */
    fun hideBusyViews() {
        // Each overlay stays null until its stub is first inflated, and null overlays are skipped.
        statusLoadingView?.let { ViewVisibilityHelper.showOrGone(it, false) }
        livePauseView?.let { ViewVisibilityHelper.showOrGone(it, false) }
        liveEndView?.let { ViewVisibilityHelper.showOrGone(it, false) }
        playErrorView?.let { ViewVisibilityHelper.showOrGone(it, false) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // While the full-screen chat is visible, entering landscape locks the page to sensor
        // landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && isChatVisible) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The name label and the layout sizes both follow the new orientation.
        adjustSyllabusConstraints(isFull = isLandscape)
        switchSpearSize(isFull = isLandscape)
    }

    /** ---- 视图层：暂停/结束/异常视图及其 stub ---- */
    private var liveEndView: View? = null
    /**
     * The end, pause and error overlays share one pattern: the stub is looked up and inflated on
     * first use, and the view is kept for reuse.
     */
    private var liveEndStub: ViewStub? = null
    private var livePauseView: View? = null
    private var livePauseStub: ViewStub? = null

    private var playErrorView: View? = null

    private var playErrorStub: ViewStub? = null

    /**
     * Hides the other overlays, shows the pause view (inflated once), pauses and stops the player,
     * and keeps the room name as its title.
     */
    private fun showLivePause() {
        hideBusyViews()
        if (livePauseView == null) {
            livePauseStub = findViewById<ViewStub>(R.id.view_stub_live_room_pause)
            livePauseView = livePauseStub?.inflate()
        }
        livePauseView?.let { ViewVisibilityHelper.showOrGone(it, true) }
        binding.superVodPlayerView.onPause()
        binding.superVodPlayerView.updateTitle(loginReply?.roomInfo?.name)
        binding.superVodPlayerView.stopPlay()
    }

    private fun adjustSyllabusConstraints(isFull: Boolean) {
        // Leaves the layout unchanged if the label's params are not ConstraintLayout params.
        val params = binding.tvStudentName.layoutParams as? ConstraintLayout.LayoutParams ?: return
        // Full screen pins the name label to the player's top and right edges. Otherwise it sits
        // at the player's bottom left.
        if (isFull) {
            params.topToTop = binding.superVodPlayerView.id
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            params.leftToLeft = ConstraintLayout.LayoutParams.UNSET
            params.rightToRight = binding.superVodPlayerView.id
        } else {
            params.topToTop = ConstraintLayout.LayoutParams.UNSET
            params.bottomToBottom = binding.superVodPlayerView.id
            params.leftToLeft = binding.superVodPlayerView.id
            params.rightToRight = ConstraintLayout.LayoutParams.UNSET
        }
        // Assigning the params again makes the layout apply the new constraints.
        binding.tvStudentName.layoutParams = params
    }

    /**
     * Switches between the landscape and portrait layouts: player size, the player's built-in
     * controls, the added bottom controls and which chat panel is visible.
     */
    private fun switchSpearSize(isFull: Boolean) {
        PipHelper.setFullscreen(window, isFull)
        if (isFull) {
            // 横屏：让播放器占满屏幕高度
            binding.tvCollapsed.setText(R.string.bf_land_collapsed)
            val lp = binding.layoutVideo.layoutParams as ConstraintLayout.LayoutParams
            lp.height = 0 // 让约束系统决定
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // Empties the player's top bar and its built-in send row in landscape.
            binding.superVodPlayerView.findViewById<ViewGroup>(com.tencent.liteav.superplayer.R.id.superplayer_rl_top)?.removeAllViews()
            binding.superVodPlayerView.findViewById<ViewGroup>(com.tencent.liteav.superplayer.R.id.bottom_edit_send_rl)?.removeAllViews()
            // 移除“锁定”图标
            binding.superVodPlayerView.findViewById<View>(com.tencent.liteav.superplayer.R.id.superplayer_iv_lock)?.let { lockView ->
                val parent = lockView.parent
                if (parent is ViewGroup) {
                    parent.removeView(lockView)
                }
            }
            // 底部栏加入退出全屏与倍速按钮
            val bottomlLayout: LinearLayout? =
                    binding.superVodPlayerView.findViewById<LinearLayout>(com.tencent.liteav.superplayer.R.id.superplayer_ll_bottom)
            // The "fullScreen" tag marks the controls once they have been added, so going to
            // landscape again does not add a second copy. fullBinding is replaced only when a new
            // copy is added.
            if (bottomlLayout != null && bottomlLayout.findViewWithTag<View?>("fullScreen") == null) {
                fullBinding =
                        LayoutZenvetiaProBottomControlBinding.inflate(
                                LayoutInflaterUtils.from(this),
                                bottomlLayout,
                                false
                        )
                val layoutParams =
                        LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                // In live mode, weight 1 lets the added controls fill the remaining width of the
                // bottom bar.
                if (isLiveMode) {
                    layoutParams.weight = 1f
                }

                fullBinding?.apply {
                    root.tag = "fullScreen"

                    bottomlLayout.addView(root, layoutParams)
                    fullscreenIcon.setOnClickListener {
                        binding.superVodPlayerView.quitFullScreen()
                    }
                    // 回放时显示倍速按钮
                    speedText.visibility = if (isLiveMode) View.GONE else View.VISIBLE
                    speedText.setOnClickListener { onSpeedClick() }
                }
            }
        } else {
            val base = DisplayUtils.getOneSpPx()
            // Portrait height is 218 times one sp in pixels. For example, a base of 2.75 gives
            // 599.5, which toInt turns into 599 px.
            binding.layoutVideo.layoutParams.height = (218 * base).toInt()
            (binding.layoutVideo.layoutParams as ConstraintLayout.LayoutParams).apply {
                // UNSET drops the parent bottom constraint set in landscape.
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }
        }
        if (isLiveMode) {
            val title: TextView? = binding.superVodPlayerView.findViewById(com.tencent.liteav.superplayer.R.id.superplayer_tv_duration)
            // Color int 0 is fully transparent, so in live mode the duration text stays in place
            // but cannot be seen.
            title?.setTextColor(0)
        }
        // Portrait shows its chat panel. Landscape shows its chat panel and the collapse toggle.
        binding.layoutPortraitChat.visibility = if (isFull) View.GONE else View.VISIBLE
        binding.layoutLand.visibility = if (isFull) View.VISIBLE else View.GONE
        binding.tvCollapsed.visibility = if (isFull) View.VISIBLE else View.GONE
    }

    private fun onSpeedClick() {
        // A second tap while the dialog is visible does not open another one.
        if (speedDialog?.isVisible == true) return
        // 创建倍速对话框并传入当前等级
        speedDialog = VideoSpeedPlayNewDialog.newInstance(speedLevel)
        speedDialog!!.setListener(speedChangeListener)
        speedDialog!!.show(supportFragmentManager, "VideoSpeedPlayNewDialog")
        StatisticsHelper.reportEvent("app53", pageName)
    }

    private fun showCheckInTipDelayed() {
        // The check-in tip is shown at once and hidden 5000 ms later.
        binding.includePortraitChat.checkInTipIcon.visibility = View.VISIBLE
        binding.includePortraitChat.checkInTipIcon.postDelayed(
                { binding.includePortraitChat.checkInTipIcon.visibility = View.GONE },
                5000L
        )
    }

    private fun getVideoScreenshot(): Bitmap? {
        // Captures the player view as a bitmap for the check-in dialog; it may be null.
        return ViewBitmapUtils.capture(binding.superVodPlayerView)
    }

    private fun showClockInDialog() {
        if (courseEntity == null) return
        // Type 1 is passed in replay mode and 0 in live mode. The dialog also gets the course and
        // a screenshot of the player.
        val type = if (!isLiveMode) 1 else 0
        val entity = courseEntity!!
        val screenshot = getVideoScreenshot()
        BFLeranClockInDialog(type, entity, screenshot)
                .show(supportFragmentManager, "LeranClockInDialog")
        StatisticsHelper.reportEvent(
                if (isLiveMode) "app42" else "app48",
                pageName
        )
    }

    private fun updateCheckInLabelImmediate() {
        val name = UserManager.nickName().get()
        val score = UserManager.score().get()
        val label =
                buildString {
                    // Names longer than two characters are cut to their first two and "..." is
                    // added, then the score is appended. For example, "abcd" with score 85 gives
                    // "ab...85".
                    if (name.length > 2) append(name.subSequence(0, 2)).append("...") else
                            append(name)
                    append(score)
                }
        binding.tvStudentName.text = label
    }

    /** ---- 生命周期：资源回收、播放控制 ---- */
    override fun onDestroy() {
        super.onDestroy()
        // Drops queued danmu and the delayed finish from onStop. It does not drop the status-5
        // exit, which was posted to a separate Handler.
        mainHandler.removeCallbacksAndMessages(null)
        // Releases the controller and resets the player when the page is destroyed.
        liveRoomController?.release()
        binding.superVodPlayerView.resetPlayer()
    }

    override fun onResume() {
        super.onResume()
        // Forwards the activity's resume and pause to the player view.
        binding.superVodPlayerView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.superVodPlayerView.onPause()
    }

    companion object {
        // 主线程回调 handler：把延时投递的消息加入聊天列表
        class PlayerMessageHandler(thisRef: Activity) : Handler(Looper.getMainLooper()) {

            /**
             * Holds the activity weakly, so delayed danmu messages waiting in the queue do not
             * keep a closed activity in memory.
             */
            private var weakRef: WeakReference<Activity> = WeakReference<Activity>(thisRef)

            /**
             * Acts only when obj is a ChatMessageEntity whose text does not parse as a JSON
             * object. A null msg, parseable JSON or a collected activity adds nothing. Routing to
             * the lists follows onChat.
             */
            override fun handleMessage(msg: Message) {
                val message = msg.obj as? ChatMessageEntity
                message?.let { mi ->
                    try {
                        mi.msg?.let { raw ->
                            JSONObject(raw)
                        }
                    } catch (e: Exception) {
                        val activity = weakRef.get() as? OnlineLivePlayerActivity
                        if (activity != null && activity.isChatVisible) {
                            activity.fullScreenChatAdapter?.addData(mi)
                            activity.chatRecycler?.scrollToPosition(
                                    (activity.fullScreenChatAdapter?.data?.size ?: 1) - 1
                            )
                        } else {
                            activity?.portraitChatAdapter?.addData(mi)
                            activity?.landscapeChatAdapter?.addData(mi)
                            activity?.binding?.includeLandChat?.chatList?.scrollToPosition(
                                    activity.landscapeChatAdapter.data.size - 1
                            )
                            activity?.binding?.includePortraitChat?.chatList?.scrollToPosition(
                                    activity.portraitChatAdapter.data.size - 1
                            )
                        }
                    }
                }
            }
        }
    }
}
