/*
 * Shows a paged list of posts loaded by MyCommentViewModel for the LoadMode passed in the
 * arguments. Each row's taps arrive through PostItemListener and lead to image preview, post or
 * painting detail, topic and user pages, likes, follows and a share dialog. onCreateView inflates
 * the binding and onViewCreated then builds the adapter, binds and observes the view model, and
 * starts the first load. Only after that can the list fill. When the photo preview returns, the
 * new like and comment state is written into the same PostListViewObject the list already holds.
 */
package com.zenvetia.calligraphy.ui.bbs.mycomment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.ui.bbs.CommonShareChannelChoiceDialog
import com.zenvetia.calligraphy.ui.bbs.ShareSessionAction
import com.zenvetia.calligraphy.ui.bbs.ShareTimelineAction
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.cancelPraisePost
import com.zenvetia.calligraphy.ui.bbs.followUser
import com.zenvetia.calligraphy.ui.bbs.praisePost
import com.zenvetia.calligraphy.ui.bbs.shareToWechatSession
import com.zenvetia.calligraphy.ui.bbs.shareToWechatTimeline
import com.zenvetia.calligraphy.ui.bbs.unfollowUser
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageFragment
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailActivity
import com.zenvetia.calligraphy.ui.bbs.photopreview.PhotoPreviewActivity
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostAdapter
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostItemListener
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.sound.AudioPlayer
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailActivity
import com.zenvetia.calligraphy.ui.bbs.user.UserPageActivity
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.module.bbs.databinding.FragmentMycommentBinding
import kotlinx.coroutines.launch
import app.resources.DrawableRes2
import app.resources.StringResourceIds

/**
 * Fragments must keep a public no-argument constructor, because the framework calls it when it
 * recreates the fragment. Any state a fragment needs must therefore travel in its arguments.
 */
class MyCommentFragment() : BBSBasePageFragment(), PostItemListener{

    /** The mode travels in the arguments, so a fragment rebuilt after recreation keeps it. */
    constructor(mode: LoadMode) : this() {
        arguments = bundleOf("mode" to mode)
    }

    /**
     * The mode is read from the arguments on every access. requireArguments throws if the fragment
     * was built with the no-argument constructor and never given arguments.
     */
    private val mode get() = requireArguments().getSerializable("mode") as LoadMode

    /**
     * The view model is created lazily on first access and is scoped to this fragment.
     */
    private  val viewModel by viewModels<MyCommentViewModel> { ViewModelFactories.viewModelFactory(this) }
    /**
     * Assigned in setupRecyclerView, so it must not be touched before onViewCreated has run.
     */
    private lateinit var adapter: PostAdapter

    private lateinit var binding: FragmentMycommentBinding

    // Result of the photo preview: [post, thumbs-up count, liked, comment count, open detail]
    private val launcher2: ActivityResultLauncher<Intent> =
        registerForActivityResult(photoContract){ result ->
            if (result == null || result.size == 0) return@registerForActivityResult
            // The row's object is updated in place through its LiveData fields instead of
            // replacing the list.
            val postListViewObject = result[0] as PostListViewObject
            postListViewObject.thumbsUpNum.value = result[1] as Int
            postListViewObject.likeIt.value = result[2] as Boolean
            postListViewObject.commentNum.value = result[3] as Int
            val isNeedUpdateListItem = result[4] as Boolean
            // A true flag opens the post's detail screen using intentPostDetail's default position
            // and scroll values.
            if (isNeedUpdateListItem) {
                intentPostDetail(postListViewObject)
            }
        }

    private fun observeData() {
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadNextPage() }
        binding.refreshLayout.setOnRefreshListener { viewModel.refreshPage() }
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Each emission
        // replaces the adapter's whole list.
        viewModel.comments.observe(viewLifecycleOwner, Observer { adapter.setPostList(it) })

    }

    private fun setupRecyclerView() {
        // The last argument is the text the adapter receives for an empty list.
        adapter = PostAdapter(requireContext(),"my_pinglun", true, AppContextHolder.getAppContext().getString(StringResourceIds.MyCommentFragment_string_no_comment))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setCallback(this)
        bindRecyclerView(binding.recyclerView)
    }

    /**
     * Pausing stops the shared audio player so playback does not continue once the fragment leaves
     * the screen.
     */
    override fun onPause() {
        super.onPause()
        if (AudioPlayer.getInstance().isPlaying()){
            AudioPlayer.getInstance().stop()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated view is not attached to the container here, because the fragment manager
        // attaches the returned view itself.
        binding = FragmentMycommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observeData registers its observer, since an emission
        // would otherwise hit an uninitialised lateinit. The reload comes last so its results
        // reach observers that are already in place.
        setupRecyclerView()
        bindViewModel(viewModel)
        observeData()
        viewModel.reload(mode)
    }

    override fun finishRefresh(position: Int) {
        binding.refreshLayout.finishRefresh(position)
    }

    override fun finishLoadMore(position: Int) {
        binding.refreshLayout.finishLoadMore(position)
    }

    override fun setLoadingState(isLoading: Boolean) {
        if (isLoading){
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun onPostImageClick(post: PostListViewObject, picList: List<String>, position: Int) {
        val imgDataSource = picList.map { ImageBean(it) }
        // Unset LiveData values fall back to 0 or false so the intent always receives concrete
        // counts and state.
        val likeCountBefore = post.thumbsUpNum.value ?: 0
        val stateBefore = post.likeIt.value ?: false
        val commentCount = post.commentNum.value ?: 0
        val intent = PhotoPreviewActivity.createIntent(
            requireContext(),
            imgDataSource,
            position,
            false,
            false,
            true,
            likeCountBefore,
            stateBefore,
            true,
            commentCount,
            post.taskId,
            post.content,
            post.skuType,
            post.roundDetailId,
            post.skuType,
            post.courseType
        )
        // The post is handed to the contract before launching, and launcher2's handler expects a
        // PostListViewObject back at index 0.
        photoContract.setViewObject(post)
        launcher2.launch(intent)
    }

    override fun intentPostDetail(post: PostListViewObject, position: Int, scrollY: Int) {
        // A positive mpId sends the user to the painting detail and skips the post-detail contract
        // entirely. For example, an mpId of 12 opens painting 12, while 0 falls through to the
        // post detail screen.
        if (post.mpId > 0){
            startActivity(NewPaintingDetailActivity.IntentLauncher.newIntent(requireContext(), post.mpId))
            return
        }
        postDetailContract.setViewObject(post)
        postDetailContract.setPosition(position)
        // The callback captures this position, so if the detail screen removes the post, that row
        // is dropped from the adapter.
        postDetailContract.setOnRemoveCallback { adapter.removeItem(position) }
        launcher.launch(PostDetailActivity.buildIntent(requireContext(), post.taskId, 5))
    }

    override fun onCount(uid: Int) {
        requireActivity().startActivity(UserPageActivity.createIntent(requireContext(), uid))
    }

    override fun onToggle(position: Int, isLike: Boolean, callBack: () -> Unit) {
        // The callback is passed on unchanged, so the row's reaction to a like or unlike is left
        // to the view model.
        if (isLike) viewModel.praisePost(position, callBack)
        else viewModel.cancelPraisePost(position, callBack)
    }

    override fun onTopicClick(topicId: Int) {
        startActivity(TopicDetailActivity.newIntent(requireContext(), topicId))
    }

    override fun onConfirm(post: PostListViewObject, callBack: (() -> Unit)?) {
        // Only one of these ends up set. The cover is the first non-empty value among
        // coverPageUrl, the first picture and topicPicUrl. Only when all three are empty does a
        // drawable for QAA or NOTE posts apply, and other types leave both null. For example, an
        // empty coverPageUrl with picUrls ["a.jpg"] gives url "a.jpg" and a null coverPageResId.
        var url: String? = null
        var coverPageResId: Int? = null
        if (post.coverPageUrl.isNotEmpty()) {
            url = post.coverPageUrl
        } else if (!post.picUrls.isNullOrEmpty()) {
            url = post.picUrls[0]
        } else if (post.topicPicUrl.isNotEmpty()) {
            url = post.topicPicUrl
        } else if (post.courseType === PostTypeEnum.QAA) {
            coverPageResId = DrawableRes2.icon_share_post_qa
        } else if (post.courseType === PostTypeEnum.NOTE) {
            coverPageResId = DrawableRes2.icon_share_post_note
        }
        val shareUrl: String = ShareUtils.getPostShareUrl(post.taskId, 5, "shequ_APP")
        // A null or empty title falls back to the post content.
        val shareTitle = if (post.title.isNullOrEmpty()) post.content else post.title
        CommonShareChannelChoiceDialog.Builder()
            .addChannel(CommonShareChannelChoiceDialog.SHARE_SESSION)
            .addChannel(CommonShareChannelChoiceDialog.SHARE_TIMELINE)
            .setOnChannelSelected { dialog: CommonShareChannelChoiceDialog, channel: CommonShareChannelChoiceDialog.ShareChannelPolicy ->
                dialog.dismissAllowingStateLoss()
                // Any channel other than these two does nothing.
                if (channel == CommonShareChannelChoiceDialog.SHARE_SESSION) {
                    viewModel.shareToWechatSession(requireContext(), shareTitle, shareUrl, url, coverPageResId)
                } else if (channel == CommonShareChannelChoiceDialog.SHARE_TIMELINE) {
                    viewModel.shareToWechatTimeline(requireContext(), shareTitle, shareUrl, url, coverPageResId)
                }
            }
            .build()
            .show(childFragmentManager, "CommonShareChannelChoiceDialog")
    }

    override fun followUser(
        position: Int,
        followedAvatarUrl: String,
        followedNickName: String,
        isFollow: Boolean,
        followedUserId: Int?,
        callBack: () -> Unit
    ) {
        // Following needs the avatar and nickname, while unfollowing needs only the list position.
        if (isFollow) viewModel.followUser(position, followedAvatarUrl, followedNickName, callBack)
        else viewModel.unfollowUser(position, callBack)
    }

}
