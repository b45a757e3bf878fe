/*
 * Hosts two pages, mistakes and favorites, each a MistakeFragment that learns which list to show
 * from its "type" argument, with ordDetailId 0. The companion object holds the type strings that
 * AllMistakeNCollectionActivity and the fragments compare against. onCreate wires the back button
 * and the tabs. Selecting a tab sends a tracking event, and onRestart asks the visible fragment to
 * reload. Tab margins are applied after the tabs exist, through reflection on the TabLayout's
 * strip.
 */
package com.zenvetia.course.newquestionlibrary.mistakencollection

import android.os.Bundle
import android.util.TypedValue
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.google.android.material.tabs.TabLayout
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.utils.TrackUtils2
import com.zenvetia.course.R

import kotlinx.android.synthetic.main.activity_mistake_n_collection.*

import java.lang.reflect.Field

class HomeMistakeNCollectionActivity : BaseActivity() {

    private var pagerAdapter: HomePagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mistake_n_collection)
        setupBackButton()
        setupTabs()
    }

    override fun onRestart() {
        super.onRestart()
        findVisibleFragment()?.requestData()
    }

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

    private fun setupBackButton() {
        btn_back.setOnClickListener { finish() }
    }

    private fun setupTabs() {
        // Posted because setupWithViewPager runs later in this method; deferring the call lets the
        // tab views exist before their margins are set.
        tab_layout.post {
            setTabMargins(tab_layout, 30, 30, 0)
        }
        // There are only two pages, so a limit of 2 keeps both alive.
        viewpager.offscreenPageLimit = 2
        viewpager.setScrollable(true)
        pagerAdapter = HomePagerAdapter(supportFragmentManager)
        viewpager.adapter = pagerAdapter
        viewpager.currentItem = 0
        tab_layout.setupWithViewPager(viewpager)
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is the mistakes page because of the order in titles; every other
                // position counts as favorites.
                if (tab.position == 0) {
                    TrackUtils2.trackEvent(this@HomeMistakeNCollectionActivity, "click_mistakes_tag", "mistakes_favorite_page")
                } else {
                    TrackUtils2.trackEvent(this@HomeMistakeNCollectionActivity, "click_favorite_tag", "mistakes_favorite_page")
                }
            }
        })
    }

    /**
     * Reaches the tab strip through reflection and gives every tab view the given margins in dp.
     */
    fun setTabMargins(tabs: TabLayout, leftDip: Int, rightDip: Int, bottomDip: Int) {
        val tabLayoutClass = tabs.javaClass
        var tabStrip: Field? = null
        try {
            // If the field is absent, tabStrip stays null, the strip resolves to null and the loop
            // below runs zero times.
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip")
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
        tabStrip?.isAccessible = true
        val tabStripValue = tabStrip?.get(tabs)
        var tabStripLayout: LinearLayout? = null
        try {
            // as? yields null when the field holds something other than a LinearLayout, which
            // again leaves no children to adjust.
            tabStripLayout = tabStripValue as? LinearLayout
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // Converts dp to pixels for this screen; 30dp at density 2.0 gives 60px.
        val left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip.toFloat(), resources.displayMetrics).toInt()
        val right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip.toFloat(), resources.displayMetrics).toInt()
        val bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomDip.toFloat(), resources.displayMetrics).toInt()
        val childCount = tabStripLayout?.childCount ?: 0
        for (i in 0 until childCount) {
            val child = tabStripLayout?.getChildAt(i)
            child?.setPadding(0, 0, 0, 0)
            // Zero width with weight 1 splits the strip's width evenly between the tabs, and the
            // padding cleared above leaves only these margins around each tab.
            val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            params.leftMargin = left
            params.rightMargin = right
            params.bottomMargin = bottom
            child?.layoutParams = params
            child?.invalidate()
        }
    }

    private inner class HomePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * The array order sets the page order: index 0 is mistakes and index 1 is collect.
         */
        private val titles = arrayOf(
            resources.getString(R.string.mistakes),
            resources.getString(R.string.collect))

        override fun getItem(position: Int): Fragment {
            // Picks the type by comparing the title with the mistakes string; any other title
            // produces a favorite page.
            if (titles[position] == resources.getString(R.string.mistakes)) {
                val fragment = MistakeFragment()
                val bundle = Bundle()
                bundle.putString("type", wrong)
                bundle.putInt("ordDetailId", 0)
                fragment.arguments = bundle
                return fragment
            } else {
                val fragment = MistakeFragment()
                val bundle = Bundle()
                bundle.putString("type", favorite)
                bundle.putInt("ordDetailId", 0)
                fragment.arguments = bundle
                return fragment
            }
        }

        override fun getCount(): Int = titles.size

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }

    companion object {
        private val WRONG_QUESTION_KEY = "WRONG_QUESTION_EXERCISE"
        private val FAVORITE_QUESTION_KEY = "FAVORITE_QUESTION_EXERCISE"

        /**
         * Getters expose the private keys, so callers read them through wrong and favorite.
         */
        val wrong: String
            get() = WRONG_QUESTION_KEY
        val favorite: String
            get() = FAVORITE_QUESTION_KEY

        /** The list pages and their rows compare the "type" argument with these same values. */
        val TYPE_MISTAKE: String
            get() = wrong
        val TYPE_COLLECTION: String
            get() = favorite
    }

    /**
     * Another alias of wrong, reachable as types.MISTAKE.
     */
    object types {
        val MISTAKE: String
            get() = wrong
    }
}
