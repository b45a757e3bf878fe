/*
 * Shows one ordering of a topic's posts in a pull-to-refresh list. newInstance puts the topic id
 * and the order's name in the arguments. onViewCreated builds the PostAdapter, feeds it the view
 * model's items, hands the refresh layout to the base page for paging, then starts the load. Taps
 * on the list come back through PostItemListener and become view model calls or launched screens.
 */
package com.zenvetia.calligraphy.ui.bbs.topic

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutRes
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvetia.calligraphy.ui.bbs.cancelPraisePost
import com.zenvetia.calligraphy.ui.bbs.followUser
import com.zenvetia.calligraphy.ui.bbs.getViewModelFactory
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageFragment
import com.zenvetia.calligraphy.ui.bbs.photopreview.PhotoPreviewActivity
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostAdapter
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostItemListener
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.addPostItemDecoration
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.calligraphy.ui.bbs.praisePost
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.unfollowUser
import com.zenvetia.calligraphy.ui.bbs.user.UserPageActivity
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.module.bbs.R

/** The order of a topic's posts: most liked, or newest first. */
enum class PostListType { TYPE_HOT, TYPE_NEW }

/**
 * One tab of the topic screen: the topic's posts in the given order, pulled down to reload and up
 * for the next page; a post opens its detail, its pictures the preview, its author the user page.
 */
class TopicPostListFragment : BBSBasePageFragment(), PostItemListener {

    private val viewModel: TopicPostListViewModel by viewModels { getViewModelFactory(this) }
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var adapter: PostAdapter

    /**
     * The preview hands back an array: the post, then its like count, whether it is liked, and its
     * comment count. These are written into the post's live values. A null or empty result leaves
     * the post as it was.
     */
    private val previewLauncher = registerForActivityResult(photoContract) { result ->
        if (result.isNullOrEmpty()) return@registerForActivityResult
        val post = result[0] as PostListViewObject
        post.thumbsUpNum.value = result[1] as Int
        post.likeIt.value = result[2] as Boolean
        post.commentNum.value = result[3] as Int
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutRes.fragment_topic_posts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        // The adapter is given the "themePage" source name and calls back into this fragment for
        // each tap.
        adapter = PostAdapter(requireContext(), "themePage", true).apply { setCallback(this@TopicPostListFragment) }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Rows are separated by a 10 dp light grey gap.
        recyclerView.addPostItemDecoration(DisplayUtils.dpToPx(requireContext(), 10f).toInt(), Color.parseColor("#F6F7FA"))
        bindViewModel(viewModel)
        bindRefreshLayout(refreshLayout, viewModel)
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { adapter.setPostList(it) }
        val args = requireArguments()
        // A missing list type falls back to TYPE_HOT and a missing topic id reads as 0. The stored
        // name must be one of PostListType's, as newInstance writes it, or valueOf throws.
        viewModel.loadTopicPosts(args.getInt(TOPIC_ID), PostListType.valueOf(args.getString(LIST_TYPE, PostListType.TYPE_HOT.name)))
    }

    override fun setLoadingState(isLoading: Boolean) {
        if (isLoading) refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.resetNoMoreData()
    }

    override fun finishRefresh(delayed: Int) {
        refreshLayout.finishRefresh(delayed)
    }

    override fun finishLoadMore(delayed: Int) {
        refreshLayout.finishLoadMore(delayed)
    }

    /**
     * Parks the post's view object on postDetailContract before launching the detail screen, as
     * the picture preview does with photoContract; pos and extra are not used.
     */
    override fun intentPostDetail(viewObject: PostListViewObject, pos: Int, extra: Int) {
        postDetailContract.setViewObject(viewObject)
        launcher.launch(PostDetailActivity.buildIntent(requireContext(), viewObject.taskId, 3))
    }

    override fun followUser(
        followUserId: Int, nickName: String, userImageUrl: String, followed: Boolean,
        adapterPosition: Int?, successCallback: () -> Unit
    ) {
        // When followed is true, the view model follows the user and is given the name and avatar;
        // when it is false, the user is unfollowed by id. successCallback is passed on to either
        // call.
        if (followed) {
            viewModel.followUser(followUserId, nickName, userImageUrl, successCallback)
        } else {
            viewModel.unfollowUser(followUserId, successCallback)
        }
    }

    override fun onCount(count: Int) {
        startActivity(UserPageActivity.createIntent(requireContext(), count))
    }

    /**
     * When toggle is true, the post at that position is liked; when false, the like is taken back.
     * onSuccess is passed on in both cases.
     */
    override fun onToggle(position: Int, toggle: Boolean, onSuccess: () -> Unit) {
        if (toggle) viewModel.praisePost(position, onSuccess) else viewModel.cancelPraisePost(position, onSuccess)
    }

    override fun onConfirm(viewObject: PostListViewObject, callback: (() -> Unit)?) {
        postShareDialog.show(childFragmentManager, viewObject, 0, "themePage")
    }

    /**
     * Parks the post on photoContract so that previewLauncher's result can be written back to it.
     * Then opens the preview at the tapped picture with the post's current counts, using 0 and not
     * liked when a live value is empty.
     */
    override fun onPostImageClick(post: PostListViewObject, picUrls: List<String>, position: Int) {
        photoContract.setViewObject(post)
        previewLauncher.launch(
            PhotoPreviewActivity.createIntent(
                requireContext(), picUrls.map { ImageBean(it) }, position,
                showLikeButton = true, praiseCount = post.thumbsUpNum.value ?: 0, praised = post.likeIt.value ?: false,
                showCommentButton = true, commentCount = post.commentNum.value ?: 0, postId = post.taskId,
                content = post.content, skuType = post.skuType, courseType = post.courseType
            )
        )
    }

    companion object {
        private const val TOPIC_ID = "topicId"
        private const val LIST_TYPE = "listType"

        /**
         * The order is stored by its name and read back with valueOf in onViewCreated.
         */
        fun newInstance(topicId: Int, type: PostListType) = TopicPostListFragment().apply {
            arguments = bundleOf(TOPIC_ID to topicId, LIST_TYPE to type.name)
        }
    }
}
