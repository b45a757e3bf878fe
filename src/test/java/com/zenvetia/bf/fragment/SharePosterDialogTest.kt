/*
 * Drives SharePosterDialog inside a bare FragmentActivity, with BfAppRule's server and signed-in
 * user, to check the poster request it sends and both ways it closes. Each test builds the dialog
 * through newInstance from a ShareSwitchInfoEntity and shows it; requests and the save toast
 * arrive off the main thread, so the tests poll with rule.waitFor.
 */
package com.zenvetia.bf.fragment

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.facebook.drawee.backends.pipeline.Fresco
import com.zenvetia.bf.BfAppRule
import com.zenvetia.bf.entity.ShareSwitchInfoEntity
import image.ImagePipeline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import android.Manifest
import app.resources.StringResourceIds

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharePosterDialogTest {
    @get:Rule
    val rule = BfAppRule()

    /** The poster dialog asks the server for the lesson's poster with the share switch's ids, and closes on its cross. */
    @Test
    fun thePosterIsAskedForTheLessonAndTheCrossCloses() {
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(rule.app)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Of the entity's five arguments, the second, fourth and fifth are expected to reach the
        // request as skuId, liveId and roundId (3, 7 and 9 below).
        val dialog = SharePosterDialog.newInstance(ShareSwitchInfoEntity(1, 3, "t-5", 7, 9), false)
        dialog.show(activity.supportFragmentManager, "poster")
        // The request is sent asynchronously, so its arrival at the server is polled before its
        // parameters are read; each parameter is compared as a string.
        rule.waitFor { rule.server.lastRequest("tk/sharePoster") != null }
        val sent = rule.server.lastRequest("tk/sharePoster").params()
        assertEquals("3", sent["skuId"])
        assertEquals("7", sent["liveId"])
        assertEquals("9", sent["roundId"])

        dialog.requireView().findViewById<android.view.View>(com.zenvetia.bf.R.id.btn_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cross removes the fragment once the main looper runs the pending transaction.
        assertFalse(dialog.isAdded)
    }

    /** With storage allowed, tapping the poster saves it and says so before the dialog closes. */
    @Test
    fun capturingThePosterSavesItAndSaysSo() {
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(rule.app)
        // Both storage permissions are granted before the activity starts, so the save path runs
        // with storage allowed.
        shadowOf(rule.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The album entry that the page's first insert makes.
        val album = java.io.ByteArrayOutputStream()
        // Robolectric's content resolver hands writes to this URI to the buffer, so the saved
        // image's bytes can be checked after the save.
        shadowOf(activity.contentResolver).registerOutputStream(
            android.net.Uri.parse("${android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), album)
        val dialog = SharePosterDialog.newInstance(ShareSwitchInfoEntity(1, 3, "t-5", 7, 9), false)
        dialog.show(activity.supportFragmentManager, "poster")
        shadowOf(Looper.getMainLooper()).idle()

        // The layout's poster area holds no views here, so it is given a poster's size to be drawn.
        val poster = dialog.requireView().findViewById<android.view.View>(com.zenvetia.bf.R.id.share_layout)
        // An exact 200 by 200 measure and layout gives the area a nonzero size, which drawing it
        // into an image needs.
        val size = android.view.View.MeasureSpec.makeMeasureSpec(200, android.view.View.MeasureSpec.EXACTLY)
        poster.measure(size, size)
        poster.layout(0, 0, 200, 200)
        dialog.requireView().findViewById<android.view.View>(com.zenvetia.bf.R.id.btn_save_poster).performClick()

        // The toast marks the end of the save; the looper then runs once more so the dialog's
        // dismissal is processed before isAdded is checked.
        rule.waitFor { ShadowToast.getTextOfLatestToast() != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(rule.app.getString(StringResourceIds.PhotoPreviewActivity_string_save_success), ShadowToast.getTextOfLatestToast())
        assertTrue(album.size() > 0)
        assertFalse(dialog.isAdded)
    }
}
