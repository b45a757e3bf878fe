/*
 * Drives the save-and-share page under Robolectric with an AppRule, starting it from a plain
 * intent that carries an image path under "bundleData". The test taps the save-to-album button and
 * waits until the save dialog fragment has a view. It then taps the full-size option and checks
 * the purchase screen that was started and its extra. Finally it waits for the dialog to be
 * removed.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.app.Application
import android.content.Intent
import android.view.View
import com.zenvetia.AppRule
import com.zenvetia.dailystudy.usercenter.ui.vip.BuyVipActivity
import com.zenvetia.module.bbs.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageSaveShareDialogsTest {
    @get:Rule val rule = AppRule()

    /** Saving to the album offers two sizes; the full size without its privilege goes to buying VIP for it. */
    @Test
    fun theFullSizeWithoutItsPrivilegeGoesToBuyingVip() {
        // The router is initialized against the rule's application before the page is built.
        RouteNavigator.init(rule.app)
        // The file holds eight zero bytes rather than a real image; only its path is handed to the
        // page.
        val image = File(rule.app.cacheDir, "work.png").apply { writeBytes(ByteArray(8)) }
        val page = Robolectric.buildActivity(ImageSaveShareActivity::class.java,
            Intent(rule.app, ImageSaveShareActivity::class.java).putExtra("bundleData", image.path)).setup().get()
        page.findViewById<View>(R.id.save_album_button).performClick()
        // The dialog fragment is added asynchronously, so requireView is only called once a view
        // exists.
        rule.waitFor { page.supportFragmentManager.fragments.any { it is ImageSaveDialog && it.view != null } }
        val sheet = page.supportFragmentManager.fragments.first { it is ImageSaveDialog }.requireView()

        sheet.findViewById<View>(R.id.save_super_definition).performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(BuyVipActivity::class.java.name, opened.component?.className)
        // This pins the int that the purchase intent carries under "bundleData".
        assertEquals(15, opened.getIntExtra("bundleData", 0))
        // The dialog's removal is awaited rather than asserted at once, because it can complete
        // after the click returns.
        rule.waitFor { page.supportFragmentManager.fragments.none { it is ImageSaveDialog } }
    }
}
