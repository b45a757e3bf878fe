/*
 * Shows a refreshable list of posts for the mode given at construction, and handles the actions on
 * each post: liking, following, sharing, previewing images and opening details. onViewCreated sets
 * up the RecyclerView with a PostAdapter, binds the view model and refresh layout, starts
 * observing praiseList, and only then passes the mode to the view model. The fragment registers
 * itself as the adapter's PostItemListener, so taps on items come back here. Like and follow
 * toggles go to the view model along with the adapter's callback. Image preview and post detail
 * are opened through photoContract and postDetailContract, which are given the tapped view object
 * before launch.
 */
package com.zenvetia.calligraphy.ui.bbs.mypraise

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.R
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.ui.bbs.CommonShareChannelChoiceDialog
import com.zenvetia.calligraphy.ui.bbs.ShareSessionAction
import com.zenvetia.calligraphy.ui.bbs.ShareTimelineAction
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.cancelPraisePost
import com.zenvetia.calligraphy.ui.bbs.followUser
import com.zenvetia.calligraphy.ui.bbs.praisePost
import com.zenvetia.calligraphy.ui.bbs.unfollowUser
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageFragment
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
import com.zenvetia.module.bbs.databinding.FragmentMypraiseBinding
import kotlinx.coroutines.launch

class MyPraiseFragment() : BBSBasePageFragment(), PostItemListener{

    /** The mode travels in the arguments, so a fragment rebuilt after recreation keeps it. */
    constructor(mode: PraiseMode) : this() {
        arguments = bundleOf("mode" to mode)
    }

    /**
     * This is read from the arguments on every access. If the no-argument constructor is used
     * without setting arguments, requireArguments throws IllegalStateException.
     */
    private val mode get() = requireArguments().getSerializable("mode") as PraiseMode

    private lateinit var binding: FragmentMypraiseBinding
    private lateinit var adapter : PostAdapter

    private val viewModel by viewModels<MyPraiseViewModel> { ViewModelFactories.createFactory(this) }
    /**
     * This is registered in a property initializer, so it happens during construction, before the
     * fragment is created, as the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(photoContract) { handleLauncherResult(this, it) }

    private fun setupRecyclerView() {
        //adapter

        adapter = PostAdapter(requireContext(), "my_zan", true, AppContextHolder.get().getString(R.string.MyPraiseFragment_string_no_praise))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        adapter?.setCallback(this)
        val color = Color.parseColor("#F6F7FA");
        // space decoration
        val sizeDp = DisplayUtils.dpToPx(context, 10f).toInt()
        // Adds spacing between posts, in the parsed background color, with a size converted from
        // 10 dp to pixels.
        binding.recyclerView.addPostItemDecoration(sizeDp, color)
        bindRecyclerView(binding.recyclerView)
    }

    // Result holds the post, its like count, like state, comment count and whether the comment was clicked
    private fun handleLauncherResult(fragment: MyPraiseFragment, os: Array<Any?>?) {
        // The array is read by fixed position, from 0 to 4. A non-null result with fewer than five
        // entries, or with other types at those positions, throws.
        if (!os.isNullOrEmpty()) {
            val vo = os?.get(0) as PostListViewObject
            // The new counts are written into the view object's observable fields; the list is not
            // reloaded.
            vo.thumbsUpNum.value = os?.get(1) as Int
            vo.likeIt.value = os?.get(2) as Boolean
            vo.commentNum.value = os?.get(3) as Int
            val isClickComment = os?.get(4) as Boolean
            if (isClickComment) {
                // If the comment button was tapped in the preview, the detail screen opens with
                // the interface's default position and click action.
                fragment.intentPostDetail(vo)
            }
        }
    }

    private fun observeViewModel() {
        bindViewModel(viewModel)
        bindRefreshLayout(binding.layoutSmart, viewModel)
        // The observer is tied to the view's lifecycle, so it is removed when the view is
        // destroyed. Each emission replaces the adapter's whole list.
        viewModel.praiseList.observe(viewLifecycleOwner) { praiseList ->
            adapter.setPostList(praiseList)
        }
    }

    override fun onPostImageClick(vo: PostListViewObject, imgUrls: List<String>, index: Int) {
        val imageBeanList = mutableListOf<ImageBean>()
        imgUrls.forEach{
            imageBeanList.add(ImageBean(it))
        }
        // Null fields fall back to 0 or false, so the preview always gets concrete values.
        val thumbs = vo.thumbsUpNum.value ?: 0
        val like = vo.likeIt.value ?: false
        val commentNum = vo.commentNum.value ?: 0
        val intent = PhotoPreviewActivity.createIntent(requireContext(), imageBeanList, index, false, false, true, thumbs, like, true, commentNum, vo.taskId, vo.content, vo.skuType,
            vo.roundDetailId, vo.skuType, vo.courseType)
        // The view object is stored in the contract before launch, so the contract holds the post
        // that the returned result refers to.
        photoContract.setViewObject(vo)
        resultLauncher.launch(intent)
    }

    override fun intentPostDetail(vo: PostListViewObject, position: Int, clickAction: Int) {
        // Posts with a positive mpId open the painting detail screen instead, with no result
        // expected.
        if (vo.mpId > 0) {
            startActivity(NewPaintingDetailActivity.newIntent(requireContext(), vo.mpId))
            return
        }
        postDetailContract.setViewObject(vo)
        postDetailContract.setPosition(position)
        // When the detail screen reports a removal, the row at the position captured here is
        // removed; the index passed to invoke is not read.
        postDetailContract.setOnRemoveCallback(object : (Int) -> Unit {
            override fun invoke(index: Int) {
                adapter.removeItem(position)
            }
        })
        launcher.launch(PostDetailActivity.buildIntent(requireContext(), vo.taskId, 7))
    }

    override fun onCount(userId: Int) {
        requireActivity().startActivity(UserPageActivity.createIntent(requireContext(), userId))
    }

    override fun onTopicClick(topicId: Int) {
        startActivity(TopicDetailActivity.newIntent(requireContext(), topicId))
    }

    override fun onToggle(index: Int, like: Boolean, callBack: () -> Unit) {
        // True likes the post and false removes the like. The adapter's callback is passed through
        // to the view model.
        if (like) {
            viewModel.praisePost(index, callBack)
        } else {
            viewModel.cancelPraisePost(index, callBack)
        }
    }

    override fun onConfirm(viewObject: PostListViewObject, callBack: (() -> Unit)?) {
        var cover: String? = null
        var coverDrawableId: Int? = null
        // The cover is chosen in order: cover page URL, then the first picture, then the topic
        // picture, then a drawable for QAA or NOTE posts. For example, an empty coverPageUrl with
        // picUrls ["a","b"] gives cover "a". If none of these applies, both stay null.
        if (viewObject.coverPageUrl.isNotEmpty()) {
            cover = viewObject.coverPageUrl
        } else if (viewObject.picUrls != null && viewObject.picUrls!!.isNotEmpty()) {
            cover = viewObject.picUrls!![0]
        } else if (viewObject.topicPicUrl.isNotEmpty()) {
            cover = viewObject.topicPicUrl
        } else if (viewObject.courseType == PostTypeEnum.QAA) {
            coverDrawableId = R.drawable.icon_share_post_qa
        } else if (viewObject.courseType == PostTypeEnum.NOTE) {
            coverDrawableId = R.drawable.icon_share_post_note
        }
        val url = ShareUtils.buildShareUrl(viewObject.taskId, 7, "shequ_APP")
        var message = viewObject.title
        // A null or empty title falls back to the post content, which becomes the share title.
        if (message.isNullOrEmpty()) {
            message = viewObject.content
        }
        val title = message

        CommonShareChannelChoiceDialog.Builder()
            .addChannel(CommonShareChannelChoiceDialog.getSessionChannel())
            .addChannel(CommonShareChannelChoiceDialog.getTimelineChannel())
            .setCallback { dialog, channel ->
                dialog.dismissAllowingStateLoss()
                when (channel) {
                    CommonShareChannelChoiceDialog.getSessionChannel() -> {
                        // The share runs in the view model's scope, so its lifetime follows the
                        // view model, not the dialog.
                        viewModel.viewModelScope.launch {
                            ShareSessionAction(
                                requireContext(),
                                title,
                                url,
                                cover,
                                coverDrawableId)
                        }
                    }
                    CommonShareChannelChoiceDialog.getTimelineChannel() -> {
                        viewModel.viewModelScope.launch {
                            ShareTimelineAction(
                                requireContext(),
                                title,
                                url,
                                cover,
                                coverDrawableId)
                        }
                    }
                }
            }
            .build()
            .show(childFragmentManager, "CommonShareChannelChoiceDialog")
    }

    override fun finishRefresh(result: Int) {
        binding.layoutSmart.finishRefresh(result)
    }

    override fun finishLoadMore(result: Int) {
        binding.layoutSmart.finishLoadMore(result)
    }

    override fun setLoadingState(loading: Boolean) {
        // Only true has an effect: it marks that there is no more data to load. False leaves the
        // layout unchanged.
        if (loading) {
            binding.layoutSmart.finishLoadMoreWithNoMoreData()
        }
    }

    override fun followUser(
        position: Int,
        followUserImg: String,
        followUserName: String,
        follow: Boolean,
        authorType: Int?,
        callBack: () -> Unit
    ) {
        // Following passes the user's image and name to the view model. Unfollowing needs only the
        // position.
        if (follow) {
            viewModel.followUser(position, followUserImg, followUserName, callBack)
        } else {
            viewModel.unfollowUser(position, callBack)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached to the container, because the fragment manager adds the
        // returned view itself.
        binding = FragmentMypraiseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Any audio that is playing stops when the fragment pauses, so playback does not continue
        // off-screen.
        if (AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        // The mode is set last, after the praiseList observer is registered in observeViewModel.
        viewModel.setMode(mode)
    }
}
