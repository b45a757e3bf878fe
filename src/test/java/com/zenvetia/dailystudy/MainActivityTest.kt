/*
 * Drives the launcher activity against the stub server that FindAppRule provides. Each test either
 * builds MainActivity and works the privacy dialog found by its fragment tag, or stores consent,
 * login and user values first so that no dialog appears. The results are read from three places:
 * the preferences the dialog writes, SdkInitializer.application, and the requests the stub server
 * has recorded. These are polled with rule.waitFor because they arrive off the main thread. The
 * next screen is read from the activity's shadow, because the launcher only starts it after its
 * countdown.
 */
package com.zenvetia.dailystudy

import app.userinfo.AppPreferences
import app.userinfo.UserManager
import com.zenvetia.calligraphy.base.view.UserVipsView
import com.zenvetia.dailystudy.usercenter.launching.FreeLoginActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.dailystudy.usercenter.ui.vip.BuyVipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.SdkInitializer

/** The launcher on a first launch, with the manifest's Application: the privacy consent comes before all else. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = FindAppRule()

    /**
     * Expects the dialog under the tag "privacyAgree"; the cast throws when no such fragment
     * exists, so tests that store consent beforehand build the activity themselves.
     */
    private fun launch(): Pair<MainActivity, PrivacyAgreementDialog> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = activity.supportFragmentManager.findFragmentByTag("privacyAgree") as PrivacyAgreementDialog
        return activity to dialog
    }

    @Test
    fun agreeingRunsThePostConsentSetupAndOpensTheMainScreen() {
        val (activity, dialog) = launch()
        // Before consent nothing reaches the device endpoint; the same request showing up later is
        // the sign that the post-consent setup ran.
        assertNull(rule.server.lastRequest("registeredDevice.action"))
        dialog.mViewBinding.btnAgree.performClick()
        assertTrue(AppPreferences.confirmUserPrivacy.get())
        // The SDKs held back until consent are set up with this application.
        assertSame(rule.app, SdkInitializer.application)
        rule.waitFor { rule.server.lastRequest("registeredDevice.action") != null }
        assertEquals("android", rule.server.lastRequest("registeredDevice.action").params()["os"])
        // After the launch countdown a logged-in user goes on to the main screen.
        var next: String? = null
        // nextStartedActivity removes the intent it returns, so the first non-null class name is
        // kept in next; reading the shadow again on the next poll would give null.
        rule.waitFor { next = next ?: shadowOf(activity).nextStartedActivity?.component?.className; next != null }
        assertEquals(HomeActivity::class.java.name, next)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun decliningClosesTheLauncherWithoutTheSetup() {
        val (activity, dialog) = launch()
        dialog.mViewBinding.btnDisagree.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(AppPreferences.confirmUserPrivacy.get())
        // This only requires that this test's application was not handed to the SDKs; the field is
        // not required to be null.
        assertNotSame(rule.app, SdkInitializer.application)
        assertNull(rule.server.lastRequest("registeredDevice.action"))
    }

    @Test
    fun aLaterLaunchAsksNothingAndSendsALoggedOutUserToLogin() {
        AppPreferences.confirmUserPrivacy.set(true)
        AppPreferences.loginStatus.set(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(activity.supportFragmentManager.findFragmentByTag("privacyAgree"))
        var next: String? = null
        rule.waitFor { next = next ?: shadowOf(activity).nextStartedActivity?.component?.className; next != null }
        assertEquals(FreeLoginActivity::class.java.name, next)
        assertNull(rule.server.lastRequest("extendUserAuth.action"))
    }

    @Test
    fun aSignedInUsersLaunchRefreshesTheMembershipsThatTheMembershipPageShows() {
        AppPreferences.confirmUserPrivacy.set(true)
        UserManager.userId.set(10001)
        UserManager.userToken.set("token-10001")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.waitFor { UserManager.userVips.get() != null }
        // The user ids go as a bracketed list, so the single stored id 10001 is sent as "[10001]".
        assertEquals("[10001]", rule.server.lastRequest("memberInfo/vipByUsers").params()["userIds"])

        // The page is opened for sku 16 only after userVips has been filled by the launch's
        // refresh.
        val page = Robolectric.buildActivity(BuyVipActivity::class.java, BuyVipActivity.createIntent(rule.app, 16)).setup().get()
        // A lambda, so each call reads whatever adapter the nested view holds at that moment
        // rather than the first one.
        val badges = { page.binding.userVips.binding.root.adapter as UserVipsView.UserVipAdapter }
        rule.waitFor { badges().itemCount > 0 }
        // the configured memberships, in the server's order: the calligraphy one held, the painting one not
        assertEquals(listOf(15 to 1, 16 to 0), badges().originList.map { it.skuId to it.vipStatus })
    }

    @Test
    fun aVisitorsLaunchAsksForATemporaryUserId() {
        AppPreferences.confirmUserPrivacy.set(true)
        AppPreferences.loginStatus.set(false)
        // The test only checks that the visitor-login request was sent, not its parameters or how
        // its reply is used.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.waitFor { rule.server.lastRequest("bfUser/login/visitorLogin") != null }
    }
}
