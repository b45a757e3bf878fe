/*
 * Opens the health and mind evaluation lists for a product number and taps the single row each one
 * shows. It then checks which screen that click starts. Both tests go through tapTheOnlyRow, which
 * waits for the list's adapter to hold exactly one row before it reads or clicks anything. The
 * health test also checks the request that filled its list.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation.mind.MindEvaluationListActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.R

/** A product's evaluations, as the tools grid opens them: a row each; a done one opens its result, another its start page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvaluationListsTest {
    @get:Rule
    val rule = FindAppRule()

    /**
     * Fails unless the list holds exactly one row with the given title. Returns the intent that
     * the click started. nextStartedActivity consumes that intent, so each click's target can be
     * read only once.
     */
    private fun tapTheOnlyRow(page: Activity, title: String): Intent {
        val list = page.findViewById<RecyclerView>(R.id.evaluation_list)
        // The rows come from the evaluation/list request, which the rule's server answers.
        // itemCount is awaited before rows(list) is read, so single() does not run on an empty
        // list.
        rule.waitFor { list.adapter!!.itemCount == 1 }
        val row = rule.rows(list).single() as TextView
        assertEquals(title, row.text.toString())
        row.performClick()
        return shadowOf(page).nextStartedActivity
    }

    @Test
    fun theHealthEvaluationsListAndANewOneOpensItsStartPage() {
        val page = Robolectric.buildActivity(HealthEvaluationListActivity::class.java, HealthEvaluationListActivity.createIntent(rule.app, 24)).setup().get()
        assertEquals(EvaluationGuideActivity::class.java.name, tapTheOnlyRow(page, "睡眠质量测评").component!!.className)
        // The 24 passed to createIntent must reach the list request as its skuId parameter,
        // compared as the string "24".
        assertEquals("24", rule.server.lastRequest("evaluation/list")!!.params()["skuId"])
    }

    @Test
    fun theMindEvaluationsListAndADoneOneOpensItsResult() {
        val page = Robolectric.buildActivity(MindEvaluationListActivity::class.java, MindEvaluationListActivity.createIntent(rule.app, 12)).setup().get()
        // The mind list for 12 holds a finished evaluation, so its click starts the result screen,
        // not the guide.
        assertEquals(EvaluationResultActivity::class.java.name, tapTheOnlyRow(page, "焦虑自评").component!!.className)
    }
}
