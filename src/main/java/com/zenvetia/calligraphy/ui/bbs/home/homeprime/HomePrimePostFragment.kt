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
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostItemListener
import com.zenvetia.calligraphy.ui.bbs.postadapter.bean.PostDrainageExperienceBean
import com.zenvetia.module.bbs.databinding.FragmentHomePrimePostBinding
import kotlinx.coroutines.launch

/**
 * A tab of the find page: the posts chosen for one sku (the SortTabDataObject in the arguments)
 * under its banner, VIP, hot-topic, recommended-course and sub-tab headers. The find page's
 * special tabs extend it and add their own headers.
 */
open class HomePrimePostFragment : BBSBasePageFragment() {

    private val primeViewModel: HomePrimePostViewModel by viewModels { getViewModelFactory(this) }
    private var _binding: FragmentHomePrimePostBinding? = null
    protected val dataBinding: FragmentHomePrimePostBinding
        get() = _binding!!
    private lateinit var adapter: PostAdapter
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null
    private var subNavigationHeader: HomeSubNavigationHeader? = null
    private var firstVisible = true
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

    /**
     * The tab's feed model; a tab with its own feed (the recommend tab) answers its own.
     */
    open fun getViewModel(): HomePrimePostViewModel = primeViewModel

    fun getPostViewModel(): HomePrimePostViewModel = getViewModel()

    fun getSubNavigationHeader(): HomeSubNavigationHeader? = subNavigationHeader

    /** A tap on a drainage-experience row and on its button; nothing by default. */
    open fun onDrainageExperienceClick(item: PostDrainageExperienceBean) {}

    open fun onDrainageExperienceBtnClick(item: PostDrainageExperienceBean, position: Int) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomePrimePostBinding.inflate(inflater, container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getViewModel()
        sortTab?.let { viewModel.selectSortTab(it) }
        initView()
        bindViewModel(viewModel)
        bindRefreshLayout(dataBinding.root, viewModel)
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
        val feedListener = FeedPostListener(this, getViewModel(), pageKey) {
            postShareDialog.show(childFragmentManager, it, 0, pageKey)
        }
        adapter.setCallback(object : PostItemListener by feedListener {
            override fun onExperienceClick(item: PostDrainageExperienceBean) = onDrainageExperienceClick(item)

            override fun onExperienceItemClick(item: PostDrainageExperienceBean, position: Int) =
                onDrainageExperienceBtnClick(item, position)
        })
        setupRecyclerHeader()
        initDefaultContent()
        recycledViewPool?.let { dataBinding.recyclerView.setRecycledViewPool(it) }
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        dataBinding.recyclerView.adapter = adapter
    }

    /**
     * The list's headers; a tab puts its own above them before calling this.
     */
    open fun setupRecyclerHeader() {
        setupHeaderViews()
    }

    /**
     * The banner and VIP headers, the recommended headers, then the sub-tab row.
     */
    open fun setupHeaderViews() {
        adapter.addHeaderView(HomePrimeBanner(requireActivity()).also { it.bind(sortTab?.skuId?.toString().orEmpty()) })
        adapter.addHeaderView(HomeVipHeader(requireActivity(), getViewModel()))
        addRecommendHeaders()
        adapter.addHeaderView(HomeSubNavigationHeader(requireActivity(), getViewModel()).also { subNavigationHeader = it })
    }

    open fun addRecommendHeaders() {
        adapter.addHeaderView(HomePrimeTopicHeader(requireActivity(), getViewModel()))
    }

    /**
     * The sku's hot courses above the posts.
     */
    open fun initDefaultContent() {
        adapter.addHeaderView(HomePrimeHotCourseHeader(requireActivity()).also {
            it.getDataBySku(sortTab?.skuId ?: 0, lifecycleScope)
        })
    }

    /**
     * The first time the tab shows, its page and headers load (onFirstVisible), then the tab's
     * own lazy work runs (onLazyLoad).
     */
    override fun onResume() {
        super.onResume()
        if (firstVisible) {
            firstVisible = false
            onFirstVisible()
            onLazyLoad()
        }
    }

    open fun onFirstVisible() {
        loadData()
    }

    open fun onLazyLoad() {}

    fun loadData() {
        loadPage(getViewModel())
    }

    override fun onDestroyView() {
        subNavigationHeader = null
        _binding = null
        super.onDestroyView()
    }

    override fun setLoadingState(isLoading: Boolean) {
        if (isLoading) dataBinding.root.finishLoadMoreWithNoMoreData() else dataBinding.root.resetNoMoreData()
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
