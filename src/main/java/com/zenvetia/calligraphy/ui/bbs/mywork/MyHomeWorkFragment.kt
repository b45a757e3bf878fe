/*
 * Shows the signed-in user's homework posts for one work type as a list with pull-to-refresh and
 * load-more, and sends each row action to another screen, a share dialog or the view model.
 * onCreateView inflates the binding. onViewCreated then builds the adapter, hands the recycler
 * view and view model to the base page, wires refresh and load-more to the view model, and finally
 * gives the view model the work type. The view model's post list feeds the adapter. Like and
 * comment counts changed in the photo preview are written back into the same post object when that
 * screen returns.
 */
package com.zenvetia.calligraphy.ui.bbs.mywork

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.DrawableRes2
import app.resources.StringResourceIds
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.ui.bbs.CommonShareChannelChoiceDialog
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.ShareSessionAction
import com.zenvetia.calligraphy.ui.bbs.ShareTimelineAction
import com.zenvetia.calligraphy.ui.bbs.cancelPraisePost
import com.zenvetia.calligraphy.ui.bbs.followUser
import com.zenvetia.calligraphy.ui.bbs.praisePost
import com.zenvetia.calligraphy.ui.bbs.unfollowUser
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageFragment
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailActivity
import com.zenvetia.calligraphy.ui.bbs.photopreview.PhotoPreviewActivity
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostAdapter
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostItemDecoration
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostItemListener
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.sound.AudioPlayer
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailActivity
import com.zenvetia.calligraphy.ui.bbs.user.UserPageActivity
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.module.bbs.databinding.FragmentMyHomeworkBinding
import kotlinx.coroutines.launch

/**
 * Registers itself as the adapter's PostItemListener, so every row action arrives at one of the
 * overrides below.
 */
class MyHomeWorkFragment : BBSBasePageFragment(), PostItemListener {

    /** The tab's work type, handed in by MyHomeWorkActivity under MyWorkTypeDataObject.SERIALIZABLE_TAG. */
    private val type: MyWorkTypeDataObject
        get() = requireArguments().getSerializable(MyWorkTypeDataObject.SERIALIZABLE_TAG) as MyWorkTypeDataObject

    /**
     * Built through the shared factory and scoped to this fragment, so loaded pages outlive a
     * configuration change.
     */
    private val viewModel: MyHomeWorkViewModel by viewModels { ViewModelFactories.getViewModelFactory(this) }

    /**
     * Set in onCreateView; using it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMyHomeworkBinding
    /**
     * Set in initRecyclerView, which must run before observeViewModel because the observer writes
     * into it.
     */
    private lateinit var adapter: PostAdapter

    // Result: [post, thumbs-up count, liked, comment count, open post detail]
    private val photoPreviewLauncher = registerForActivityResult(photoContract) {
        // A null or empty result leaves every post untouched; otherwise all five indices must hold
        // the types cast below, or a ClassCastException is thrown.
        if (it == null || it.isEmpty()) {
            return@registerForActivityResult
        }
        val postVO = it[0] as PostListViewObject
        // Writes into the post object that onPostImageClick gave photoContract, so no list reload
        // is needed.
        postVO.thumbsUpNum.value = it[1] as Int
        postVO.likeIt.value = it[2] as Boolean
        postVO.commentNum.value = it[3] as Int
        // A true flag opens the detail screen through intentPostDetail, using the listener's
        // default position values.
        if (it[4] as Boolean) {
            intentPostDetail(postVO)
        }
    }

    private fun observeViewModel() {
        // The layout's spinners are stopped through finishRefresh and finishLoadMore below, not
        // here.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshPage()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }
        // Observed with viewLifecycleOwner, so the observer is dropped with the view and never
        // writes into a stale binding.
        viewModel.getPostList().observe(viewLifecycleOwner) {
            adapter.setPostList(it)
        }
    }

    private fun initRecyclerView() {
        val context = requireContext()
        // Positional flags are passed as they stand; the string argument is the no-work text
        // resource.
        adapter = PostAdapter(
            context,
            "myzuoye",
            true,
            AppContextHolder.getAppContext().getString(StringResourceIds.MyHomeWrokActivity_string_no_work),
            false,
            false,
            false
        )
        adapter.setCallback(this@MyHomeWorkFragment)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@MyHomeWorkFragment.adapter
            // Rows are spaced 10 dp apart in this light colour; on a 3.0 density screen that is 30
            // px, truncated to an int by toInt.
            val divideColor = Color.parseColor("#F6F7FA")
            val divider = DisplayUtils.dpToPx(context, 10f).toInt()
            addItemDecoration(PostItemDecoration(divider, divideColor))
        }
        // Called only after the layout manager, adapter and decoration are set on the recycler
        // view.
        bindRecyclerView(binding.recyclerView)
    }

    override fun finishRefresh(delayed: Int) {
        binding.refreshLayout.finishRefresh(delayed)
    }

    override fun finishLoadMore(delayed: Int) {
        binding.refreshLayout.finishLoadMore(delayed)
    }

    /**
     * Only true has an effect, marking the footer as having no more data; false leaves the refresh
     * layout as it is.
     */
    override fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops any audio still playing when the page leaves the foreground.
        if (AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stop()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyHomeworkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapter must exist before the observer fires, and setWorkType comes
        // last so that any immediate emission finds everything wired.
        initRecyclerView()
        bindViewModel(viewModel)
        observeViewModel()
        viewModel.setWorkType(type)
    }

    override fun followUser(
        adapterPosition: Int,
        followedAvatarUrl: String,
        followedNickName: String,
        isFollowAction: Boolean,
        userId: Int?,
        callBack: () -> Unit
    ) {
        // Both branches run in viewModelScope, so the request continues after the view is gone;
        // callBack is passed through for the row to update.
        if (isFollowAction) {
            viewModel.viewModelScope.launch {
                viewModel.followUser(adapterPosition, followedAvatarUrl, followedNickName, callBack)
            }
        } else {
            viewModel.viewModelScope.launch {
                viewModel.unfollowUser(adapterPosition, callBack)
            }
        }
    }

    override fun intentPostDetail(vo: PostListViewObject, position: Int, contentPosition: Int) {
        // A positive mpId opens the painting detail instead, and returns before the contract is
        // set up, so no remove callback is registered.
        if (vo.mpId > 0) {
            startActivity(
                NewPaintingDetailActivity.newIntent(requireContext(), vo.mpId)
            )
            return
        }
        postDetailContract.setViewObject(vo)
        postDetailContract.setPosition(position)
        // The callback captures the position at click time and removes that row if the detail
        // screen reports a removal.
        postDetailContract.setOnRemoveCallback {
            adapter.removeItem(position)
        }
        launcher.launch(
            PostDetailActivity.Navigator.navigate(
                requireContext(), vo.taskId, 6
            )
        )
    }

    /**
     * Opens the profile page of the given user id.
     */
    override fun onCount(userId: Int) {
        requireActivity().startActivity(
            UserPageActivity.createIntent(requireContext(), userId)
        )
    }

    override fun onPostImageClick(viewObject: PostListViewObject, images: List<String>, imgPosition: Int) {
        // Wraps each image URL in an ImageBean for the preview screen.
        val imageList = mutableListOf<ImageBean>()
        images.forEach {
            imageList.add(ImageBean(it))
        }
        // Null LiveData values fall back to 0 or false, so the preview always receives concrete
        // counts.
        val thumbUpCount = viewObject.thumbsUpNum.value ?: 0
        val likeIt = viewObject.likeIt.value ?: false
        val commentNum = viewObject.commentNum.value ?: 0
        val intent = PhotoPreviewActivity.createIntent(
            context = requireContext(),
            dataList = imageList,
            initialPosition = imgPosition,
            showLikeButton = true,
            praiseCount = thumbUpCount,
            praised = likeIt,
            showCommentButton = true,
            commentCount = commentNum,
            postId = viewObject.taskId,
            content = viewObject.content,
            skuId = viewObject.skuType,
            sourceId = viewObject.roundDetailId,
            skuType = viewObject.skuType,
            courseType = viewObject.courseType
        )
        // The post is handed to photoContract before launch; the result handler above reads it
        // back from index 0.
        photoContract.setViewObject(viewObject)
        photoPreviewLauncher.launch(intent)
    }

    override fun onTopicClick(topicId: Int) {
        startActivity(
            TopicDetailActivity.newIntent(requireContext(), topicId)
        )
    }

    override fun onConfirm(viewObject: PostListViewObject, adapterUpdateRequiredCallBack: (() -> Unit)?) {
        var shareUrl: String? = null
        var localDrawableId: Int? = null
        // Image choice order: cover URL, then the first picture, then the topic picture, else a
        // local drawable for QAA or NOTE posts; for example, no cover and pictures ["a", "b"]
        // shares "a". Other types with no image share neither.
        if (viewObject.coverPageUrl.isNotEmpty()) {
            shareUrl = viewObject.coverPageUrl
        } else {
            if (!viewObject.picUrls.isNullOrEmpty()) {
                shareUrl = viewObject.picUrls[0]
            } else if (viewObject.topicPicUrl.isNotEmpty()) {
                shareUrl = viewObject.topicPicUrl
            } else {
                when (viewObject.courseType) {
                    PostTypeEnum.QAA -> localDrawableId = DrawableRes2.icon_share_post_qa
                    PostTypeEnum.NOTE -> localDrawableId = DrawableRes2.icon_share_post_note
                    else -> {}
                }
            }
        }
        // Falls back to the content when the title is null or empty.
        val title = if (viewObject.title.isNullOrEmpty()) viewObject.content else viewObject.title
        val url = ShareUtils.buildUrl(viewObject.taskId, 6, "shequ_APP")

        CommonShareChannelChoiceDialog.Builder()
            .addChannel(CommonShareChannelChoiceDialog.SESSION).addChannel(CommonShareChannelChoiceDialog.TIMELINE)
            .setOnChannelSelected { dialog, channelId ->
                dialog.dismissAllowingStateLoss()
                // The dialog is dismissed first; channels other than the two added ones do
                // nothing.
                when (channelId) {
                    CommonShareChannelChoiceDialog.SESSION -> {
                        // The context is captured before launch, so the coroutine never calls
                        // requireContext, which throws once the fragment is detached.
                        val context = requireContext()
                        viewModel.viewModelScope.launch {
                            ShareSessionAction(context, title, url, shareUrl, localDrawableId)()
                        }
                    }
                    CommonShareChannelChoiceDialog.TIMELINE -> {
                        val context = requireContext()
                        viewModel.viewModelScope.launch {
                            ShareTimelineAction(context, title, url, shareUrl, localDrawableId)()
                        }
                    }
                }
            }
            .build().show(childFragmentManager, "CommonShareChannelChoiceDialog")
    }

    /**
     * Chooses praise or cancel by the flag, both in viewModelScope, and passes the adapter
     * position and callBack to the view model.
     */
    override fun onToggle(adapterPosition: Int, isPraiseAction: Boolean, callBack: () -> Unit) {
        if (isPraiseAction) {
            viewModel.viewModelScope.launch {
                viewModel.praisePost(adapterPosition, callBack)
            }
        } else {
            viewModel.viewModelScope.launch {
                viewModel.cancelPraisePost(adapterPosition, callBack)
            }
        }
    }

    companion object {
        /**
         * Returns a fragment with no arguments; the work type must be put into its arguments
         * before onViewCreated, since the type getter uses requireArguments and throws without
         * them.
         */
        fun newInstance() = MyHomeWorkFragment()
    }
}
