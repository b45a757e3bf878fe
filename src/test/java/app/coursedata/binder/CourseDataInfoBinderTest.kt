/*
 * Puts course-file rows into a real RecyclerView through the multi-type adapter's binder, then
 * checks what a row shows and what it does. A picture file that the opened check accepts shows its
 * file name, its course name and an action text. A tap on that row starts the image gallery with
 * the file's url and hands 0 to the selection callback. In the second test, a file that is not
 * opened gets a different action text, and its action view is not selected.
 */
package app.coursedata.binder

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.tencent.mmkv.MMKV
import com.zenvetia.appblogic.databinding.ItemCourseDataInfoBinding
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.core.ui.gallery.ImageGalleryActivity
import com.zenvetia.im.entity.CourseDataInfoEntity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseDataInfoBinderTest {
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }
    private val selected = mutableListOf<Int>()

    /**
     * The app's config, runtime and MMKV store are set up before each test, ahead of building any
     * row.
     */
    @Before
    fun startTheApp() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
    }

    /** The group's course-files list as CourseDataLabelFragment registers its binder; opened files read as opened. */
    private fun rows(vararg files: CourseDataInfoEntity, opened: Set<Int>): List<ItemCourseDataInfoBinding> {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = MultiTypeAdapter().apply {
            // The first lambda tells whether a file counts as opened, and the second collects each
            // Int it receives; "12" and "group" are passed as they stand.
            register(CourseDataInfoEntity::class.java, CourseDataInfoBinder({ it.id in opened }, { selected += it }, "12", "group"))
            items = files.toList()
        }
        activity.setContentView(list)
        // View holders exist only after measure and layout, so the list is sized by hand: exactly
        // 1000 px wide and at most 2000 px tall.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, 2000)
        // Each item view is wrapped in its generated binding; the !! fails the test if a row was
        // not laid out.
        return files.indices.map { ItemCourseDataInfoBinding.bind(list.findViewHolderForAdapterPosition(it)!!.itemView) }
    }

    @Test
    fun aTappedPictureOpensInTheGalleryAndIsSelected() {
        val row = rows(
            CourseDataInfoEntity(id = 1, courseId = 12, courseName = "楷书入门", fileName = "帖.png", filePath = "https://files.test/a.png", fileType = 0),
            opened = setOf(1)
        ).single()
        assertEquals("帖.png", row.tvFileName.text.toString())
        assertEquals("课程:楷书入门", row.tvCourseName.text.toString())
        assertEquals("查看", row.tvAction.text.toString())

        // performClick runs the row's click handler at once, so the started activity can be read
        // right after it.
        row.root.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ImageGalleryActivity::class.java.name, started.component!!.className)
        // The gallery gets its urls as a string list under the key image_urls.
        assertEquals(arrayListOf("https://files.test/a.png"), started.getStringArrayListExtra("image_urls"))
        assertEquals(listOf(0), selected)
    }

    @Test
    fun aFileNotYetOpenedOffersTheDownload() {
        val rows = rows(
            CourseDataInfoEntity(id = 1, fileName = "a.png", fileType = 0),
            CourseDataInfoEntity(id = 2, fileName = "讲义.pdf", fileType = 1),
            opened = setOf(1)
        )
        assertEquals(listOf("查看", "下载"), rows.map { it.tvAction.text.toString() })
        // The opened file's action view is selected and the other one is not.
        assertEquals(listOf(true, false), rows.map { it.tvAction.isSelected })
    }
}
