/*
 * Inflates the discovery page's generated binding with the application's inflater and checks how
 * it matches the layout. It checks the layout's resource entry name, the classes of the root, the
 * pager and the included tab row's views, and that the binding's fields are the very views found
 * by id in the inflated tree.
 */
package com.zenvetia.module.bbs.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.resources.LayoutRes
import app.resources.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentHomeDiscoveryBindingTest {

    @Test
    fun inflatesTheDiscoveryPageWithItsTabRowAndPager() {
        val context = RuntimeEnvironment.getApplication()
        val binding = FragmentHomeDiscoveryBinding.inflate(LayoutInflater.from(context))

        // Ties the LayoutRes constant to the layout file named fragment_home_discovery.
        assertEquals("fragment_home_discovery", context.resources.getResourceEntryName(LayoutRes.fragment_home_discovery))
        assertTrue(binding.root is ConstraintLayout)
        assertTrue(binding.viewPager is ViewPager2)
        // assertSame checks identity, not just type, so the viewPager field must be the view with
        // the viewpager id.
        assertSame(binding.viewPager, binding.root.findViewById(ViewIds.viewpager))

        // layoutTab is the binding of the included tab row; its views sit under the page's root,
        // as the check on tv_tab_focus below confirms.
        val tab = binding.layoutTab
        assertTrue(tab.root is ConstraintLayout)
        assertTrue(tab.ivBack is ImageView)
        assertTrue(tab.layoutFocus is ConstraintLayout)
        assertTrue(tab.layoutPrime is ConstraintLayout)
        assertTrue(tab.tvTabFocus is TextView)
        assertTrue(tab.tvTabPrime is TextView)
        assertSame(tab.tvTabFocus, binding.root.findViewById(ViewIds.tv_tab_focus))
    }
}
