/*
 * Bottom sheet for picking one value on a ruler wheel for a height, weight or water-intake record,
 * which it returns with an AM/PM flag. create builds the dialog with a layout and an optional
 * preset. setupWheel, which setType, setValue and setupWithInitValue also reach, fills the wheel
 * for one key, selects the preset and wires the buttons. Wheel events keep selectedItem current,
 * and the popup updates amPm. Confirm closes the sheet and passes selectedItem and amPm to
 * onConfirm.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import android.content.Context
import android.view.View
import appres.R
import com.zenvetia.appblogic.databinding.DialogHealthySettingBinding
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.utils.expandTouchArea
import com.zenvetia.core.ui.BottomDialog
import com.zenvetia.dailystudy.usercenter.widget.RulerWheelView
import viewbinding.DialogBindingDelegate as ViewBindingProperty
import java.text.DecimalFormat

class HealthySettingDialog(
    private var mContext: Context,
    private var dialogBuilder: BottomDialog.Builder,
    private var onConfirm: (String, String) -> Unit,
    private var initialValue: String
) : BottomDialog(mContext, dialogBuilder) {
    val binding by ViewBindingProperty(DialogHealthySettingBinding::class.java)
    var type: SettingType = SettingType.ADD
    var selectedItem: String = ""
    val hostContext: Context
        get() = mContext
    var amPm: String = "AM"
    /**
     * Built on the first tap and reused after that, so its callback always writes into this
     * dialog's amPm and time label.
     */
    val amPmPopup by lazy {
        AmPmPopup(hostContext) {
            amPm = it
            if (amPm == "AM") {
                binding.tvTimeUnit.text = context.getString(R.string.al_am_unit)
            } else {
                binding.tvTimeUnit.text = context.getString(R.string.al_pm_unit)
            }
        }
    }

    fun setupWheel(data: String) {
        // Each setup resets amPm from TimeUtils.getTimeType, so a popup choice does not survive a
        // second setupWheel call.
        if (TimeUtils.getTimeType() == 0) {
            amPm = "AM"
            binding.tvTimeUnit.text = context.getString(R.string.al_am_unit)
        } else {
            amPm = "PM"
            binding.tvTimeUnit.text = context.getString(R.string.al_pm_unit)
        }
        val items = ArrayList<String>()
        when (data) {
            "USER_HEIGHT" -> {
                if (initialValue.isEmpty()) {
                    initialValue = "160"
                }
                // This gives 186 values from 35 to 220, and the default "160" sits at index 125.
                for (i in 35..220) {
                    items.add(i.toString())
                }
                binding.ruler.setAdditionCenterMark("cm")
                binding.tvTitle.text = context.getString(R.string.add_members_height)
            }

            "WEIGHT" -> {
                if (initialValue.isEmpty() || initialValue == "null") {
                    initialValue = "50.0"
                }
                // 2.0 .. 150.0 in steps of 0.2
                for (i in 0..740) {
                    // For i = 240 this gives 50.0, the default weight. The formatted text must
                    // match initialValue exactly, so a preset of "50" is not found and the wheel
                    // falls back to the first item.
                    val number = (2 + (i * (0.2))).toDouble()
                    val keepNumber = DecimalFormat("##0.0").format(number)
                    items.add(keepNumber.toString())
                }
                binding.ruler.setAdditionCenterMark("kg")
                binding.tvTitle.text = context.getString(R.string.add_members_weight)
                binding.tvTimeUnit.visibility = View.VISIBLE
                binding.ivChoiceTime.visibility = View.VISIBLE
                // Only the weight sheet shows and wires the AM/PM toggle, but every key still
                // returns whatever amPm holds.
                binding.tvTimeUnit.setOnClickListener { onAmPmViewClick(it) }
                binding.ivChoiceTime.expandTouchArea(30)
                binding.ivChoiceTime.setOnClickListener { onTimeIconClick(it) }
            }

            "DRINK_WATER" -> {
                // This gives 250 values from 20 to 5000 in steps of 20, and the default "500" is
                // at index 24.
                for (i in 1..250) {
                    items.add((i * 20).toString())
                }
                if (initialValue.isEmpty() || initialValue == "null") {
                    initialValue = "500"
                }
                binding.ruler.setAdditionCenterMark("ml")
                binding.tvTitle.text = context.getString(R.string.al_drink_water)
            }
        }
        // A key other than the three above leaves items empty, and the items[0] lookup below then
        // throws IndexOutOfBoundsException.
        binding.ruler.items = items
        val index = items.indexOf(initialValue)
        binding.ruler.selectIndex(if (index < 0) 0 else index)
        // selectedItem starts at the shown value, so confirming without touching the wheel returns
        // the preset. If the preset is not in the list, it returns the first item.
        selectedItem = items[if (index < 0) 0 else index]
        binding.ruler.setOnWheelItemSelectedListener(object : RulerWheelView.OnWheelItemSelectedListener {
            override fun onItemSelected(wheelView: RulerWheelView?, position: Int) {
                selectedItem = items[position]
            }

            override fun onItemScrolled(wheelView: RulerWheelView?, position: Int) {
                selectedItem = items[position]
            }
        })
        binding.btnCancel.setOnClickListener(this::onCancelClick)
        binding.btnConfirm.setOnClickListener(this::onConfirmClick)
    }

    /** The record page's names: the sheet's key (setupWheel), its mode, and a preset value. */
    fun setType(data: String) = setupWheel(data)

    fun getMode() = type

    fun setMode(mode: ChangeMode) {
        type = mode
    }

    fun setValue(data: String, value: String) = setupWithInitValue(data, value)

    fun setupWithInitValue(data: String, initValue: String) {
        // This must be set before setupWheel, which reads initialValue and replaces an empty value
        // with the key's default.
        initialValue = initValue
        setupWheel(data)
    }

    fun selectItem(item: String?) {
        if (item.isNullOrEmpty()) return
        // setupWheel must fill the wheel first, and an item that is not in the list selects index
        // 0.
        val index = binding.ruler.items.indexOf(item)
        binding.ruler.selectIndex(if (index < 0) 0 else index)
        selectedItem = binding.ruler.items[if (index < 0) 0 else index]
    }

    private fun onAmPmViewClick(view: View) {
        amPmPopup.showAsDropDown(binding.tvTimeUnit)
    }

    private fun onTimeIconClick(view: View) {
        amPmPopup.showAsDropDown(binding.tvTimeUnit)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        onConfirm(selectedItem, amPm)
    }

    companion object Creator {
        /**
         * @param block 回调
         * @param initValue 预设值
         */
        fun create(
            context: Context,
            block: (String, String) -> Unit,
            initValue: String = ""
        ): HealthySettingDialog {
            // initValue defaults to an empty string, so setupWheel falls back to each key's
            // default value.
            val builder = BottomDialog.Builder()
            builder.setLayoutRes(R.layout.dialog_healthy_setting)
            return HealthySettingDialog(context, builder, block, initValue)
        }
    }
}
