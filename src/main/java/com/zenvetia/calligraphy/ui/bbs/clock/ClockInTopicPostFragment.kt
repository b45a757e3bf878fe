/*
 * Shows the posts of one clock-in activity in a pull-to-refresh list and routes each item action
 * from the list to the right screen or view-model call. The activity id comes from the fragment
 * arguments, and the list loads only when that id is positive. The list reloads at three points:
 * the first load, each sign result from the activity-scoped topic view model, and the release
 * step. Follow, like and share first check login, and guests get a login prompt instead. Results
 * from the photo preview are written back into the post's live counters, so the list changes
 * without a reload.
 */
package com.zenvetia.calligraphy.ui.bbs.clock

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.core.LogisticsCenter
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.ui.bbs.cancelPraisePost
import com.zenvetia.calligraphy.ui.bbs.followUser
import com.zenvetia.calligraphy.ui.bbs.getViewModelFactory
import com.zenvetia.calligraphy.ui.bbs.praisePost
import com.zenvetia.calligraphy.ui.bbs.unfollowUser
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageFragment
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailActivity
import com.zenvetia.calligraphy.ui.bbs.photopreview.PhotoPreviewActivity
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostAdapter
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostItemListener
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.addPostItemDecoration
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostShareDialog
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.user.UserPageActivity
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.FragmentClockInTopicPostBinding
import app.res.common.CoreStringRes
import router.RouteNavigator
import app.userinfo.AppPreferences

class ClockInTopicPostFragment : BBSBasePageFragment(), PostItemListener {
    /**
     * Scoped to the host activity, so its sign result is shared with other screens of that
     * activity and is used here only as a reload trigger.
     */
    private val topicViewModel: ClockInTopicViewModel by activityViewModels()
    /**
     * Scoped to this fragment and built by the shared factory; it owns the post list and the
     * follow and praise calls made by position.
     */
    private val postViewModel: ClockInTopicPostViewModel by viewModels(
        factoryProducer = { getViewModelFactory(this) }
    )

    //活动id
    private val activityId by lazy { arguments?.getInt("activityId", 0) ?: 0 }
    /**
     * Holds the view binding only between onCreateView and onDestroyView; the getter below throws
     * outside that window.
     */
    private var _binding: FragmentClockInTopicPostBinding? = null
    val binding: FragmentClockInTopicPostBinding
        get() = _binding!!
    /**
     * Set in initView; the preview result handler and the post-detail remove callback both use it,
     * so they must not run before onViewCreated.
     */
    private lateinit var adapter: PostAdapter
    override fun onCommentAction(viewObject: PostListViewObject) {

    }

    // Result of the photo preview: [post, like count, liked, comment count, changed]
    private val previewLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(photoContract) { os ->
        if (os.isNullOrEmpty()) {
            // A null or empty result means the preview returned nothing to apply, so the post is
            // left as it was.
            return@registerForActivityResult
        }
        // The indexes must follow the fixed layout [post, like count, liked, comment count,
        // changed]; a different shape throws ClassCastException or an index error.
        val viewObject = os[0] as PostListViewObject
        viewObject.thumbsUpNum.value = os[1] as Int
        viewObject.likeIt.value = os[2] as Boolean
        viewObject.commentNum.value = os[3] as Int
        // The counters above update through their LiveData; the whole list is rebound only when
        // the preview reports a change.
        if (os[4] as Boolean) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onPostImageClick(viewObject: PostListViewObject, images: List<String>, position: Int) {
        // Passes the post's current counters into the preview, using 0 or false when a LiveData
        // has no value yet.
        val launchIntent = PhotoPreviewActivity.createIntent(
            context = requireContext(),
            dataList = images.map { ImageBean(url = it) },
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
            courseType = viewObject.courseType
        )
        // The post is stored on photoContract before launch; that is the same contract whose
        // results the handler above unpacks.
        photoContract.setViewObject(viewObject)
        previewLauncher.launch(launchIntent)
    }


    override fun onCount(userId: Int) {
        startActivity(
            UserPageActivity.createIntent(
                requireContext(),
                userId
            )
        )
    }

    fun openVideoPlayer(viewObject: PostListViewObject) {
        // 打开视频播放
        postDetailContract.setViewObject(viewObject)
        // Completion resolves the route so that postcard.destination names a class, which lets a
        // plain Intent be built and launched through launcher for a result.
        val postcard = RouteNavigator.getInstance().build("/app/VideoPlayActivity")
        LogisticsCenter.completion(postcard)
        val intent = Intent(requireContext(), postcard.destination)
        intent.putExtra("url", viewObject.videoUrl)
        intent.putExtra("postId", viewObject.taskId)
        launcher.launch(intent)
    }

    override fun intentPostDetail(vo: PostListViewObject, position: Int, postType: Int) {
        // Items with a positive mpId open the painting detail with a plain startActivity, so no
        // result comes back; all other items go to post detail through launcher.
        if (vo.mpId > 0)  {
            startActivity(NewPaintingDetailActivity.IntentLauncher.newIntent(requireContext(), vo.mpId))
        }else {
            postDetailContract.setViewObject(vo)
            postDetailContract.setPosition(position)
            // Captures the adapter position at click time; when detail reports a removal, the item
            // at that same index is removed, even if the list has changed since.
            postDetailContract.setOnRemoveCallback {
                adapter.removeItem(position)
            }
            launcher.launch(
                PostDetailActivity.buildIntent(
                    requireContext(),
                    vo.taskId,
                    topicId = 3
                )
            )
        }
    }

    override fun setLoadingState(isLoading: Boolean) {
        // true ends load-more and marks no more data; false clears that mark so paging can start
        // again.
        if (isLoading) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.refreshLayout.resetNoMoreData()
        }
    }

    override fun followUser(
        position: Int,
        followedAvatarUrl: String,
        followedNickName: String,
        isFollow: Boolean,
        followedUserId: Int?,
        callBack: () -> Unit
    ) {
        // Guests see a login prompt, and the follow request is neither sent nor is callBack
        // called.
        if (!AppPreferences.loginStatus().isLoggedIn()) {
            // A finishing Activity cannot host a dialog, so the method returns silently in that
            // case.
            val host = requireContext().takeIf { it !is Activity || !it.isFinishing }
                ?: return

            CommonDialog2.Builder(host)
                .setTitleRes(CoreStringRes.core_warm_prompt)
                .setContentRes(CoreStringRes.core_no_permission_prompt)
                .setLeftButtonRes(CoreStringRes.recent_watch_right_cancel)
                .setRightButtonRes(CoreStringRes.core_login)
                .setRightButtonClickListener {
                    // Uses the one-click login route when it is available and the other login
                    // route otherwise, with transmit_action 0 in both cases.
                    val loginRouterPath =
                        if (AppPreferences.oneClickLogin().isAvailable()) "/dailylogic/OneClickLoginActivity"
                        else "/dailylogic/freeloginactivity"
                    RouteNavigator.getInstance()
                        .build(loginRouterPath)
                        .withInt("transmit_action", 0)
                        .navigation(host)
                }
                .build()
                .show()
            return
        }

        // true follows with the avatar and nickname; false unfollows. Both act on the post at
        // position and call callBack from the view model.
        if (isFollow) {
            postViewModel.followUser(
                position,
                followedAvatarUrl,
                followedNickName,
                callBack
            )
        } else {
            postViewModel.unfollowUser(
                position,
                callBack
            )
        }
    }

    override fun onToggle(
        position: Int,
        isLiked: Boolean,
        callBack: () -> Unit
    ) {
        // Uses the same login gate as followUser, so a guest's tap changes no like state.
        if (!AppPreferences.loginStatus().isLoggedIn()) {
            val host = requireContext().takeIf { it !is Activity || !it.isFinishing }
                ?: return
            CommonDialog2.Builder(host)
                .setTitleRes(CoreStringRes.core_warm_prompt)
                .setContentRes(CoreStringRes.core_no_permission_prompt)
                .setLeftButtonRes(CoreStringRes.recent_watch_right_cancel)
                .setRightButtonRes(CoreStringRes.core_login)
                .setRightButtonClickListener {
                    val loginRouterPath =
                        if (AppPreferences.oneClickLogin().isAvailable()) "/dailylogic/OneClickLoginActivity"
                        else "/dailylogic/freeloginactivity"
                    RouteNavigator.getInstance()
                        .build(loginRouterPath)
                        .withInt("transmit_action", 0)
                        .navigation(host)
                }
                .build()
                .show()
            return
        }
        // isLiked is the requested new state: true sends a praise, false cancels it.
        if (isLiked) {
            postViewModel.praisePost(position, callBack)
        } else {
            postViewModel.cancelPraisePost(position, callBack)
        }
    }

    override fun onConfirm(viewObject: PostListViewObject, callBack: (() -> Unit)?) {
        // Uses the same login gate, so only logged-in users can open the share dialog.
        if (!AppPreferences.loginStatus().isLoggedIn()) {
            val host = requireContext().takeIf { it !is Activity || !it.isFinishing }
                ?: return
            CommonDialog2.Builder(host)
                .setTitleRes(CoreStringRes.core_warm_prompt)
                .setContentRes(CoreStringRes.core_no_permission_prompt)
                .setLeftButtonRes(CoreStringRes.recent_watch_right_cancel)
                .setRightButtonRes(CoreStringRes.core_login)
                .setRightButtonClickListener {
                    val loginRouterPath =
                        if (AppPreferences.oneClickLogin().isAvailable()) "/dailylogic/OneClickLoginActivity"
                        else "/dailylogic/freeloginactivity"
                    RouteNavigator.getInstance()
                        .build(loginRouterPath)
                        .withInt("transmit_action", 0)
                        .navigation(host)
                }
                .build()
                .show()
            return
        }
        // Opens the share dialog as a child fragment, so its lifetime is tied to this fragment.
        postShareDialog.show(childFragmentManager, viewObject, 0, "APP-ZHUANLAN")
    }

    fun onPageChanged(position: Int) {

    }

    override fun finishRefresh(delay: Int) {
        binding.refreshLayout.finishRefresh(delay)
    }

    override fun finishLoadMore(delay: Int) {
        binding.refreshLayout.finishLoadMore(delay)
        // Shows the empty layout after each load-more when the list is null or has no items; for
        // example, a result of 0 posts makes it VISIBLE.
        binding.layoutEmpty.visibility =
            if (postViewModel.postList.value.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun observeData() {
        // Binding the base to the view model and refresh layout comes first, so refresh and
        // load-more events reach postViewModel before any load starts.
        bindViewModel(postViewModel)
        bindRefreshLayout(binding.refreshLayout, postViewModel)
        postViewModel.postList.observe(viewLifecycleOwner) {
            // The adapter must already exist here, which is why onViewCreated runs initView before
            // this.
            adapter.setPostList(it)
        }
        // With a missing argument the id defaults to 0, nothing loads, and the list stays empty.
        if (activityId > 0) {
            postViewModel.setPageAndReload(activityId)
        }
        // LiveData sends its current value on observe, so if a sign result is already held, a
        // second reload follows the one just above.
        topicViewModel.getSignResult().observe(viewLifecycleOwner) {
            if (activityId > 0) {
                postViewModel.setPageAndReload(activityId)
            }
        }
    }

    override fun releaseViewModel() {
        super.releaseViewModel()
        // After the base release step, the same page is loaded again when the id is valid.
        if (activityId > 0) {
            postViewModel.setPageAndReload(activityId)
        }
    }

    private fun initListeners() {
        // All three share callbacks are no-ops, so a share action starts nothing in this fragment.
        postShareDialog.setShareCallback(object : PostShareDialog.ShareCallback {
            override fun onViewReady() {
            }

            override fun onShareClicked() {
            }

            override fun onAltShareClicked() {
            }
        })
    }

    private fun initView() {
        // The fourth argument is the empty-list text, which reads "No students have joined the
        // discussion yet"; the other arguments are passed through unchanged.
        adapter = PostAdapter(
            requireContext(),
            "",
            true,
            "还没有学员参与讨论～",
            false,
            false,
            true,
            false,
            true
        ).apply {
            // Item events come back to this fragment through its PostItemListener overrides.
            setCallback(this@ClockInTopicPostFragment)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Adds a 10dp gap, converted to pixels, between items, drawn in a light grey.
        binding.recyclerView.addPostItemDecoration(
            DisplayUtils.dip2px(requireContext(), 10f).toInt(),
            Color.parseColor("#F6F7FA")
        )
    }

    companion object {
        /**
         * The id goes into the arguments rather than a field, so it survives fragment recreation
         * and is read lazily later.
         */
        fun newInstance(activityId: Int): ClockInTopicPostFragment {
            return ClockInTopicPostFragment().apply {
                arguments = bundleOf("activityId" to activityId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        _binding = FragmentClockInTopicPostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding drops view references once the view is destroyed; any later binding
        // access throws.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view on each resume, including returns from preview and detail screens.
        StatisticsHelper.logPageShow("app115", "page1006")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the adapter and RecyclerView must exist before observers fire, and
        // the share callback is set last.
        initView()
        observeData()
        initListeners()
    }
}
