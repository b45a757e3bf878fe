/*
 * Shows another user's home page as a refreshable list of that user's posts, with a profile header
 * above the list. The user id comes from the launch intent and goes to the view model, which
 * publishes pages through pageLiveData into the adapter. The base class handles paging and
 * refresh. This activity handles taps on post rows and the header: image preview, post detail,
 * follow, like, share, topic and user links. Most taps also record a statistics action under the
 * page key "shequ_grhome".
 */
package com.zenvetia.calligraphy.ui.bbs.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.ui.bbs.CommonShareChannelChoiceDialog
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.cancelPraisePost
import com.zenvetia.calligraphy.ui.bbs.followUser
import com.zenvetia.calligraphy.ui.bbs.praisePost
import com.zenvetia.calligraphy.ui.bbs.shareToWechatSession
import com.zenvetia.calligraphy.ui.bbs.shareToWechatTimeline
import com.zenvetia.calligraphy.ui.bbs.unfollowUser
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageActivity
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailActivity
import com.zenvetia.calligraphy.ui.bbs.photopreview.PhotoPreviewActivity
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostAdapter
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostItemListener
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import com.zenvetia.calligraphy.ui.bbs.postadapter.addPostItemDecoration
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.sound.AudioPlayer
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailActivity
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.ActivityUserPageBinding
import app.resources.DrawableRes2
import app.resources.StringResourceIds

@Route(path = "/newbbs/UserPageActivity")
class UserPageActivity : BBSBasePageActivity(), PostItemListener {

    /**
     * The view model comes from the shared factory and is created on first access, which happens
     * in initData.
     */
    private val vm: UserPageViewModel by viewModels {
        ViewModelFactories.userPageFactory(this)
    }

    private lateinit var binding: ActivityUserPageBinding
    /**
     * Lazy, so the adapter is built on its first use in setupRecyclerView, after onCreate has set
     * up the activity.
     */
    private val adapter by lazy {
        PostAdapter(
            this,
            "shequ_grhome",
            true,
            AppContextHolder.get().getString(StringResourceIds.UserPageActivity_string_no_work),
            false,
            false,
            false,
        )
    }
    private lateinit var headerView: UserPageHeader

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. Doing it later, for example from a click, would throw.
     */
    private val imagePreviewLauncher = registerForActivityResult(postResultContract()) { onResult(it) }

    companion object {

        /**
         * Writes the user id under "bundleDataExt", the same key initData reads back.
         */
        fun createIntent(context: Context, userHomeId: Int): Intent {
            val intent = Intent()
            intent.setClass(context, UserPageActivity::class.java)
            intent.putExtra("bundleDataExt", userHomeId)
            return intent
        }

        /**
         * Same as createIntent. It is kept as a second entry point for callers using this name.
         */
        fun newIntent(context: Context, userHomeId: Int): Intent = createIntent(context, userHomeId)

    }

    private fun initData() {
        // A missing extra falls back to 0, and that value is passed to loadUser unchanged.
        val otherUserId = intent.getIntExtra("bundleDataExt", 0)
        vm.loadUser(otherUserId)

        // Must run before setupRecyclerView, which adds this lateinit header to the adapter;
        // reversing the order would throw UninitializedPropertyAccessException.
        headerView = UserPageHeader(this@UserPageActivity, vm, this)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapter.let {
            it.addHeader(headerView)
            it.setCallback(this)
            binding.recyclerView.adapter = it
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            // Adds a 10 dp gap between post rows, converted to pixels for the current screen
            // density.
            binding.recyclerView.addPostItemDecoration(DisplayUtils.dpToPx(this, 10f).toInt(), Color.parseColor("#F6F7FA"))
        }
    }

    private fun observeData() {
        bindViewModel(vm)
        bindRefreshLayout(binding.layoutRefresh, vm)

        // Each emitted page list replaces the adapter's posts. The adapter is already attached
        // because initData runs before this.
        vm.pageLiveData.observe(this) {
            adapter.setPostList(it)
        }
    }

    override fun onPostImageClick(
        viewObject: PostListViewObject,
        images: List<String>,
        currentPosition: Int
    ) {
        // Wraps each image URL in an ImageBean, keeping the original order so currentPosition
        // still points at the tapped image.
        val list = ArrayList<ImageBean>(images.size)
        for (url in images) {
            list.add(ImageBean(url))
        }

        // LiveData values may be null before first set; they default to 0 or false so the preview
        // always gets concrete counts.
        val replyCount = viewObject.commentNum.value ?: 0
        val thumbsUpNum = viewObject.thumbsUpNum.value ?: 0
        val likeIt = viewObject.likeIt.value  ?: false

        val intent = PhotoPreviewActivity.createIntent(this, list, currentPosition,
            showLikeButton = true, praiseCount = thumbsUpNum, praised = likeIt, showCommentButton = true,
            commentCount = replyCount, postId = viewObject.taskId, content = viewObject.content,
            skuId = viewObject.skuType, sourceId = viewObject.roundDetailId,
            skuType = viewObject.skuType, courseType = viewObject.courseType
        )
        // Stores the tapped row's view object on the result contract before launch; onResult
        // expects it back as the first result entry.
        postResultContract().setViewObject(viewObject)
        imagePreviewLauncher.launch(intent)

        StatisticsHelper.recordAction(
            actionKey = "shequ_grhome_tupian_click",
            pageKey = "shequ_grhome"
        )
    }

    // Preview result: view object, thumbs-up count, like state, reply count, whether the comment entry was tapped
    private fun onResult(attr: Array<out Any?>?) {
        // A null or empty result means nothing changed in the preview, so the row is left
        // untouched.
        attr ?: return
        if (attr.isEmpty()) return

        val viewObject = attr[0] as PostListViewObject
        val thumbsUpNum = attr[1] as Int
        val thumbsUpStatus = attr[2] as Boolean
        val replyCount = attr[3] as Int
        val onCommentClick = attr[4] as Boolean

        // Writing into the row's LiveData lets the list show the counts and like state changed
        // inside the preview.
        viewObject.thumbsUpNum.value = thumbsUpNum
        viewObject.likeIt.value = thumbsUpStatus
        viewObject.commentNum.value = replyCount

        if (onCommentClick) {
            // Tapping the comment entry in the preview continues straight into the post detail
            // page for the same post.
            intentPostDetail(viewObject)
        }
    }

    override fun intentPostDetail(vo: PostListViewObject, sectionIndex: Int, itemIndex: Int) {
        // Posts with a positive mpId open the painting detail page instead. That path sets no
        // result holder and records no statistics.
        if (vo.mpId > 0) {
            val intent = NewPaintingDetailActivity.newIntent(this@UserPageActivity, vo.mpId)
            startActivity(intent)
            return
        }

        // The holder keeps the row and its position so the detail page's result can update it. The
        // remove callback drops that row from the adapter by sectionIndex.
        postDetailResultHolder().setViewObject(vo)
        postDetailResultHolder().setPosition(sectionIndex)
        postDetailResultHolder().setOnRemoveCallback {
            adapter.removeItem(sectionIndex)
        }
        val intent = PostDetailActivity.buildIntent(this@UserPageActivity, vo.taskId, 3)
        postDetailLauncher().launch(intent)
        StatisticsHelper.recordActions(
            actionKey = "shequ_grhome_detail_click", pageKey = "shequ_grhome",
            arrayOf(sectionIndex.toString(), itemIndex.toString(), vo.skuType, vo.formatType)
        )
    }

    override fun onRefreshData(viewModel: PageViewModel) {
        super.onRefreshData(viewModel)
        // Besides the base class's list refresh, reloads the profile of the user shown in the
        // header.
        vm.loadUserProfile(vm.otherUserId)
    }

    override fun followUser(
        otherUserId: Int,
        followedAvatarUrl: String,
        followedNickName: String,
        hasFollow: Boolean,
        position: Int?,
        callBack: () -> Unit
    ) {
        // hasFollow is the state being requested: true follows, false unfollows. The callback goes
        // to the view model either way.
        if (hasFollow) {
            vm.followUser(otherUserId, followedAvatarUrl, followedNickName, callBack)
        } else {
            vm.unfollowUser(otherUserId, callBack)
        }
        StatisticsHelper.recordAction(
            actionKey = "shequ_grhome_guanzhu_click",
            pageKey = "shequ_grhome"
        )
    }

    override fun onCount(userId: Int) {
        // Tapping the user already shown does nothing, so the same page is not stacked again.
        if (userId == vm.otherUserId) return
        val intent = createIntent(this, userId)
        startActivity(intent)
    }

    override fun onTopicClick(topicId: Int) {
        startActivity(TopicDetailActivity.newIntent(this, topicId))
    }

    override fun onToggle(
        postId: Int,
        hasLiked: Boolean,
        callBack: () -> Unit,
    ) {
        // hasLiked is the requested state: true likes the post, false cancels the like.
        if (hasLiked) {
            vm.praisePost(postId, callBack)
        } else {
            vm.cancelPraisePost(postId, callBack)
        }
        StatisticsHelper.recordAction(
            actionKey = "shequ_grhome_dianzan_click", pageKey = "shequ_grhome"
        )
    }

    override fun onConfirm(
        viewObject: PostListViewObject,
        callBack: (() -> Unit)?
    ) {
        StatisticsHelper.recordActions(
            actionKey = "shequlist_fenxiang_click", pageKey = "shequ_grhome",
            arrayOf(viewObject.skuType, viewObject.formatType)
        )

        // Chooses the share thumbnail in this order: cover URL, then first picture, then topic
        // picture, then a bundled drawable for Q&A or note posts. Example: an empty cover with
        // picUrls ["a","b"] gives imageUrl "a" and resId null. Other course types with no images
        // leave both null.
        var imageUrl: String? = null
        var resId: Int? = null
        if (viewObject.coverPageUrl.isNotEmpty()) {
            imageUrl = viewObject.coverPageUrl
        } else if (viewObject.picUrls?.isNotEmpty() == true) {
            imageUrl = viewObject.picUrls!![0]
        } else if (viewObject.topicPicUrl.isNotEmpty()) {
            imageUrl = viewObject.topicPicUrl
        } else if (viewObject.courseType == PostTypeEnum.QAA) {
            resId = DrawableRes2.icon_share_post_qa
        } else if(viewObject.courseType == PostTypeEnum.NOTE) {
            resId = DrawableRes2.icon_share_post_note
        }

        val shareUrl = ShareUtils.buildShareLink(viewObject.taskId, 3, "shequ_APP")
        var shareTitle = viewObject.title
        // A null or empty title falls back to the post content as the share title.
        if (shareTitle.isNullOrEmpty()) {
            shareTitle = viewObject.content
        }
        CommonShareChannelChoiceDialog
            .Builder()
            .addChannel(CommonShareChannelChoiceDialog.WECHAT_SESSION_CHANNEL)
            .addChannel(CommonShareChannelChoiceDialog.WECHAT_TIMELINE_CHANNEL)
            .setOnChannelSelected  { dialog, channel ->
                dialog.dismissAllowingStateLoss()
                // Channels other than the two added above are ignored. The dialog is dismissed
                // before either share call runs.
                if (channel == CommonShareChannelChoiceDialog.WECHAT_SESSION_CHANNEL) {
                    vm.shareToWechatSession(this@UserPageActivity, shareTitle, shareUrl, imageUrl, resId)
                } else if (channel == CommonShareChannelChoiceDialog.WECHAT_TIMELINE_CHANNEL) {
                    vm.shareToWechatTimeline(this@UserPageActivity, shareTitle, shareUrl, imageUrl, resId)
                }
            }
            .build()
            .show(supportFragmentManager, "CommonShareChannelChoiceDialog")
    }

    override fun setLoadingState(isSuccess: Boolean) {
        // true marks the list as having no more data to load; false clears that flag so load-more
        // works again.
        if (isSuccess) {
            binding.layoutRefresh.finishLoadMoreWithNoMoreData()
        } else {
            binding.layoutRefresh.resetNoMoreData()
        }
    }

    override fun finishRefresh(delayed: Int) {
        binding.layoutRefresh.finishRefresh(delayed)
    }

    override fun finishLoadMore(delayed: Int) {
        binding.layoutRefresh.finishLoadMore(delayed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must exist before initData and observeData, which reach the recycler view
        // and refresh layout through it.
        binding = ActivityUserPageBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        super.onCreate(savedInstanceState)

        setPageTitle(AppContextHolder.get().getString(StringResourceIds.UserPageActivity_string_title))

        initData()
        observeData()
        StatisticsHelper.recordAction(
            actionKey = "shequ_grhome_show",
            pageKey = "shequ_grhome"
        )
    }

    override fun onPause() {
        super.onPause()
        // AudioPlayer is a shared singleton, so any playback started from this page is stopped
        // when the page is paused.
        if (AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stop()
        }
    }
}
