/*
 * Drives the result screen that createIntent opens for an EvaluationItemEntity with id 7 and
 * member 72. The rule's server supplies the responses. One test checks the score, its band, the
 * suggestions and the button visibility, then orders an unbought evaluation from the list and
 * follows the order into its guide. Another test replaces the list answer with a bought evaluation
 * that has a result, and checks that tapping it opens another result screen. A third test opens
 * the share dialog and closes it. Each test builds its page through open(), so any server.answer
 * override must come before that call.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.EvaluationItemEntity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The result of a health evaluation, as its createIntent opens it for an evaluation and member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvaluationResultActivityTest {
    @get:Rule
    val app = FindAppRule()

    /**
     * The item's id 7 is what the result request must carry as questionnaireId, as the first test
     * checks.
     */
    private fun open(): EvaluationResultActivity {
        val item = EvaluationItemEntity().apply {
            id = 7
            title = "健康测评"
            setSelectMemberId(72)
        }
        return Robolectric.buildActivity(EvaluationResultActivity::class.java, EvaluationResultActivity.createIntent(app.app, item))
            .setup().get()
    }

    /** The score falls in the second band (yellow) with its conclusion; an unbought evaluation in the list is ordered, then its guide opens. */
    @Test
    fun showsTheScoreBandSuggestionsAndOrdersAnotherEvaluation() {
        val page = open()
        val score = page.findViewById<TextView>(R.id.scoreText)
        val others = page.findViewById<RecyclerView>(R.id.evaluationList)
        // The score text and the list of other evaluations come from two different requests, so
        // the test waits for both before asserting either.
        app.waitFor { score.text.isNotEmpty() && others.adapter!!.itemCount == 1 }
        assertEquals("7", JSONObject(app.server.lastRequest("evaluation/result")!!.body).getString("questionnaireId"))
        // The 45-point score falls in the second band: the label reads 黄灯 and the suggestion list
        // has two entries.
        assertEquals("45分 需要注意", score.text.toString())
        assertEquals("黄灯", page.findViewById<TextView>(R.id.lightLabel).text.toString())
        assertEquals(2, page.findViewById<RecyclerView>(R.id.suggestionRecycler).adapter!!.itemCount)
        // Once a result is shown, the share button is visible and the start-test button is gone.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.shareButton).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.startTestButton).visibility)

        // The list is measured at 1080 px and laid out by hand so that it binds a view holder for
        // position 0. findViewHolderForAdapterPosition needs that holder to return a row to click.
        others.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        others.layout(0, 0, 1080, 1920)
        others.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The guide's extra carries the order id from the order response, so a started activity
        // means order/create has been answered.
        app.waitFor { shadowOf(page).peekNextStartedActivity() != null }
        val order = JSONObject(app.server.lastRequest("order/create")!!.body)
        // The tapped row's questionnaireId 12 and productId 5 go into the order body as ints.
        assertEquals(12, order.getInt("questionnaireId"))
        assertEquals(5, order.getInt("productId"))
        val guide = shadowOf(page).nextStartedActivity
        assertEquals(EvaluationGuideActivity::class.java.name, guide.component!!.className)
        // The created order's id reaches the guide inside the evaluationItemEntity extra.
        assertEquals("EV-ORDER-1", guide.getParcelableExtra<EvaluationItemEntity>("evaluationItemEntity")!!.orderId)
    }

    /** A bought evaluation in the list that has a result opens that evaluation's result. */
    @Test
    fun aBoughtEvaluationInTheListOpensItsOwnResult() {
        // The answer is set before open() so that the page's only list row is bought (isBuy 1),
        // has evalutionStatus 1 and has id 31. The keys are spelt exactly as the page reads them.
        app.server.answer("joint/social/dietitian/evaluation/list",
            """{"code":200,"msg":"success","data":[{"id":31,"title":"焦虑自评","productId":6,"skuId":12,"isBuy":1,"evalutionStatus":1}]}""")
        val page = open()
        val others = page.findViewById<RecyclerView>(R.id.evaluationList)
        app.waitFor { others.adapter!!.itemCount == 1 }

        // This click starts a result screen, not a guide. The new screen's evaluationItemEntity
        // extra carries the row's id 31, not the opened item's id 7.
        app.rows(others)[0].performClick()
        val result = shadowOf(page).nextStartedActivity
        assertEquals(EvaluationResultActivity::class.java.name, result.component!!.className)
        assertEquals(31, result.getParcelableExtra<EvaluationItemEntity>("evaluationItemEntity")!!.id)
    }

    /** Sharing shows the evaluation's share picture with its title; its close button takes it away. */
    @Test
    fun shareShowsThePictureAndCloseDismissesIt() {
        val page = open()
        val share = page.findViewById<View>(R.id.shareButton)
        // The share button is visible only after the result has loaded, so the test waits for it
        // before clicking.
        app.waitFor { share.visibility == View.VISIBLE }
        share.performClick()
        // The dialog is found by its fragment tag. The title it shows, 饮食健康测评, differs from the
        // item's title 健康测评.
        val dialog = page.supportFragmentManager.findFragmentByTag("EvaluationShareDialog") as EvaluationShareDialog
        assertEquals("饮食健康测评", dialog.requireView().findViewById<TextView>(R.id.title).text.toString())
        dialog.requireView().findViewById<View>(R.id.close).performClick()
        // Closing removes the fragment, and the test waits until the tag no longer resolves.
        app.waitFor { page.supportFragmentManager.findFragmentByTag("EvaluationShareDialog") == null }
    }
}
