/*
 * Shows a tabbed discovery page whose tabs come from FindPageViewModel. Each resume requests the
 * page config, and the observer rebuilds the pager adapter from the emitted tab list. The adapter
 * picks a page fragment per tab by its skuId and gives every page one shared RecycledViewPool. A
 * publish button opens the post editor after a login check. The ad list for the host tab gains a
 * course recommendation dialog from one of two sources.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.common.ToastUtils
import app.res.StringResources
import com.zenvetia.appblogic.databinding.FindFragmentBinding
import com.zenvetia.calligraphy.base.OnPageChangeSelectListener
import com.zenvetia.calligraphy.base.ad.ADWrap as AdWrap
import com.zenvetia.calligraphy.ui.bbs.advertise.AdPosition
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseViewModel
import com.zenvetia.calligraphy.ui.bbs.home.homefocus.HomeFocusFragment
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.HomePrimePostFragment
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.SortTabDataObject
import com.zenvetia.calligraphy.ui.bbs.send.SendStationPostActivity
import com.zenvetia.calligraphy.utils.LoginChecker
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.HomeActivity
import com.zenvetia.dailystudy.HomeTabFragment
import com.zenvetia.dailystudy.learn.vm.LearnViewModel
import com.zenvetia.dailystudy.quality.CourseRecommendDialog
import com.zenvetia.dailystudy.quality.entity.CourseRecommendEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel.FindPageViewModel

class FindFragment : HomeTabFragment() {

    /**
     * Set only between onCreateView and onDestroyView. The observer is bound to
     * viewLifecycleOwner, so its `!!` accesses stop running before the binding is cleared.
     */
    private var binding: FindFragmentBinding? = null

    private val pageViewModel by lazy {
        ViewModelProvider(this)[FindPageViewModel::class.java]
    }

    private var pagerAdapter: FindPagerAdapter? = null

    private val learnViewModel: LearnViewModel by lazy {
        ViewModelProvider(requireActivity())[LearnViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FindFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs again on every emission. A new FindPagerAdapter replaces the old one each time, so the
     * tab layout and the current page are rebuilt from the latest list.
     */
    private fun observeSortTabs() {
        pageViewModel.getSortTabs().observe(viewLifecycleOwner) {
            // A null or empty list only shows a toast. Whatever pager and tabs were set up before
            // stay as they are.
            if (it.isNullOrEmpty()) {
                ToastUtils.show(
                    requireContext(),
                    getString(StringResources.al_daily_luck_failed)
                )
                return@observe
            }
            if (it.size <= 1) {
                binding!!.tabLayout.visibility = View.GONE
            } else {
                binding!!.tabLayout.visibility = View.VISIBLE
            }
            pagerAdapter = FindPagerAdapter(childFragmentManager, it)
            binding!!.viewPager.adapter = pagerAdapter
            binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)
            // Setting the limit to the tab count keeps every page attached. With 5 tabs, all 5
            // page fragments stay alive instead of being destroyed when swiped away.
            binding!!.viewPager.offscreenPageLimit = it.size
            // The first tab with checked == 1 becomes the initial page. If no tab matches,
            // indexOfFirst gives -1 and the pager keeps its default position.
            var focusPosition = it.indexOfFirst { tab ->
                tab.checked == 1
            }
            if (focusPosition >= 0) {
                binding!!.viewPager.currentItem = focusPosition
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Triggers a reload on each resume. The result reaches the pager through the observer set
        // up in observeSortTabs.
        pageViewModel.getFindPageConfig()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSortTabs()
        binding!!.ivAdd.setOnClickListener {
            onPublishClick(it)
        }
        binding!!.viewPager.addOnPageChangeListener(object : OnPageChangeSelectListener() {
            override fun onPageSelected(position: Int) {
                // Indexes into the latest emitted tab list. Position 2 therefore reports the skuId
                // of the third tab in that list.
                pageViewModel.getSortTabs().value?.let { list ->
                    StatisticsHelper.recordAction(
                        "click_top_sku",
                        "homepage",
                        list[position].skuId.toString()
                    )
                }
            }
        })
        StatisticsHelper.recordAction("homepage_fabu_show", "homepage")
    }

    private fun onPublishClick(view: View) {
        // When the check returns true, the method stops before opening SendStationPostActivity or
        // recording the click action.
        if (LoginChecker.checkLoginAndPrompt(requireContext())) {
            return
        }
        startActivity(Intent(requireContext(), SendStationPostActivity::class.java))
        StatisticsHelper.recordAction("homepage_fabu_click", "homepage")
    }

    override fun showAd(ad: AdWrap?) {
        super.showAd(ad)
        // Only when no ad is shown and the fragment is added and resumed does it ask the host for
        // the learn guide. A host that isn't HomeActivity is skipped by the safe cast.
        if (ad == null && isAdded && isResumed) {
            (requireActivity() as? HomeActivity)?.showLearnGuide()
        }
    }

    /**
     * Created on first use and passed to every page fragment the adapter builds, so lists in
     * different tabs share one pool of recycled views.
     */
    val recycledViewPool: RecyclerView.RecycledViewPool by lazy {
        RecyclerView.RecycledViewPool()
    }

    private val advertiseViewModel: AdvertiseViewModel by viewModels()

    /**
     * Extends the base ad list with at most one course dialog. If the first source yields a
     * non-empty plan list, the dialog is added and the method returns at once. Otherwise it loads
     * banners and turns them into courses. The dialog's callback passes its state to
     * finishOneTimeAdDialog.
     */
    override suspend fun loadAdList(): MutableList<AdWrap> {
        val allAdList = super.loadAdList()
        pageViewModel.getAdPlanList(AdPosition.AD_APP_OPEN_SHOW_COURSE)?.let {
            if (it.isNotEmpty()) {
                allAdList.add(
                    AdWrap(
                        CourseRecommendDialog.newInstance(it.toMutableList() as ArrayList<CourseRecommendEntity>) { state ->
                            adDialogManager().finishOneTimeAdDialog(state)
                        },
                        1
                    )
                )
                return allAdList
            }
        }
        // Reached only when the first source returned null or an empty list.
        val banners = advertiseViewModel.loadAdPlan(AdPosition.AD_APP_OPEN_SHOW_COURSE, "-1")
        if (!banners.isNullOrEmpty()) {
            val courses = pageViewModel.getCourseRecommend(banners)
            if (!courses.isNullOrEmpty()) {
                allAdList.add(
                    AdWrap(
                        CourseRecommendDialog.newInstance(courses.toMutableList() as ArrayList<CourseRecommendEntity>) { state ->
                            adDialogManager().finishOneTimeAdDialog(state)
                        },
                        1
                    )
                )
            }
        }
        return allAdList
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the selected page reaches the resumed
     * state, and the others are held at started.
     */
    inner class FindPagerAdapter(
        fragmentManager: FragmentManager,
        private val tabList: List<SortTabDataObject>,
    ) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private var currentFragment: Fragment? = null

        // Counts tabs other than the focus tab (-1) and sku 0
        fun hasMinimumTabs(): Boolean {
            // A null skuId passes this filter. For skuIds [-1, null, 2, 5, 8], four tabs remain,
            // so the result is true.
            return tabList.filter { it.skuId != -1 && it.skuId != 0 }.size >= 4
        }

        override fun getCount(): Int = tabList.size

        // Pages are tagged by the tab's skuId instead of its position, so a reordered or changed
        // tab list does not reattach another tab's page.
        override fun getItemId(position: Int): Long =
            tabList[position].skuId?.toLong() ?: Long.MAX_VALUE

        /**
         * Chooses the page class by skuId. The listed ids get their own fragment, and null gets
         * RecommendFragment along with the hasMinimumTabs flag. Any other id falls through to
         * HomePrimePostFragment. The focus page takes the pool through setSharedViewPool rather
         * than setRecycledViewPool.
         */
        override fun getItem(position: Int): Fragment {
            when (tabList[position].skuId) {
                -1 -> {
                    return HomeFocusFragment().also {
                        it.setSharedViewPool(recycledViewPool)
                    }
                }

                2 -> {
                    return FinancialFragment.newInstance(tabList[position]).also {
                        it.setRecycledViewPool(recycledViewPool)
                    }
                }

                15 -> {
                    return PaintingFragment.newInstance(tabList[position]).also {
                        it.setRecycledViewPool(recycledViewPool)
                    }
                }

                12 -> {
                    return PsychologyFragment.newInstance(tabList[position]).also {
                        it.setRecycledViewPool(recycledViewPool)
                    }
                }

                21 -> {
                    return ZhouYiFragment.newInstance(tabList[position]).also {
                        it.setRecycledViewPool(recycledViewPool)
                    }
                }

                24 -> {
                    return NutritionFragment.newInstance(tabList[position]).also {
                        it.setRecycledViewPool(recycledViewPool)
                    }
                }

                null -> {
                    return RecommendFragment.newInstance(tabList[position], hasMinimumTabs()).also {
                        it.setRecycledViewPool(recycledViewPool)
                    }
                }
            }

            return HomePrimePostFragment.newInstance(tabList[position]).also {
                it.setRecycledViewPool(recycledViewPool)
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            // A tab with no name gets an empty title instead of null.
            return tabList[position].skuName ?: ""
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            super.setPrimaryItem(container, position, `object`)
            // Records the page the pager reports as primary. An object that isn't a Fragment is
            // stored as null.
            currentFragment = `object` as? Fragment
        }
    }

    fun scrollToSku(skuId: Int) {
        // Reads the last tab list the view model emitted. Before any list exists, the method
        // returns without moving the pager.
        val tabs = pageViewModel.getSortTabs().value
        if (tabs.isNullOrEmpty()) {
            return
        }
        var index = tabs.indexOfFirst { tab ->
            tab.skuId == skuId
        }
        // An unknown skuId falls back to position 1. If skuId 99 isn't in the list, the second tab
        // is selected.
        if (index <= -1) index = 1
        binding!!.viewPager.currentItem = index
    }

    companion object {

        fun createFragment(): FindFragment {
            return FindFragment()
        }
    }

}
