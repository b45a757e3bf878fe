/*
 * Shows an AdDialogFragment for an advert whose page path and parameters point at a route that
 * exists only in this test, then checks its two exits. Setup registers a route group mapping
 * "/adcredit/CreditScreen" to the local CreditScreen activity, builds the advert and shows the
 * dialog with a callback that records each dialog passed to it. Tapping the image must start
 * CreditScreen with skuId from the page parameters as an extra and report the dialog once. Tapping
 * close must start nothing, report the dialog and remove it from the fragment manager.
 */
package com.zenvetia.calligraphy.base.ad

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.resources.ViewIds
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.facebook.drawee.backends.pipeline.Fresco
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import image.ImagePipeline
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdDialogFragmentTest {
    /**
     * An empty activity used only as the route's destination; the test compares just its class
     * name on the started intent.
     */
    class CreditScreen : Activity()

    /**
     * Route group whose loadInto adds one entry keyed by the advert's page path, so navigation
     * resolves that path to CreditScreen.
     */
    class `ARouter$$Group$$adcredit` : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            atlas["/adcredit/CreditScreen"] = RouteMeta.build(
                RouteType.ACTIVITY, CreditScreen::class.java, "/adcredit/creditscreen", "adcredit", null, -1, Int.MIN_VALUE
            )
        }
    }

    /**
     * Collects every dialog handed to the dismiss callback; both tests expect exactly one entry,
     * the shown dialog.
     */
    private val dismissed = mutableListOf<DialogFragment>()
    private lateinit var activity: AppCompatActivity
    private lateinit var dialog: AdDialogFragment

    @Before
    fun showTheAdvert() {
        val app = RuntimeEnvironment.getApplication()
        // The guard skips ImagePipeline.init when Fresco is already set up by an earlier test in
        // the same process.
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(app)
        RouteNavigator.init(app)
        // Registers the test route before the dialog exists so a tap can resolve the advert's
        // path.
        RouteNavigator.getInstance().addRouteGroup(`ARouter$$Group$$adcredit`())
        val ad = AdvertiseDataObject().apply {
            pagePath = "/adcredit/CreditScreen"
            // skuId "42" should reach the started intent as a string extra.
            pageParam = JSONObject().put("skuId", "42")
        }
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The trailing lambda receives the dialog that is closing.
        dialog = AdDialogFragment.newInstance(ad) { dismissed += it }
        dialog.show(activity.supportFragmentManager, "ad")
        // Runs the show transaction so requireView returns the dialog's view.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tappingThePictureOpensWhereTheAdvertLeadsAndHandsTheQueueOn() {
        dialog.requireView().findViewById<android.view.View>(ViewIds.home_ad_image).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity removes the recorded intent as it returns it, so a second call would
        // see null.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CreditScreen::class.java.name, started.component!!.className)
        assertEquals("42", started.getStringExtra("skuId"))
        assertEquals(listOf<DialogFragment>(dialog), dismissed)
    }

    @Test
    fun closingOpensNothingAndHandsTheQueueOn() {
        dialog.requireView().findViewById<android.view.View>(ViewIds.home_ad_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf<DialogFragment>(dialog), dismissed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("ad"))
    }
}
