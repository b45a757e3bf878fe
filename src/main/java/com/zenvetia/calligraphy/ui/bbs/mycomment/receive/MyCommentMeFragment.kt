/*
 * Shows a paged, pull-to-refresh list of comments received by the user, built from
 * MyCommentMeAdapter and MyCommentMeViewModel on top of BBSBasePageFragment. onCreateView inflates
 * the binding, then onViewCreated builds the list, binds the view model to the base class and asks
 * for the first page. The view model's comment LiveData replaces the adapter contents, and refresh
 * or load-more gestures go back to the view model. The base class reports results through
 * finishRefresh, finishLoadMore and setLoadingState, which drive the refresh layout. A tapped row
 * opens a painting or post detail screen, and a tapped count or topic opens that user's or topic's
 * page.
 */
package com.zenvetia.calligraphy.ui.bbs.mycomment.receive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.StringResourceIds
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageFragment
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailActivity
import com.zenvetia.calligraphy.ui.bbs.postadapter.ListEmptyViewHolder
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostItemListener
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailActivity
import com.zenvetia.calligraphy.ui.bbs.user.UserPageActivity
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.module.bbs.databinding.AdapterPostEmptyBinding
import com.zenvetia.module.bbs.databinding.FragmentMycommentBinding

class MyCommentMeFragment : BBSBasePageFragment() {

    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMycommentBinding
    /**
     * Scoped to this fragment and created lazily on first access through the shared factory, so it
     * survives configuration changes.
     */
    private val viewModel by viewModels<MyCommentMeViewModel> { ViewModelFactories.getFactory(this) }

    private fun initRecyclerView() {
        // The empty-view factory supplies a holder with a "no comment" message that the adapter
        // uses as its empty view.
        val adapter = MyCommentMeAdapter().apply {
            setEmptyViewFactory { parent ->
                val emptyBinding = AdapterPostEmptyBinding.inflate(layoutInflater, parent, false)
                ListEmptyViewHolder(emptyBinding).also {
                    it.setEmptyText(AppContextHolder.app.getString(StringResourceIds.MyCommentMeFragemnt_string_no_comment))
                }
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            // Adds a 10dp gap between rows, converted to whole pixels, with divider colour 0,
            // which Android treats as fully transparent.
            addItemDecoration(
                SimpleItemDecoration.Builder().setDividerHeight(
                    DisplayUtils.dp2px(requireContext(), 10F).toInt()
                ).setDividerColor(0).build()
            )
        }
        bindRecyclerView(binding.recyclerView)
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }
        binding.refreshLayout.setOnRefreshListener { viewModel.refreshPage() }
        // Tied to viewLifecycleOwner so emissions stop once the view is destroyed. Each emission
        // replaces the whole list and redraws every row.
        viewModel.getComments().observe(viewLifecycleOwner) {
            adapter.apply {
                setList(it)
                notifyDataSetChanged()
            }
        }
        adapter.setCallback(object : PostItemListener {
            override fun intentPostDetail(vo: PostListViewObject, position: Int, comment: Int) {
                // A positive mpId marks a painting, which opens its own detail screen. Zero or
                // negative ids take the post-detail path through the inherited launcher.
                if (vo.mpId > 0) {
                    startActivity(
                        NewPaintingDetailActivity.IntentLauncher.newIntent(
                            requireContext(),
                            vo.mpId
                        )
                    )
                } else {
                    // The contract is given the item, its position and a remove callback before
                    // launch. The callback drops the row at the position captured at click time.
                    postDetailContract.setViewObject(vo)
                    postDetailContract.setPosition(position)
                    postDetailContract.setOnRemoveCallback { adapter.removeItem(position) }
                    launcher.launch(
                        PostDetailActivity.buildIntent(
                            requireContext(),
                            vo.taskId,
                            5
                        )
                    )
                }
            }

            // Opens the profile page of the given user id.
            override fun onCount(userId: Int) {
                startActivity(
                    UserPageActivity.createIntent(
                        requireContext(),
                        userId
                    )
                )
            }

            override fun onTopicClick(topicId: Int) {
                startActivity(
                    TopicDetailActivity.newIntent(
                        requireContext(),
                        topicId
                    )
                )
            }

            override fun onPostImageClick(
                viewObject: PostListViewObject,
                urls: List<String>,
                index: Int
            ) {

            }

            override fun onToggle(position: Int, like: Boolean, callBack: () -> Unit) {
            }

            override fun onConfirm(vo: PostListViewObject, callBack: (() -> Unit)?) {
            }

            override fun followUser(
                position: Int,
                avatarUrl: String,
                nickName: String,
                followState: Boolean,
                followedUserId: Int?,
                callBack: () -> Unit
            ) {

            }

        })
    }

    /**
     * Passes the status code from the base class straight to the refresh layout to end the
     * pull-down animation.
     */
    override fun finishRefresh(errorWrapper: Int) {
        binding.refreshLayout.finishRefresh(errorWrapper)
    }

    override fun finishLoadMore(errorWrapper: Int) {
        binding.refreshLayout.finishLoadMore(errorWrapper)
    }

    /**
     * Only true is acted on, and it marks the list as having no more data. False leaves the layout
     * unchanged.
     */
    override fun setLoadingState(show: Boolean) {
        if (show) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentMycommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        // Runs after initRecyclerView so the adapter observer is in place before refreshPage
        // requests the first page.
        bindViewModel(viewModel)
        viewModel.refreshPage()
    }
}
