/*
 * Hosts each find sub-tab fragment in a bare activity against the rule's stub server and checks
 * what its post list shows. show() registers a one-post choiceList answer, adds the fragment,
 * waits until its view model holds posts, and checks that the request carried the tab's sku id.
 * The tests then search the laid-out list rows, flattened by all(), for the tab's header view, and
 * click header entries to see which activity starts.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.HomePrimePostFragment
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.SecondTabEntityObject
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.SortTabDataObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import com.zenvetia.dailystudy.usercenter.ui.main.fund.FundHomeActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy.HealthyRecordActivity
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The find page's psychology, painting, finance and nutrition tabs: their sku's posts under the tab's own header. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FindSubTabsTest {
    @get:Rule
    val rule = FindAppRule()

    @After
    fun forgetTheApp() {
        // AppHolder keeps its first application for the whole run: the next test's application must be its own
        AppHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun show(fragment: HomePrimePostFragment, skuId: Int): HomePrimePostFragment {
        // AppHolder must hold this test's application before the fragment is created; forgetTheApp
        // clears it again after each test.
        AppHolder.getOrCreate(rule.app)
        rule.server.answer("joint/social/task/choiceList", """{"code":200,"msg":"ok","data":{"pageNum":1,"isLastPage":true,
            "list":[{"taskId":21,"content":"一帖","nickName":"甲"}]}}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so requireView works as soon as this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment as Fragment).commitNow()
        rule.waitFor { fragment.getPostViewModel().posts.value.isNotEmpty() }
        // For example, tab(12) must lead to skuType "12" on the last choiceList request.
        assertEquals(skuId.toString(), rule.server.lastRequest("task/choiceList").params()["skuType"])
        return fragment
    }

    /**
     * Flattens a view tree depth first, each parent before its children, so the first match found
     * is the outermost one.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Whether the tab's laid-out list shows a view of the given type. */
    private fun shows(fragment: Fragment, type: Class<out View>): Boolean {
        // The tab's post list is taken to be the first RecyclerView in that order.
        val list = all(fragment.requireView()).first { it is RecyclerView } as RecyclerView
        return rule.rows(list).flatMap { all(it) }.any { type.isInstance(it) }
    }

    /**
     * Every tab gets the same single second-level tab; only the sku id differs between tests.
     */
    private fun tab(skuId: Int) = SortTabDataObject("tab", skuId, 0, 0, listOf(SecondTabEntityObject("PAID", "精选", 0)))

    @Test
    fun thePsychologyTabPutsItsEntriesAboveItsPosts() {
        val fragment = show(PsychologyFragment.newInstance(tab(12)), 12)
        assertTrue(shows(fragment, PsychologyHeaderView::class.java))
    }

    @Test
    fun thePaintingTabPutsItsEntriesAboveItsPosts() {
        val fragment = show(PaintingFragment.newInstance(tab(15)), 15)
        assertTrue(shows(fragment, PaintingHeader::class.java))
    }

    @Test
    fun theFinanceTabsHeaderOpensTheFundPage() {
        val fragment = show(FinancialFragment.newInstance(tab(16)), 16)
        // The header is found among the laid-out rows, so it must sit within the first 1920 pixels
        // of the list.
        val header = rule.rows(all(fragment.requireView()).first { it is RecyclerView } as RecyclerView)
            .flatMap { all(it) }.first { it is InvestmentHeader }
        header.findViewById<View>(com.zenvetia.appblogic.R.id.fund_layout).performClick()
        val opened = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(FundHomeActivity::class.java.name, opened.component?.className)
    }

    @Test
    fun theNutritionTabsHealthRecordEntryOpensTheRecord() {
        val fragment = show(NutritionFragment.newInstance(tab(14)), 14)
        val header = rule.rows(all(fragment.requireView()).first { it is RecyclerView } as RecyclerView)
            .flatMap { all(it) }.first { it is NutritionHeaderView } as NutritionHeaderView
        val entries = rule.rows(all(header).first { it is RecyclerView } as RecyclerView)
        // The entry's row position is taken as its index in the header's DATA_LIST. This holds
        // only while the entry list shows that list in order and the entry has been laid out.
        entries[header.DATA_LIST.indexOf(NutritionType.HEALTH_RECORD)].performClick()
        val opened = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(HealthyRecordActivity::class.java.name, opened.component?.className)
    }
}
