/*
 * Launches the consultation list activity from an explicit intent and polls until two category
 * labels and one counsellor's bulleted intro appear somewhere in its window.
 */
package com.zenvetia.dailystudy.ofo

import android.app.Application
import android.content.Intent
import android.view.View
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The one-to-one consultation list, as the find tab's header opens it: a tab a category, its counsellors' bulleted intros. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfoForecastListActivityTest {
    /**
     * The rule supplies the application used for the intent and the waitFor poll.
     */
    @get:Rule
    val rule = FindAppRule()

    @Test
    fun theCategoriesAndTheirCounsellorsShow() {
        val page = Robolectric.buildActivity(OfoForecastListActivity::class.java, Intent(rule.app, OfoForecastListActivity::class.java)).setup().get()
        // findViewsWithText matches views whose text contains the string, so the whole intro,
        // newlines included, must sit in one view.
        fun shows(text: String) = ArrayList<View>().also { page.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        rule.waitFor { shows("八字预测") && shows("起名改名") && shows("•二十年命理经验\n•擅长八字\n") }
    }
}
