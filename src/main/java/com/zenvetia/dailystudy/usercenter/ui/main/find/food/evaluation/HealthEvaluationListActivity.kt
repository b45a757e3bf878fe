/*
 * Lists a product's health evaluations. onCreate sets the layout and title, then hands the page,
 * its view model and the skuId extra to showEvaluations. That method builds the adapter, observes
 * the view model's evaluation list and only then starts the load. A tapped row opens
 * EvaluationResultActivity when evalutionStatus is 1, and EvaluationGuideActivity otherwise.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import com.zenvetia.core.ui.base.BaseActivity
import resources.R

/**
 * The health evaluations of a product (skuId), a row each; a done evaluation opens its result,
 * any other its start page.
 */
class HealthEvaluationListActivity : BaseActivity() {
    private val viewModel: HealthEvaluationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_health_evaluation_list)
        findViewById<TextView>(R.id.evaluation_list_title).setText(R.string.course_health_evaluation_title)
        // A missing extra yields skuId 0, which is still sent in the request.
        showEvaluations(this, viewModel, intent.getIntExtra(EXTRA_SKU_ID, 0))
    }

    companion object {
        const val EXTRA_SKU_ID = "skuId"

        fun createIntent(context: Context, skuId: Int): Intent =
            Intent(context, HealthEvaluationListActivity::class.java).putExtra(EXTRA_SKU_ID, skuId)

        /** Loads the product's evaluations into the page's list, or shows that there are none. */
        fun showEvaluations(page: BaseActivity, viewModel: HealthEvaluationViewModel, skuId: Int) {
            // The page's layout must hold views with the ids evaluation_list and
            // evaluation_list_empty; otherwise findViewById returns null and the first use of the
            // view fails.
            val list = page.findViewById<RecyclerView>(R.id.evaluation_list)
            val empty = page.findViewById<View>(R.id.evaluation_list_empty)
            // Starts empty; rows arrive through updateList whenever the list LiveData emits.
            val adapter = HealthEvaluationListAdapter(emptyList()) {
                page.startActivity(
                    if (it.evalutionStatus == 1) EvaluationResultActivity.createIntent(page, it)
                    else EvaluationGuideActivity.createIntent(page, it)
                )
            }
            list.layoutManager = LinearLayoutManager(page)
            list.adapter = adapter
            // The observer lives as long as the page; a null list, which a failed request posts,
            // clears the rows and shows the empty view.
            viewModel.getEvaluationList().observe(page) {
                adapter.updateList(it.orEmpty())
                empty.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            viewModel.loadSkuEvaluations(skuId)
        }
    }
}
