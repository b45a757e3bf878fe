package com.zenvetia.calligraphy.ui.bbs.home.homefocus

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.StringResourceIds
import app.userinfo.AppPreferences
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.ui.bbs.getViewModelFactory
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageFragment
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostAdapter
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostItemListener
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.module.bbs.databinding.FragmentHomeFocusBinding
import core.R as CoreR
import kotlinx.coroutines.launch

/**
 * The focus page of the community: the posts of the users one follows, or, when there are none,
 * the recommended users above the recommended posts.
 */
class HomeFocusFragment : BBSBasePageFragment(), PostItemListener {

    private val viewModel: HomeFocusViewModel by viewModels { getViewModelFactory(this) }
    private var _binding: FragmentHomeFocusBinding? = null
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
        adapter.setCallback(this)
        adapter.addHeaderView(HomeFocusHeader(requireActivity(), viewModel, this))
        sharedViewPool?.let { binding.recyclerView.setRecycledViewPool(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        bindViewModel(viewModel)
        bindRefreshLayout(binding.refreshLayout, viewModel)
        viewModel.posts.observe(viewLifecycleOwner) { adapter.setPostList(it.toMutableList()) }
        viewModel.refresh()
    }

    override fun onDestroyView() {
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

    /**
     * Logged-out users get the login prompt instead, and false comes back.
     */
    private fun checkLogin(): Boolean {
        if (AppPreferences.loginStatus.value) {
            return true
        }
        val host = requireActivity()
        if (!host.isFinishing) {
            CommonDialog2.Builder(host)
                .setTitle(CoreR.string.core_warm_prompt)
                .setMessage(CoreR.string.core_no_permission_prompt)
                .setNegativeText(CoreR.string.recent_watch_right_cancel)
                .setPositiveText(CoreR.string.core_login)
                .setPositiveClickListener(FocusListViewHolder.LoginClickListener(0, host))
                .build()
                .show()
        }
        return false
    }

    override fun intentPostDetail(viewObject: PostListViewObject, pos: Int, extra: Int) {
        ARouter.getInstance().build("/newbbs/post").withInt("bundleDataExt", viewObject.taskId).navigation(requireActivity())
    }

    override fun onCount(count: Int) {
        ARouter.getInstance().build("/newbbs/UserPageActivity").withInt("bundleDataExt", count).navigation(requireActivity())
    }

    override fun onPostImageClick(post: PostListViewObject, picUrls: List<String>, position: Int) {
        intentPostDetail(post, position, 0)
    }

    override fun followUser(
        followUserId: Int,
        nickName: String,
        userImageUrl: String,
        followed: Boolean,
        adapterPosition: Int?,
        successCallback: () -> Unit
    ) {
        if (!checkLogin()) return
        lifecycleScope.launch {
            val resp = if (followed) viewModel.api.requestFollowUser(followUserId, pageKey, "1")
            else viewModel.api.requestUnFollowUser(followUserId)
            if (resp.isSuccess) successCallback() else viewModel.toastMessage.postValue(resp.error)
        }
    }

    override fun onToggle(position: Int, toggle: Boolean, onSuccess: () -> Unit) {
        if (!checkLogin()) return
        lifecycleScope.launch {
            val resp = if (toggle) viewModel.api.requestPraisePost(position) else viewModel.api.requestUnPraisePost(position)
            if (resp.isSuccess) onSuccess() else viewModel.toastMessage.postValue(resp.error)
        }
    }

    override fun onConfirm(viewObject: PostListViewObject, callback: (() -> Unit)?) {
        if (!checkLogin()) return
        postShareDialog.show(childFragmentManager, viewObject, 0, pageKey)
    }

    override fun onTopicClick(topicId: Int) {
        ARouter.getInstance().build("/newbbs/ClockInTopicActivity").withInt("bundleDataExt", topicId).navigation(requireActivity())
    }
}
