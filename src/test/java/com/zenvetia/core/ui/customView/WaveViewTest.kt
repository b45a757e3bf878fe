/*
 * Checks that a WaveView with a level set schedules its next frame each time it draws.
 */
package com.zenvetia.core.ui.customView

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WaveViewTest {
    /** Once a level is set, each frame asks for the next, so the waves scroll and the level rises. */
    @Test
    fun aSetLevelKeepsTheWavesMoving() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val wave = WaveView(activity)
        activity.setContentView(wave, ViewGroup.LayoutParams(300, 300))
        shadowOf(Looper.getMainLooper()).idle()
        // setPercent starts the moving waves; the idle afterwards lets any work it posted run
        // before counting begins.
        wave.setPercent(0.5f)
        shadowOf(Looper.getMainLooper()).idle()
        // Clears earlier invalidations so that only one caused by the draw below can pass the
        // assertion.
        shadowOf(wave).clearWasInvalidated()

        wave.draw(Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)))
        // Runs the main looper 100 ms ahead so that a delayed invalidate posted by draw is
        // executed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertTrue("no next frame", shadowOf(wave).wasInvalidated())
    }
}
