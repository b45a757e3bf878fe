/*
 * Hosts the make-up lesson fragment in a bare FragmentActivity. The course is placed in the cache
 * under the key the fragment reads, and the stub server answers the courseware file. Teacher and
 * reading-time text are checked straight after commitNow. The test then waits for the progress
 * view to go, finds the saved download record by its full URL, and checks that the web view loaded
 * the bundled PDF page.
 */
package com.zenvetia.course.ui.video.newVideo

import android.app.Application
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.greendao.dao.DownloadCoursewareDaoUtil
import com.zenvetia.core.greendao.entity.CoursewareMakeUpEntity
import com.zenvetia.core.utils.cache.CacheManager
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewVideoMissedFragmentTest {
    @get:Rule
    val rule = CourseAppRule()

    @After
    fun dropCourse() {
        // Removed after each test so this course entity does not carry over into other tests that
        // share the cache.
        CacheManager.getInstance().remove("NewVideoOnliveActivitycourseEntity")
    }

    /**
     * A make-up lesson (as the live page adds it for a missed class) shows its teacher, the reading
     * time and date, downloads the lesson's courseware once, keeps it by its URL and opens it in the
     * page's PDF viewer.
     */
    @Test
    fun theMakeUpLessonDownloadsItsCoursewareAndShowsIt() {
        // The courseware entity holds this prefix and the file name separately; prefix plus name
        // is the URL that is downloaded and also the key the saved record is looked up by.
        val prefix = rule.server.baseUrl() + "file/makeup/"
        rule.server.answer("file/makeup/unit-3.pdf", "%PDF-1.4 unit 3")
        CacheManager.getInstance().put("NewVideoOnliveActivitycourseEntity", CourseEntity().apply {
            courseTeacherName = "王老师"
            attendClassDate = "2026-12-18"
            playWebcastIdForMakeUp = "MU-3"
            pdfUrlForMakeUp = CoursewareMakeUpEntity("第三单元", 15, "p3", "unit-3.pdf", 15L, 3, prefix)
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The classNumber argument is the same MU-3 as the course's make-up webcast id.
        val fragment = NewVideoMissedFragment().apply { arguments = bundleOf("classNumber" to "MU-3") }
        // commitNow runs the transaction at once, so the fragment's view exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        assertEquals("王老师", root.findViewById<TextView>(R.id.activity_zalrerex_video_teacher_name).text.toString())
        assertEquals("推荐阅读15分钟", root.findViewById<TextView>(R.id.activity_zalrerex_video_recommended_read_time).text.toString())

        // The progress view going GONE is taken as the end of the download, and only after that is
        // the saved record read.
        rule.waitFor { root.findViewById<View>(R.id.activity_zalrerex_video_make_missed_pro).visibility == View.GONE }
        val saved = DownloadCoursewareDaoUtil(activity).getEntity(prefix + "unit-3.pdf")!!
        assertEquals(4, saved.status)
        val web = root.findViewById<WebView>(R.id.activity_zalrerex_video_make_missed_webview)
        // The viewer is the bundled index.html page with the PDF passed as its pdf query
        // parameter, so the loaded URL starts with that page and ends with the file name.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("file:///android_asset/index.html?pdf="))
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("unit-3.pdf"))
    }
}
