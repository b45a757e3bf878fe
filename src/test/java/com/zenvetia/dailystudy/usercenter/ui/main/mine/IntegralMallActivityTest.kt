package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.app.Application
import android.content.Intent
import android.view.View
import com.zenvetia.AppRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The credit mall, as the tools grid and the home's mall tab open it: a page under its title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntegralMallActivityTest {
    @get:Rule
    val rule = AppRule()

    @Test
    fun theMallOpensUnderItsTitle() {
        val page = Robolectric.buildActivity(IntegralMallActivity::class.java, Intent(rule.app, IntegralMallActivity::class.java)).setup().get()
        val titled = ArrayList<View>().also { page.window.decorView.findViewsWithText(it, "积分商城", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(titled.isNotEmpty())
    }
}
