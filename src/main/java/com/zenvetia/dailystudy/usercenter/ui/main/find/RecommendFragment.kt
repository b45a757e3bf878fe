/*
 * Shows the recommend feed as a post list with a tool header on top, reusing the parent fragment's
 * paging but supplying its own post view model. Clicks on drainage experience posts send
 * logged-out users to login; for logged-in users they open the item's web page and sign the user
 * up in a coroutine. A broadcast receiver, registered in onCreate and removed in onDestroy, tells
 * the header to update its tools. Two activity launchers refresh either the header's tools or the
 * whole list when their screens return. The lateinit header is set in setupRecyclerHeader and then
 * used by onResume, loadPage and the receiver.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.UserUtils
import app.resources3.AppRouter
import com.zenvetia.calligraphy.base.AuthBroadcastActions
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.HomePrimePostFragment
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.HomePrimePostViewModel
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.HomeRecommendPostViewModel
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.SortTabDataObject
import com.zenvetia.calligraphy.ui.bbs.interest.UserInterestSelectActivity
import com.zenvetia.calligraphy.ui.bbs.interest.UserInterestViewModel
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel
import com.zenvetia.calligraphy.ui.bbs.postadapter.bean.PostDrainageExperienceBean
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.learn.vm.PackageInfoViewModel
import com.zenvetia.dailystudy.usercenter.ui.main.recommend.ToolServiceAdapter
import kotlinx.coroutines.launch
import web.WebPageBuilder

class RecommendFragment : HomePrimePostFragment(){

    private val userInterestViewModel by viewModels<UserInterestViewModel>()

    /**
     * Built by the shared factory and returned from getViewModel, so the parent's paging runs on
     * this recommend model.
     */
    private val homeRecommendPostViewModel by viewModels<HomeRecommendPostViewModel> {
        ViewModelFactories.createViewModelFactory(this)
    }

    private val packageViewModel by viewModels<PackageInfoViewModel>()

    override fun getViewModel(): HomePrimePostViewModel {
        return homeRecommendPostViewModel
    }

    /**
     * Every logged-in tap on the post body opens the page and signs up, whatever isSignUp holds; a
     * null h5Url becomes an empty URL.
     */
    override fun onDrainageExperienceClick(item: PostDrainageExperienceBean) {
        val isLogin = UserUtils.isLogin(context)
        if (!isLogin ) {
            AppRouter.openLoginDefault(context)
        } else {
            WebPageBuilder().setUrl(item.h5Url ?: "").navigate()
            lifecycleScope.launch {
                packageViewModel.signUpDrainageExperience(item.id)
            }
        }
    }

    override fun onDrainageExperienceBtnClick(item: PostDrainageExperienceBean, position: Int) {
        val isLogin = UserUtils.isLogin(context)
        if (!isLogin) {
            AppRouter.openLoginDefault(context)
        } else {
            // 0 代表未报名
            if (item.isSignUp != null && item.isSignUp == 0) {
                WebPageBuilder().setUrl(item.h5Url ?: "").navigate()
                lifecycleScope.launch {
                    packageViewModel.signUpDrainageExperience(item.id)
                }
            }
        }
    }

    override fun onRefreshData(viewModel: PageViewModel) {
        super.onRefreshData(viewModel)
        // Sends the page number as text, so pageNum 3 is logged as "3".
        StatisticsHelper.trackEvent("45", "shequ_list", viewModel.pageNum.toString())
    }

    companion object {
        /**
         * The sort tab and sign flag go into the fragment arguments under fixed keys, so they
         * survive when the framework recreates the fragment.
         */
        fun newInstance(sort: SortTabDataObject, showSign :Boolean): RecommendFragment {
            return RecommendFragment().apply {
                val args = Bundle().apply {
                    putParcelable("bundleDataExt", sort)
                    putBoolean("bundleDataExt1", showSign)
                }
                arguments = args
            }
        }
    }

    /**
     * Runs whatever the result code is: it turns tool edit mode off and reloads the header's tool
     * list.
     */
    private fun onSignResult(result: ActivityResult) {
        ToolServiceAdapter.setEditMode(false)
        recommendHeader.refreshToolList()
    }

    private lateinit var recommendHeader: RecommendHeader

    /**
     * Either action, the sign refresh or a login success, makes the receiver call
     * notifyToolsChanged.
     */
    private var signFilter = IntentFilter().apply {
        addAction("com.zenvetia.app.INTEGRAL_CLICK_SIGN_NEED_REFRESH_ACTION")
        addAction(AuthBroadcastActions.instance.getLoginSuccessAction())
    }

    private val signReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            recommendHeader.notifyToolsChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, so the two calls must stay matched.
        requireContext().registerReceiver(signReceiver, signFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        requireContext().unregisterReceiver(signReceiver)
    }

    override fun onResume() {
        super.onResume()
        StatisticsHelper.trackEvent("discovery_homepage", "homepage")
        // Login status is checked again on every resume, for example after coming back from the
        // login screen.
        recommendHeader.refreshLoginStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no sub-navigation header, no listener is set.
        getSubNavigationHeader()?.setMoreClickListener {
            val isLogin = UserUtils.isLogin(requireContext())
            if (!isLogin) {
                AppRouter.openLoginDefault(requireContext())
            } else {
                StatisticsHelper.trackEvent("homepage_xuanxingqu_click", "homepage")
                // The result arrives in onInterestResult.
                interestLauncher.launch(
                    UserInterestSelectActivity.createIntent(
                        requireContext()
                    )
                )
            }
        }
    }

    override fun onLazyLoad() {
        loadData()
    }

    /**
     * Left empty and without a super call, so the parent's first-visible step does not run.
     */
    override fun onFirstVisible() {

    }

    override fun loadPage(viewModel: PageViewModel) {
        super.loadPage(viewModel)
        // The header reloads its data each time the parent loads a page.
        recommendHeader.getData()
    }

    override fun setupRecyclerHeader() {
        // Uses the sort tab value at this moment and hands over refreshLauncher. The header is
        // added before super runs, so it is already in the adapter during the parent's setup.
        recommendHeader = RecommendHeader(requireContext(), getPostViewModel().sortTab.value,refreshLauncher)
        getPostAdapter().addHeaderView(recommendHeader)
        getPostAdapter().setShowHeader(true)
        super.setupRecyclerHeader()
    }

    /**
     * Both launchers are registered as property initializers, that is, while the fragment is being
     * created, which registerForActivityResult requires.
     */
    private val refreshLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSignResult(it)
        }

    private val interestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult() ) {
        onInterestResult(it)
    }

    private fun onInterestResult(result:ActivityResult) {
        // Only RESULT_OK triggers a pull-to-refresh. A cancelled selection leaves the list
        // unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            dataBinding.smartRefresh.autoRefresh()
        }
    }
}
