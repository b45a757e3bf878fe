/*
 * Opens the chat file download screen as the router opens it, with a file URL served by the stub
 * server. It waits for the download index entry to reach status 4 and the size label to update. It
 * expects a VIEW intent through the app's file provider and the file saved under the external
 * files directory. A second test builds the intent by hand for an extensionless link and checks
 * the stored file name.
 */
package com.zenvetia.dailystudy.usercenter.course_data_download

import android.app.Application
import android.content.Intent
import android.widget.TextView
import java.io.File
import com.zenvetia.appblogic.R
import com.zenvetia.core.greendao.dao.DownloadIndexDaoUtil
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator

/** A group file opened by its route, as the chat's material message opens it: it downloads, is stored as done and opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatFileDownloadActivityTest {
    @get:Rule
    val rule = FindAppRule()

    @Test
    fun theRoutedFileDownloadsIsStoredAsDoneAndOpens() {
        // The router must be initialized before build() resolves the path.
        RouteNavigator.init(rule.app)
        // The body is six CJK characters, 18 bytes in UTF-8, which matches the fileSize extra of
        // 18 and the "18B" label.
        rule.server.answer("files/group/notes.txt", "楷书笔画要点")
        val url = rule.server.baseUrl() + "files/group/notes.txt"
        RouteNavigator.getInstance().build("/message/ChatFileDownloadActivity")
            .withInt("messageId", 7).withString("fileName", "讲义/notes.txt").withInt("fileSize", 18).withString("fileUrl", url)
            .navigation(rule.app)
        // The activity is built from the intent that navigation recorded, so it gets all four
        // extras.
        val activity = Robolectric.buildActivity(ChatFileDownloadActivity::class.java, shadowOf(rule.app).nextStartedActivity).setup().get()

        assertEquals("讲义/notes.txt", activity.findViewById<TextView>(R.id.file_name).text.toString())
        // This waits until the index entry stored under the URL reaches status 4.
        rule.waitFor { DownloadIndexDaoUtil(rule.app).getEntity(url)?.status == 4 }
        rule.waitFor { activity.findViewById<TextView>(R.id.file_download).text.toString() == "已下载 18B" }
        // Once the download finishes, the screen starts a VIEW intent whose URI authority is the
        // app's file provider.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("com.zenvetia.dailystudy.fileprovider", opened.data!!.authority)
        // The saved name keeps the URL's last segment after the '#'; the second test shows the
        // same for a link without an extension.
        val file = File(activity.getExternalFilesDir("ZenvetiaDownload"), "acme_notes#notes.txt")
        assertEquals("楷书笔画要点", file.readText())
    }

    /** A link without an extension opens its screen and names the download after the link's last segment. */
    @Test
    fun aFileUrlWithoutAnExtensionOpensItsScreen() {
        RouteNavigator.init(rule.app)
        val url = rule.server.baseUrl() + "files/group/notes"
        // This intent carries only the URL and name, with no messageId or fileSize, and no stub
        // answer is registered for this link.
        val intent = Intent(rule.app, ChatFileDownloadActivity::class.java).putExtra("fileUrl", url).putExtra("fileName", "notes")
        val activity = Robolectric.buildActivity(ChatFileDownloadActivity::class.java, intent).setup().get()

        assertEquals("notes", activity.findViewById<TextView>(R.id.file_name).text.toString())
        // The index entry already exists right after setup, so the test reads it without waiting.
        assertEquals("acme_notes#notes", DownloadIndexDaoUtil(rule.app).getEntity(url)!!.fileName)
    }
}
