/*
 * Builds a PaintingHeader directly in a bare activity. It checks that tapping the appreciation
 * entry, and then the frame entry, each starts the matching activity.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.res.ViewIds
import com.zenvetia.calligraphy.ui.bbs.makepic.MakePicMainActivity
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingMainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The painting tab's header: its entries open the painting appreciation and the picture frames. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaintingHeaderTest {
    @get:Rule
    val rule = FindAppRule()

    @Test
    fun theEntriesOpenTheAppreciationAndTheFrames() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val header = PaintingHeader(activity)
        // Setting the header as the content view attaches it to the activity's window before any
        // click.
        activity.setContentView(header)

        header.findViewById<android.view.View>(ViewIds.tv_appreciation).performClick()
        assertEquals(NewPaintingMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // nextStartedActivity takes each start off Robolectric's queue in order, so this check
        // sees the second start and not the first one again.
        header.findViewById<android.view.View>(ViewIds.tv_addFrame).performClick()
        assertEquals(MakePicMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
