/*
 * Shows PrivacyAgreementDialog on a bare AppCompatActivity under a plain Application, so only the
 * setup done in startTheApp is in place. The dialog's listener records its callbacks in answers. A
 * stub server started before each test captures the requests the dialog sends while it is shown,
 * and forgetTheServer clears the stub's base-URL property afterwards. The tests read the link
 * spans, the recorded requests and the callbacks, and then check that the fragment is gone once a
 * button is pressed.
 */
package com.zenvetia.dailystudy

import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.res2.StringIds
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyAgreementDialogTest {
    private lateinit var server: StubServer
    /**
     * Callback names in the order the dialog calls them; it starts empty in each test because
     * JUnit builds a new test instance per test.
     */
    private val answers = mutableListOf<String>()

    @Before
    fun startTheApp() {
        server = StubServer.start()
        // What BaseApplication.onCreate sets up before any screen, without the post-consent SDKs.
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /** As MainActivity.checkPrivacy shows it on a first launch. */
    private fun show(): Pair<AppCompatActivity, PrivacyAgreementDialog> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PrivacyAgreementDialog()
        dialog.setListener(object : DownloadDialogListener {
            override fun onConfirm(frag: DialogFragment) {
                answers += "confirm"
            }

            override fun onCancel() {
                answers += "cancel"
            }
        })
        // The dialog is added synchronously under the tag the launcher uses, and the idle that
        // follows runs the posted work so its view exists before it is returned.
        activity.supportFragmentManager.beginTransaction().add(dialog, "privacyAgree").commitNowAllowingStateLoss()
        idle()
        return activity to dialog
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper run until the requests sent in the background have reached the server. */
    private fun waitFor(done: () -> Boolean) {
        // Gives up silently after 5 seconds; the assertions that follow then report what never
        // arrived.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            // The real sleep gives the background threads sending requests time to run, because
            // idling the main looper does not advance them.
            Thread.sleep(20)
        }
    }

    /**
     * The code parameter of each about/detail request, in the order the server received them.
     */
    private fun aboutCodes() = server.requests().filter { it.path.endsWith("about/detail") }.map { it.params()["code"] }

    @Test
    fun theDialogLinksBothAgreementsAndAgreeingConfirmsOnce() {
        val (activity, dialog) = show()
        val text = dialog.mViewBinding.tvContent.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
            .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
        assertEquals(
            listOf(activity.getString(StringIds.daily_service_agreement1), activity.getString(StringIds.daily_privacy_policy1)),
            links
        )
        // Not cancelable, so back or a tap outside cannot close it; only the two buttons can.
        assertFalse(dialog.isCancelable)
        // The dialog's exposure is recorded with the backend, and the agreements' addresses asked for.
        waitFor { aboutCodes().size == 2 && server.requests().any { it.path.endsWith("actionInfo/add") } }
        assertEquals("app60", server.lastRequest("actionInfo/add").params()["actionKey"])
        assertEquals(listOf("6", "5"), aboutCodes())

        dialog.mViewBinding.btnAgree.performClick()
        idle()
        // Exactly one "confirm" and no "cancel", so agreeing must not also fire onCancel as the
        // dialog goes away.
        assertEquals(listOf("confirm"), answers)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("privacyAgree") == null)
    }

    @Test
    fun decliningCancelsAndDoesNotConfirm() {
        val (activity, dialog) = show()
        dialog.mViewBinding.btnDisagree.performClick()
        idle()
        assertEquals(listOf("cancel"), answers)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("privacyAgree") == null)
    }
}
