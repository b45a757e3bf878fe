/*
 * Shows one forum post with its comments, praises and classmate works, and lets the user reply,
 * praise, share, edit, delete or report it. The post id from the launch intent goes to
 * PostDetailViewModel in onCreate and again on pull-to-refresh. The activity then reacts to the
 * view model's LiveData: it rebinds the title, the poster entry, the input hint and the two-item
 * previews of comments or praises, and its click handlers call back into the view model. Praise
 * count, praise state and comment count come back from the photo and video screens through
 * PostDetailPhotoResultContract. They are returned to the caller through setResult on back press
 * or after deletion. onCreate creates the lateinit adapter in setupRecyclerViews before
 * bindObservers, because the observers write into that adapter.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zenvetia.core.utils.cache.CacheManager
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.base.MarketGuideHelper
import com.zenvetia.calligraphy.base.app
import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel
import com.zenvetia.calligraphy.ui.bbs.CommonShareChannelChoiceDialog
import com.zenvetia.calligraphy.ui.bbs.bindBaseViewModel
import com.zenvetia.calligraphy.ui.bbs.classwork.SendHomeWorkSuccessDialog
import com.zenvetia.calligraphy.ui.bbs.followUser
import com.zenvetia.calligraphy.ui.bbs.getViewModelFactory
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageActivity
import com.zenvetia.calligraphy.ui.bbs.photopreview.PhotoPreviewActivity
import com.zenvetia.calligraphy.ui.bbs.postadapter.ActionCallback
import com.zenvetia.calligraphy.ui.bbs.postadapter.CountCallback
import com.zenvetia.calligraphy.ui.bbs.postadapter.FollowUserListener
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostReplyListener
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import com.zenvetia.calligraphy.ui.bbs.postadapter.ToggleCallback
import com.zenvetia.calligraphy.ui.bbs.ShareSessionAction
import com.zenvetia.calligraphy.ui.bbs.ShareTimelineAction
import com.zenvetia.calligraphy.ui.bbs.send.SendInfoActivity
import com.zenvetia.calligraphy.ui.bbs.send.SendTopicActivity
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.sound.AudioPlayer
import com.zenvetia.calligraphy.ui.bbs.unfollowUserCoroutine
import com.zenvetia.calligraphy.ui.bbs.user.MenuSelectDialog
import com.zenvetia.calligraphy.ui.bbs.user.UserPageActivity
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.calligraphy.utils.EventTracker
import com.zenvetia.calligraphy.utils.LoginChecker
import com.zenvetia.calligraphy.utils.ShareStatisticsHelper
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.isShowing
import com.zenvetia.calligraphy.utils.safeShow
import com.zenvetia.module.bbs.R
import com.zenvetia.module.bbs.databinding.ActivityPostDetailBinding
import kotlinx.coroutines.launch
import textwatcher.TextWatcherHelper
import java.util.Timer
import kotlin.concurrent.schedule
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Registered under the router path "/newbbs/post". Of the adapter callback interfaces it
 * implements, onToggle, onConfirm and onPageLoaded have empty bodies here.
 */
@Route(path = "/newbbs/post")
class PostDetailActivity : BBSBasePageActivity(),ActionCallback,CountCallback,ToggleCallback,FollowUserListener,PostReplyListener{
    /**
     * Set from bundleDataExt3 in onCreate. When it is true, the next valid post emission shows
     * finishSendShareDialog and clears the flag, so later refreshes don't show the dialog again.
     */
    private var shareFlag:Boolean = false
    fun setShareFlag(b:Boolean){
        shareFlag = b
    }
    fun isShareFlagSet():Boolean{
        return shareFlag
    }
    companion object Navigator {
        /**
         * Extras: bundleDataExt is the post id and bundleDataExt1 is the comment id, which is
         * later read as the entry id for share links and statistics. bundleDataExt3 is the share
         * flag, and bundleDataExt2 is put only when success is non-null. Example: getIntent(ctx,
         * 42) puts 42, 0 and false, and leaves out bundleDataExt2, so flagExtra reads false.
         */
        fun getIntent(context: Context,postId:Int,commentId:Int = 0,success:Boolean? = null,isFromShequMySendItem:Boolean = false):Intent{
            val intent = Intent()
            intent.setClass(context,PostDetailActivity::class.java)
            intent.putExtra("bundleDataExt",postId)
            intent.putExtra("bundleDataExt1",commentId)
            if (success != null) {
                intent.putExtra("bundleDataExt2",success)
            }
            intent.putExtra("bundleDataExt3",isFromShequMySendItem)
            return intent
        }

        /**
         * The screen of one post; topicId is the entry it is opened from (bundleDataExt1, read as
         * the source of the share link and of the statistics), 0 when not given.
         */
        fun buildIntent(context: Context, postId: Int, topicId: Int = 0): Intent = getIntent(context, postId, topicId)

        /**
         * Returns the same Intent as buildIntent and starts nothing itself; the caller still has
         * to start it.
         */
        fun navigate(context: Context, postId: Int, topicId: Int = 0): Intent = buildIntent(context, postId, topicId)

        /** What the share handlers (channel choosers, finish-share listener) read of the screen. */
        fun getViewModel(activity: PostDetailActivity): PostDetailViewModel = activity.viewModel
        /**
         * Gives the share listeners access to the private post id and page tag without widening
         * their visibility.
         */
        fun getPostId(activity: PostDetailActivity): Int = activity.postIdExtra
        fun getPageTag(activity: PostDetailActivity): String = activity.pageTag
        /**
         * moments = false calls shareToWechat(true), the session share; moments = true calls
         * shareToWechat(false), the timeline share.
         */
        fun sharePostFrom(activity: PostDetailActivity, moments: Boolean = false) = activity.shareToWechat(!moments)
    }

    private lateinit var binding: ActivityPostDetailBinding
    internal lateinit var adapter :PostDetailAdapter
    private val pageTag = "shequ_detail"
    /**
     * Built through getViewModelFactory and internal, so the companion accessors can hand it to
     * the share listeners.
     */
    internal val viewModel by viewModels<PostDetailViewModel> { getViewModelFactory(this) }
    private val mateAdapter by lazy {
        PostDetailMateAdapter(this,viewModel)
    }
    /**
     * Created on the first "more" click and reused afterwards. While it is showing, reply events
     * skip the inline input, and comment results go to its resetInput or onCommentUpdated.
     */
    private var commentDialog : PostDetailCommentDialog? = null
    /**
     * Passed only to startActivityForResult in startEditing; onActivityResult does not compare it,
     * so any result reaching there refreshes the page.
     */
    private val requestCode = 666
    /**
     * Holds the delayed finish for an invalid post. It is canceled before rescheduling and in
     * onDestroy, so at most one finish is pending.
     */
    private var finishTimer: Timer? = null
    private val finishSendShareDialog by lazy {
        FinishSendShareDialog.newInstance(FinishShareActionListener(this))
    }

    /**
     * The cache flag is read on returning to this screen. A true value shows the success toast
     * once, and removing the key keeps the toast from repeating on the next restart.
     */
    override fun onRestart() {
        super.onRestart()
        if(CacheManager.getInstance().get("FinishSendShareDialog",false)){
            //分享成功
            ToastUtils.show(this,"分享成功")
            CacheManager.getInstance().remove("FinishSendShareDialog")
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The content binding and its lifecycle owner are set up before super.onCreate; the view
        // model is attached to the binding afterwards.
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_post_detail)
        binding.lifecycleOwner = this
        super.onCreate(savedInstanceState)
        binding.vm = viewModel
        // setupRecyclerViews must come before bindObservers, since the observers touch the
        // lateinit adapter, and both come before setPostId starts loading.
        setupImageLayout()
        setupRecyclerViews()
        bindObservers()
        //初始化数据
        viewModel.setPostId(postIdExtra)

        MarketGuideHelper.showGuideIfNeeded(supportFragmentManager)

        // Reads the same extra getIntent writes; a missing extra leaves the flag false.
        shareFlag = intent.getBooleanExtra("bundleDataExt3",false)
        // The content comes from whatever postLiveData holds at this moment, falling back to an
        // empty string when no post has loaded yet.
        if(flagExtra){
            SendHomeWorkSuccessDialog(postIdExtra, viewModel.postLiveData.value?.postContent ?: "")
                .show(supportFragmentManager, "SendHomeWorkSuccessDialog")
        }

        // Only pull-to-refresh is on; its listener in bindObservers calls setPostId again with the
        // same id.
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)

        // This animation is canceled in onDestroy.
        binding.layoutInput.layoutShare.animate().apply {
            scaleX(1.1f)
            scaleY(1.1f)
            duration = 300
            // 分享按钮来回缩放，无限循环
            setUpdateListener {
                it.repeatCount = -1
                it.repeatMode = 2
            }
            start()
        }
    }

    /**
     * Lazy, so the intent is read on first use; 0 when the extra is absent.
     */
    private val postIdExtra: Int by lazy{
        intent.getIntExtra("bundleDataExt",0)
    }
    /**
     * False unless getIntent was given a non-null success value of true.
     */
    private val flagExtra: Boolean by lazy {
        intent.getBooleanExtra("bundleDataExt2",false)
    }

    /**
     * Picks one thumbnail. contentType 2 gets a bundled drawable; otherwise the cover URL is used,
     * else the first picture, else a drawable chosen by courseType (QAA or NOTE, null for others).
     * The link carries the post id and the bundleDataExt1 entry id. The share text is the title,
     * or the content when the title is null or empty. isSession true shares to a session titled
     * with the user's nickname; false shares to the timeline. Nothing happens when no post has
     * loaded.
     */
    private fun shareToWechat(isSession: Boolean = false){
        val post = viewModel.postLiveData.value ?: return
        var imageUrl: String? = null
        val imageRes: Int?
        if (post.contentType == 2) {
            imageRes = R.drawable.share_video_pic
        } else if (post.coverPageUrl.isNotEmpty()) {
            imageUrl = post.coverPageUrl
            imageRes = null
        } else if (!post.postPics.isNullOrEmpty()) {
            imageUrl = post.postPics[0]
            imageRes = null
        } else if (post.coverPageUrl.isEmpty()) {
            imageRes = when (post.courseType) {
                PostTypeEnum.QAA -> R.drawable.icon_share_post_qa
                PostTypeEnum.NOTE -> R.drawable.icon_share_post_note
                else -> null
            }
        } else {
            imageUrl = post.coverPageUrl
            imageRes = null
        }
        val pageUrl = ShareUtils.buildPostUrl(post.postId, intent.getIntExtra("bundleDataExt1", 0), "tiezidetail_APP")
        val shareContent = if (post.title.isNullOrEmpty()) post.postContent else post.title
        ShareStatisticsHelper.reportShare(1, post.postId.toString())
        if (isSession) {
            val title = UserManager.getNickName().text + "分享给你，点击查看"
            // The share action runs as a coroutine in viewModelScope, so it is not tied to this
            // activity's lifecycle.
            viewModel.viewModelScope.launch { ShareSessionAction(this@PostDetailActivity, title, pageUrl, imageUrl, imageRes).invoke() }
        } else {
            viewModel.viewModelScope.launch { ShareTimelineAction(this@PostDetailActivity, shareContent, pageUrl, imageUrl, imageRes).invoke() }
        }
    }

    private fun setupImageLayout() {
        // An image tap opens PhotoPreviewActivity with the current praise and comment counts,
        // using 0 or false when a value is unset. The tap is tracked even when no post has loaded.
        binding.includePostDetail.imageLayout.setData(viewModel,object :PostDetailImageLayout.OnImageClickListener{
            override fun onImageClick(imageList: List<String>, initPosition: Int) {
                val post = viewModel.postLiveData.value
                if (post!=null){
                    val listTemp = imageList.map { ImageBean(it) }
                    val curLikeCounts: Int = post.postPraiseCount.value ?: 0
                    val curIsLiked: Boolean = post.postIsPraise.value ?: false
                    val curCommentCounts: Int = post.postCommentCount.value ?: 0
                    val intent = PhotoPreviewActivity.createIntent(
                        this@PostDetailActivity,
                        listTemp,
                        initPosition,
                        showLikeButton = true,
                        praiseCount = curLikeCounts,
                        praised = curIsLiked,
                        showCommentButton = true,
                        commentCount = curCommentCounts,
                        postId = post.postId,
                        content = post.postContent,
                        skuId = post.formatType,
                        sourceId = post.senderUserId,
                        skuType = post.formatType,
                        courseType = post.courseType
                    )
                    // Must run before launch: parseResult returns whichever post the contract
                    // holds when the result arrives, and the launcher writes the returned counts
                    // into it.
                    photoResultContract.updatePost(post)
                    previewLauncher.launch(intent)
                }
                EventTracker.track("shequ_detail_tupian_click", pageTag)
            }
        },this,this,this)
    }

    private fun setupRecyclerViews() {
        // Comments use a vertical list. Classmate works use a two-column staggered grid with gap
        // handling turned off.
        adapter = PostDetailAdapter(this,viewModel)
        binding.includePostDetail.rvComment.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.includePostDetail.rvComment.adapter = adapter
        val layoutManager = StaggeredGridLayoutManager(2,
            StaggeredGridLayoutManager.VERTICAL)
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.includePostDetail.rvMate.layoutManager = layoutManager
        binding.includePostDetail.rvMate.adapter = mateAdapter

    }

    /**
     * Matches the chosen menu text against localized string resources, so an item acts only when
     * its text equals one of them. Both the open and private switch strings call switchPublic. The
     * dialog is dismissed after every choice, matched or not.
     */
    private val menuSelectListener: (MenuSelectDialog, TextView, String) -> Unit = { dialog, _, menu ->
        when(menu){
            app.getString(R.string.PostDetailActivity_string_share)->{
                CommonShareChannelChoiceDialog.Builder()
                    .addChannel(CommonShareChannelChoiceDialog.sessionChannel())
                    .addChannel(CommonShareChannelChoiceDialog.timelineChannel())
                    .setOnChannelSelectListener { channel ->
                        shareToWechat(channel == CommonShareChannelChoiceDialog.sessionChannel())
                    }
                    .build()
                    .show(supportFragmentManager,"CommonShareChannelChoiceDialog")
            }
            app.getString(R.string.PostDetailActivity_string_edit)->{
                //编辑
                startEditing()
            }
            app.getString(R.string.PostDetailActivity_string_delete)->{
                //删除
                showDeleteDialog()
            }
            app.getString(R.string.PostDetailActivity_string_report)->{
                //举报
                showReportDialog()
            }
            app.getString(R.string.PostDetailActivity_string_switch_open),app.getString(R.string.PostDetailActivity_string_switch_private)->{
                //公开/私密
                viewModel.switchPublic()
            }
        }
        dialog.dismiss()
    }

    /**
     * Lazy and reused; showMoreShare hands it the current post each time.
     */
    private val moreShareDialog by lazy {
        PostMoreShareDialog.newInstance(PostMoreShareActionListener(this))
    }
    /**
     * Shown at the share button on each valid post emission, and dismissed on a share click or any
     * keyboard state change.
     */
    private val shareAnimator by lazy {  PostSharePopup(this) }

    /**
     * For contentType 2, only FREE and PAID get the work title and everything else gets the
     * generic post title. Otherwise TOPIC shows "#" plus the topic name, and NOTE shows the post's
     * own title. FREE and PAID show the dub title when formatType is "16" and the work title
     * otherwise. Example: a PAID post with contentType 1 and formatType "10" gets the work-detail
     * string.
     */
    private fun updateTitle(post: PostDetailViewObject) {
        binding.tvTitle.text = if (post.contentType == 2) {
            if (post.courseType in arrayOf(PostTypeEnum.FREE, PostTypeEnum.PAID)) {
                app.getString(R.string.PostDetailActivity_string_work_detail)
            } else {
                app.getString(R.string.PostDetailActivity_string_post_detail)
            }
        } else {
            when (post.courseType) {
                PostTypeEnum.TOPIC -> "#" + post.topicName
                PostTypeEnum.NEWS -> app.getString(R.string.PostDetailActivity_string_news)
                PostTypeEnum.FREE, PostTypeEnum.PAID -> {
                    if (post.formatType == "16") {
                        app.getString(R.string.PostDetailActivity_string_dub_detail)
                    } else {
                        app.getString(R.string.PostDetailActivity_string_work_detail)
                    }
                }
                PostTypeEnum.NOTE -> post.title
                PostTypeEnum.QAA -> app.getString(R.string.PostDetailActivity_string_qa)
                else -> app.getString(R.string.PostDetailActivity_string_post_detail)
            }
        }
    }

    // 作业类帖子显示生成海报入口
    private fun setupPosterEntry(post: PostDetailViewObject) {
        // statusLiveData becomes true only for FREE or PAID posts whose formatType is one of the
        // four listed. Otherwise it is reset to false, so a refreshed post of another kind drops
        // the entry. The click listener captures this post and is replaced on each qualifying
        // emission.
        if (post.courseType in arrayOf(PostTypeEnum.FREE, PostTypeEnum.PAID)
            && post.formatType in arrayOf("10", "15", "16", "19")) {
            viewModel.statusLiveData.value = true
            binding.layoutInput.layoutPoster.setOnClickListener {
                // formatType "16" opens the dub poster dialog; the other three listed formats open
                // the homework poster dialog.
                if (post.formatType == "16") {
                    DubWorkPosterDialog.newInstance(viewModel).show(supportFragmentManager, "DubWorkPosterDialog")
                } else {
                    HomeWorkPosterDialog.create(viewModel).show(supportFragmentManager, "HomeWorkPosterDialog")
                }
                EventTracker.track("shequ_detail_shchhaibao_click", "shequ_detail")
            }
            return
        }
        viewModel.statusLiveData.value = false
    }

    /**
     * 帖子-编辑
     */
    private fun startEditing(){
        // Returns without doing anything when the view model cannot build a cache bean. NOTE and
        // QAA posts open SendTopicActivity, and QAA also passes topicId. Every other type opens
        // SendInfoActivity. The post id falls back to 0 when no post is loaded.
        val cacheBean = viewModel.toSendCacheBean() ?: return

        val intent = when (viewModel.postLiveData.value?.courseType) {
            PostTypeEnum.NOTE -> SendTopicActivity.newNoteIntent(this, cacheBean, viewModel.postLiveData.value?.postId ?: 0)
            PostTypeEnum.QAA -> SendTopicActivity.newAskIntent(
                this,
                cacheBean,
                viewModel.postLiveData.value?.postId ?: 0,
                viewModel.postLiveData.value?.topicId
            )
            else -> SendInfoActivity.createIntent(
                this,
                cacheBean,
                viewModel.postLiveData.value?.postId ?: 0
            )
        }
        // Whatever the editor returns, onActivityResult calls refreshPage afterwards.
        startActivityForResult(intent,requestCode)
    }

    /**
     * 帖子-举报
     */
    fun showReportDialog(){
        // With no report reasons loaded, no picker is shown.
        if(CollectionUtils.isEmpty(viewModel.reportList)){
            return
        }

        // position1 indexes reportList directly because the picker lists reasonName in the same
        // order; a null reasonId makes the choice do nothing.
        val builder = OptionsPickerBuilder(this) { position1, _, _, _ ->
            val reportId = viewModel.reportList[position1].reasonId
            if (reportId!=null){
                viewModel.reportPost(reportId)
            }
        }.build<String?>().apply {
            setTitleText(app.getString(R.string.PostDetailActivity_string_report))//设置标题
            setPicker(viewModel.reportList.map { it.reasonName })
        }

        builder.show()

    }

    /**
     * Cancel only closes the dialog. Confirm calls deletePost, and its success reaches the
     * deleteSuccessLiveData observer, which returns the counts and finishes.
     */
    fun showDeleteDialog() {
        CommonDialog2.Builder(this)
            .setTitle(R.string.PostDetailActivity_string_ask_delete_post)
            .setNegativeText(R.string.PostDetailActivity_string_cancel).also {
                it.setNegativeListener(null)
            }
            .setPositiveText(R.string.PostDetailActivity_string_delete).also{
                it.setPositiveListener {
                    viewModel.deletePost()
                }
            }
            .build()
            .show()

    }

    private fun showMoreShare() {
        // Does nothing until a post has loaded; the dialog is shown with the post object itself.
        val post = viewModel.postLiveData.value
        post?.let {
            moreShareDialog.show(supportFragmentManager, it)
            EventTracker.track("share_chuangkou_show", "shequ_detail_youshangjiao")
        }
    }

    /**
     * Wires all LiveData observers and click handlers. It is called once from onCreate after the
     * adapter exists.
     */
    private fun bindObservers() {
        binding.lifecycleOwner = this
        bindBaseViewModel(this, viewModel as BBSBaseViewModel)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.setPostId(postIdExtra)
        }
        viewModel.refreshing.observe(this, Observer {
            // Only an explicit false closes the refresh indicator, with a 500 ms delay passed to
            // finishRefresh.
            if (it == false) binding.refreshLayout.finishRefresh(500)
        })
        // The result carries the same extras as onBackPressed plus bundleDataExt3 = true to mark
        // the deletion; the praise count is -1 when unknown. If no post is loaded, nothing happens
        // and the screen stays open.
        viewModel.deleteSuccessLiveData.observe(this, Observer {
            val post = viewModel.postLiveData.value
            if (post != null) {
                val intent = Intent()
                intent.putExtra("bundleDataExt", post.postPraiseCount.value ?: -1)
                intent.putExtra("bundleDataExt1", post.postIsPraise.value)
                intent.putExtra("bundleDataExt2", post.postCommentCount.value)
                intent.putExtra("bundleDataExt3", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        viewModel.postLiveData.observe(this, Observer {
            // An invalid post shows a 3-second toast and finishes 3 s later. The Timer task runs
            // off the main thread, hence runOnUiThread. Any earlier timer is canceled first, so
            // repeated emissions don't queue several finishes.
            if (!it.isValid) {
                ToastUtils.show(this, app.getString(R.string.PostDetailActivity_string_post_deleted), 3000)
                finishTimer?.cancel()
                finishTimer = Timer()
                finishTimer?.schedule(3000L) {
                    runOnUiThread { finish() }
                }
                return@Observer
            }
            binding.post = it
            updateTitle(it)
            setupPosterEntry(it)
            // QAA posts get the answer hint; the send click allows 1000 trimmed characters for QAA
            // and 300 otherwise.
            if (it.courseType == PostTypeEnum.QAA) {
                binding.layoutInput.etInput.hint = app.getString(R.string.PostDetailActivity_string_wait_for_your_answer)
                binding.layoutInput.etInput.setMaxEms(1000)
            }
            EventTracker.trackWithValues("shequ_detail_show",
                pageTag,
                arrayOf(intent.getIntExtra("bundleDataExt1", 0).toString(), it.courseType.name, it.skuType))
            // Checked on every valid emission, but the flag is cleared right after showing, so the
            // dialog appears at most once per launch.
            if (isShareFlagSet()) {
                EventTracker.track("97", pageTag)
                finishSendShareDialog.safeShow(supportFragmentManager, "shareDialog")
                setShareFlag(false)
            }
            shareAnimator.showAtAnchor(binding.layoutInput.layoutShare)
            // NOTE and QAA posts put the adapter into author-only mode; other types turn it off.
            adapter.setAuthorOnly(it.courseType in arrayOf(PostTypeEnum.NOTE, PostTypeEnum.QAA))
        })
        // The "more" button shows only when the selected tab's total on the post exceeds 2,
        // because at most two items are previewed. For example, 3 comments shows it and 2 hides
        // it. The tab event sends "1" for comments and "2" for praises.
        viewModel.tabMediatorLiveData.observe(this, Observer {
            adapter.viewType = it
            EventTracker.trackWithValues("shequ_detail_tab_click",
                pageTag,
                arrayOf(if (it == DetailTabType.TYPE_COMMENT) "1" else "2", viewModel.postLiveData.value?.skuType ?: ""))
            if (it == DetailTabType.TYPE_COMMENT) {
                binding.includePostDetail.btnMore.text = "查看更多评论"
                val count = viewModel.postLiveData.value?.postCommentCount?.value ?: 0
                binding.includePostDetail.btnMore.visibility = if (count > 2) View.VISIBLE else View.GONE
            } else {
                binding.includePostDetail.btnMore.text = "查看更多点赞"
                val count = viewModel.postLiveData.value?.postPraiseCount?.value ?: 0
                binding.includePostDetail.btnMore.visibility = if (count > 2) View.VISIBLE else View.GONE
            }
        })
        viewModel.commentsLiveData.observe(this, Observer {
            // Only the first two comments reach the adapter, copied into a new ArrayList. Here the
            // button depends on the loaded list size, while the tab observer uses the post's total
            // count.
            adapter.comments = ArrayList(it.take(2))
            if (viewModel.tabTypeLiveData.value == DetailTabType.TYPE_COMMENT) {
                binding.includePostDetail.btnMore.text = "查看更多评论"
                val size = viewModel.commentsLiveData.value?.size ?: 0
                binding.includePostDetail.btnMore.visibility = if (size > 2) View.VISIBLE else View.GONE
            }
        })
        viewModel.praiseListLiveData.observe(this, Observer {
            // Same rule for praises: two previewed, and the button shows only under the praise tab
            // when more than two are loaded.
            adapter.praises = it.take(2)
            if (viewModel.tabTypeLiveData.value == DetailTabType.TYPE_PRAISE) {
                binding.includePostDetail.btnMore.text = "查看更多点赞"
                val size = viewModel.praiseListLiveData.value?.size ?: 0
                binding.includePostDetail.btnMore.visibility = if (size > 2) View.VISIBLE else View.GONE
            }
        })
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.layoutInput.etInput.setOnClickListener {
            val name = viewModel.postLiveData.value?.courseType?.name ?:""
            val id = viewModel.postLiveData.value?.skuType ?:""
            EventTracker.trackWithValues("shequ_detail_pinglun_click", pageTag, arrayOf(name, id))
        }
        // Checks run in order: login, then trimmed length, then the type-specific limit. Empty or
        // whitespace-only text sends nothing; 301 trimmed characters on a non-QAA post shows the
        // limit toast. The untrimmed text is what gets sent. The loading indicator is dismissed by
        // the commentSuccess or commentFail observer.
        binding.layoutInput.btnSend.setOnClickListener {
            if (!AppPreferences.getLoginStatus().isLoggedIn()) {
                if (!isFinishing) {
                    //未登录
                    CommonDialog2.Builder(this)
                        .setTitle(R.string.core_warm_prompt)
                        .setContent(R.string.core_no_permission_prompt)
                        .setNegativeText(R.string.recent_watch_right_cancel)
                        .setPositiveText(R.string.core_login).also {
                            it.setPositiveListener {
                                LoginChecker.startLogin(this)
                            }
                        }
                        .build()
                        .show()
                }
                return@setOnClickListener
            }
            val length = binding.layoutInput.etInput.editableText.trim().length
            if (length < 1) {
                return@setOnClickListener
            }
            if (viewModel.postLiveData.value?.courseType == PostTypeEnum.QAA) {
                if (length > 1000) {
                    ToastUtils.show(this, R.string.PostDetailActivity_string_more_than_limit)
                    return@setOnClickListener
                }
            } else if (length > 300) {
                ToastUtils.show(this, R.string.PostDetailActivity_string_more_than_limit)
                return@setOnClickListener
            }
            //发送
            showLoading()
            viewModel.sendComment(binding.layoutInput.etInput.editableText.toString())
        }
        // Swaps the send button background on whether the raw text is empty; it does not decide
        // whether sending is allowed.
        TextWatcherHelper.doOnTextChanged(binding.layoutInput.etInput) {
            if(it.isEmpty()){
                binding.layoutInput.btnSend.setBackgroundResource(R.drawable.activity_post_detail_include_input_bcg_unsendable)
            }else{
                binding.layoutInput.btnSend.setBackgroundResource(R.drawable.activity_post_detail_include_input_bcg_sendable)
            }
        }
        // With commentDialog showing, the result goes to its resetInput. Otherwise a true result
        // clears and unfocuses the input and hides the keyboard. It then writes false back, so a
        // redelivered value on re-subscription does not clear the input again.
        viewModel.commentSuccessLiveData.observe(this, Observer {
            dismissLoading()
            if (commentDialog?.isShowing() == true) {
                commentDialog!!.resetInput(it)
            } else if (it) {
                //发表评论成功后关闭软键盘
                binding.layoutInput.etInput.editableText.clear()
                binding.layoutInput.etInput.clearFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken,0)
                viewModel.commentSuccessLiveData.value = false
            }
        })
        // Only a true failure dismisses loading; false values are ignored.
        viewModel.commentFailLiveData.observe(this, Observer {
            if (it) {
                dismissLoading()
            }
        })
        // After the login check, a praised post goes through UnPraisePostAction and any other post
        // through praisePostCoroutine. Both run in viewModelScope with the post object and this
        // activity passed along.
        binding.layoutInput.layoutPraise.setOnClickListener {
            if (!AppPreferences.getLoginStatus().isLoggedIn()) {
                if (!isFinishing) {
                    //未登录
                    CommonDialog2.Builder(this)
                        .setTitle(R.string.core_warm_prompt)
                        .setContent(R.string.core_no_permission_prompt)
                        .setNegativeText(R.string.recent_watch_right_cancel)
                        .setPositiveText(R.string.core_login).also {
                            it.setPositiveListener {
                                LoginChecker.startLogin(this)
                            }
                        }
                        .build()
                        .show()
                }
                return@setOnClickListener
            }
            val post = viewModel.postLiveData.value ?: return@setOnClickListener
            //点赞与取消点赞
            if (post.postIsPraise.value == true) {
                val postId = post.postId
                viewModel.viewModelScope.launch {
                    UnPraisePostAction(viewModel, postId, post, this@PostDetailActivity).invokeSuspend()
                }
            } else {
                val postId = post.postId
                viewModel.viewModelScope.launch {
                    viewModel.praisePostCoroutine(postId, post, this@PostDetailActivity)
                }
            }
        }
        // Shows the same login prompt as the send and praise clicks whenever the view model
        // reports that login is required.
        viewModel.loginRequiredLiveData.observe(this, Observer {
            if (it == true) {
                if (!isFinishing) {
                    //未登录
                    CommonDialog2.Builder(this)
                        .setTitle(R.string.core_warm_prompt)
                        .setContent(R.string.core_no_permission_prompt)
                        .setNegativeText(R.string.recent_watch_right_cancel)
                        .setPositiveText(R.string.core_login).also {
                            it.setPositiveListener {
                                LoginChecker.startLogin(this)
                            }
                        }
                        .build()
                        .show()
                }
            }
        })
        // The share button is hidden when AppConfig disables sharing; its click listener is set
        // either way.
        binding.layoutInput.layoutShare.visibility = if(AppConfig.isShareEnabled()) View.VISIBLE else View.GONE
        binding.layoutInput.layoutShare.setOnClickListener {
            shareAnimator.dismiss2()
            CommonShareChannelChoiceDialog.Builder()
                .addChannel(CommonShareChannelChoiceDialog.sessionChannel())
                .addChannel(CommonShareChannelChoiceDialog.timelineChannel())
                .setOnChannelSelectListener { channel ->
                    shareToWechat(channel == CommonShareChannelChoiceDialog.sessionChannel())
                }
                .build()
                .show(supportFragmentManager,"CommonShareChannelChoiceDialog")
        }

        binding.ivMore.setOnClickListener {
            showMoreShare()
        }
        // Replies to a parent comment and to a sub-comment exclude each other: setting one target
        // clears the other, so only one reply target is held at a time. Nothing changes while
        // commentDialog is showing.
        viewModel.parentCommentLiveData.observe(this, Observer {
            //回复评论时在输入框提示被回复人并弹出键盘
            it?.let {
                if (commentDialog?.isShowing() != true) {
                    viewModel.subCommentPairLiveData.value = null
                    binding.layoutInput.etInput.hint = app.getString(R.string.PostDetailActivity_string_reply_user,it.userName)
                    binding.layoutInput.etInput.isFocusable = true
                    binding.layoutInput.etInput.isFocusableInTouchMode = true
                    binding.layoutInput.etInput.requestFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.showSoftInput(binding.layoutInput.etInput,0)
                }
            }
        })
        viewModel.subCommentPairLiveData.observe(this, Observer {
            //回复二级评论时在输入框提示被回复人并弹出键盘
            it?.let {
                if (commentDialog?.isShowing() != true) {
                    viewModel.parentCommentLiveData.value = null
                    // The sub-comment hint uses the reply nickname from the pair's second element,
                    // which may be null.
                    binding.layoutInput.etInput.hint = app.getString(R.string.PostDetailActivity_string_reply_user,it.second?.replyNickName)
                    binding.layoutInput.etInput.isFocusable = true
                    binding.layoutInput.etInput.isFocusableInTouchMode = true
                    binding.layoutInput.etInput.requestFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.showSoftInput(binding.layoutInput.etInput,0)
                }
            }
        })
        // Looks for the replied comment among the previewed ones, matched by equals. If found,
        // only that row is refreshed; if the comment is null or not previewed, the whole adapter
        // is redrawn. The input is cleared and the keyboard hidden in both cases.
        viewModel.replyCommentLiveData.observe(this, Observer {
            dismissLoading()
            if (commentDialog?.isShowing() == true){
                commentDialog?.onCommentUpdated(it)
            }
            val targetIndex = if (it!=null){
                adapter.comments.indexOf(it).takeIf { index -> index >= 0 }
            } else{
                null
            }
            if (targetIndex!= null){
                adapter.notifyItemChanged(targetIndex)
            } else{
                adapter.notifyDataSetChanged()
            }
            //发表评论后关闭软键盘
            binding.layoutInput.etInput.editableText.clear()
            binding.layoutInput.etInput.clearFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(window.decorView.windowToken,0)
        })

        binding.keyboardLayout.setOnkbdStateListener {
            onKeyboardStateChanged(it)
        }

        // The classmate-work title and divider appear only for a non-empty list, and the show
        // event is tracked on every non-empty emission.
        viewModel.tabCommentsLiveData.observe(this, Observer {
            binding.includePostDetail.tvMateTitle.visibility = if (!it.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.includePostDetail.divider.visibility = if (!it.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (!it.isNullOrEmpty()) {
                EventTracker.track("shequ_detail_classmatework_show", pageTag)
            }
        })
        // One dialog instance is reused. Clicks while it is showing or while the activity is
        // finishing are ignored, and the tracked event depends on the selected tab.
        binding.includePostDetail.btnMore.setOnClickListener {
            if (commentDialog != null && commentDialog!!.isShowing()) {
                return@setOnClickListener
            }
            if (isFinishing) return@setOnClickListener
            if (commentDialog == null) {
                commentDialog = PostDetailCommentDialog.newInstance()
            }
            commentDialog!!.show(supportFragmentManager, "PostDetailCommentDialog")
            when (viewModel.tabTypeLiveData.value) {
                DetailTabType.TYPE_COMMENT -> EventTracker.track("click_more_pinglun", "shequ_detail")
                DetailTabType.TYPE_PRAISE -> EventTracker.track("click_more_dianzan", "shequ_detail")
                else -> {}
            }
        }
    }

    /**
     * switchLiveData stays true while the keyboard is up; dispatchTouchEvent reads it to decide
     * whether to hide the keyboard.
     */
    private fun onKeyboardStateChanged(state: Int) {
        // 状态 -3 表示软键盘已弹出
        viewModel.switchLiveData.value = state == -3
        shareAnimator.dismiss2()
    }

    /**
     * While the keyboard is up, a touch whose y is above the input row's y hides it. A null event
     * counts as y = 0 and so also hides it. The event always continues to normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (viewModel.switchLiveData.value == true) {
            val y = ev?.y ?: 0.0f
            // 点击输入区域以上时收起键盘
            if (y < binding.layoutInput.root.y) {
                hideSoftKeyboard()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Neither requestCode nor resultCode is checked, so a canceled edit or any other result
     * reaching here also reloads the page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.refreshPage()
    }

    /**
     * Hands back the praise count (-1 when unknown), the praise state and the comment count under
     * the same keys parseResult reads. Nothing is set when no post has loaded.
     */
    override fun onBackPressed() {
        //返回时把点赞数、点赞状态、评论数传给前一个页面
        val post = viewModel.postLiveData.value
        if (post != null) {
            val intent = Intent()
            intent.putExtra("bundleDataExt", post.postPraiseCount.value ?: -1)
            intent.putExtra("bundleDataExt1", post.postIsPraise.value)
            intent.putExtra("bundleDataExt2", post.postCommentCount.value)
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Audio and video are paused on pause. Video resumes in onResume and all players are
        // released in onDestroy.
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().pause()
        }
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    /**
     * Releases all video players, stops the share-button animation and cancels any pending finish
     * timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
        binding.layoutInput.layoutShare.animate().cancel()
        finishTimer?.cancel()
    }
    /**
     * Declared before previewLauncher because property initializers run in declaration order, and
     * registerForActivityResult needs this contract when previewLauncher is built.
     */
    private val photoResultContract = PostDetailPhotoResultContract(null)

    /**
     * Empties both preview lists before refreshPage, so old comments and praises don't stay on
     * screen. The list observers then hide the "more" button for the active tab, because a size of
     * 0 is not above 2.
     */
    override fun reloadData() {
        //清除之前的评论回复数据
        viewModel.praiseListLiveData.value = ArrayList()
        viewModel.commentsLiveData.value = ArrayList()
        viewModel.refreshPage()
    }

    /**
     * The id is used as a user id to open that user's page, and the click is tracked with the
     * post's course type and skuType.
     */
    override fun onCount(id: Int)  {
        val userId = id
        //跳转用户中心
        val intent = UserPageActivity.createIntent(this,userId)
        startActivity(intent)
        val name = viewModel.postLiveData.value?.courseType?.name ?:""
        val statisticId = viewModel.postLiveData.value?.skuType ?:""
        EventTracker.trackWithValues("shequ_detail_geren_click",
            pageTag,
            arrayOf(name, statisticId))
    }

    /**
     * The result array follows parseResult's order: post, praise count, praised, comment count,
     * show-input flag. An empty array is ignored. The post comes from the contract, else the
     * current post. Missing extras default to 0 or false, so a screen returning without
     * bundleDataExt sets the praise count to 0.
     */
    private val previewLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        photoResultContract
    ) { result ->
        if (result.isNullOrEmpty()) return@registerForActivityResult
        val post = result[0] as? PostDetailViewObject ?: viewModel.postLiveData.value ?: return@registerForActivityResult
        post.postPraiseCount.value = result[1] as Int
        post.postIsPraise.value = result[2] as Boolean
        post.postCommentCount.value = result[3] as Int
        // When the returning screen asks for the input panel, focus and the keyboard are requested
        // 500 ms later on the main looper.
        if (result[4] as Boolean){
            Handler(Looper.getMainLooper()).postDelayed({
                binding.layoutInput.etInput.requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.layoutInput.etInput,0)
            },500)
        }
    }

    /**
     * Resolves the route's destination class through LogisticsCenter to build a plain Intent. The
     * video screen is then launched through previewLauncher, and its returned counts update this
     * post the same way as the photo preview.
     */
    override fun onVideoClick(viewObject: PostDetailViewObject) {
        photoResultContract.updatePost(viewObject)
        val postcard = ARouter.getInstance().build("/app/VideoPlayActivity")
        LogisticsCenter.completion(postcard)
        val intent = Intent(this, postcard.destination)
        intent.putExtra("url", viewObject.videoUrl)
        intent.putExtra("postId", viewObject.postId)
        previewLauncher.launch(intent)
    }

    override fun onPageLoaded(pageCount: Int) {
    }

    override fun finishRefresh(score: Int) {
        binding.refreshLayout.finishRefresh(score)
    }

    override fun onToggle(position: Int, toggle: Boolean, onSuccess: () -> Unit) {
    }

    override fun onConfirm(viewObject: PostListViewObject, callback: (() -> Unit)?) {
    }

    /**
     * followed true calls the view model's followUser with the avatar and nickname; false
     * unfollows in a viewModelScope coroutine. callBack is passed to both, and the first parameter
     * is forwarded as the id to follow or unfollow.
     */
    override fun followUser(
        topicId: Int,
        followedAvatarUrl:String,
        followedNickName:String,
        followed: Boolean,
        seedId: Int?, callBack: () -> Unit
    ) {
        if (followed) {
            viewModel.followUser(topicId,followedAvatarUrl,followedNickName,callBack)
        } else {
            viewModel.viewModelScope.launch { viewModel.unfollowUserCoroutine(topicId,callBack) }
        }
        val name = viewModel.postLiveData.value?.courseType?.name ?:""
        val id = viewModel.postLiveData.value?.skuType ?:""
        EventTracker.trackWithValues("shequ_detail_guanzhu_click",
            pageTag,
            arrayOf(name, id))
    }

    /**
     * Carries the post across the preview round trip: updatePost is called right before each
     * launch, and parseResult pairs the last stored post with the returned extras. createIntent
     * launches the given intent unchanged.
     */
    inner class PostDetailPhotoResultContract(
        private var postData: PostDetailViewObject?
    ) : ActivityResultContract<Intent, Array<Any?>>() {
        fun updatePost(postData: PostDetailViewObject?){
            this.postData = postData
        }
        override fun createIntent(
            context: Context,
            input: Intent
        ): Intent {
            return input
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ): Array<Any?> {
            // A result without data yields an empty array, which the launcher callback returns on
            // before reading any element.
            if (null == intent) return arrayOf()
            val likeCounts =
                intent.getIntExtra("bundleDataExt", 0)
            val isLiked =
                intent.getBooleanExtra("bundleDataExt1", false)
            val commentCounts =
                intent.getIntExtra("bundleDataExt2", 0)
            val showInputPanel =
                intent.getBooleanExtra("bundleDataExt3", false)
            return arrayOf(postData, likeCounts, isLiked, commentCounts, showInputPanel)
        }
    }


}
