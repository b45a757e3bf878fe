/*
 * Checks how CourseQuestionsAdapter turns course packages and a map of the student's progress into
 * RecyclerView rows. The test binds two packages: an active one with 7 of 9 teacher-finished items
 * and one with a total of zero that is flagged expired. It then reads each row's title, progress
 * texts, progress bar and expired badge, and clicks a row to check which position reaches the
 * click callback.
 */
package com.zenvetia.course.ui.vip

import android.app.Application
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.greendao.dao.CoursePackageEntity
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseQuestionsAdapterTest {
    /**
     * Supplies the application context and the row helper used to lay out and fetch a bound row.
     */
    @get:Rule val rule = CourseAppRule()

    /**
     * The finished argument goes to teafinishedCount, which drives the teacher progress asserted
     * below, and expired is an Int flag where 1 marks the package expired.
     */
    private fun pack(name: String, total: Int, finished: Int, expired: Int) = CoursePackageEntity().apply {
        packageName = name; totalCount = total; teafinishedCount = finished; isExpired = expired
    }

    @Test
    fun rowsShowTheStudentsAndTheTeachersProgressAndAnExpiredPackageAsDone() {
        // Collects every position the adapter passes to its click callback, so the test can check
        // that exactly one click arrived.
        val clicked = mutableListOf<Int>()
        val list = RecyclerView(rule.app)
        list.layoutManager = LinearLayoutManager(rule.app)
        list.adapter = CourseQuestionsAdapter(rule.app, { clicked.add(it) },
            listOf(pack("会计", 9, 7, 0), pack("审计", 0, 0, 1)), mapOf(0 to 40))

        val first = rule.row(list, 0)
        assertEquals("会计", first.findViewById<TextView>(R.id.course_packagelist_item_tv_title).text.toString())
        assertEquals("我的进度 40%", first.findViewById<TextView>(R.id.course_packagelist_item_tv_studentProgress).text.toString())
        // 7 of 9 is 77.7%, and the row shows 77, so the percentage is cut down rather than
        // rounded.
        assertEquals("老师进度 77%", first.findViewById<TextView>(R.id.course_packagelist_item_tv_teacherProgress).text.toString())
        assertEquals(View.GONE, first.findViewById<View>(R.id.course_packagelist_item_is_expired_image).visibility)

        val second = rule.row(list, 1)
        // Position 1 has no entry in the progress map, so the student progress falls back to 0%.
        assertEquals("我的进度 0%", second.findViewById<TextView>(R.id.course_packagelist_item_tv_studentProgress).text.toString())
        // This package has a total of zero and is expired, and both facts lead to 100%; the test
        // does not pull them apart.
        assertEquals("老师进度 100%", second.findViewById<TextView>(R.id.course_packagelist_item_tv_teacherProgress).text.toString())
        assertEquals(100, second.findViewById<ProgressBar>(R.id.course_packagelist_item_pb_teacherProgress).progress)
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.course_packagelist_item_is_expired_image).visibility)

        // The click goes on the row's root view, and the callback must get the row's position, 1.
        second.performClick()
        assertEquals(listOf(1), clicked)
    }
}
