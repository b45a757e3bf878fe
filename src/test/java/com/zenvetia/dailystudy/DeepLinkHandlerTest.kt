/*
 * Calls DeepLinkHandler.handleIntent directly with post links and with plain intents, then reads
 * the started screen from the application's shadow. The privacy consent flag in AppPreferences
 * decides the path. With consent, a post link opens PostDetailActivity at once and handleIntent
 * returns false. Without consent the link is held back and true is returned, and the next intent
 * after consent opens the held post once. A link without a numeric post id opens nothing.
 */
package com.zenvetia.dailystudy

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.userinfo.AppPreferences
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator

/** A link to a post, as the main screen hands each intent it gets to the handler. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkHandlerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * MMKV is initialized before the router is started and before any test writes the consent
     * flag.
     */
    @Before
    fun startTheRouter() {
        MMKV.initialize(app)
        RouteNavigator.init(app)
    }

    /**
     * Pops the next started intent, so each call sees a given start only once; it gives null when
     * none is left.
     */
    private fun nextScreen(): String? = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun aPostLinkOpensThePostAndWaitsForThePrivacyConsentFirst() {
        AppPreferences.confirmUserPrivacy.set(true)
        assertFalse(DeepLinkHandler.handleIntent(app, Intent(Intent.ACTION_VIEW, Uri.parse("zenvetia://post?postId=42&from=3"))))
        assertEquals(PostDetailActivity::class.java.name, nextScreen())
        // No post id: nothing opens.
        DeepLinkHandler.handleIntent(app, Intent(Intent.ACTION_VIEW, Uri.parse("zenvetia://post?from=3")))
        assertNull(nextScreen())

        // Before consent the link is held back; the next plain intent after consent opens it, once.
        AppPreferences.confirmUserPrivacy.set(false)
        assertTrue(DeepLinkHandler.handleIntent(app, Intent(Intent.ACTION_VIEW, Uri.parse("zenvetia://post?postId=7"))))
        // Any screens started while the link was held back are drained, so the next check sees
        // only what the consented intent opens.
        while (shadowOf(app).nextStartedActivity != null) Unit
        AppPreferences.confirmUserPrivacy.set(true)
        // The plain intent carries no link of its own, so whatever it opens is the held post.
        assertFalse(DeepLinkHandler.handleIntent(app, Intent()))
        assertEquals(PostDetailActivity::class.java.name, nextScreen())
        // A second plain intent opens nothing, because the held link has been used up.
        DeepLinkHandler.handleIntent(app, Intent())
        assertNull(nextScreen())
    }

    @Test
    fun aPostLinkWhoseIdIsNoNumberOpensNothing() {
        AppPreferences.confirmUserPrivacy.set(true)
        assertFalse(DeepLinkHandler.handleIntent(app, Intent(Intent.ACTION_VIEW, Uri.parse("zenvetia://post?postId=abc&from=3"))))
        assertNull(nextScreen())
    }
}
