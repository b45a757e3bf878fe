/*
 * Drives FakeMainActivity and HomeDiscoveryActivity with FindAppRule's stub server. Robolectric
 * records the intents that clicks would start, so the tests read them with nextStartedActivity.
 * The discovery test builds the next screen itself from that recorded intent. The chosen-tab test
 * creates the AppHolder before building the page and polls until the fragment at tag f1 has its
 * posts. After each test the private static AppHolder instance is cleared through reflection.
 */
package com.zenvetia.calligraphy.ui.bbs.fakemain

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.page.prime.PrimePageType
import app.userinfo.AppPreferences
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.HomePrimePostFragment
import com.zenvetia.calligraphy.ui.bbs.mywork.MyHomeWorkActivity
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewHolder
import com.zenvetia.calligraphy.ui.bbs.user.UserPageActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.bbs.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The community's developer page: it signs a test user in and each button opens its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FakeMainActivityTest {
    /**
     * The rule supplies the application, the stub server, and the waitFor and rows helpers.
     */
    @get:Rule val app = FindAppRule()

    @Test
    fun signsTheTestUserInAndOpensTheScreens() {
        // The flag is forced to false first, so a true value after setup can only come from the
        // screen.
        AppPreferences.loginStatus.set(false)
        val screen = Robolectric.buildActivity(FakeMainActivity::class.java).setup().get()
        assertTrue(AppPreferences.loginStatus.get() == true)

        screen.findViewById<View>(R.id.my_home_work).performClick()
        // nextStartedActivity removes the recorded intent it returns, so each click's intent is
        // read once, in order.
        assertEquals(MyHomeWorkActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        screen.findViewById<View>(R.id.user_page).performClick()
        val userPage = shadowOf(screen).nextStartedActivity
        assertEquals(UserPageActivity::class.java.name, userPage.component?.className)
        // The default of 0 makes a missing extra fail the check.
        assertEquals(1608929, userPage.getIntExtra("bundleDataExt", 0))
    }

    /** The discovery button opens the community's page on its focus tab: the posts of the users one follows. */
    @Test
    fun theDiscoveryPageListsThePostsOfTheFollowedUsers() {
        val screen = Robolectric.buildActivity(FakeMainActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.home_discovery).performClick()
        // Robolectric does not start the recorded intent, so the page is built from it here.
        val page = Robolectric.buildActivity(HomeDiscoveryActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        // The wait needs both two adapter items and a visible post row, and the post is read from
        // the second visible row.
        app.waitFor { list.adapter?.itemCount == 2 && app.rows(list).any { list.getChildViewHolder(it) is PostListViewHolder } }
        assertEquals("关注的人发的帖子", app.rows(list)[1].findViewById<TextView>(R.id.tv_content).text.toString())

        // The back arrow must finish the page.
        page.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
    }

    /** The discovery page opened on its chosen tab shows the chosen posts there, not a second focus list. */
    @Test
    fun theChosenTabListsTheChosenPosts() {
        // This creates the AppHolder for this test's application; forgetTheApp clears it again
        // afterwards.
        AppHolder.getOrCreate(app.app)
        app.server.answer("joint/social/task/choiceList",
            """{"code":200,"msg":"ok","data":{"pageNum":1,"isLastPage":true,"list":[{"taskId":11,"content":"临帖一","nickName":"甲"}]}}""")
        val page = Robolectric.buildActivity(HomeDiscoveryActivity::class.java,
            HomeDiscoveryActivity.newIntent(app.app, PrimePageType.FOCUS_PAGE)).setup().get()
        app.waitFor {
            // ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus its item id, so
            // f1 is the fragment for item 1.
            val chosen = page.supportFragmentManager.findFragmentByTag("f1")
            // The count of 1 matches the single post stubbed for choiceList.
            chosen is HomePrimePostFragment && chosen.view != null && chosen.getPostAdapter().getContentItemCount() == 1
        }
    }

    /**
     * The field is looked up by name and set on a null receiver, so it must be a static field
     * named instance; renaming it makes getDeclaredField throw.
     */
    @After
    fun forgetTheApp() {
        // AppHolder keeps its first application for the whole run: the next test's application must be its own
        AppHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}
