/*
 * Drives the choose-send-type dialog inside a bare Robolectric activity, with FindAppRule
 * providing the application, a wait helper and a row-laying helper. Tests set UserManager values
 * before the dialog is shown. They wait until the dialog's view exists, then lay out its
 * RecyclerView so holders can be fetched by adapter position. Finally they click tiles inside
 * those holders and check the callback counter, the latest toast and isAdded.
 */
package com.zenvetia.calligraphy.ui.bbs.send

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.resources.StringResourceIds
import app.userinfo.UserManager
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.bbs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The choose-what-to-send dialog: the user, five send types in rows of three, class homework only with the class's sku. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseSendTypeDialogTest {
    @get:Rule val app = FindAppRule()

    @Test
    fun classHomeworkOpensOnlyForTheClassSku() {
        UserManager.nickName.set("墨香")
        // Sku 2 alone is not the class's sku, so the first click must be refused. The list is
        // switched to 1 later on the same open dialog, and that click succeeds, so the sku check
        // reads UserManager at click time.
        UserManager.vipSkuList.set(listOf(2))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Counts calls of normalClassCallback so the refused click (still 0) can be told apart
        // from the accepted one (1).
        var opened = 0
        val dialog = ChooseSendTypeDialog().apply { normalClassCallback = { opened++ } }
        dialog.show(host.supportFragmentManager, "ChooseSendTypeDialog")
        // show() commits its transaction asynchronously, so the view is read only once waitFor
        // sees it built.
        app.waitFor { dialog.view != null }
        assertEquals("墨香", dialog.requireView().findViewById<TextView>(R.id.tv_nickname).text.toString())
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.rv_send_type)
        // Five types in rows of three give two adapter items: 5 = 3 + 2, a three-tile row at
        // position 0 and a two-tile row at position 1.
        assertEquals(2, rows.adapter!!.itemCount)
        // Lays the list out so findViewHolderForAdapterPosition returns holders instead of null.
        app.rows(rows)
        // the second item of the first row: class homework
        val classHomework = (rows.findViewHolderForAdapterPosition(0) as SendTypeViewThreeHolder).binding.sendTypeTwo
        assertEquals(app.app.getString(R.string.send_type_normal_class), classHomework.typeShowText.text.toString())

        classHomework.root.performClick()
        assertEquals(0, opened)
        // The refusal is the toast alone: the callback is not invoked and the dialog is not
        // dismissed.
        assertEquals(app.app.getString(StringResourceIds.ChooseSendTypeDialog_string_you_have_no_work_to_submit), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)

        UserManager.vipSkuList.set(listOf(1))
        classHomework.root.performClick()
        // Dismissal happens asynchronously, so removal is awaited before the counter is checked.
        app.waitFor { !dialog.isAdded }
        assertEquals(1, opened)
        assertFalse(dialog.isAdded)
    }

    /** The topic entry, left for the background before its sku list comes, still closes the dialog. */
    @Test
    fun theTopicEntryClosesTheDialogAfterTheAppWentToTheBackground() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val dialog = ChooseSendTypeDialog()
        dialog.show(host.get().supportFragmentManager, "ChooseSendTypeDialog")
        app.waitFor { dialog.view != null }
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.rv_send_type)
        app.rows(rows)
        // the second item of the second row: topic
        (rows.findViewHolderForAdapterPosition(1) as SendTypeViewTwoHolder).binding.sendTypeTwo.root.performClick()
        // Pausing and stopping the host after the tap is the background case. The test has no
        // assertion of its own and relies on the wait that follows seeing the dialog removed.
        host.pause().stop()
        app.waitFor { !dialog.isAdded }
    }
}
