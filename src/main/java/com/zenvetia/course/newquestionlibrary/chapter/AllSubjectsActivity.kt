/*
 * Hosts a tab strip over a paging view, with one page per package of the signed-in user. onCreate
 * builds the presenter and asks it for packages. The presenter answers through showPackages,
 * showEmpty or showNetworkError, which switch between the tabs-and-pages content and a no-network
 * or empty layout. Each page is an AllSubjectsFragment given its package's ordDetailId and status
 * through arguments, and those fragments call showContent once their own data arrives. Tab styling
 * is done by hand: every tab gets a custom TextView, and a selection listener swaps its text
 * appearance.
 */
package com.zenvetia.course.newquestionlibrary.chapter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.course.CourseDrawables
import com.zenvetia.course.CourseIds
import com.zenvetia.course.CourseLayouts
import com.zenvetia.course.CourseStrings
import com.zenvetia.course.CourseStyles
import com.zenvetia.course.entity.AllPackageEntity
import com.zenvetia.course.entity.TermEntity
import android.widget.TextView
import kotlinx.android.synthetic.main.activity_all_subjects.*

class AllSubjectsActivity: BaseActivity(),AllSubjectView {
    // Built in initPresenter and reused by the retry action in showNetworkError.
    private var presenter: AllSubjectPresenter? = null
    private var pagerAdapter: TabPagerAdapter? = null
    // Holds this activity so the inner pager adapter can create tab views with it.
    private var activity: Context? = null

    private fun readIntentExtras() {
        intent.getIntExtra("ordDetailId", -1)
    }
    private fun initPresenter() {
        presenter = AllSubjectPresenter(this)
        presenter?.loadPackages( AccountUtils.getUserId(this))
    }

    // The adapter must be on the pager before setupWithViewPager, so the tab layout creates one
    // tab per page; showPackages then decorates those tabs.
    private fun setupViewPager(packages: List<AllPackageEntity>) {
        findViewById<com.zenvetia.core.ui.customView.CustomViewPager>(CourseIds.all_data_viewpager)!!.setScrollable(true)
        pagerAdapter = TabPagerAdapter(supportFragmentManager, packages)
        findViewById<com.zenvetia.core.ui.customView.CustomViewPager>(CourseIds.all_data_viewpager)!!.setAdapter(pagerAdapter)

        findViewById<com.google.android.material.tabs.TabLayout>(CourseIds.tab_layout)!!.setupWithViewPager(findViewById<com.zenvetia.core.ui.customView.CustomViewPager>(CourseIds.all_data_viewpager))
        findViewById<com.zenvetia.core.ui.customView.CustomViewPager>(CourseIds.all_data_viewpager)!!.currentItem = 0
    }



    // Hides the tabs and pages and shows the no-network layout. Its refresh action reloads
    // packages, which comes back through these same show methods; hasError is not read.
    override fun showNetworkError(hasError: Boolean) {
        //has no not activity alive
        if (isFinishing || isDestroyed)return
        tab_layout!!.visibility= View.GONE
        line!!.visibility= View.GONE
        all_data_viewpager!!.visibility= View.GONE
        all_data_no_network!!.visibility= View.VISIBLE
        all_data_no_network!!.setOnRefreshListener {
            presenter?.loadPackages( AccountUtils.getUserId(this@AllSubjectsActivity))
        }
    }

    // Called by the page fragments when their terms arrive, undoing a network-error or empty state
    // shown here.
    fun showContent() {
        tab_layout!!.visibility= View.VISIBLE
        line!!.visibility= View.VISIBLE
        all_data_viewpager!!.visibility= View.VISIBLE
        all_data_no_network!!.visibility= View.GONE
    }

    override fun showPackages(packages: List<AllPackageEntity>?) {
        // A null or empty package list leaves the current views as they are.
        if (CollectionUtils.isEmpty(packages))return
        //has no not activity alive
        if (isFinishing || isDestroyed)return
        all_data_no_network!!.visibility= View.GONE
        tab_layout!!.visibility= View.VISIBLE
        line!!.visibility= View.VISIBLE
        all_data_viewpager!!.visibility= View.VISIBLE
        // The isEmpty check above guarantees packages is non-null here.
        setupViewPager(packages!!)
        // Tabs share indexes with packages because setupWithViewPager made one tab per page. For
        // example, with 3 packages, tabs 0 to 2 each get an unselected TextView, and tab 0 is then
        // restyled as selected because it is the current page.
        for (i in packages.indices){
            val tab = tab_layout!!.getTabAt(i)
            tab?.setCustomView(pagerAdapter?.createTabView(i))
            if (i == 0) {
                val text = tab?.customView as TextView
                TextViewCompat.setTextAppearance(text, CourseStyles.TabLayoutSelectedStyle)
            }
        }
        // Keeps text styles in step with the selection. Tabs without a custom view are ignored,
        // and selecting a tab also moves the pager to its position.
        tab_layout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.customView == null)return
                all_data_viewpager!!.setCurrentItem(tab.position)

                val text = tab.customView as TextView
                TextViewCompat.setTextAppearance(text, CourseStyles.TabLayoutSelectedStyle)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab?.customView == null)return
                val text = tab.customView as TextView
                TextViewCompat.setTextAppearance(text, CourseStyles.TabLayoutUnSelectedStyle)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    override fun showTerms(terms: List<TermEntity>?, currentTerm: Int) {

    }

    // Works like the network-error view, but with the empty picture and tip. The button is hidden,
    // so nothing can be reloaded from this state; empty is not read.
    override fun showEmpty(empty: Boolean) {
        //has no not activity alive
        if (isFinishing || isDestroyed)return
        tab_layout!!.visibility= View.GONE
        line!!.visibility= View.GONE
        all_data_viewpager!!.visibility= View.GONE
        all_data_no_network!!.visibility= View.VISIBLE
        all_data_no_network!!.setNoNetworkPicture(CourseDrawables.zenvetia_empty_pic)
        all_data_no_network!!.setNoNetworkTips("\u5168\u90e8\u79d1\u76ee\u7a7a\u7a7a\u5982\u4e5f")
        all_data_no_network!!.setButtonVisible(false)
    }

    // Loading starts last, after the title is set; results arrive through the view callbacks
    // above.
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(CourseLayouts.activity_all_subjects)
        super.onCreate(savedInstanceState)
        activity = this@AllSubjectsActivity
        readIntentExtras()
        setToolbarTitle(getString(CourseStrings.chapter_title_name))
        initPresenter()
    }

    /**
     * tab ViewPager Adapter
     */
    private inner class TabPagerAdapter(fm: FragmentManager, private val packages: List<AllPackageEntity>) : FragmentPagerAdapter(fm) {
        /**
         * Creates a new fragment for each position, carrying that package's id and status, which
         * the fragment reads back in readArguments.
         */
        override fun getItem(position: Int): Fragment {
            val fragment: Fragment = AllSubjectsFragment()
            val args = Bundle()
            args.putInt("ordDetailId", packages[position].ordDetailId)
            args.putString("packageStatus", packages[position].stuPackageStatus)
            fragment.setArguments(args)
            return fragment
        }

        override fun getCount(): Int {
            return packages.size
        }

        /**
         * Tabs start in the unselected style; showPackages and the selection listener restyle them
         * later.
         */
        fun createTabView(position: Int):TextView {
            val textView = TextView(activity)
            textView.text = packages[position].projectSecondName
            TextViewCompat.setTextAppearance(textView, CourseStyles.TabLayoutUnSelectedStyle)
            return textView
        }

    }

}
