/*
 * Shows the posts of one column. The column comes from the RecommendColumnBean that createIntent
 * stores under "bundleData". onCreate inflates the binding, wires the app bar, list and observers,
 * then asks ColumnViewModel to select the column; the column-info LiveData fills the cover and
 * title, and the column-list LiveData feeds PostAdapter. Adapter events come back through the
 * PostItemListener overrides, which either call view-model praise, follow or share methods or open
 * preview, detail, user or topic screens, and then record statistics. Refresh and load-more
 * completion from the base page are passed to the refresh layout.
 */
package com.zenvetia.calligraphy.ui.bbs.column

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.ui.bbs.CommonShareChannelChoiceDialog
import com.zenvetia.calligraphy.ui.bbs.followUser
import com.zenvetia.calligraphy.ui.bbs.getViewModelFactory
import com.zenvetia.calligraphy.ui.bbs.praisePost
import com.zenvetia.calligraphy.ui.bbs.cancelPraisePost
import com.zenvetia.calligraphy.ui.bbs.shareToWechatSession
import com.zenvetia.calligraphy.ui.bbs.shareToWechatTimeline
import com.zenvetia.calligraphy.ui.bbs.unfollowUser
import com.zenvetia.calligraphy.ui.bbs.column.bean.ColumnInfoBean
import com.zenvetia.calligraphy.ui.bbs.column.bean.RecommendColumnBean
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageActivity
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
import com.zenvetia.calligraphy.ui.bbs.user.UserPageActivity
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.R
import com.zenvetia.module.bbs.databinding.ColumnListActivityBinding
import model.ApiResult as Result

class ColumnListActivity : BBSBasePageActivity(), PostItemListener {

    /**
     * Assigned first in onCreate; every listener and observer below reads it, so none may run
     * before inflation.
     */
    private lateinit var binding: ColumnListActivityBinding

    /**
     * Created in setupRecyclerView, which runs inside bindListeners before observeColumnList
     * registers the observer that calls setPostList.
     */
    private lateinit var adapter: PostAdapter
    /**
     * Set to true once an intermediate app-bar state has applied the white icon, and reset only on
     * COLLAPSED. Repeated intermediate offsets therefore skip reapplying the same resource.
     */
    private var whiteIcon: Boolean = false

    private val columnViewModel: ColumnViewModel by viewModels { getViewModelFactory(this) }
    /**
     * Read once, on first access. It is null when the activity was started without the
     * "bundleData" extra; then no column is selected and no show event is recorded.
     */
    private val recommendColumnBean: RecommendColumnBean? by lazy {
        intent.extras?.getParcelable("bundleData")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ColumnListActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        bindListeners()

        observeColumnList()

        // Selection runs after both observers are registered, so the first column-info and
        // column-list results reach them.
        if (recommendColumnBean != null) {
            columnViewModel.selectColumn(recommendColumnBean!!.columnId)
            // Shows the topic from the intent at once. A successful column-info result later
            // overwrites it with columnName.
            binding.titleText.text = recommendColumnBean?.columnTopic
            StatisticsHelper.recordActions(
                "study_column_detail_show",
                "study_column_detail_page",
                arrayOf(recommendColumnBean?.columnId.toString())
            )
        }
    }

    private fun bindListeners() {
        binding.backIcon.setOnClickListener { finish() }
        // COLLAPSED gives a dark icon and visible title, EXPANDED gives a white icon and
        // transparent title over the cover, and any other state behaves like EXPANDED but only
        // once per pass.
        binding.appBar.addOnOffsetChangedListener(object : BaseActivity.OnAppBarOffsetChangedListener() {
            override fun onAppBarStateChanged(appBarLayout: AppBarLayout, state: BaseActivity.AppBarState) {
                when (state) {
                    BaseActivity.AppBarState.COLLAPSED -> {
                        binding.backIcon.setImageResource((R.drawable.column_back_black))
                        binding.titleText.setTextColor(Color.parseColor("#121C32"))
                        whiteIcon = false
                    }
                    BaseActivity.AppBarState.EXPANDED -> {
                        binding.backIcon.setImageResource((R.drawable.column_back_white))
                        // Unlike COLLAPSED, this branch leaves whiteIcon unchanged.
                        binding.titleText.setTextColor(Color.TRANSPARENT)
                    }
                    else -> {
                        if (!whiteIcon) {
                            binding.backIcon.setImageResource((R.drawable.column_back_white))
                            binding.titleText.setTextColor(Color.TRANSPARENT)
                            whiteIcon = true
                        }
                    }
                }

            }
        })

        setupRecyclerView()

        // Empty and Failure results leave the cover and title as they are.
        val columnInfoLiveData = columnViewModel.getColumnInfoLiveData()
        columnInfoLiveData.observe(this) {
            when (it) {
                is Result.Empty -> {
                }
                is Result.Success<*> -> {
                    // The cast expects Success to carry a ColumnInfoBean; any other payload throws
                    // ClassCastException here.
                    val info = it.result as ColumnInfoBean
                    binding.coverImage.setImageURI(info.descPic)
                    binding.titleText.text = info.columnName
                }
                is Result.Failure -> {
                }
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = PostAdapter(this@ColumnListActivity,"",true,"暂无内容", false, false, true)
        // Routes item events to this activity's PostItemListener overrides.
        adapter.setCallback(this@ColumnListActivity)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this@ColumnListActivity)
        // The 10 dp gap is converted to pixels for the current screen, for example 30 px at
        // density 3.
        binding.recyclerView.addPostItemDecoration(
            DisplayUtils.dpToPx(this@ColumnListActivity, 10f).toInt(),
            Color.parseColor("#F6F7FA")
        )
    }

    private fun observeColumnList() {
        // Hooks the view model and the refresh layout into the base page before the list observer
        // is added.
        bindViewModel(columnViewModel)
        bindRefreshLayout(binding.refreshLayout, columnViewModel)
        val columnList = columnViewModel.getColumnList()
        columnList.observe(this) {
            // Each emission hands the whole list to the adapter rather than appending.
            adapter.setPostList(it)
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val previewLauncher =
        registerForActivityResult(postResultContract()) {
            // A null or empty result means nothing is copied back.
            if (it.isNullOrEmpty()) return@registerForActivityResult
            // The result is read by position: 0 is the post, 1 the like count, 2 the liked flag, 3
            // the comment count, and 4 whether to open the detail page. A different shape makes
            // these casts throw.
            val viewObject = it[0] as PostListViewObject
            viewObject.thumbsUpNum.value = it[1] as Int
            viewObject.likeIt.value = it[2] as Boolean
            viewObject.commentNum.value = it[3] as Int
            if (it[4] as Boolean) {
                // Calls the detail overload with only the view object.
                intentPostDetail(viewObject)
            }
        }

    override fun onPostImageClick(viewObject: PostListViewObject, images: List<String>, position: Int) {
        // Each URL becomes an ImageBean; position picks the page shown first.
        val imageList = images.map { imageUrl -> ImageBean(imageUrl) }
        val intent = PhotoPreviewActivity.createIntent(
            context = this,
            dataList = imageList,
            initialPosition = position,
            showLikeButton = true,
            praiseCount = viewObject.thumbsUpNum.value ?: 0,
            praised = viewObject.likeIt.value ?: false,
            showCommentButton = true,
            commentCount = viewObject.commentNum.value ?: 0,
            postId = viewObject.taskId,
            content = viewObject.content,
            skuId = viewObject.skuType,
            sourceId = viewObject.roundDetailId,
            skuType = viewObject.skuType,
            courseType = viewObject.courseType,
        )
        // Hands the post to the contract before launch; the callback above reads a
        // PostListViewObject back at index 0.
        postResultContract().setViewObject(viewObject)
        previewLauncher.launch(intent)
        StatisticsHelper.recordAction(
            "shequ_grhome_tupian_click",
            "study_column_detail_page"
        )
    }

    override fun intentPostDetail(vo: PostListViewObject, adapterPosition: Int, indexInAdapter: Int) {
        // Painting posts (mpId > 0) open the painting screen and skip the result holder, the
        // removal callback and the click statistics.
        if (vo.mpId > 0) {
            startActivity(NewPaintingDetailActivity.newIntent(this, vo.mpId))
            return
        }
        // The holder gets the post and its position before launch, and the removal callback
        // deletes the item at the position captured now.
        postDetailResultHolder().setViewObject(vo)
        postDetailResultHolder().setPosition(adapterPosition)
        postDetailResultHolder().setOnRemoveCallback {
            adapter.removeItem(adapterPosition)
        }
        postDetailLauncher().launch(PostDetailActivity.buildIntent(this, vo.taskId, 3))
        // 跳转到PostDetailActivity后再记录该行为
        StatisticsHelper.recordActions(
            "shequ_grhome_detail_click",
            "study_column_detail_page",
            arrayOf(
                adapterPosition.toString(),
                indexInAdapter.toString(),
                vo.skuType,
                vo.formatType
            )
        )
    }

    /**
     * After a login change the same column is selected again so its data reloads; without a bean
     * this does nothing.
     */
    override fun onLoginChanged() {
        super.onLoginChanged()
        if (recommendColumnBean != null)
            columnViewModel.selectColumn(recommendColumnBean!!.columnId)
    }

    /**
     * Only delegates to the base behaviour.
     */
    override fun onPostMore(postViewObject: PostListViewObject) {
        super.onPostMore(postViewObject)
    }

    /**
     * Opens the author's user page, then records the click.
     */
    override fun onCount(authorId: Int) {
        startActivity(UserPageActivity.newIntent(this@ColumnListActivity, authorId))
        StatisticsHelper.recordAction(
            "homepagetuijian_geren_click",
            "study_column_detail_page"
        )
    }

    override fun onTopicClick(topicId: Int) {
        startActivity(TopicDetailActivity.newIntent(this@ColumnListActivity, topicId))
    }

    override fun onToggle(
        postTaskId: Int,
        like: Boolean,
        callBack: () -> Unit
    ) {
        // Both branches forward callBack to the view model and record the same click event; liking
        // also records "87" first.
        if (like) {
            StatisticsHelper.recordAction("87", "study_column_detail_page")
            columnViewModel.praisePost(postTaskId, callBack)
            StatisticsHelper.recordAction(
                "homepage_tuijian_zan_click",
                "study_column_detail_page"
            )
        } else {
            columnViewModel.cancelPraisePost(postTaskId, callBack)
            StatisticsHelper.recordAction(
                "homepage_tuijian_zan_click",
                "study_column_detail_page"
            )
        }
    }

    /**
     * Cover choice, in order: coverPageUrl, then the first picture, then topicPicUrl, and
     * otherwise a bundled drawable for QAA or NOTE posts, or none. For example, with an empty
     * coverPageUrl and picUrls ["a","b"], cover is "a" and coverId is null.
     */
    override fun onConfirm(viewObject: PostListViewObject, callBack: (() -> Unit)?) {
        var cover: String?
        var coverId: Int?
        if (viewObject.coverPageUrl.isNotEmpty()) {
            cover = viewObject.coverPageUrl
            coverId = null
        } else if (!viewObject.picUrls.isNullOrEmpty()) {
            cover = viewObject.picUrls!![0]
            coverId = null
        } else if (viewObject.topicPicUrl.isNotEmpty()) {
            cover = viewObject.topicPicUrl
            coverId = null
        } else {
            cover = null
            // Exactly one of cover and coverId is set, except for other course types with no
            // image, where both stay null.
            coverId = if (viewObject.courseType == PostTypeEnum.QAA) {
                R.drawable.icon_share_post_qa
            } else if (viewObject.courseType == PostTypeEnum.NOTE) {
                R.drawable.icon_share_post_note
            } else {
                null
            }
        }
        val pageUrl = ShareUtils.buildShareUrl(
            viewObject.taskId,
            12,
            "shequ_APP"
        )
        // Falls back to the post content when the title is null or empty.
        val title = if(viewObject.title.isNullOrEmpty())viewObject.content else viewObject.title
        val shareDialog = CommonShareChannelChoiceDialog.Builder()
            .addChannel(CommonShareChannelChoiceDialog.friendChannel())
            .addChannel(CommonShareChannelChoiceDialog.momentsChannel())
            .setOnChannelSelected { dialog, channel ->
                dialog.dismissAllowingStateLoss()
                // The dialog is dismissed first; the friend channel shares to a chat session and
                // the moments channel to the timeline, and any other channel only closes the
                // dialog.
                if (channel == CommonShareChannelChoiceDialog.friendChannel()) {
                    columnViewModel.shareToWechatSession(
                        this@ColumnListActivity,
                        title,
                        pageUrl,
                        cover,
                        coverId
                    )
                    // Records the sku type and task id of the shared post.
                    StatisticsHelper.recordActions(
                        "click_share_haoyou",
                        "study_column_detail_page",
                        arrayOf(
                            viewObject.skuType,
                            viewObject.taskId.toString()
                        )
                    )
                } else if (channel == CommonShareChannelChoiceDialog.momentsChannel()) {
                    columnViewModel.shareToWechatTimeline(
                        this@ColumnListActivity,
                        title,
                        pageUrl,
                        cover,
                        coverId
                    )
                    StatisticsHelper.recordActions(
                        "click_share_pengyouquan",
                        "study_column_detail_page",
                        arrayOf(
                            viewObject.skuType,
                            viewObject.taskId.toString()
                        )
                    )
                }
            }
            .build()
        shareDialog.show(supportFragmentManager, "CommonShareChannelChoiceDialog")
    }

    /**
     * Passes the base page's delay straight to the refresh layout.
     */
    override fun finishRefresh(delayed: Int) {
        binding.refreshLayout.finishRefresh(delayed)
    }

    override fun finishLoadMore(delayed: Int) {
        binding.refreshLayout.finishLoadMore(delayed)
    }

    /**
     * true starts the refresh animation, and false ends it.
     */
    override fun setLoadingState(loading: Boolean) {
        if (loading) binding.refreshLayout.autoRefresh()
        else binding.refreshLayout.finishRefresh()
    }

    /**
     * Audio started from a post stops when the page pauses; the stop call happens only while
     * something is playing.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayer.getInstance().run {
            if (isPlaying()) stop()
        }
    }

    override fun followUser(
        userId: Int, followedAvatarUrl: String, followedNickName: String,
        follow: Boolean,
        followQuickActionSource: Int?,
        callBack: () -> Unit
    ) {
        // Following passes the avatar and nickname along, unfollowing needs only the id, and both
        // record the same click event.
        if (follow) {
            columnViewModel.followUser(
                userId,
                followedAvatarUrl,
                followedNickName,
                callBack
            )
            StatisticsHelper.recordAction(
                "homepage_tuijian_guanzhu_click",
                "study_column_detail_page"
            )
        } else {
            columnViewModel.unfollowUser(
                userId,
                callBack
            )
            StatisticsHelper.recordAction(
                "homepage_tuijian_guanzhu_click",
                "study_column_detail_page"
            )
        }
    }

    companion object {
        /**
         * Stores the bean under "bundleData", the key that recommendColumnBean reads back; the two
         * must stay in step.
         */
        fun createIntent(context: Context, columnItem: RecommendColumnBean): Intent {
            return Intent(context, ColumnListActivity::class.java).also { intent ->
                Bundle().apply {
                    putParcelable("bundleData", columnItem)
                }.run { intent.putExtras(this) }
            }
        }
    }
}
