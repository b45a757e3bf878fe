/*
 * Starts GXVideoListActivity under a plain Application after setting up by hand what it needs: the
 * stub server, the app config, MMKV storage and the Fresco image pipeline. The activity loads its
 * categories and each category's videos over the network. waitFor therefore advances the main
 * looper in small steps until the tabs and the first page's fragment exist. The first video row is
 * then bound by hand to read its title.
 */
package com.zenvetia.dailystudy.gxvideo

import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
class GXVideoListActivityTest {

    @Before
    fun startTheApp() {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        // Fresco initialisation lasts for the process, so it is skipped once an earlier test has
        // done it. BUFFER_MEMORY picks ByteBuffer-backed memory chunks instead of native ones.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())
        }
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            // Each round moves the looper's clock 20 ms so that delayed posts also run, and the
            // sleep gives the network threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // Unlike a bare polling loop, this fails the test with "timed out" once 10 seconds pass
        // without the condition holding.
        assertTrue("timed out", done())
    }

    /** The video list shows a tab per category from the server, and a tab's page lists its videos. */
    @Test
    fun theVideoListShowsATabPerCategoryWithItsVideos() {
        val activity = Robolectric.buildActivity(GXVideoListActivity::class.java).setup().get()
        val tabs = activity.binding.tabLayout
        waitFor { tabs.tabCount == 2 }
        assertEquals(listOf("书法入门", "国画技法"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        waitFor { activity.supportFragmentManager.fragments.any { it is GXVideoListFragment && it.view != null } }
        val page = activity.supportFragmentManager.fragments.first { it is GXVideoListFragment } as GXVideoListFragment
        val adapter = page.adapter
        assertEquals(2, adapter.itemCount)
        // Creates and binds a holder for position 0 directly, so the title can be read without the
        // list having laid out any rows.
        val first = adapter.createViewHolder(page.binding.recyclerView, adapter.getItemViewType(0))
        adapter.bindViewHolder(first, 0)
        val firstTitle = first.itemView.findViewById<TextView>(app.res.ViewIds.video_title).text.toString()
        assertEquals("握笔姿势", firstTitle)
    }
}
