package com.zenvetia.bf

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.resources3.AppRouter
import com.facebook.drawee.backends.pipeline.Fresco
import com.zenvetia.bf.activity.BFFreeCourseVideoActivity
import com.zenvetia.bf.trial.BFTrialVideoActivity
import com.zenvetia.bf.trial.TrialFinishDialog
import com.zenvetia.bf.view.BFLeranClockInDialog
import com.zenvetia.bf.view.BFShareCourseCreateImgDialog
import com.zenvetia.bf.view.BFViewAllFreeCourseDialogFragment
import com.zenvetia.bf.vip.BFVipVideoActivity
import com.zenvetia.core.greendao.dao.CourseEntity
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
import org.robolectric.annotation.Config
import router.RouteNavigator
import store.DataStore
import utils.addTrialWatchTime

/** The bf lesson pages (vip, free, trial), opened with the lesson as the class pages hand it (AppRouter.openTrialVideo) and its route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BfVideoPagesTest {
    @get:Rule
    val rule = BfAppRule()

    private fun <T : Activity> open(type: Class<T>, free: Boolean, route: String? = null): T {
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(rule.app)
        RouteNavigator.init(rule.app)
        AppRouter.openTrialVideo(rule.app, "楷书入门直播课", "7301", 1, "3", "wx-t", 12, 0, 1, "", 0, 0,
            false, "", "https://127.0.0.1/qr.png", free, 600, 0, 0, 501)
        if (route != null) {
            shadowOf(rule.app).nextStartedActivity
            RouteNavigator.getInstance().build(route).navigation(rule.app)
        }
        return Robolectric.buildActivity(type, shadowOf(rule.app).nextStartedActivity).setup().get()
    }

    /** The vip room (route /bf/BFVipVideoActivity, with the lesson as the openers hand it) shows how long the lesson may be watched. */
    @Test
    fun theVipRoomShowsTheWatchLimit() {
        val page = open(BFVipVideoActivity::class.java, free = false, route = "/bf/BFVipVideoActivity")
        val tip = page.findViewById<TextView>(R.id.limited_time_tip)
        assertEquals(View.VISIBLE, tip.visibility)
        assertTrue(tip.text.toString(), tip.text.startsWith("可试看"))
    }

    /** The free room (route /bf/BFFreeCourseVideoActivity) opens its video and asks the room's settings for the class. */
    @Test
    fun theFreeRoomPlays() {
        val page = open(BFFreeCourseVideoActivity::class.java, free = true)
        rule.waitFor { page.viewBinding.layoutLoading.root.visibility == View.GONE }
        assertEquals("3", rule.server.lastRequest("live/config")!!.params()["classId"])
    }

    /** A trial within its time plays; one whose stored watching time is past the limit shows the finish dialog, once. */
    @Test
    fun theTrialRoomPlaysWithinItsTimeAndEndsPastIt() {
        val within = open(BFTrialVideoActivity::class.java, free = false)
        rule.waitFor { within.viewBinding.layoutLoading.root.visibility == View.GONE }
        assertFalse(within.finishDialog.isAdded)

        addTrialWatchTime(rule.app, "7301", 600_001)
        val past = open(BFTrialVideoActivity::class.java, free = false)
        rule.waitFor { past.finishDialog.isAdded }
        past.playerControl.seekTo(700_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, past.supportFragmentManager.fragments.count { it is TrialFinishDialog })
    }

    /** A room opened without its lesson in the store (as after the process is recreated) closes instead of crashing. */
    @Test
    fun aRoomWithoutItsLessonCloses() {
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(rule.app)
        DataStore.getInstance().remove("BFFragmentVideoLandActivity.courseEntity")
        val room = Robolectric.buildActivity(BFFreeCourseVideoActivity::class.java).create()
        assertTrue(room.get().isFinishing)
        room.destroy()
    }

    /** A clock-in dialog rebuilt with its screen (rotation, a restored process) has lost its screenshot and its callback, so it closes instead of crashing. */
    @Test
    fun aClockInDialogRebuiltWithItsScreenCloses() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        BFLeranClockInDialog(0, CourseEntity().apply { courseName = "楷书入门直播课" }, null)
            .show(screen.get().supportFragmentManager, "LeranClockInDialog")
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        rule.waitFor { screen.get().supportFragmentManager.findFragmentByTag("LeranClockInDialog") == null }
    }

    /** The all-courses dialog rebuilt with its screen has lost its lesson and its sign-up callback, so it closes instead of crashing. */
    @Test
    fun anAllCoursesDialogRebuiltWithItsScreenCloses() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        BFViewAllFreeCourseDialogFragment(false, CourseEntity().apply { courseName = "楷书入门直播课" }, null)
            .show(screen.get().supportFragmentManager, "ViewAllFreeCourseDialogFragment")
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        rule.waitFor { screen.get().supportFragmentManager.findFragmentByTag("ViewAllFreeCourseDialogFragment") == null }
    }

    /** The lesson's share image dialog comes back, showing, when its screen is rebuilt. */
    @Test
    fun theShareImageDialogSurvivesItsScreenBeingRebuilt() {
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(rule.app)
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        BFShareCourseCreateImgDialog("https://example.invalid/poster.png").show(screen.get().supportFragmentManager, "ShareCourseCreateImgDialog")
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        rule.waitFor { (screen.get().supportFragmentManager.findFragmentByTag("ShareCourseCreateImgDialog") as? DialogFragment)?.dialog?.isShowing == true }
    }
}
