/*
 * Shows the praises the user has received, with pull-to-refresh and load-more wired to
 * MyPraiseMeViewModel. The view model's list LiveData replaces the adapter's data on each
 * emission. Taps open a user page, a topic, a painting detail or a post detail screen.
 * onCreateView must set binding before onViewCreated builds the list, binds the view model and
 * starts the first refresh.
 */
package com.zenvetia.calligraphy.ui.bbs.mypraise.receive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.StringResourceIds
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageFragment
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailActivity
import com.zenvetia.calligraphy.ui.bbs.postadapter.ListEmptyViewHolder
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostItemListener
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.bean.PostDrainageExperienceBean
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailActivity
import com.zenvetia.calligraphy.ui.bbs.user.UserPageActivity
import com.zenvetia.module.bbs.databinding.AdapterPostEmptyBinding
import com.zenvetia.module.bbs.databinding.FragmentMycommentBinding

class MyPraiseMeFragment : BBSBasePageFragment() {

    /**
     * Scoped to this fragment and built by the factory from ViewModelFactories, so it survives
     * view recreation.
     */
    private val viewModel: MyPraiseMeViewModel by viewModels { ViewModelFactories.getFactory(this) }
    /**
     * Set in onCreateView and used by every other method, so touching it earlier throws.
     */
    private lateinit var binding: FragmentMycommentBinding

    private fun setupList() {
        val adapter = MyPraiseMeAdapter()
        // Supplies the view the adapter uses for its empty state, with the no-praise text read
        // through the application context.
        adapter.setEmptyViewFactory { parent ->
            ListEmptyViewHolder(
                AdapterPostEmptyBinding.inflate(layoutInflater, parent, false)
            ).apply {
                setEmptyText(AppContextHolder.app.getString(StringResourceIds.MyPraiseMeFragment_string_no_praise))
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshPage()
        }
        // Observing with viewLifecycleOwner ties the observer to the view, not the fragment. Each
        // emission replaces the whole list and redraws every row.
        viewModel.getPraiseList().observe(viewLifecycleOwner) {
            adapter.setList(it)
            adapter.notifyDataSetChanged()
        }
        // Only onCount, intentPostDetail and onTopicClick navigate. The other callbacks are empty
        // or defer to the interface defaults.
        adapter.setListener(object : PostItemListener {
            override fun onPostMore(viewObject: PostListViewObject) {
                super.onPostMore(viewObject)
            }

            override fun onPostImageClick(
                viewObject: PostListViewObject,
                images: List<String>,
                position: Int
            ) {
            }

            override fun followUser(
                userId: Int,
                followedAvatarUrl: String,
                followedNickName: String,
                isFollow: Boolean,
                applyId: Int?,
                callback: () -> Unit
            ) {
            }

            override fun onToggle(position: Int, isPraise: Boolean, callBack: () -> Unit) {
            }

            override fun onConfirm(viewObject: PostListViewObject, callback: (() -> Unit)?) {
            }

            override fun onCount(userId: Int) {
                startActivity(UserPageActivity.createIntent(requireContext(), userId))
            }

            override fun onReplyClick(postDetail: PostDetailViewObject) {
                super.onReplyClick(postDetail)
            }

            override fun intentPostDetail(
                vo: PostListViewObject,
                position: Int,
                menu: Int
            ) {
                // An mpId above zero opens the painting screen. Zero or below takes the post
                // detail route through the result launcher.
                if (vo.mpId > 0) {
                    startActivity(NewPaintingDetailActivity.newIntent(requireContext(), vo.mpId))
                } else {
                    // The contract gets the object, its position and a removal callback before the
                    // launch. That way the result handling can drop the row at this position from
                    // the adapter.
                    postDetailContract.setViewObject(vo)
                    postDetailContract.setPosition(position)
                    postDetailContract.setOnRemoveCallback {
                        adapter.removeItem(position)
                    }
                    // Opens the post by taskId with the fixed value 5 as the third argument.
                    launcher.launch(
                        PostDetailActivity.buildIntent(
                            requireContext(),
                            vo.taskId,
                            5
                        )
                    )
                }
            }

            override fun onDrainageClick(bean: PostDrainageExperienceBean) {
                super.onDrainageClick(bean)
            }

            override fun onTopicClick(topicId: Int) {
                startActivity(
                    TopicDetailActivity.newIntent(
                        requireContext(),
                        topicId
                    )
                )
            }

            override fun onDrainageShow(bean: PostDrainageExperienceBean, position: Int) {
                super.onDrainageShow(bean, position)
            }

            override fun onPostExposure(viewObject: PostListViewObject, position: Int) {
                super.onPostExposure(viewObject, position)
            }
        })
    }

    /**
     * Forwards the base class's refresh-finished request to the layout, passing the delay through
     * unchanged.
     */
    override fun finishRefresh(delay: Int) {
        binding.refreshLayout.finishRefresh(delay)
    }

    override fun finishLoadMore(delay: Int) {
        binding.refreshLayout.finishLoadMore(delay)
    }

    /**
     * Only true has an effect: it ends load-more and marks that there is no more data. false
     * leaves the layout as it is.
     */
    override fun setLoadingState(loading: Boolean) {
        if (loading) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMycommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setupList runs before bindViewModel and refreshPage, so the observer and the refresh
     * listeners exist before the first page is requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        bindViewModel(viewModel)
        viewModel.refreshPage()
    }
}
