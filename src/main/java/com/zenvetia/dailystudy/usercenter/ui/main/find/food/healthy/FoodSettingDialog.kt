/*
 * Shows a bottom dialog where the user picks an amount of a food, or minutes of a sport, on a
 * ruler wheel and sees the energy for that amount. The factory only builds the dialog, so the
 * caller must then call bindData. Each wheel move rewrites the tip and the weight of the passed
 * entity in place, and confirm hands that same entity to the block.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import android.content.Context
import com.zenvetia.appblogic.databinding.DialogFoodSettingBinding
import com.zenvetia.core.ui.BottomDialog
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import com.zenvetia.dailystudy.usercenter.widget.RulerWheelView
import com.melsanor.melsanor_live_sdk.utils.blankjUtils.TimeUtils
import viewbinding.DialogBindingDelegate
import app.res.LayoutIds
import app.res.StringResources
import java.text.SimpleDateFormat
import kotlin.math.roundToInt

class FoodSettingDialog(
    private var mContext: Context,
    private var category: String?,
    private var builder: BottomDialog.Builder,
    private var block: (FoodListEntity) -> Unit
) : BottomDialog(mContext, builder) {

    companion object Factory {

        /**
         * Only sets the layout on a fresh builder; showing the dialog and calling bindData are
         * left to the caller.
         */
        fun create(
            context: Context,
            category: String?,
            block: (FoodListEntity) -> Unit
        ): FoodSettingDialog {
            val builder = BottomDialog.Builder()
            builder.setLayoutRes(LayoutIds.dialog_healthy_setting)
            return FoodSettingDialog(
                context,
                category,
                builder,
                block
            )
        }
    }

    val binding: DialogFoodSettingBinding by DialogBindingDelegate(DialogFoodSettingBinding::class.java)

    fun bindData(data: FoodListEntity) {

        binding.tvTitle.apply {
                text = "${TimeUtils.getNowString(SimpleDateFormat(mContext.getString(StringResources.al_month_day)))}/$category"
            }
            // Sport mode needs an exact match with the localized sport label; any other category,
            // null included, is handled as food.
            val isSport = category == mContext.getString(StringResources.al_sport)
            binding.ivFood.setImageURI(data.thumbImageUrl)
            binding.tvName.apply {
                text = data.name
            }
            binding.tvCalory.apply { text = data.valueList?.calory?.toInt().toString() }
            val cards: ArrayList<String> = ArrayList()

            var tipContentRes = StringResources.al_food_setting_today_energy1
            // Food calories count per 100 units and sport calories per 60 minutes; the tip is
            // calory / totalValue * amount, rounded, so 200 per 100 at 150 gives 300.
            var totalValue = 100f
            if (isSport) {
                binding.tvUnit.text = mContext.getString(StringResources.al_food_search_result_unit)
                binding.rulerWheel.setAdditionCenterMark(context.getString(StringResources.al_minute))
                tipContentRes =  StringResources.al_food_setting_today_energy2
                totalValue = 60f
                // Sport values run from 10 to 240 minutes in steps of 5, so index 4 is 30.
                repeat(times = 47) { cards.add((10 + it * 5).toString()) }
                binding.rulerWheel.selectIndex(4)
            } else {
                // Food values run from 10 to 2000 in steps of 5, so index 18 is 100.
                repeat(times = 399) { cards.add((10 + it * 5).toString()) }
                binding.rulerWheel.selectIndex(18)
            }

            binding.rulerWheel.setItems(cards)
            // If the wheel's position falls outside the list, the first value, 10, sets both the
            // tip and the weight.
            if (binding.rulerWheel.selectedPosition < cards.size && binding.rulerWheel.selectedPosition >= 0) {
                binding.tvTip.text = context.getString(tipContentRes, data.valueList?.calory?.let {
                    (it / totalValue * cards[binding.rulerWheel.selectedPosition].toInt()).roundToInt()
                }, cards[binding.rulerWheel.selectedPosition])
                data.weight = cards[binding.rulerWheel.selectedPosition].toInt()
            } else {
                binding.tvTip.text = context.getString(tipContentRes, data.valueList?.calory?.let {
                    (it / totalValue * cards[0].toInt()).roundToInt()
                }, cards[0])
                data.weight = cards[0].toInt()
            }
            // Both callbacks do the same update, so weight always holds the value the wheel last
            // reported.
            binding.rulerWheel.setOnWheelItemSelectedListener(object : RulerWheelView.OnWheelItemSelectedListener {
                override fun onItemSelected(view: RulerWheelView?, position: Int) {
                    binding.tvTip.text = context.getString(tipContentRes, data.valueList?.calory?.let {
                        (it / totalValue * cards[position].toInt()).roundToInt()
                    }, cards[position])
                    data.weight = cards[position].toInt()
                }

                override fun onItemChanged(view: RulerWheelView?, position: Int) {
                    binding.tvTip.text = context.getString(tipContentRes, data.valueList?.calory?.let {
                        (it / totalValue * cards[position].toInt()).roundToInt()
                    }, cards[position])
                    data.weight = cards[position].toInt()
                }

            })
             binding.btnCancel.setOnClickListener {
                 dismiss()
             }
             // The dialog closes before the block runs, and the block gets the same entity mutated
             // above.
             binding.btnConfirm.setOnClickListener {
                    dismiss()
                  block.invoke(data)

             }

    }
}
