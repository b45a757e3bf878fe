/*
 * A bottom sheet for choosing what to record. The food icon reveals a horizontal list of meal
 * types, while the weight, sport, drink and defecate icons report a fixed type right away. Every
 * choice is passed to the onItemSelected callback given at creation and closes the sheet; cancel
 * only closes it. create sets the layout, and onCreate wires the views through initViews and logs
 * the popup event.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.appblogic.databinding.DialogHealthyRecordBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.BottomDialog
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter.HealthyRecordAdapter
import viewbinding.DialogBindingDelegate
import res.R

/**
 * onItemSelected receives type strings such as WEIGHT, or a meal code from the list.
 */
class HealthyRecordDialog(
    private var mContext: Context,
    private var builder: BottomDialog.Builder,
    private var onItemSelected: (type: String) -> Unit
) : BottomDialog(mContext, builder) {
    val binding: DialogHealthyRecordBinding by DialogBindingDelegate(DialogHealthyRecordBinding::class.java)
    /**
     * Lazy, so the adapter is built on first use in initViews.
     */
    val adapter: HealthyRecordAdapter by lazy {
        HealthyRecordAdapter(
            context
        )
    }

    companion object {
        /**
         * Only the layout resource is set on the builder passed to BottomDialog.
         */
        fun create(
            context: Context, block: (type: String) -> Unit
        ): HealthyRecordDialog = HealthyRecordDialog(
            context,
            BottomDialog.Builder().apply {
                setLayoutRes(R.layout.dialog_healthy_record)
            },
            block
        )
    }

    /** Scales up the chosen view and shows its label in bold. */
    private fun animateChecked(view: View, textView: TextView) {
        // The pivot sits at the horizontal center and 40 pixels above the vertical center,
        // anchoring the scale there.
        view.pivotX = view.width / 2f
        view.pivotY = view.height / 2f - 40
        view.setBackgroundResource(R.drawable.iv_food_check)
        // Scales to 1.7 times over 200 ms, then the label switches to dark, 14dp and bold.
        view.animate().scaleX(1.7f).scaleY(1.7f).setDuration(200).start()
        textView.setTextColor(Color.parseColor("#282828"))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    /**
     * Passes the tapped item's type to the page, closes the sheet, then logs a meal event with
     * source 1. Types outside the six meal codes log nothing.
     */
    private fun onItemClick(view: View, position: Int) {
        onItemSelected(adapter.data[position].type)
        dismiss()

        when (adapter.data[position].type) {
            "LUNCH" -> StatisticsHelper.recordAction("click_lunch","natrtion_healthrecordpage","1")
            "DINNER" -> StatisticsHelper.recordAction("click_dinner","natrtion_healthrecordpage","1")
            "BREAKFAST" -> StatisticsHelper.recordAction("click_breakfast","natrtion_healthrecordpage","1")
            "LUNCH_ADD_MEAL" -> StatisticsHelper.recordAction("click_noonsnacks","natrtion_healthrecordpage","1")
            "DINNER_ADD_MEAL" -> StatisticsHelper.recordAction("click_supper","natrtion_healthrecordpage","1")
            "BREAKFAST_ADD_MEAL" -> StatisticsHelper.recordAction("click_morningsnacks","natrtion_healthrecordpage","1")
        }

    }

    /**
     * Reveals the meal list and highlights the food icon; unlike the other icons, it neither
     * reports a type nor closes the sheet.
     */
    private fun onFoodRecordClick(view: View) {
        binding.rvList.visibility = View.VISIBLE
        val tvFoodRecord = binding.tvFoodRecord
        animateChecked(view, tvFoodRecord)
    }

    /**
     * Each fixed-type icon hides the meal list, reports its type and closes. The page's
     * onRecordTypeClick handles these four types directly.
     */
    private fun onWeightClick(view: View) {
        StatisticsHelper.recordAction("click_body_weight","natrtion_healthrecordpage","1")
        binding.rvList.visibility = View.GONE
        onItemSelected("WEIGHT")
        dismiss()
    }

    private fun onSportClick(view: View) {
        StatisticsHelper.recordAction("click_sports","natrtion_healthrecordpage","1")
        binding.rvList.visibility = View.GONE
        onItemSelected("SPORT")
        dismiss()
    }

    private fun onDrinkClick(view: View) {
        StatisticsHelper.recordAction("click_drink","natrtion_healthrecordpage","1")
        binding.rvList.visibility = View.GONE
        onItemSelected("DRINK_WATER")
        dismiss()
    }

    private fun onDefecateClick(view: View) {
        StatisticsHelper.recordAction("click_defecate","natrtion_healthrecordpage","1")
        binding.rvList.visibility = View.GONE
        onItemSelected("DEFECATION")
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Sets up the horizontal meal list and every icon's listener; it is called from onCreate, once
     * the views exist.
     */
    fun initViews() {
        binding.rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvList.adapter = adapter
        adapter.run {
            setOnItemClickListener { view, position -> onItemClick(view, position) }
        }

        binding.ivFoodRecord.setOnClickListener { onFoodRecordClick(it) }
        binding.ivWeight.setOnClickListener { onWeightClick(it) }
        binding.ivSport.setOnClickListener { onSportClick(it) }
        binding.ivDrink.setOnClickListener { onDrinkClick(it) }
        binding.ivDefecate.setOnClickListener { onDefecateClick(it) }
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        // Logged when the dialog is created, which for a given instance happens on its first show.
        StatisticsHelper.recordAction("click_ popup_meals", "natrtion_healthrecord_popup_page")
    }
}
