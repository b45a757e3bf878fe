/*
 * Builds the focus feed. onViewCreated makes a PostAdapter with an empty notice, then wires one
 * FeedPostListener to both the posts and the HomeFocusHeader. It attaches the optional shared
 * pool, observes viewModel.posts and then calls refresh. Each change of the posts replaces the
 * adapter's list, while refresh and load-more states come back through the base class's
 * bindRefreshLayout and the three overrides at the end. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homefocus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.StringResourceIds
import com.zenvetia.calligraphy.ui.bbs.getViewModelFactory
import com.zenvetia.calligraphy.ui.bbs.home.FeedPostListener
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageFragment
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostAdapter
import com.zenvetia.module.bbs.databinding.FragmentHomeFocusBinding

/**
 * The focus page of the community: the posts of the users one follows, or, when there are none,
 * the recommended users above the recommended posts.
 */
class HomeFocusFragment : BBSBasePageFragment() {

    private val viewModel: HomeFocusViewModel by viewModels { getViewModelFactory(this) }
    private var _binding: FragmentHomeFocusBinding? = null
    /**
     * Throws outside the view's lifetime; the callbacks that may arrive late read _binding
     * instead.
     */
    private val binding: FragmentHomeFocusBinding
        get() = _binding!!
    private lateinit var adapter: PostAdapter
    private var sharedViewPool: RecyclerView.RecycledViewPool? = null
    private val pageKey = "shequ_gzlist"

    /**
     * The pool that the pages of the find tab share; set before the view is created.
     */
    fun setSharedViewPool(pool: RecyclerView.RecycledViewPool) {
        sharedViewPool = pool
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeFocusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = PostAdapter(
            requireActivity(),
            pageKey,
            showEmpty = true,
            emptyNotice = getString(StringResourceIds.HomeFocusFragment_string_no_focus),
            showFollow = true,
            scope = lifecycleScope
        )
        val listener = FeedPostListener(this, viewModel, pageKey) {
            // Opens the share dialog for the tapped post and passes this page's key with it.
            postShareDialog.show(childFragmentManager, it, 0, pageKey)
        }
        adapter.setCallback(listener)
        adapter.addHeaderView(HomeFocusHeader(requireActivity(), viewModel, listener))
        // Attached before the adapter is set, so the first rows can come from the shared pool.
        // Without a pool from setSharedViewPool, the list keeps its own.
        sharedViewPool?.let { binding.recyclerView.setRecycledViewPool(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        bindViewModel(viewModel)
        bindRefreshLayout(binding.refreshLayout, viewModel)
        // Each emission is copied into a new mutable list, so the adapter never holds the view
        // model's list object.
        viewModel.posts.observe(viewLifecycleOwner) { adapter.setPostList(it.toMutableList()) }
        // Runs after the observer is in place, so the refreshed posts reach it.
        viewModel.refresh()
    }

    override fun onDestroyView() {
        // Cleared before super, so the fragment stops holding the destroyed views.
        _binding = null
        super.onDestroyView()
    }

    override fun setLoadingState(isLoading: Boolean) {
        if (isLoading) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.resetNoMoreData()
    }

    override fun finishRefresh(delayed: Int) {
        _binding?.refreshLayout?.finishRefresh(delayed)
    }

    override fun finishLoadMore(delayed: Int) {
        _binding?.refreshLayout?.finishLoadMore(delayed)
    }
}
