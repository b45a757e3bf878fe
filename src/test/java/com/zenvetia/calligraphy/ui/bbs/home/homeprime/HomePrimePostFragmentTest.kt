/*
 * Tests HomePrimePostFragment and HomePrimeTopicHeader with FindAppRule's stub server. The first
 * test hosts the fragment in a bare AppCompatActivity's content view. It stubs choiceList with two
 * posts, waits for the adapter to hold them, and checks the item counts and the query the fragment
 * sent. The second test skips the network: it sets the view model's hotTopics value directly and
 * counts the header's topic views. Each test creates the AppHolder and the After method clears it.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.app.Application
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.bbs.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A find-page tab: the chosen posts of its sku and first sub-tab, under the tab's headers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomePrimePostFragmentTest {
    /**
     * The rule supplies the application, the stub server and waitFor.
     */
    @get:Rule
    val rule = FindAppRule()

    @After
    fun forgetTheApp() {
        // AppHolder keeps its first application for the whole run: the next test's application must be its own
        AppHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theTabShowsItsSkusChosenPostsBelowItsHeaders() {
        AppHolder.getOrCreate(rule.app)
        rule.server.answer(
            "joint/social/task/choiceList",
            """{"code":200,"msg":"ok","data":{"pageNum":1,"isLastPage":true,"list":[
                {"taskId":11,"content":"临帖一","nickName":"甲"},{"taskId":12,"content":"临帖二","nickName":"乙"}]}}"""
        )
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The sort tab's skuId is 3 and its one sub-tab has course type PAID; both must reach the
        // request, as the skuType and courseType checks at the end show.
        val fragment = HomePrimePostFragment.newInstance(
            SortTabDataObject("书法", 3, 1, 0, listOf(SecondTabEntityObject("PAID", "精选", 0)))
        )
        // commitNow attaches the fragment and creates its view before the wait starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The wait ends as soon as both posts are in, and the exact check below catches any extra
        // item.
        rule.waitFor { fragment.getPostAdapter().getContentItemCount() >= 2 }

        val adapter = fragment.getPostAdapter()
        assertEquals(2, adapter.getContentItemCount())
        // itemCount counts headers and posts, so with h headers it must be h + 2.
        assertEquals(adapter.headerCount() + 2, adapter.itemCount)
        val sent = rule.server.lastRequest("task/choiceList").params()
        assertEquals("3", sent["skuType"])
        assertEquals("PAID", sent["courseType"])
    }

    /** Hot topics loaded again (as when a sort tab is chosen anew) replace the topics shown instead of adding to them. */
    @Test
    fun reloadedHotTopicsReplaceTheShownOnes() {
        AppHolder.getOrCreate(rule.app)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // No stub is needed because topics are pushed straight into the view model.
        val viewModel = HomePrimePostViewModel(BbsApiService())
        val header = HomePrimeTopicHeader(activity, viewModel)
        val topics = listOf(HotTopicDataObject(topicId = 1, topicName = "临帖"), HotTopicDataObject(topicId = 2, topicName = "写生"))
        // Setting the same list twice stands for a reload; if the header added topics instead of
        // replacing them, it would show 4 children instead of 2.
        viewModel.hotTopics.value = topics
        viewModel.hotTopics.value = topics
        assertEquals(2, header.findViewById<LinearLayout>(R.id.layout_container).childCount)
    }
}
