package com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.res.LayoutIds
import com.zenvetia.core.ui.base.BaseActivity
import resources.R

/**
 * The health evaluations of a product (skuId). The evaluations themselves come with the find
 * part's evaluation model; until then the screen shows its title and that there are none.
 */
class HealthEvaluationListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_health_evaluation_list)
        findViewById<TextView>(R.id.evaluation_list_title).setText(R.string.course_health_evaluation_title)
    }

    companion object {
        const val EXTRA_SKU_ID = "skuId"

        fun createIntent(context: Context, skuId: Int): Intent =
            Intent(context, HealthEvaluationListActivity::class.java).putExtra(EXTRA_SKU_ID, skuId)
    }
}
