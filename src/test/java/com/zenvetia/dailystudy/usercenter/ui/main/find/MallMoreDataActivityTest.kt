/*
 * Opens the video list page and checks either the rows or the empty notice. The videos are put in
 * the intent as a parcelable list under "bundleData", or no extra is put at all, and the main
 * looper is then idled. No stub server is used; the page is expected to show only what the intent
 * hands it.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.facebook.drawee.backends.pipeline.Fresco
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.dailystudy.usercenter.entity.MallLiCaiVideoBean
import image.ImagePipeline
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The finance tab's video list, handed over by the tab's "more" link; no list shows the empty notice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MallMoreDataActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startTheApp() {
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(app)
    }

    private fun open(videos: ArrayList<MallLiCaiVideoBean>?): MallMoreDataActivity {
        val intent = Intent(app, MallMoreDataActivity::class.java)
        // With null, no extra is put, which is the case the empty notice covers.
        if (videos != null) intent.putParcelableArrayListExtra("bundleData", videos)
        val activity = Robolectric.buildActivity(MallMoreDataActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theHandedOverVideosShowWithTheirPlayCountAndLength() {
        val activity = open(arrayListOf(
            MallLiCaiVideoBean(1, "什么是基金", "05:20", 12, "https://example.org/1.mp4"),
            MallLiCaiVideoBean(2, "复利", "03:00", null, "https://example.org/2.mp4")))
        val list = activity.findViewById<RecyclerView>(com.zenvetia.appblogic.R.id.video_recycler_view)
        // Measuring and laying out makes the RecyclerView bind its rows, so view holders exist for
        // the first two positions.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        // Reads the text of one view in the row bound at adapter position i; the !! fails the test
        // if that row was not laid out.
        fun row(i: Int, id: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id).text.toString()
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("什么是基金", row(0, ViewIds.tv_title))
        // The count line is the al_play_count string formatted with the number, here 12.
        assertEquals(app.getString(res.R.string.al_play_count, 12), row(0, ViewIds.tv_count))
        assertEquals("05:20", row(0, ViewIds.tv_time))
        // The second video's play count is null, and it shows as a play count of 0.
        assertEquals(app.getString(res.R.string.al_play_count, 0), row(1, ViewIds.tv_count))
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.empty_view).visibility)
    }

    @Test
    fun withoutVideosTheEmptyNoticeShows() {
        val activity = open(null)

        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.empty_view).visibility)
        // The list itself is hidden, not merely left empty.
        assertEquals(View.GONE, activity.findViewById<View>(com.zenvetia.appblogic.R.id.video_recycler_view).visibility)
    }
}
