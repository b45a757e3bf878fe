/*
 * A playback overlay for a video post: it shows the post's author, text, like, share, comment and
 * follow controls, a seek bar with time labels, and a guide view, and hides itself five seconds
 * after it was last shown. Data comes from activity-scoped view models, observed with
 * viewLifecycleOwner. Click handlers launch coroutines in userViewModel's scope, call bbsService,
 * and write the results back into the shared LiveData objects. The timer field is shared by
 * restartHideTimer, the pause observer, the seek listener and onDestroyView. The seeking and
 * lastUpdateTime fields decide whether a progress report from the player may move the seek bar.
 */
package com.zenvetia.player.video

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.zenvetia.appblogic.databinding.FragmentVideoFloatBinding
import com.zenvetia.core.ui.base.BaseBindingFragment
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.calligraphy.ui.bbs.CommonShareChannelChoiceDialog
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.loadCoverBitmap
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import com.zenvetia.calligraphy.ui.bbs.postadapter.UserRoleType
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailCommentDialog
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostSharePopup
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject
import com.zenvetia.calligraphy.ui.bbs.user.UserPageViewModel
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.AppInstallChecker
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.LoginChecker
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import appres.R
import commonres.R as CommonR
import app.userinfo.UserManager
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

/**
 * 视频浮层
 */
class VideoFloatFragment : BaseBindingFragment<FragmentVideoFloatBinding>(R.layout.fragment_video_float) {
    /**
     * The landscape flag is stored in the arguments bundle under "isLand", and isLandscape reads
     * it from there lazily, so the value survives fragment recreation.
     */
    companion object Factory {
        //横向模式
        fun newInstance(isLand: Boolean): VideoFloatFragment {
            val fragment = VideoFloatFragment()
            fragment.arguments = bundleOf("isLand" to isLand)
            return fragment
        }
    }

    // ActivityViewModels 生命周期跟Activity
    private val activityRef by lazy { requireActivity() as VideoPlayActivity }
    /**
     * These are activity-scoped, so this fragment and VideoPlayActivity share the same post
     * detail, progress and pause events.
     */
    private val playViewModel by activityViewModels<VideoPlayViewModel>()
    private val userViewModel by activityViewModels<UserPageViewModel> { ViewModelFactories.provideFactory(this) }

    /**
     * Holds the Timer for the pending auto-hide, or null when none is pending. It is replaced by
     * restartHideTimer and cleared by the timer's own task and by onDestroyView.
     */
    private var timer:Timer? = null
    // 是否正在拖动进度条
    private var seeking = false
    /**
     * Time in milliseconds of the last progress refresh that was applied. It is also set when a
     * drag ends, so player reports that arrive within 500 ms of the release cannot overwrite the
     * position the user picked.
     */
    private var lastUpdateTime: Long = 0

    // 是否为横向模式
    private val isLandscape by lazy { arguments?.getBoolean("isLand") ?: false }
    // 评论
    private val commentDialog by lazy { PostDetailCommentDialog.newInstance() }
    // 分享
    private val shareHelper by lazy { PostSharePopup(requireContext()) }
    // 社区接口
    private val bbsService by lazy { AppHolder.getOrCreate(requireActivity().application).bbsManager }

    // 绑定viewBinding
    override fun createBinding(view: View): FragmentVideoFloatBinding {
        return FragmentVideoFloatBinding.bind(view)
    }

    /**
     * initView runs first so the five-second hide countdown starts before any data arrives. The
     * observers and click listeners are attached after it.
     */
    override fun setupViews() {
        initView()
        observeViewModel()
        // 设置监听器
        setupListeners()
    }

    /**
     * Cancels any pending auto-hide before the view goes away. Setting the field to null leaves no
     * stale Timer for a later cancel.
     */
    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }


    // 监听数据变化
    private fun observeViewModel() {
        // Runs on every post emission. The like, share and comment controls are made visible here,
        // once a post exists. Landscape puts the content into tvTitle; portrait uses tvContent
        // with the expand toggle.
        playViewModel.getPostDetail().observe(viewLifecycleOwner) { data: PostDetailViewObject ->
            binding.tvLike.isVisible = true
            binding.tvShare.isVisible = true
            // postComment is nullable in the binding, which means the view exists in only some
            // layout variants, so it is reached with a safe call.
            binding.postComment?.isVisible = true

            if (isLandscape) {
                // 横向模式
                binding.tvTitle.text = data.postContent
            } else {
                // UI更新数据
                binding.tvContent.isVisible  = data.postContent.isNotEmpty()
                if (data.postContent.isNotEmpty()) {
                    // The expand check is only set up for non-empty text; for empty text tvContent
                    // is simply hidden.
                    setExpandableText(binding.tvContent, data.postContent, binding.tvExpand)
                }
            }

            // 我的视频
            val isMine = data.senderUserId == UserManager.getCurrentUser().userId
            // The follow guide is hidden when the post's sender is the logged-in user.
            binding.layoutGuide.isVisible = !isMine
            // Teachers get the teacher label and the course button. Experts get the expert label
            // plus the follower count in portrait. Any other role hides the label and shows the
            // count only in portrait.
            when(data.authorType) {
                UserRoleType.TEACHER.value -> {
                    binding.ivLabel.setImageResource(CommonR.drawable.user_label_teacher_ic)
                    binding.tvFollowTeacher.isVisible = true
                }
                UserRoleType.EXPERT.value -> {
                    binding.ivLabel.setImageResource(CommonR.drawable.user_label_expert_ic)
                    binding.tvFollowNumber.isVisible  = !isLandscape
                }
                else -> {
                    binding.ivLabel.isVisible = false
                    binding.tvFollowNumber.isVisible = !isLandscape
                }
            }
            binding.ivAvatar.setImageURI(data.senderAvatar)
            binding.tvName.text = data.senderUserName
            // 判断是否需要点亮
            updateLikeState(data)
            // Anchors the share popup to tvShare each time post data arrives. onShareClick and the
            // auto-hide task dismiss it.
            shareHelper.showAtAnchor(binding.tvShare)
        }

        // 显示关注
        userViewModel.profileLiveData.observe(viewLifecycleOwner) { data ->
            binding.tvFollow.isVisible        = data.userRelation.value != 1
            // The follow button is hidden only when userRelation is 1, which is the value
            // onFollowClick writes after a successful follow. For example, fansNum 12 is shown as
            // "12" followed by the text suffix.
            binding.tvFollowNumber.text       = data.fansNum.toString() + "人已关注"
        }

        // 引导动画
        playViewModel.getVideoExtInfo().observe(viewLifecycleOwner) { data ->
            if (isLandscape) return@observe
            // In landscape the guide is never updated. In portrait the "app54" event is recorded
            // only when the student list is non-empty. The guide still receives the data when it
            // is hidden.
            val hasStudents = !data.studyCourseStudentList.isNullOrEmpty()
            if (hasStudents) {
                trackEvent("app54")
            }
            binding.guideView.isVisible = hasStudents
            binding.guideView.setData(data)
            binding.guideView.showNextUser()
        }

        // Every progress bundle is forwarded; updateProgress itself decides whether to apply it.
        playViewModel.getBundle().observe(viewLifecycleOwner) { bundle ->
            updateProgress(bundle)
        }

        // 暂停
        playViewModel.getPauseEvent().observe(viewLifecycleOwner){
            // Each pause event flips the overlay. Showing it marks playback as paused and starts a
            // fresh five-second hide; hiding it marks playback as playing and cancels the
            // countdown. For example, hidden → event → visible, playing false.
            binding.root.isVisible = !binding.root.isVisible
            if (binding.root.isVisible) {
                playViewModel.setPlayingState(false)
                restartHideTimer()
            } else {
                playViewModel.setPlayingState(true)
                timer?.cancel()
            }
        }
        // 评论
        binding.postComment?.setOnClickListener {
            // The comment listener is set here rather than in setupListeners, but it does the same
            // job.
            onCommentClick(it)
        }
    }

    // 评论
    private fun onCommentClick(v: View) {
        // The dialog is shown only if it is not already showing and the fragment is RESUMED. This
        // keeps repeated taps or a backgrounded screen from opening it again.
        AndroidUtils.recordClick(v)
        trackEvent("click_pinglun")
        if (!CommonUtils.isDialogShowing(commentDialog)
            && lifecycle.currentState == Lifecycle.State.RESUMED) {
            CommonUtils.showDialog(commentDialog, parentFragmentManager, "comment")
        }
    }

    // 埋点跟踪
    private fun trackEvent(event: String, param: Int = 0) {
        // The parameters are the post id (0 if no post has loaded) and then param, only if it is
        // non-zero. For example, postId 7 with param 42 gives ["7","42"]; with param 0 it gives
        // ["7"].
        val p = arrayListOf<String>()
        p.add((playViewModel.getPostDetail().value?.postId ?: 0).toString())
        if (param != 0) {
            p.add(param.toString())
        }
        StatisticsHelper.recordActions(event, "tiezi_video_detail_page", p.toTypedArray())
    }

    // 设置控件的监听器
    private fun setupListeners() {
        // 进度条变化的监听器
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            // The seek bar values are milliseconds, set in updateProgress, and the labels show
            // whole seconds. Example: progress 75500 and max 180000 give 75 and 180, which display
            // as "01:15" and "03:00". This also fires while dragging, when updateProgress is
            // blocked.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                updateTimeLabels(progress/1000, seekBar.max/1000)
            }

            // Stops the auto-hide so the overlay stays visible for the whole drag.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                //将当前的seeking值设置为正在拖动,对于正在拖动的过程中不进行刷新progress
                seeking = true
                timer?.cancel()
            }

            // The order matters. The seek goes first. Stamping lastUpdateTime before clearing
            // seeking means the next progress reports inside 500 ms are dropped. The hide
            // countdown restarts only after the drag ends.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                //跳转到对应位置
                seekTo(seekBar.progress / 1000)
                lastUpdateTime = System.currentTimeMillis()
                //设置当前的seeking值为不在拖动
                seeking   = false
                restartHideTimer()
            }
        })

        // 点击返回
        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }

        // 课程
        binding.tvFollowTeacher.setOnClickListener {
            onCourseClick(it)
        }
        // 关注
        binding.tvFollow.setOnClickListener {
            onFollowClick(it)
        }
        // 点赞
        binding.tvLike.setOnClickListener {
            onLikeClick(it)
        }
        // 分享
        binding.tvShare.setOnClickListener {
            onShareClick(it)
        }

    }

    // 点击返回
    private fun onBackClick(view: View) {
        // Back is delegated to the hosting activity.
        activityRef.onBackPressed()
    }

    // 点击课程
    private fun onCourseClick(view: View) {
        // 检测到未登录的状态，那么提示登录即可
        if (LoginChecker.instance.checkLoginAndPrompt(view.context)) return

        // With no course info the package id is 0, so trackEvent records the event without the
        // extra parameter.
        val packageId  = playViewModel.getPostDetail().value?.courseInfo?.coursePackageId ?: 0
        trackEvent("168", packageId)
    }

    // 点击关注
    private fun onFollowClick(view: View) {
        // 检测到未登录的状态，那么提示登录即可
        if (LoginChecker.instance.checkLoginAndPrompt(view.context)) return

        // The request runs in the view model's scope, so it can finish after the view is
        // destroyed. If the result succeeds but its value is not true, nothing changes. If it
        // fails, rsdesp is posted to errorLiveData.
        val postDetail = playViewModel.getPostDetail().value
        trackEvent("166", postDetail?.senderUserId?: 0)
        // Nothing happens when no profile has loaded yet.
        userViewModel.profileLiveData.value?.run {
            userViewModel.viewModelScope.launch {
                val result = bbsService.requestFollowUser(userId, userAvatar, userName)
                if (result.isSuccess && result.value == true) {
                    // 当前已关注
                    this@run.userRelation.value = 1
                    // binding is only usable while the view exists, so the button is refreshed
                    // only if the fragment still has a view.
                    if (this@VideoFloatFragment.view != null) {
                        binding.tvFollow.isVisible     = this@run.userRelation.value != 1
                    }

                    ToastUtils.showTextToast("关注成功")
                } else if (!result.isSuccess) {
                    userViewModel.errorLiveData.postValue(result.rsdesp)
                }
            }
        }
    }

    // 点击喜欢
    private fun onLikeClick(view: View) {
        // 记录一下用户点了喜好
        trackEvent("click_dianzan")
        // 检测到未登录的状态，那么提示登录即可
        if (LoginChecker.instance.checkLoginAndPrompt(view.context)) return
        // The click is tracked before the login check, so taps by logged-out users are recorded
        // too. isPraise is false when the post or its flag is null, so that case sends a praise
        // request.
        val postDetail = playViewModel.getPostDetail().value
        val isPraise = postDetail?.postIsPraise?.value == true
        if (postDetail != null) {
            // 已点亮的状态下，那么取消点亮
            if (isPraise) {
                userViewModel.viewModelScope.launch {
                    val result = bbsService.requestUnPraisePost(postDetail.postId)
                    if (result.isSuccess && result.value == true) {
                        postDetail.postIsPraise.value = false
                        // A null count is treated as 0. Example: 5 becomes 4, and then
                        // updateLikeState shows "4"; 1 becomes 0, which shows the praise label
                        // instead of a number.
                        postDetail.postPraiseCount.value = (postDetail.postPraiseCount.value ?: 0) - 1
                        if (this@VideoFloatFragment.view != null) {
                            updateLikeState(postDetail)
                        }
                    } else if (!result.isSuccess) {
                        userViewModel.errorLiveData.postValue(result.rsdesp)
                    }
                }
            } else {
                // 未点亮的状态点亮
                userViewModel.viewModelScope.launch {
                    val result = bbsService.requestPraisePost(postDetail.postId)
                    if (result.isSuccess && result.value == true) {
                        postDetail.postIsPraise.value = true
                        postDetail.postPraiseCount.value = (postDetail.postPraiseCount.value ?: 0) + 1
                        if (this@VideoFloatFragment.view != null) {
                            updateLikeState(postDetail)
                        }
                    } else if (!result.isSuccess) {
                        userViewModel.errorLiveData.postValue(result.rsdesp)
                    }
                }
            }

        }
    }

    // 点击分享
    private fun onShareClick(view: View) {
        // The popup is dismissed first. The click is then tracked, and the login and WeChat checks
        // run before the channel dialog opens.
        shareHelper.dismiss2()
        // 记录用户的点击明细
        trackEvent("click_share")
        // 检测到未登录的状态，那么提示登录即可
        if (LoginChecker.instance.checkLoginAndPrompt(requireContext())) return
        // 未安装微信时提示
        if (!AppInstallChecker.isWeChatInstalled(requireContext())) {
            ToastUtils.showToast(requireContext(), CommonR.string.PostDetailActivity_string_no_weixin)
            return
        }
        // 显示分享的弹窗信息
        CommonShareChannelChoiceDialog.Builder()
            .addChannel(CommonShareChannelChoiceDialog.friendChannel)
            .addChannel(CommonShareChannelChoiceDialog.timelineChannel)
            .setChannelListener { dialog, channel ->
                run {
                    dialog.dismissAllowingStateLoss()
                    playViewModel.getPostDetail().value?.run {
                        // Cover priority is coverPageUrl, then the first post picture, then
                        // topicPicUrl. When topicPicUrl is also empty, QAA and NOTE posts get a
                        // bundled drawable id; other types get neither a URL nor an id.
                        var cover: String? = null
                        var coverId: Int? = null
                        if (this.coverPageUrl.isNotEmpty()) {
                            cover = this.coverPageUrl
                        } else if (!this.postPics.isNullOrEmpty()) {
                            cover = this.postPics!![0]
                        } else if (this.topicPicUrl.isEmpty()) {
                            if (this.courseType == PostTypeEnum.QAA) {
                                coverId = CommonR.drawable.icon_share_post_qa
                            } else if (this.courseType == PostTypeEnum.NOTE) {
                                coverId = CommonR.drawable.icon_share_post_note
                            }
                        } else {
                            cover = this.topicPicUrl
                        }
                        val url = ShareUtils.buildPageUrl(postId, 0, "tiezidetail_APP")
                        // When title is null or empty the post content is used instead. The result
                        // is passed as both the title and the description, with null turned into
                        // an empty string.
                        val title = if (this.title.isNullOrEmpty()) this.postContent else this.title
                        if (channel == CommonShareChannelChoiceDialog.friendChannel) {
                            trackEvent("click_share_haoyou")
                            // The context is read before launch, because the bitmap loads
                            // asynchronously and requireContext throws once the fragment is
                            // detached.
                            val context = requireContext()
                            userViewModel.viewModelScope.launch {
                                val iconBitmap: Bitmap? = loadCoverBitmap(context, cover, coverId)
                                ShareUtils.shareToWeChatSession(context, title ?: "", title ?: "", url, iconBitmap)
                            }
                        } else if (channel == CommonShareChannelChoiceDialog.timelineChannel) {
                            trackEvent("click_share_pengyouquan")
                            val context = requireContext()
                            userViewModel.viewModelScope.launch {
                                val iconBitmap: Bitmap? = loadCoverBitmap(context, cover, coverId)
                                ShareUtils.shareToTimelineSession(context,
                                    title ?: "", title ?: "", url, iconBitmap)
                            }
                        }
                    }
                }
            }
            .build()
            .show(childFragmentManager, "CommonShareChannelChoiceDialog")
    }

    // 拖动后的进度设置videoPlayer的播放
    private fun seekTo(position: Int) {
        // Position is in seconds, converted from the seek bar's milliseconds by the caller.
        activityRef.seekTo(position)
    }

    /**
     * The full text is set first. The check is posted because textView.layout stays null until the
     * view has been laid out. A positive ellipsis count on the last laid-out line means the text
     * was truncated, so the toggle is shown.
     */
    private fun setExpandableText(textView: TextView,
                                  fullText: String,
                                  viewExtendText: TextView) {
        textView.text = fullText
        textView.post({
            val layout = textView.layout
            var ellipsisCount = 0;
            if (layout != null) {
                ellipsisCount = layout.getEllipsisCount(textView.getLineCount() - 1);
            }
            if (ellipsisCount>0) {
                // 将其显示出来
                viewExtendText.setVisibility(View.VISIBLE)
                // Expanding removes the line limit. Collapsing sets it back to 2 lines. The text
                // is reassigned both times so it lays out again.
                setExpandToggle(viewExtendText, {
                        textView.maxLines = Int.MAX_VALUE
                        textView.text = fullText }, {
                        textView.maxLines = 2
                        textView.text = fullText })
            } else {
                viewExtendText.setVisibility(View.GONE)
            }
        })
    }

    // 用户点击开启或者收起
    private fun setExpandToggle(expandToggle: TextView,
                                isExpandedRun: () -> Unit,
                                isCollapsedRun: () -> Unit) {
        // The toggle's current label is its state: it is compared with the two resource strings. A
        // label that matches neither makes clicks do nothing, so the initial text must be one of
        // them.
        expandToggle.setOnClickListener{
            val toggleText = expandToggle.text.toString()
            val collapseTxt = getString(R.string.video_content_collapse)
            val expandTxt = getString(R.string.video_content_expand)

            if (toggleText == expandTxt) {
                expandToggle.text = collapseTxt
                isExpandedRun()
            } else if (toggleText == collapseTxt) {
                expandToggle.text = expandTxt
                isCollapsedRun()
            }
        }
    }

    // 更新点赞状态
    private fun updateLikeState(postDetail: PostDetailViewObject) {
        // The selected state drives the liked look. A count of 0 or null shows the praise string
        // instead of a number.
        binding.tvLike.isSelected = postDetail.postIsPraise.value == true
        binding.tvLike.text = if ((postDetail.postPraiseCount.value ?: 0) == 0) getString(CommonR.string.praise) else postDetail.postPraiseCount.value.toString()
    }


    private fun updateTimeLabels(curPosition: Int, duration: Int) {
        // Seconds become mm:ss without wrapping to hours. For example, 75 gives "01:15" and 3725
        // gives "62:05".
        val curTime  = String.format(Locale.CHINA, "%02d:%02d", curPosition / 60, curPosition % 60)
        val curTotal = String.format(Locale.CHINA, "%02d:%02d", duration / 60, duration % 60)
        binding.tvProgress.text = curTime
        binding.tvDuration.text = curTotal
    }

    /**
     * A one-shot hide: any previous Timer is cancelled and a new one fires once after 5000 ms. The
     * task runs on the Timer's own thread, so the UI work is posted to the main thread. Afterwards
     * it cancels its Timer and clears the field.
     */
    private fun restartHideTimer() {
        timer?.cancel()
        val hideTimer = Timer()
        timer = hideTimer
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                // isAdded is checked on the timer thread before anything touches binding.
                if (isAdded) {
                    binding.root.post {
                        binding.root.isVisible = false
                        playViewModel.setPlayingState(true)
                        shareHelper.dismiss2()
                    }
                }
                hideTimer.cancel()
                timer = null
            }
        }
        timer?.schedule(timerTask, 5000)
    }

    private fun initView() {
        restartHideTimer()

        // Scales the share button to 1.1 over 300 ms. The update listener sets infinite repeat in
        // reverse mode on the underlying animator, which turns the single run into a continuous
        // pulse.
        binding.tvShare.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300)
            .setUpdateListener { animation: ValueAnimator ->
                configureRepeat(animation)
            }.start()

    }

    private fun configureRepeat(animation: ValueAnimator) {
        animation.repeatCount = ValueAnimator.INFINITE
        animation.repeatMode  = ValueAnimator.REVERSE
    }

    /**
     * Reports are ignored while dragging or when not added, and they are throttled to one every
     * 500 ms. Example: last applied at 1000, a report at 1300 is skipped and one at 1600 is
     * applied. abs keeps a backward clock change from blocking updates. The seek bar uses the
     * millisecond keys; the labels use the seconds keys.
     */
    private fun updateProgress(bundle: Bundle) {
        if (!isAdded || seeking) return
        val curPosition   = bundle.getInt("EVT_PLAY_PROGRESS")
        val duration      = bundle.getInt("EVT_PLAY_DURATION")
        val curPositionMs = bundle.getInt("EVT_PLAY_PROGRESS_MS")
        val durationMs    = bundle.getInt("EVT_PLAY_DURATION_MS")
        val now           = System.currentTimeMillis()
        val space         = abs(now - lastUpdateTime)
        if (space < 500) {
            return
        }
        lastUpdateTime = now
        binding.seekBar.max   = durationMs
        binding.seekBar.progress   = curPositionMs
        updateTimeLabels(curPosition, duration)
    }
}
