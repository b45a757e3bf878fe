/*
 * Shows the public-class picker dialog in a bare AppCompatActivity with two classes passed in its
 * arguments. It runs the main looper so the dialog's view exists, then lays out its RecyclerView
 * by hand so both rows get view holders. MMKV is initialized in the @Before method, ahead of any
 * dialog.
 */
package com.zenvetia.dailystudy.learn.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.zenvetia.dailystudy.learn.entity.PublicClassBean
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
class PublicClassSelectedDialogTest {

    @Before
    fun openTheStore() {
        // MMKV needs the application context once per test before the dialog is created.
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    /** The class picker lists the public classes it is given, the chosen one marked. */
    @Test
    fun thePickerListsTheClassesWithTheChosenOneMarked() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PublicClassSelectedDialog().apply {
            // The two beans differ only in their last two values, and the final assertion expects
            // the marker on the second row only.
            arguments = bundleOf("bundleData" to arrayListOf(
                PublicClassBean("楷书十讲", "书法公开课", 1, 0),
                PublicClassBean("行书入门", "书法公开课", 1, 1)
            ))
        }
        dialog.show(activity.supportFragmentManager, "classes")
        // show() commits the fragment transaction asynchronously, so the paused main looper must
        // be idled before requireView() can succeed.
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.requireView().findViewById<RecyclerView>(com.zenvetia.appblogic.R.id.rv_dialog)
        // Robolectric does not lay out the list by itself, so it would have no children and
        // findViewHolderForAdapterPosition would return null; width is exactly 1080 and height at
        // most 1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        // The !! fails here if a row was not laid out in the 1920-pixel height.
        val rows = (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("楷书十讲", "行书入门"), rows.map { it.findViewById<TextView>(app.res.ViewIds.tv_title).text.toString() })
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.map { it.findViewById<View>(com.zenvetia.appblogic.R.id.iv_selected).visibility })
    }
}
