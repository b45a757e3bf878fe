/*
 * Exercises the two builders of CommonDialog2 on a plain Activity. One is Builder with a title,
 * message, positive text and listener; the other is PermissionDialogBuilder with a negative
 * button. Buttons and texts are found by walking the window's whole view tree with views, so the
 * tests need no layout ids. isShowing is read right after each click, without idling the looper.
 */
package com.zenvetia.calligraphy.base

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonDialog2Test {

    /**
     * Walks the tree depth first, parent before children. A ViewGroup appears in the result along
     * with all its descendants, and a leaf view gives a one-element list.
     */
    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    @Test
    fun thePositiveButtonRunsItsListenerAndClosesTheDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var confirmed = 0
        val dialog = CommonDialog2.Builder(activity)
            .setTitle("Delete?")
            .setMessage("The post goes for good.")
            .setPositiveText("Delete")
            .setPositiveListener { confirmed++ }
            .show()

        val all = views(dialog.window!!.decorView)
        val texts = all.filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.containsAll(listOf("Delete?", "The post goes for good.", "Delete")))
        val buttons = all.filterIsInstance<Button>()
        // Only positive text is set, so the dialog must hold exactly one Button.
        assertEquals("no negative text, no negative button", 1, buttons.size)

        buttons.single().performClick()
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theNegativeButtonOnlyCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var confirmed = false
        val dialog = CommonDialog2.PermissionDialogBuilder(activity)
            .title("Permission")
            .negativeText("Cancel")
            .onPositiveClick { confirmed = true }
            .build()
        dialog.show()

        // The button is picked by its text, since the dialog may hold other buttons besides
        // Cancel.
        views(dialog.window!!.decorView).filterIsInstance<Button>().first { it.text == "Cancel" }.performClick()
        assertFalse(confirmed)
        assertFalse(dialog.isShowing)
    }
}
