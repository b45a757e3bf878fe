/*
 * Follows one path through the recipe-plan screens. RecommendFoodListActivity starts with skuId 6,
 * and its first plan opens CookDescriptionActivity with that skuId. There, the second tab's
 * CookComposeFragment asks menu/enable and shows a price, and its buy button starts
 * OrderDetailActivity with one goods entry. Each step builds the next activity from the intent the
 * previous one started, so the extras one screen sets are exactly the ones the next receives.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.cook.CookComposeFragment
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.cook.CookDescriptionActivity
import com.zenvetia.dailystudy.usercenter.ui.order.OrderDetailActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The recipe plans: the list opens a plan's page, whose menu, when not yet unlocked, is ordered through the order page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecommendFoodListActivityTest {
    @get:Rule
    val env = FindAppRule()

    @Test
    fun aPlanOpensItsPageAndALockedMenuIsOrdered() {
        // skuId 6 must pass from the list through to the plan's page unchanged.
        val intent = Intent(env.app, RecommendFoodListActivity::class.java).putExtra("skuId", 6)
        val list = Robolectric.buildActivity(RecommendFoodListActivity::class.java, intent).setup().get()
        val plans = list.findViewById<RecyclerView>(R.id.recycler_view)
        // Two plans and the "more" entry.
        env.waitFor { plans.adapter?.itemCount == 3 }
        // Row 0 is the first plan, not the trailing "more" entry.
        env.rows(plans)[0].performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(CookDescriptionActivity::class.java.name, opened.component!!.className)
        assertEquals(6, opened.getIntExtra("skuId", 0))

        val page = Robolectric.buildActivity(CookDescriptionActivity::class.java, opened).setup().get()
        val tabs = page.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("饮食要点", "膳食结构"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        page.selectTab(1)
        // Idling lets the tab switch's fragment work run before the CookComposeFragment is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        val compose = page.supportFragmentManager.fragments.filterIsInstance<CookComposeFragment>().first()
        // The price appears only after the menu/enable answer arrives, so the test waits on the
        // shown text, compared as the exact string "19.9".
        env.waitFor { compose.view?.findViewById<TextView>(R.id.tv_buy_price)?.text?.toString() == "19.9" }
        // The menu/enable body is JSON and must carry itemNoMenu 8801 and menuType 3.
        val asked = JSONObject(env.server.lastRequest("menu/enable").body)
        assertEquals(8801, asked.getInt("itemNoMenu"))
        assertEquals(3, asked.getInt("menuType"))

        compose.requireView().findViewById<View>(R.id.tv_buy).performClick()
        val order = shadowOf(page).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, order.component!!.className)
        assertEquals("HEALTH_FOOD", order.getStringExtra("secChannelCode"))
        // goods arrives as a JSON array string, and its first entry holds productId 8801 with a
        // count of 1.
        val goods = JSONArray(order.getStringExtra("goods")).getJSONObject(0)
        assertEquals(8801, goods.getInt("productId"))
        assertEquals(1, goods.getInt("productNum"))
    }
}
