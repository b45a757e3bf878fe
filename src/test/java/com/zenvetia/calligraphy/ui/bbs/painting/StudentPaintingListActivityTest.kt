/*
 * Checks the fellow students' painting list and its detail page against a per-test StubServer. The
 * list fills with two works, and tapping the first opens the detail activity carrying that work as
 * a parcelable. The detail's make-the-same view then opens the picture maker with the work's frame
 * id. The intent the list starts is fed straight into the detail activity, so frame id 3 travels
 * from list to detail to maker.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.module.bbs.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
class StudentPaintingListActivityTest {
    private lateinit var server: StubServer

    @Before
    fun startTheApp() {
        // Each test starts its own stub server and sets up config, runtime, MMKV and the app
        // holder before any screen is built.
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        AppHolder.getOrCreate(app)
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * The fellow students' works are listed from the server; a work opens its detail page with it,
     * whose "make the same" opens the picture maker on the work's frame.
     */
    @Test
    fun aWorkOpensItsDetailPage() {
        val screen = Robolectric.buildActivity(StudentPaintingListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        val end = System.currentTimeMillis() + 10000
        // Polls for two rows for up to 10000 ms, running 20 ms of simulated main-looper time and
        // sleeping 20 ms of real time per round; the assertion after it reports a timeout.
        while (list.adapter?.itemCount != 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertEquals(2, list.adapter?.itemCount)
        // RecyclerView creates no view holders until it is measured and laid out, so it gets a
        // 1080 × 1920 frame before position 0 is looked up.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(StudentPaintingDetailActivity::class.java.name, next.component?.className)
        assertEquals(3, next.getParcelableExtra<StudentPaintingDataObject>("bundleDataExt")?.frameId)

        val detail = Robolectric.buildActivity(StudentPaintingDetailActivity::class.java, next).setup().get()
        detail.findViewById<android.view.View>(R.id.make_same_view).performClick()
        val maker = shadowOf(detail).nextStartedActivity
        assertEquals(com.zenvetia.calligraphy.ui.bbs.makepic.MakePicMainActivity::class.java.name, maker.component?.className)
        // getIntExtra falls back to 0 when the extra is missing, so the 3 can only come from the
        // work's frame id.
        assertEquals(3, maker.getIntExtra("bundleDataExt", 0))
    }
}
