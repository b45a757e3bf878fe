/*
 * Opens the tool box against the find rule's stub server with the saved tools cleared. It expects
 * three sections from the server, the first being the user's own tools. Toggling that section into
 * edit mode and saving without changes should send the user's current tool ids in a save request.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.recommend

import android.app.Application
import app.userinfo.UserManager
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tool box, as the find page's tool grid opens it: the server's sections, and the user's tools saved after an edit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToolServiceActivityTest {
    @get:Rule
    val rule = FindAppRule()

    @Test
    fun showsTheServersSectionsAndSavesTheUsersToolsAfterAnEdit() {
        // Tools kept from an earlier test would change both the sections shown and the ids saved,
        // so the store starts empty.
        UserManager.toolServiceStore.clear()
        val activity = Robolectric.buildActivity(ToolServiceActivity::class.java).setup().get()
        val list = activity.mViewBinding.rvToolService
        rule.waitFor { list.adapter!!.itemCount == 3 }
        // The returned rows are not needed. The call comes before the holder is looked up by
        // position.
        rule.rows(list)
        val mine = list.findViewHolderForAdapterPosition(0) as ToolServiceHolder
        assertEquals("我的工具", mine.mViewBinding.tvTabName.text.toString())

        mine.mViewBinding.tvEdit.performClick()
        // Edit mode rebinds the section, so the holder is fetched again rather than reusing
        // `mine`.
        rule.rows(list)
        (list.findViewHolderForAdapterPosition(0) as ToolServiceHolder).mViewBinding.tvSave.performClick()

        rule.waitFor { rule.server.lastRequest("tool/saveToolUpdate") != null }
        // With no change made, the save sends the ids the user already had, as `[1,3,11]`.
        assertEquals("[1,3,11]", rule.server.lastRequest("tool/saveToolUpdate").params()["toolList"])
    }
}
