package com.zenvetia.bf.fragment

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.facebook.drawee.backends.pipeline.Fresco
import com.zenvetia.bf.BfAppRule
import com.zenvetia.bf.entity.ShareSwitchInfoEntity
import image.ImagePipeline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.Config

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
        val dialog = SharePosterDialog.newInstance(ShareSwitchInfoEntity(1, 3, "t-5", 7, 9), false)
        dialog.show(activity.supportFragmentManager, "poster")
        rule.waitFor { rule.server.lastRequest("tk/sharePoster") != null }
        val sent = rule.server.lastRequest("tk/sharePoster").params()
        assertEquals("3", sent["skuId"])
        assertEquals("7", sent["liveId"])
        assertEquals("9", sent["roundId"])

        dialog.requireView().findViewById<android.view.View>(com.zenvetia.bf.R.id.btn_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
