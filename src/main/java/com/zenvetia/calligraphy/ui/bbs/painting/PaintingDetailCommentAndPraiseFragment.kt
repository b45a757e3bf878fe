/*
 * Shows one tab of a painting detail page, listing comments or praises from a PostDetailViewModel
 * through a PostDetailAdapter. The owner must call setViewModel before the view is created.
 * onViewCreated then registers the observers and builds the adapter, using the tab type that
 * newInstance stores in the arguments. LiveData updates replace the adapter's data, and a
 * login-required event opens a login prompt.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.common.CoreStringRes
import app.userinfo.AppPreferences
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageFragment
import com.zenvetia.calligraphy.ui.bbs.postdetail.DetailTabType
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailAdapter
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel
import com.zenvetia.module.bbs.databinding.FragmentPaintingDetailCommentBinding
import router.RouteNavigator

class PaintingDetailCommentAndPraiseFragment : BBSBasePageFragment() {
    private lateinit var binding: FragmentPaintingDetailCommentBinding
    private lateinit var adapter: PostDetailAdapter
    /**
     * Injected through setViewModel rather than created here; while it is null, no adapter or
     * observers are set up.
     */
    private var viewModel: PostDetailViewModel? = null

    private fun setupRecyclerView() {
        viewModel?.let {
            adapter = PostDetailAdapter(requireContext(), it)
            // valueOf needs the exact DetailTabType name that newInstance stores under this key.
            val typeStr = arguments?.getString("bundleDataExt") ?: ""
            adapter.viewType = DetailTabType.valueOf(typeStr)
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = adapter
        }
    }

    private fun observeViewModel() {
        viewModel?.let {
            // Both base-class bindings need the view model, so they run only when it is set.
            super.bindViewModel(it)
            super.bindRefreshLayout(binding.layoutSmart, it)
        }
        // This observer is registered before the adapter exists. LiveData delivers values only
        // once the view lifecycle has started, which is after onViewCreated has run
        // setupRecyclerView.
        viewModel?.commentsLiveData?.observe(viewLifecycleOwner) {
            // Copies the list so the adapter holds its own ArrayList, separate from the LiveData
            // value.
            adapter.comments = ArrayList(it)
        }

        viewModel?.praiseListLiveData?.observe(viewLifecycleOwner) {
            adapter.praises = it
        }
        viewModel?.loginRequiredLiveData?.observe(viewLifecycleOwner) {
            requireContext().run {
                // Skips the prompt when the context is an Activity that is finishing, so no dialog
                // is shown on a closing window.
                if (this is Activity && this.isFinishing) {
                    return@run
                }
                CommonDialog2.Builder(this)
                    .setTitle(CoreStringRes.core_warm_prompt)
                    .setMessage(CoreStringRes.core_no_permission_prompt)
                    .setNegativeButton(CoreStringRes.recent_watch_right_cancel)
                    .setPositiveButton(CoreStringRes.core_login)
                    .setPositiveListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // Chooses the one-click login route when canLoginFast is true and the
                            // other login route otherwise; both routes receive transmit_action 0.
                            val path =
                                if (AppPreferences.canLoginFast.value) "/dailylogic/OneClickLoginActivity" else "/dailylogic/freeloginactivity"
                            RouteNavigator.getInstance().build(path).withInt(
                                "transmit_action",
                                0
                            ).navigation(this@run)
                        }
                    })
                    .create().show()
            }
        }
    }

    override fun finishRefresh(delay: Int) {
        binding.layoutSmart.finishRefresh(delay)
    }

    override fun finishLoadMore(delay: Int) {
        binding.layoutSmart.finishLoadMore(delay)
    }

    /**
     * Only true is acted on, marking the list as having no more data; false leaves the footer
     * state unchanged.
     */
    override fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.layoutSmart.finishLoadMoreWithNoMoreData()
        }
    }

    companion object {
        /**
         * Stores the tab type by its name so setupRecyclerView can restore it with valueOf.
         */
        fun newInstance(type: DetailTabType) = PaintingDetailCommentAndPraiseFragment().apply {
            arguments = Bundle().apply {
                putString("bundleDataExt", type.name)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaintingDetailCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupRecyclerView()
    }

    /**
     * Triggers a full rebind after the caller changes data the adapter shows; the adapter must
     * already exist from setupRecyclerView.
     */
    fun notifyAdapterChanged() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Must be called before onViewCreated, because the view model is read only during setup.
     */
    fun setViewModel(viewModel: PostDetailViewModel?) {
        this.viewModel = viewModel
    }
}
