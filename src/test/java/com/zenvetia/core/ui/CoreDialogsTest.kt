/*
 * Shows the core dialogs in a live AppCompatActivity and checks their texts and how their buttons
 * and taps behave. It also checks that a common dialog survives its activity being recreated. Each
 * dialog is shown through the activity's fragment manager. The main looper is idled after every
 * step so that fragment transactions and click handlers have run before the assertions.
 */
package com.zenvetia.core.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenvetia.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreDialogsTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun commonDialogShowsItsTextsAndHandsTheButtonsToItsCallbacks() {
        val calls = mutableListOf<String>()
        // The arguments are the title, the content and the confirm label, in that order.
        val dialog = CommonDialogFragment.newInstance("绑定微信", "绑定后可接收上课提醒", "去绑定")
        dialog.setCallbacks({ calls += "confirm" }, { calls += "cancel" })
        dialog.show(activity.supportFragmentManager, "bind")
        idle()

        val root = dialog.requireView()
        assertEquals("绑定微信", root.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("绑定后可接收上课提醒", root.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("去绑定", root.findViewById<TextView>(R.id.tv_confirm).text.toString())
        root.findViewById<View>(R.id.tv_confirm).performClick()
        root.findViewById<View>(R.id.tv_cancel).performClick()
        idle()
        // The callbacks run in click order, confirm then cancel.
        assertEquals(listOf("confirm", "cancel"), calls)
        // Neither button dismisses the dialog by itself.
        assertTrue(dialog.isAdded)
    }

    @Test
    fun commonDialogKeepsTheLayoutsConfirmLabelWithoutOne() {
        // An empty confirm label leaves the layout's own R.string.confirm text in place.
        val dialog = CommonDialogFragment.newInstance("标题", "内容", "")
        dialog.show(activity.supportFragmentManager, "plain")
        idle()
        assertEquals(activity.getString(R.string.confirm),
            dialog.requireView().findViewById<TextView>(R.id.tv_confirm).text.toString())
    }

    /** A common dialog rebuilt with its screen (rotation, a restored process) shows its layout again, as cancelable as it was built. */
    @Test
    fun commonDialogRebuiltWithItsScreenKeepsItsLayout() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        CommonDialog.Builder().setLayoutRes(R.layout.dialog_common).setCancelable2(false).build()
            .show(screen.get().supportFragmentManager, "layout")
        idle()
        // recreate() destroys and rebuilds the activity, and the fragment manager restores the
        // dialog under its tag. The instance found is therefore made by the fragment framework,
        // not the Builder, so the layout and the cancelable flag checked below must come through
        // its saved state.
        screen.recreate()
        idle()
        val rebuilt = screen.get().supportFragmentManager.findFragmentByTag("layout") as CommonDialog
        assertNotNull(rebuilt.requireView().findViewById<TextView>(R.id.tv_title))
        assertFalse(rebuilt.isCancelable)
    }

    @Test
    fun attendanceExplainDialogClosesOnATap() {
        val dialog = AttendanceExplainDialog()
        dialog.show(activity.supportFragmentManager, "attendance")
        idle()
        // A tap on the root view closes the dialog.
        dialog.mViewBinding.root.performClick()
        idle()
        assertFalse(dialog.isAdded)
    }
}
