/*
 * Opens the mall category page for category 11 through FindAppRule, which here supplies the
 * application, a waitFor and a rows helper. It checks the page title and its single product row.
 * Tapping that row must start MallProductDetailActivity with the product id in bundleDataExt.
 */
package com.zenvetia.mall.home.mall

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.mall.product.MallProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A mall category's page, as the mall home's category row opens it: its products, each opening its detail page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MallCategoryActivityTest {
    @get:Rule val app = FindAppRule()

    @Test
    fun theCategoryListsItsProductsAndOpensOne() {
        val page = Robolectric.buildActivity(MallCategoryActivity::class.java, MallCategoryActivity.createIntent(app.app, 11)).setup().get()
        val list = page.findViewById<RecyclerView>(ViewIds.recycler_view)
        // adapter?. keeps the poll from throwing before the adapter is set.
        app.waitFor { list.adapter?.itemCount == 1 }
        assertEquals("文房四宝", page.findViewById<TextView>(ViewIds.title_name).text.toString())

        app.rows(list)[0].performClick()
        // Read right after the click with no wait, so the row's click starts the detail page at
        // once.
        val next = shadowOf(page).nextStartedActivity
        assertEquals(MallProductDetailActivity::class.java.name, next.component?.className)
        // 401 is the product id the row passes; 0 is only the default returned if the extra is
        // missing.
        assertEquals(401, next.getIntExtra("bundleDataExt", 0))
    }
}
