/*
 * Runs the TUIKit group chat end to end: IMHelper sets up and logs in the IM SDK, and a message is
 * delivered through the message manager. Then GroupChatNavigator.startGroupChat starts
 * TUIGroupChatActivity, and the test builds that activity from the intent the application
 * recorded. The first test checks the title, the stored group id, the shown rows, and that typed
 * text is sent into the group's history. The second checks that a custom course-material message
 * opens ChatFileDownloadActivity with the material's id and URL. FindAppRule supplies the app,
 * waiting and row listing, and every test logs out of IM at the end.
 */
package com.zenvetia.im.service

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.zenvetia.dailystudy.usercenter.course_data_download.ChatFileDownloadActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.im.IMHelper
import com.zenvetia.im.logoutIm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator
import store.DataStore

/** A class group opened by name through TUICore: it shows the group's messages, sends what is typed to the group, and a course material opens its download page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupChatNavigatorTest {
    /**
     * Supplies rule.app, rule.waitFor and rule.rows, which the tests and shown use.
     */
    @get:Rule
    val rule = FindAppRule()

    /**
     * Shared by login and logout: success does nothing, and any SDK error fails the test with the
     * SDK's description.
     */
    private val loggedIn = object : V2TIMCallback {
        override fun onSuccess() {}
        override fun onError(code: Int, desc: String?) = throw AssertionError(desc)
    }

    @After
    fun logOut() = logoutIm(loggedIn)

    @Test
    fun theGroupShowsItsMessagesAndSendsWhatIsTyped() {
        IMHelper.init(rule.app, 1, null, object : V2TIMSDKListener() {})
        IMHelper.login("student-9", "sig", loggedIn)
        // Delivers one text message from teacher-1 into group-7 before any chat page exists; it
        // must be the one row the page shows on opening.
        V2TIMManager.getMessageManager().receiveMessage(ChatMessageBuilder.buildTextMessage("今天练横画").v2TIMMessage, "teacher-1", "group-7", null)

        GroupChatNavigator.startGroupChat(groupId = "group-7", groupName = "楷书一班")
        // startGroupChat only starts an activity through the app context. Robolectric records that
        // intent instead of launching it, so the test builds the activity from it.
        val intent = shadowOf(rule.app).nextStartedActivity
        val activity = Robolectric.buildActivity(TUIGroupChatActivity::class.java, intent).setup().get()
        assertEquals("楷书一班", activity.title.toString())
        // Opening the group stores its id under "GroupId" in DataStore.
        assertEquals("group-7", DataStore.getInstance()["GroupId"])
        val list = activity.findViewById<RecyclerView>(R.id.chat_message_layout)
        rule.waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("teacher-1: 今天练横画"), shown(list))

        activity.findViewById<TextView>(R.id.chat_message_input).text = "收到"
        // Send posts the typed text as the logged-in user, student-9, adding a second row below
        // the received one.
        activity.findViewById<View>(R.id.send_btn).performClick()
        rule.waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("teacher-1: 今天练横画", "student-9: 收到"), shown(list))
        var history: List<V2TIMMessage> = emptyList()
        // Asks for up to 20 messages with no starting message. The assert below reads history
        // right after this call, so the callback has run by then. Newest messages come first.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("group-7", 20, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { history = t }
            override fun onError(code: Int, desc: String?) = throw AssertionError(desc)
        })
        assertEquals(listOf("收到", "今天练横画"), history.map { it.textElem.text })
    }

    @Test
    fun aCourseMaterialInTheGroupOpensTheFileDownloadPage() {
        IMHelper.init(rule.app, 1, null, object : V2TIMSDKListener() {})
        IMHelper.login("student-9", "sig", loggedIn)
        // Only this test sets up RouteNavigator, before the material tap below that starts the
        // download page.
        RouteNavigator.init(rule.app)
        // The custom payload's id 45 and filePath must come back as the download intent's
        // messageId and fileUrl extras.
        val material = """{"id":45,"fileType":1,"fileName":"讲义.pdf","filePath":"https://files.test/a.pdf","fileSize":2048,"message":"本周讲义"}"""
        V2TIMManager.getMessageManager().receiveMessage(ChatMessageBuilder.buildCustomMessage(material, "讲义.pdf", null).v2TIMMessage, "teacher-1", "group-8", null)

        GroupChatNavigator.startGroupChat(groupId = "group-8", groupName = "楷书二班")
        val activity = Robolectric.buildActivity(TUIGroupChatActivity::class.java, shadowOf(rule.app).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.chat_message_layout)
        rule.waitFor { list.adapter!!.itemCount == 1 }
        val row = rule.rows(list).single()
        assertEquals("讲义.pdf", row.findViewById<TextView>(R.id.file_name).text.toString())

        // Tapping the file layout starts ChatFileDownloadActivity, read from the next recorded
        // intent.
        row.findViewById<View>(R.id.file_msg_layout).performClick()
        val opened = shadowOf(rule.app).nextStartedActivity
        assertEquals(ChatFileDownloadActivity::class.java.name, opened.component!!.className)
        assertEquals(45, opened.getIntExtra("messageId", 0))
        assertEquals("https://files.test/a.pdf", opened.getStringExtra("fileUrl"))
    }

    /**
     * Lists each row as sender, colon and space, then message body, in adapter order, so whole
     * conversations compare in one assertion.
     */
    private fun shown(list: RecyclerView): List<String> = rule.rows(list).map {
        it.findViewById<TextView>(R.id.user_name_tv).text.toString() + ": " + it.findViewById<TextView>(R.id.msg_body_tv).text
    }
}
