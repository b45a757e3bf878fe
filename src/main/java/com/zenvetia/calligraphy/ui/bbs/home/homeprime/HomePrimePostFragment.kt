package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.ui.bbs.getViewModelFactory
import com.zenvetia.calligraphy.ui.bbs.home.FeedPostListener
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageFragment
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostAdapter
import com.zenvetia.module.bbs.databinding.FragmentHomePrimePostBinding
import kotlinx.coroutines.launch

/**
 * A tab of the find page: the posts chosen for one sku (the SortTabDataObject in the arguments)
 * under its banner, VIP, hot-topic, recommended-course and sub-tab headers. The find page's
 * special tabs extend it and add their own headers.
 */
open class HomePrimePostFragment : BBSBasePageFragment() {

    private val viewModel: HomePrimePostViewModel by viewModels { getViewModelFactory(this) }
    private var _binding: FragmentHomePrimePostBinding? = null
    protected val binding: FragmentHomePrimePostBinding
        get() = _binding!!
    private lateinit var adapter: PostAdapter
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null
    private val pageKey = "discovery_homepage"

    private val sortTab: SortTabDataObject? by lazy {
        arguments?.getParcelable<SortTabDataObject>("bundleDataExt")
    }

    /**
     * The pool that the find page's tabs share; set before the view is created.
     */
    fun setRecycledViewPool(pool: RecyclerView.RecycledViewPool) {
        recycledViewPool = pool
    }

    fun getPostAdapter(): PostAdapter = adapter

    fun getPostViewModel(): HomePrimePostViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomePrimePostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sortTab?.let { viewModel.selectSortTab(it) }
        initView()
        bindViewModel(viewModel)
        bindRefreshLayout(binding.root, viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.posts.collect { adapter.setPostList(it.toMutableList()) }
            }
        }
    }

    /**
     * Builds the list and its headers; subclasses add theirs after calling this.
     */
    open fun initView() {
        adapter = PostAdapter(requireActivity(), pageKey, showEmpty = true, showFollow = true, scope = lifecycleScope)
        adapter.setCallback(FeedPostListener(this, viewModel, pageKey) {
            postShareDialog.show(childFragmentManager, it, 0, pageKey)
        })
        setupHeaderViews()
        initDefaultContent()
        recycledViewPool?.let { binding.recyclerView.setRecycledViewPool(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    /**
     * The banner and VIP headers, the recommended headers, then the sub-tab row.
     */
    open fun setupHeaderViews() {
        adapter.addHeaderView(HomePrimeBanner(requireActivity()).also { it.bind(sortTab?.skuId?.toString().orEmpty()) })
        adapter.addHeaderView(HomeVipHeader(requireActivity(), viewModel))
        addRecommendHeaders()
        adapter.addHeaderView(HomeSubNavigationHeader(requireActivity(), viewModel))
    }

    open fun addRecommendHeaders() {
        adapter.addHeaderView(HomePrimeTopicHeader(requireActivity(), viewModel))
    }

    /**
     * The sku's hot courses above the posts.
     */
    open fun initDefaultContent() {
        adapter.addHeaderView(HomePrimeHotCourseHeader(requireActivity()).also {
            it.getDataBySku(sortTab?.skuId ?: 0, lifecycleScope)
        })
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun setLoadingState(isLoading: Boolean) {
        if (isLoading) binding.root.finishLoadMoreWithNoMoreData() else binding.root.resetNoMoreData()
    }

    override fun finishRefresh(delayed: Int) {
        _binding?.root?.finishRefresh(delayed)
    }

    override fun finishLoadMore(delayed: Int) {
        _binding?.root?.finishLoadMore(delayed)
    }

    companion object {
        fun newInstance(sort: SortTabDataObject): HomePrimePostFragment =
            HomePrimePostFragment().apply {
                arguments = Bundle().apply { putParcelable("bundleDataExt", sort) }
            }
    }
}
