/*
 * Checks two dialogs on the product detail page for product 301: the customer-service sheet and
 * the product-services sheet. Each test opens the page through open(), finds the page's data
 * binding, and clicks a row in it. It then waits for a dialog fragment to be added under its tag,
 * and reads views inside that fragment's view. The signed-in flag lives in AppPreferences, which
 * other tests also read, so the first test sets it before opening the page and clears it again at
 * the end.
 */
package com.zenvetia.mall.product

import android.app.Application
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.AppRule
import com.zenvetia.module.dailylogic.R
import com.zenvetia.module.dailylogic.databinding.ActivityMallProductDetailBinding
import android.content.ClipboardManager
import android.content.Context
import app.res2.ViewIds
import app.userinfo.AppPreferences
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MallProductDetailDialogsTest {
    @get:Rule val rule = AppRule()

    /**
     * Builds the page from the intent that createIntent makes for product id 301, and runs it
     * through setup(). It then waits until the name text is filled, so each test starts from a
     * page that already shows its product.
     */
    private fun open(): MallProductDetailActivity {
        val page = Robolectric.buildActivity(MallProductDetailActivity::class.java,
            MallProductDetailActivity.createIntent(rule.app, 301)).setup().get()
        rule.waitFor { page.findViewById<TextView>(R.id.name_text).text.isNotEmpty() }
        return page
    }

    /** Signed in, the service button shows the service's WeChat id from the server; copy puts it on the clipboard. */
    @Test
    fun theServiceButtonShowsTheServiceWeChatAndCopiesIt() {
        AppPreferences.loginStatus.set(true)
        val page = open()
        // findBinding accepts any view inside the bound layout and walks up to the binding's root,
        // so the name text is enough to reach the whole page binding.
        DataBindingUtil.findBinding<ActivityMallProductDetailBinding>(page.findViewById<TextView>(R.id.name_text))!!.layoutService.performClick()
        // Showing a dialog fragment goes through a fragment transaction that runs later, so the
        // test waits for the fragment's view rather than looking it up at once.
        rule.waitFor { page.supportFragmentManager.findFragmentByTag("CustomerInfoDialog")?.view != null }
        val dialog = page.supportFragmentManager.findFragmentByTag("CustomerInfoDialog")!!.requireView()
        // The sheet is on screen before its text arrives, so the test also waits for the WeChat
        // line to show the id.
        rule.waitFor { dialog.findViewById<TextView>(ViewIds.tv_wx).text.toString() == "微信号：zv_service01" }

        dialog.findViewById<TextView>(ViewIds.tv_copy).performClick()
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        val clip = rule.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard holds the bare id, without the label that the dialog's text puts in front
        // of it.
        assertEquals("zv_service01", clip.primaryClip!!.getItemAt(0).text.toString())
        // Puts the shared flag back to signed out, so tests that run later start from the default
        // state.
        AppPreferences.loginStatus.set(false)
    }

    /** The services row opens the product's services, each with what it means; close takes the sheet away. */
    @Test
    fun theServicesRowListsTheServicesAndCloseTakesThemAway() {
        val page = open()
        DataBindingUtil.findBinding<ActivityMallProductDetailBinding>(page.findViewById<TextView>(R.id.name_text))!!.recommendLayout.performClick()
        rule.waitFor { page.supportFragmentManager.findFragmentByTag("GoodServiceInfoDialog")?.view != null }
        val sheet = page.supportFragmentManager.findFragmentByTag("GoodServiceInfoDialog")!!.requireView()
        val list = sheet.findViewById<RecyclerView>(R.id.service_info_recycler)
        // The list has not been laid out yet, so it has made no view holders. Without this measure
        // and layout, findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1200)
        // Adapter position 1 is the list's second row.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("七天退换", row.findViewById<TextView>(R.id.item_service_title).text.toString())
        assertEquals("签收七天内可退换", row.findViewById<TextView>(R.id.item_service_desc).text.toString())

        sheet.findViewById<TextView>(R.id.service_info_close).performClick()
        // Closing dismisses the sheet, and the test waits until the fragment is gone from the
        // manager.
        rule.waitFor { page.supportFragmentManager.findFragmentByTag("GoodServiceInfoDialog") == null }
    }
}
