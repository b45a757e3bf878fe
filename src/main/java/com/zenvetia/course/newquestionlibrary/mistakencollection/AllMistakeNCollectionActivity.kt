/*
 * Shows the mistake or favorite questions of the screen's "type", split into one tab per team
 * classification. onCreate reads the "type" extra, creates the presenter and calls showLoading,
 * which asks the presenter for classification data. onTeamDataLoaded stores that list, builds the
 * pager and gives each tab a styled text view; each page is a MistakeFragment that receives the
 * type and its team's ordDetailId. showNoNetwork, showEmptyView and showContent each dismiss the
 * loading dialog and leave exactly one of the no-data, no-network and pager views visible. The
 * adapter, the tab views and the page listener all read classifyList, so it must be set before
 * setupViewPager runs.
 */
package com.zenvetia.course.newquestionlibrary.mistakencollection

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.ui.customView.LoadingDialog
import com.zenvetia.core.utils.TrackUtils2
import com.zenvetia.course.R
import com.zenvetia.course.entity.MistakeClassifyByTeam
import com.zenvetia.course.entity.MistakeCourseUIInterface

import kotlinx.android.synthetic.main.activity_all_mistake_n_collection.*

class AllMistakeNCollectionActivity : BaseActivity(), MistakeCollectionView {

    private var pagerAdapter: TabPagerAdapter? = null
    private var presenter: MistakePresenter? = null
    // Written both when a page is selected and whenever the adapter builds a fragment, so it holds
    // whichever id either path set last.
    var ordDetailId = 0
    // Null until onTeamDataLoaded runs; while null the adapter reports zero pages.
    private var classifyList: List<MistakeClassifyByTeam>? = null
    // Compared with HomeMistakeNCollectionActivity.wrong and favorite; any other value gets no
    // title and no tracking events.
    private var type: String? = null
    private var loadingDialog: LoadingDialog? = null

    // No-op: this activity only consumes team data, and each page's fragment loads its own rows.
    override fun showData(data: MutableList<out MistakeCourseUIInterface>) {
    }

    override fun onTeamDataLoaded(data: MutableList<MistakeClassifyByTeam>) {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
        classifyList = data
        // Must run before the loop, because setupWithViewPager creates the tabs that getTabAt
        // reads.
        setupViewPager()
        val tabCount: Int = data.size
        // Tab count matches the adapter's count because both come from the same list; with 3
        // teams, tabs 0 to 2 get custom views.
        for (i: Int in 0 until tabCount) {
            val tab: TabLayout.Tab? = tab_layout.getTabAt(i)
            tab?.customView = pagerAdapter?.createTabView(i)
            // The pager starts on item 0, so only the first tab gets the selected style at first.
            if (i == 0) {
                // The cast holds because createTabView always returns a TextView.
                val tv = tab?.customView as TextView
                tv.setTextAppearance(activityContext, R.style.TabLayoutSelectedStyle)
            }
        }
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tv = tab.customView as TextView
                tv.setTextAppearance(activityContext, R.style.TabLayoutUnSelectedStyle)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                all_data_viewpager.currentItem = tab.position
                val tv = tab.customView as TextView
                tv.setTextAppearance(activityContext, R.style.TabLayoutSelectedStyle)
                // The event name depends on type, so a wrong-type screen and a favorite-type
                // screen are tracked separately.
                if (type == HomeMistakeNCollectionActivity.wrong) {
                    TrackUtils2.trackEvent(activityContext, "click_package", "mistakes_allsubject_page")
                } else if (type == HomeMistakeNCollectionActivity.favorite) {
                    TrackUtils2.trackEvent(activityContext, "click_package", "favorite_allsubject_page")
                }
            }

        })
    }

    override fun showNoNetwork() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
        all_data_no_data.visibility = View.GONE
        all_data_no_network.visibility = View.VISIBLE
        all_data_viewpager.visibility = View.GONE
    }

    override fun showEmptyView() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
        all_data_no_data.visibility = View.VISIBLE
        all_data_no_network.visibility = View.GONE
        all_data_viewpager.visibility = View.GONE
    }

    override fun showContent() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
        all_data_no_data.visibility = View.GONE
        all_data_no_network.visibility = View.GONE
        all_data_viewpager.visibility = View.VISIBLE
    }

    override fun getActivityContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = intent.getStringExtra("type")
        presenter = MistakePresenterImpl(this)
        setContentView(R.layout.activity_all_mistake_n_collection)
        initViews()
        showLoading()
    }

    // On return to this screen, only the fragment currently visible and resumed reloads its data.
    override fun onRestart() {
        super.onRestart()
        findVisibleFragment()?.requestData()
    }

    private fun setupViewPager() {
        // One offscreen slot per team keeps every team's page alive while swiping.
        all_data_viewpager.offscreenPageLimit = classifyList?.size ?: 0
        all_data_viewpager.setScrollable(true)
        pagerAdapter = TabPagerAdapter(supportFragmentManager)
        all_data_viewpager.adapter = pagerAdapter
        all_data_viewpager.currentItem = 0
        tab_layout.setupWithViewPager(all_data_viewpager)
        all_data_viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Selecting position 2 stores the third team's id; a null list gives 0.
                ordDetailId = classifyList?.get(position)?.ordDetailId ?: 0
                if (type == HomeMistakeNCollectionActivity.wrong) {
                    TrackUtils2.trackEvent(activityContext, "slide_package", "mistakes_allsubject_page")
                } else if (type == HomeMistakeNCollectionActivity.favorite) {
                    TrackUtils2.trackEvent(activityContext, "slide_package", "favorite_allsubject_page")
                }
            }
        })
    }

    override fun showLoading() {
        loadingDialog?.show()
        presenter?.requestClassifyData()
    }

    private fun initViews() {
        // A null type becomes "", which matches neither branch, so the title keeps its layout
        // text.
        when(type ?: "") {
            HomeMistakeNCollectionActivity.wrong -> title_txt.text = getString(R.string.all_mistake)
            HomeMistakeNCollectionActivity.favorite -> title_txt.text = getString(R.string.all_collect)
        }
        loadingDialog = LoadingDialog(this)
        all_data_no_network.setOnRefreshListener {
            // Switches back to the pager view before reloading, so the no-network view disappears
            // while the request runs.
            showContent()
            showLoading()
        }
        btn_back.setOnClickListener { finish() }
    }

    // Returns the first MistakeFragment that reports isVisibleAndResumed, or null when there is
    // none.
    private fun findVisibleFragment(): MistakeFragment? {
        val fragments = supportFragmentManager.fragments
        val count = fragments.size
        for (i in 0 until count) {
            if (fragments[i] is MistakeFragment) {
                val fragment = fragments[i] as MistakeFragment
                if (fragment.isVisibleAndResumed) {
                    return fragments[i] as MistakeFragment
                }
            }
        }
        return null
    }

    private inner class TabPagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // Updates the activity's field first and then copies it into the bundle, so the new
            // fragment gets this position's team id.
            ordDetailId = classifyList?.get(position)?.ordDetailId ?: 0
            val fragment = MistakeFragment()
            val bundle = Bundle()
            bundle.putString("type", type ?: "")
            bundle.putInt("ordDetailId", ordDetailId)
            fragment.arguments = bundle
            return fragment
        }

        override fun getCount(): Int = classifyList?.size ?: 0

        /**
         * Starts in the unselected style; onTeamDataLoaded restyles tab 0, and the tab listener
         * restyles tabs as they change.
         */
        fun createTabView(index: Int): TextView {
            val textView = TextView(activityContext)
            textView.text = classifyList?.get(index)?.title
            textView.setTextAppearance(activityContext, R.style.TabLayoutUnSelectedStyle)
            return textView
        }
    }
}
