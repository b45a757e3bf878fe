/*
 * Lists mind evaluations by reusing the health evaluation list's layout and loading. onCreate sets
 * that layout, replaces its title text, and hands this activity's view model and the product id
 * from the intent to HealthEvaluationListActivity.showEvaluations. Start the activity through
 * createIntent, because it puts the id under the key that onCreate reads.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation.mind

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import app.res.LayoutIds
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation.HealthEvaluationListActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation.HealthEvaluationViewModel
import resources.R

/** The psychology (mind) evaluations of a product (skuId), as the health ones list theirs. */
class MindEvaluationListActivity : BaseActivity() {
    private val viewModel: HealthEvaluationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_health_evaluation_list)
        findViewById<TextView>(R.id.evaluation_list_title).setText(R.string.course_mind_evaluation_title)
        // Without a skuId extra, the id passed on is 0.
        HealthEvaluationListActivity.showEvaluations(this, viewModel, intent.getIntExtra(EXTRA_SKU_ID, 0))
    }

    companion object {
        const val EXTRA_SKU_ID = "skuId"

        fun createIntent(context: Context, skuId: Int): Intent =
            Intent(context, MindEvaluationListActivity::class.java).putExtra(EXTRA_SKU_ID, skuId)
    }
}
