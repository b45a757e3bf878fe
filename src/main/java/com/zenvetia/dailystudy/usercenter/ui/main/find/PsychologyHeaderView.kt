/*
 * Shows a three-entry grid of psychology shortcuts and turns each tap into a tracked navigation.
 * The constructor inflates the layout, binds the adapter to the fixed entry list and installs a
 * click callback. A tap maps the grid position back to its entry through the adapter, records a
 * statistics action and starts the matching screen. skuId is read only at tap time, so a value
 * assigned after construction still reaches the launched screen.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.zenvetia.appblogic.databinding.PsychologyHeaderBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.ItemClickListener
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation.mind.MindEvaluationListActivity
import com.zenvetia.dailystudy.usercenter.ui.psychology.VoiceMuseHomeActivity

class PsychologyHeaderView @JvmOverloads constructor(
    var mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    /**
     * Passed to every launched screen; it stays 0 unless a caller assigns it.
     */
    var skuId: Int = 0
    /**
     * List order fixes the grid positions: position 0 is the test entry, 1 is voice and 2 is muse.
     * onEntryClick relies on getItem resolving positions against this list.
     */
    val DATA_LIST =
        arrayListOf<NutritionType>(
            NutritionType.PSYCHOLOGY_TEST,
            NutritionType.PSYCHOLOGY_VOICE,
            NutritionType.PSYCHOLOGY_MUSE,
        )
    var adapter: NutritionButtonAdapter = NutritionButtonAdapter()

    init {
        initView()
    }

    private fun initView() {
        val binding = PsychologyHeaderBinding.inflate(LayoutInflater.from(context), this, false)
        this.addView(binding.root)

        // Four columns for three entries, so the single row keeps one empty cell.
        binding.recyclerView.layoutManager =
            GridLayoutManager(context, 4)
        binding.recyclerView.adapter = adapter
        adapter.setList(DATA_LIST)
        adapter.notifyDataSetChanged()
        adapter.callback = object : ItemClickListener {
            override fun onItemClick(view: View, i: Int) {
                onEntryClick(adapter.getItem(i))
            }

            // Returning true consumes long presses without taking any action.
            override fun onItemLongClick(view: View, i: Int): Boolean {
                return true
            }
        }
    }

    private fun onEntryClick(type: NutritionType) {
        when (type) {
            NutritionType.PSYCHOLOGY_TEST -> {
                StatisticsHelper.recordAction("click_psy_entrance", "psy_home_page")
                context.startActivity(
                    MindEvaluationListActivity.createIntent(
                        context,
                        skuId
                    )
                )
            }

            NutritionType.PSYCHOLOGY_VOICE -> {
                StatisticsHelper.recordAction("click_sound_entrance", "psy_home_page")
                val intent = Intent().apply {
                    // Voice and muse open the same activity, and this flag tells it which part to
                    // show: 0 here and 1 in the muse branch.
                    putExtra("bundleData", 0)
                    putExtra(
                        "bundleDataExt1",
                        skuId
                    )
                }
                // The cast requires the view to be created with an Activity context.
                intent.setClass(context as Activity, VoiceMuseHomeActivity::class.java)
                context.startActivity(intent)
            }

            NutritionType.PSYCHOLOGY_MUSE -> {
                StatisticsHelper.recordAction("click_psy_entrance", "psy_home_page")
                val intent = Intent().apply {
                    putExtra("bundleData", 1)
                    putExtra(
                        "bundleDataExt1",
                        skuId
                    )
                }
                intent.setClass(context as Activity, VoiceMuseHomeActivity::class.java)
                context.startActivity(intent)
            }

            else -> {}
        }
    }
}
