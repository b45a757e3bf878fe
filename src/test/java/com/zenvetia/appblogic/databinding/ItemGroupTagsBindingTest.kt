/*
 * Inflates ItemGroupTagsBinding and checks that the ids pinned in LayoutIds and ViewIds resolve to
 * the resources the binding uses: the layout's entry name, and the binding's tag field being the
 * very view found by ViewIds.tv_tag.
 */
package com.zenvetia.appblogic.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.res.LayoutIds
import app.res.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemGroupTagsBindingTest {

    @Test
    fun inflatesItsLayoutByThePinnedIds() {
        val context = RuntimeEnvironment.getApplication()
        val binding = ItemGroupTagsBinding.inflate(LayoutInflater.from(context))

        // Entry names tie the pinned constants to the names in the layout files, so a constant
        // pointing at another resource fails here.
        assertEquals("item_group_tags", context.resources.getResourceEntryName(LayoutIds.item_group_tags))
        assertSame(binding.tag, binding.root.findViewById<TextView>(ViewIds.tv_tag))
        assertEquals("tv_tag", context.resources.getResourceEntryName(binding.tag.id))
    }
}
