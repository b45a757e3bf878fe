package com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.EvaluationItemEntity

/**
 * The questions of a health evaluation (item) that the user started. They come with the find
 * part's evaluation model; until then the page shows the evaluation's title.
 */
class EvaluationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = intent.getParcelableExtra<EvaluationItemEntity>(EXTRA_EVALUATION_ITEM_ENTITY)?.title
        })
    }

    companion object {
        const val EXTRA_EVALUATION_ITEM_ENTITY = "evaluationItemEntity"

        fun createIntent(context: Context, entity: EvaluationItemEntity?): Intent =
            Intent(context, EvaluationActivity::class.java).putExtra(EXTRA_EVALUATION_ITEM_ENTITY, entity)
    }
}
