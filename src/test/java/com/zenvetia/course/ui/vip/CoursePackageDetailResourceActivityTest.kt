/*
 * Drives CoursePackageDetailResourceActivity, which lists a course package's files from the
 * StubServer in CourseAppRule and downloads the ticked ones. The results are checked through the
 * DownloadIndex and DownloadCourseware records. Each test builds the page with newIntent, waits
 * for the list and ends the page's lifecycle before it returns. The tests cover the count on the
 * download button, the select-all toggle, an already downloaded file, an empty package and
 * downloads still waiting when the page closes.
 */
package com.zenvetia.course.ui.vip

import android.app.Application
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.zenvetia.core.greendao.dao.DownloadCoursewareDaoUtil
import com.zenvetia.core.greendao.dao.DownloadIndexDaoUtil
import com.zenvetia.core.greendao.dao.DownloadIndexEntity
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoursePackageDetailResourceActivityTest {
    @get:Rule val rule = CourseAppRule()

    /**
     * Builds a fresh row through getView with no convertView, so the text reflects the adapter's
     * current data and not a recycled row. The ListView is laid out at 1080 by 1920 first.
     */
    private fun ListView.rowText(position: Int, id: Int): String {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return adapter.getView(position, null, this).findViewById<TextView>(id).text.toString()
    }

    /** The package's files are listed ticked; downloading them fetches each file and lists it among the user's downloads. */
    @Test
    fun thePackagesFilesAreListedAndTheTickedOnesDownloaded() {
        val base = rule.server.baseUrl()
        // Both files share bundle 301, are listed with size 7 and are served by the stub server
        // itself from baseUrl.
        rule.server.answer("course/package/resources", """{"rs":1,"resultMessage":{"resourceList":[
            {"bundleId":301,"bundleName":"会计资料","fileName":"讲义.pdf","filePath":"${base}files/jy.pdf","size":7},
            {"bundleId":301,"bundleName":"会计资料","fileName":"习题.pdf","filePath":"${base}files/xt.pdf","size":7}]}}""")
        // "lecture" and "answers" are 7 characters each, matching the listed size 7 that the
        // record is checked for below.
        rule.server.answer("files/jy.pdf", "lecture")
        rule.server.answer("files/xt.pdf", "answers")
        val page = Robolectric.buildActivity(CoursePackageDetailResourceActivity::class.java,
            CoursePackageDetailResourceActivity.newIntent(rule.app, 71, 1)).setup()
        val list = page.get().findViewById<ListView>(R.id.course_package_new_detail_resource_listview)
        rule.waitFor { (list.adapter?.count ?: 0) == 2 }
        assertEquals("71", rule.server.lastRequest("course/package/resources")!!.params()["packageId"])
        assertEquals("讲义.pdf", list.rowText(0, R.id.tv_resource_name))
        // Both files arrive ticked, so the button counts 2.
        assertEquals("下载(2)", page.get().findViewById<TextView>(R.id.tv_select).text.toString())

        page.get().findViewById<TextView>(R.id.tv_select).performClick()
        val records = DownloadIndexDaoUtil(rule.app)
        // Waits on the second file, which waits behind the first as the last test shows, and on
        // its row's status text. After that the first file is only checked, not waited for.
        rule.waitFor { records.getEntity("${base}files/xt.pdf")?.status == 4 && list.rowText(1, R.id.tv_resource_status) == "已下载" }
        assertEquals(4, records.getEntity("${base}files/jy.pdf")?.status)
        // The record's size of 7 equals the listed size and the 7 bytes of "lecture".
        assertEquals(7L, records.getEntity("${base}files/jy.pdf")?.size)
        // The courseware record takes its subjectName from the resource's bundleName.
        assertEquals("会计资料", DownloadCoursewareDaoUtil(rule.app).getEntity("${base}files/xt.pdf")?.subjectName)
        // Downloaded files leave the count, which falls from 2 to 0.
        assertEquals("下载(0)", page.get().findViewById<TextView>(R.id.tv_select).text.toString())
        // Ends the activity's lifecycle before the test returns.
        page.pause().stop().destroy()
    }

    /** Unticking all (the header's toggle) leaves nothing to download: the count is 0 and nothing is queued. */
    @Test
    fun unTickingAllLeavesNothingToDownload() {
        // No resources answer is registered in this test, yet the wait below still expects two
        // rows.
        val page = Robolectric.buildActivity(CoursePackageDetailResourceActivity::class.java,
            CoursePackageDetailResourceActivity.newIntent(rule.app, 71, 1)).setup()
        val list = page.get().findViewById<ListView>(R.id.course_package_new_detail_resource_listview)
        rule.waitFor { (list.adapter?.count ?: 0) == 2 }
        val toggle = page.get().findViewById<TextView>(R.id.headerRightText)
        // With every file ticked, the header offers to untick all.
        assertEquals("取消全选", toggle.text.toString())

        toggle.performClick()
        rule.waitFor { page.get().findViewById<TextView>(R.id.tv_select).text.toString() == "下载(0)" }
        assertEquals("全选", toggle.text.toString())
        page.get().findViewById<TextView>(R.id.tv_select).performClick()
        // Clicking download with nothing ticked must leave no record for this path.
        assertEquals(null, DownloadIndexDaoUtil(rule.app).getEntity("http://127.0.0.1/files/kjxjc.pdf"))
        page.pause().stop().destroy()
    }

    /** A file already downloaded comes unticked, and ticking all leaves it out: only the other file counts. */
    @Test
    fun aDownloadedFileIsLeftOutOfTheCount() {
        // Saves a record with status 4 before the page opens. That is the status the first test
        // waits for after a download.
        DownloadIndexDaoUtil(rule.app).save(DownloadIndexEntity().apply { filePath = "http://127.0.0.1/files/kjxxt.pdf"; status = 4 })
        val page = Robolectric.buildActivity(CoursePackageDetailResourceActivity::class.java,
            CoursePackageDetailResourceActivity.newIntent(rule.app, 71, 1)).setup()
        val count = page.get().findViewById<TextView>(R.id.tv_select)
        // Of the two files only one counts: the one without the saved record.
        rule.waitFor { count.text.toString() == "下载(1)" }
        val toggle = page.get().findViewById<TextView>(R.id.headerRightText)
        // Two clicks, untick all and then tick all, leave the toggle as before. The recorded file
        // still stays out of the count of 1.
        toggle.performClick()
        toggle.performClick()
        assertEquals("取消全选", toggle.text.toString())
        assertEquals("下载(1)", count.text.toString())
        page.pause().stop().destroy()
    }

    /** A package without files shows the empty state instead of the list and its bar. */
    @Test
    fun aPackageWithoutFilesShowsTheEmptyState() {
        // The server answers with an empty resourceList.
        rule.server.answer("course/package/resources", """{"rs":1,"resultMessage":{"resourceList":[]}}""")
        val page = Robolectric.buildActivity(CoursePackageDetailResourceActivity::class.java,
            CoursePackageDetailResourceActivity.newIntent(rule.app, 73, 1)).setup()
        // The empty state appears only after the reply, so it is waited for.
        rule.waitFor { page.get().findViewById<View>(R.id.course_detail_resource_content).visibility == View.VISIBLE }
        assertEquals(View.GONE, page.get().findViewById<View>(R.id.course_package_new_detail_resource_listview).visibility)
        assertEquals(View.GONE, page.get().findViewById<View>(R.id.ll_bottom_delete).visibility)
        page.pause().stop().destroy()
    }

    /** Leaving the page while a ticked file still waits its turn: back on the page that file shows paused, comes ticked and downloads. */
    @Test
    fun aFileStillWaitingWhenThePageClosesCanBeDownloadedLater() {
        val base = rule.server.baseUrl()
        // The first file's host takes the connection and never answers, so the second waits behind it.
        val silent = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        rule.server.answer("course/package/resources", """{"rs":1,"resultMessage":{"resourceList":[
            {"bundleId":301,"bundleName":"会计资料","fileName":"讲义.pdf","filePath":"http://127.0.0.1:${silent.localPort}/jy.pdf","size":7},
            {"bundleId":301,"bundleName":"会计资料","fileName":"习题.pdf","filePath":"${base}files/xt.pdf","size":7}]}}""")
        rule.server.answer("files/xt.pdf", "answers")
        val page = Robolectric.buildActivity(CoursePackageDetailResourceActivity::class.java,
            CoursePackageDetailResourceActivity.newIntent(rule.app, 71, 1)).setup()
        val list = page.get().findViewById<ListView>(R.id.course_package_new_detail_resource_listview)
        rule.waitFor { (list.adapter?.count ?: 0) == 2 }
        // Starts both ticked downloads, and the first one hangs on the silent socket.
        page.get().findViewById<TextView>(R.id.tv_select).performClick()
        // The page is destroyed while the second file is still waiting its turn.
        page.pause().stop().destroy()
        // Closing the socket ends the hanging connection to the first file's host.
        silent.close()
        val records = DownloadIndexDaoUtil(rule.app)
        // Waits only until the second file's record leaves status 1. The status it moves to is not
        // checked here; the new page's row text is checked instead.
        rule.waitFor { records.getEntity("${base}files/xt.pdf")?.status != 1 }

        val again = Robolectric.buildActivity(CoursePackageDetailResourceActivity::class.java,
            CoursePackageDetailResourceActivity.newIntent(rule.app, 71, 1)).setup()
        val count = again.get().findViewById<TextView>(R.id.tv_select)
        // On the new page both files come ticked again and the count is 2, so neither one is
        // treated as downloaded.
        rule.waitFor { count.text.toString() == "下载(2)" }
        val rows = again.get().findViewById<ListView>(R.id.course_package_new_detail_resource_listview)
        assertEquals("已暂停", rows.rowText(1, R.id.tv_resource_status))
        // With the server answering files/xt.pdf, this second download brings that file's record
        // to status 4.
        count.performClick()
        rule.waitFor { records.getEntity("${base}files/xt.pdf")?.status == 4 }
        again.pause().stop().destroy()
    }
}
