/*
 * Drives the family archive and its member form through Robolectric, against the stub server that
 * FindAppRule supplies, to add, edit and delete a member. Each test opens FamilyArchivesActivity,
 * waits for its two listed members, then acts on the list. The archive starts AddMembersActivity
 * for a result, and openForm builds that form from the very intent the archive started. The form's
 * pickers are dialogs, so the helpers idle the main looper before and after touching them. Each
 * test then reads the body of the last request to a path to check what the form sent.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.usercenter.entity.FamilyMemberEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The family archive: its member list, and the form that adds or edits a member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FamilyMembersTest {
    @get:Rule
    val env = FindAppRule()

    /**
     * Runs everything queued on the main looper, so posted dialog shows and click handlers have
     * finished before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun AddMembersActivity.row(id: Int): View = findViewById(id)

    /**
     * Every row shares one layout, so its info_content id is unique only inside the row; the
     * lookup goes through the row's own id first.
     */
    private fun AddMembersActivity.value(id: Int): TextView = row(id).findViewById(app.res.ViewIds.info_content)

    /**
     * Clicks the item at index in the newest AlertDialog's list; the first idle lets the dialog
     * show, and the last lets the choice reach its row.
     */
    private fun pick(index: Int) {
        idle()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(list.getChildAt(index), index, index.toLong())
        idle()
    }

    private fun confirmLatestSheet() {
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
    }

    /**
     * Fails unless the archive asked for request code 1000, then starts the form with the
     * archive's intent and waits until the member types have loaded, since the member picker lists
     * them.
     */
    private fun openForm(from: Activity): AddMembersActivity {
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(1000, started.requestCode)
        val form = Robolectric.buildActivity(AddMembersActivity::class.java, started.intent).setup().get()
        env.waitFor { form.membersModel.memberTypes.value != null }
        return form
    }

    @Test
    fun aMemberAddedFromTheArchiveIsSentAndHandedBack() {
        val archive = Robolectric.buildActivity(FamilyArchivesActivity::class.java).setup().get()
        val list = archive.findViewById<RecyclerView>(R.id.member_list)
        env.waitFor { list.adapter!!.itemCount == 2 }
        archive.findViewById<View>(R.id.add_member_button).performClick()
        val form = openForm(archive)
        assertEquals("添加成员", form.findViewById<TextView>(R.id.page_title).text.toString())

        form.value(app.res.ViewIds.member_info).performClick()
        // Index 1 in the member list is sent as memberType 2, while index 1 in the gender list is
        // sent as gender 1, so each list maps positions differently.
        pick(1)
        form.value(app.res.ViewIds.gender).performClick()
        pick(1)
        form.value(app.res.ViewIds.nick_name).text = "小明"
        form.value(app.res.ViewIds.birthday).performClick()
        idle()
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so month 4 comes out as 05 in the sent birthday.
        date.updateDate(2018, 4, 1)
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        form.value(app.res.ViewIds.height).performClick()
        // Confirming each sheet without scrolling accepts its preset value, which the asserts pin
        // at 160 for height and 50 for weight.
        confirmLatestSheet()
        form.value(app.res.ViewIds.weight).performClick()
        confirmLatestSheet()
        assertEquals("160CM", form.value(app.res.ViewIds.height).text.toString())

        form.findViewById<View>(R.id.save_button).performClick()
        // Saving is asynchronous; the form finishes only after the add request has been answered.
        env.waitFor { form.isFinishing }
        val sent = JSONObject(env.server.lastRequest("member/add").body)
        assertEquals("小明", sent.getString("name"))
        assertEquals(2, sent.getInt("memberType"))
        assertEquals(1, sent.getInt("gender"))
        assertEquals("2018-05-01", sent.getString("updateBirthDay"))
        assertEquals(160.0, sent.getDouble("height"), 0.0)
        assertEquals(50.0, sent.getDouble("weight"), 0.0)
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        val saved = shadowOf(form).resultIntent.getParcelableExtra<FamilyMemberEntity>("bundleData")!!
        // The test sends no id, so the 73 in the handed-back member comes from the form's result,
        // not from the request.
        assertEquals(73, saved.id)
    }

    @Test
    fun editingAMemberChecksTheNicknameAndUpdatesIt() {
        val archive = Robolectric.buildActivity(FamilyArchivesActivity::class.java).setup().get()
        val list = archive.findViewById<RecyclerView>(R.id.member_list)
        env.waitFor { list.adapter!!.itemCount == 2 }
        // Without a measure and layout pass the RecyclerView has bound no view holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val form = openForm(archive)
        assertEquals("修改信息", form.findViewById<TextView>(R.id.save_button).text.toString())
        // The second listed member loads as memberType 3 and gender 0, as the update request below
        // confirms.
        assertEquals("父母", form.value(app.res.ViewIds.member_info).text.toString())
        assertEquals("女", form.value(app.res.ViewIds.gender).text.toString())
        assertEquals("160CM", form.value(app.res.ViewIds.height).text.toString())

        // An empty or over-long nickname is refused with its tip, and nothing is sent.
        form.value(app.res.ViewIds.nick_name).text = " "
        // A lone space counts as empty, so the nickname is trimmed before the check.
        form.findViewById<View>(R.id.save_button).performClick()
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast())
        // Nine characters is over the limit and gets the length tip instead of the empty tip.
        form.value(app.res.ViewIds.nick_name).text = "一二三四五六七八九"
        form.findViewById<View>(R.id.save_button).performClick()
        assertEquals(env.app.getString(app.res.StringResources.al_add_member_nickname_tips), ShadowToast.getTextOfLatestToast())
        // The birthday is set straight on its text, skipping the date dialog.
        form.value(app.res.ViewIds.birthday).text = "1968-03-02"
        form.value(app.res.ViewIds.nick_name).text = "妈妈"
        assertNull(env.server.lastRequest("member/update"))

        form.findViewById<View>(R.id.save_button).performClick()
        env.waitFor { form.isFinishing }
        val sent = JSONObject(env.server.lastRequest("member/update").body)
        assertEquals(72, sent.getInt("id"))
        assertEquals(3, sent.getInt("memberType"))
        assertEquals(0, sent.getInt("gender"))
        assertEquals(55.0, sent.getDouble("weight"), 0.0)
        assertTrue(shadowOf(form).resultIntent.hasExtra("bundleData"))
    }

    @Test
    fun deletingAMemberAsksFirstThenReloadsTheList() {
        val archive = Robolectric.buildActivity(FamilyArchivesActivity::class.java).setup().get()
        val list = archive.findViewById<RecyclerView>(R.id.member_list)
        env.waitFor { list.adapter!!.itemCount == 2 }
        // Counted before deleting, so the wait below can tell a fresh list load from the first
        // one.
        val before = env.server.requests().count { it.path.endsWith("member/list") }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.delete_button).performClick()
        idle()
        // Tapping delete only opens the confirm dialog; no delete request has been sent yet.
        assertNull(env.server.lastRequest("member/delete"))
        val found = ArrayList<View>()
        // The confirm button is found by its text in the dialog's view tree; single() fails unless
        // there is exactly one such button.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT)
        found.filterIsInstance<android.widget.Button>().single().performClick()
        env.waitFor { env.server.requests().count { it.path.endsWith("member/list") } > before }
        assertEquals(72, JSONObject(env.server.lastRequest("member/delete").body).getInt("id"))
    }
}
