/*
 * Builds a PsychologyHeaderView in a bare activity with sku id 12 and lays out its entry list
 * through rule.rows. It then clicks the third entry, which must open the meditation page with both
 * extras set.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.dailystudy.usercenter.ui.psychology.VoiceMuseHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The psychology tab's header: its entries open the tests, the voice page or the meditation page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PsychologyHeaderViewTest {
    @get:Rule
    val rule = FindAppRule()

    @Test
    fun theMeditationEntryOpensTheMeditationPageOfTheTabsSku() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val header = PsychologyHeaderView(activity).apply { skuId = 12 }
        activity.setContentView(header)
        val entries = rule.rows(header.findViewById<RecyclerView>(com.zenvetia.appblogic.R.id.recycler_view))
        assertEquals(3, entries.size)

        entries[2].performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(VoiceMuseHomeActivity::class.java.name, opened.component?.className)
        // getIntExtra falls back to 0, so a missing extra fails both checks rather than passing by
        // chance.
        assertEquals(1, opened.getIntExtra("bundleData", 0))
        // The second extra carries the sku id given above, 12.
        assertEquals(12, opened.getIntExtra("bundleDataExt1", 0))
    }
}
