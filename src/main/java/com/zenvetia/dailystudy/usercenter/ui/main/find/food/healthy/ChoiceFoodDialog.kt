/*
 * Shows the user's picked food or sport entries in a full-height dialog docked to the bottom of
 * the screen, with a total-calorie line and a count badge. The caller must call setData before the
 * dialog is created, because onCreate dismisses it when foodList is still null. The total is
 * computed from foodList when the view is set up, and again each time the adapter invokes its
 * callback, which also runs delete. The confirm button dismisses first and then runs block.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melsanor.melsanor_live_sdk.utils.blankjUtils.BarUtils
import com.melsanor.melsanor_live_sdk.utils.blankjUtils.ScreenUtils
import com.zenvetia.appblogic.databinding.DialogChoiceFoodBinding
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.ShapeDrawableUtils
import com.zenvetia.core.ui.CommonDialog
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter.FoodChoiceAdapter
import com.zenvetia.dailystudy.usercenter.utils.BadgeUtils
import kotlin.math.roundToInt
import app.res.StringResources
import app.resources3.StyleRes2 as StyleResources

/**
 * tittle is stored as title, which both fills the statistics text and, when it equals the al_sport
 * string, switches the adapter to minute mode and the reference amount to 60.
 */
class ChoiceFoodDialog(tittle: String = "", private val block: () -> Unit = {}, val delete: () -> Unit = {}) :
    CommonDialog() {
    val title: String = tittle
    val adapter: FoodChoiceAdapter by lazy {
        // Runs whenever the adapter calls back: it recomputes the total from foodList, fires
        // delete, then refreshes the badge with the current list size.
        FoodChoiceAdapter(requireContext()) {
            // Each entry contributes its calory scaled by its own weight over the reference amount
            // and rounded; for example, 200 calories at weight 150 against 100 gives 300. An entry
            // with no valueList or calory adds 0.
            val calory =
                foodList?.sumOf { entity ->
                    (entity.valueList?.calory?.times((entity.weight / weight)))?.roundToInt() ?: 0
                }
            binding.tvStatistics.text = getString(StringResources.al_choice_food_statistics, title, calory)
            delete.invoke()
            BadgeUtils.setBadgeCount(binding.tvMessageCount, foodList?.size ?: 0)
        }
    }
    // Only setData writes this list, and the adapter is handed this same list in setupDialogView.
    var foodList: ArrayList<FoodListEntity>? = null
        private set

    lateinit var binding: DialogChoiceFoodBinding

    // reference amount the calory values of the entries are given for
    val weight by lazy { if (title == getString(StringResources.al_sport)) 60f else 100f }

    fun setData(data: ArrayList<FoodListEntity>) {
        // Keeps the caller's list itself rather than a copy.
        foodList = data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleResources.DialogTheme)
        // The picks and both callbacks live in the screen, so a dialog rebuilt after it was
        // recreated closes; the user opens it again.
        if (foodList == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChoiceFoodBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialogView()
    }

    private fun setupDialogView() {
        // Without a window, none of the setup below runs, so the list, listeners and totals stay
        // unset.
        val window = dialog?.window ?: return
        window.setGravity(Gravity.BOTTOM)
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The dialog covers everything below the status bar.
        params.height = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight()
        window.attributes = params
        if (title == getString(StringResources.al_sport)) {
            adapter.setMinuteMode(true)
        }
        binding.rvFood.adapter = adapter
        // An empty or missing list shows the empty layout instead of the list.
        if (foodList.isNullOrEmpty()) {
            binding.rvFood.visibility = View.GONE
            binding.layoutEmpty.visibility = View.VISIBLE
        } else {
            binding.rvFood.visibility = View.VISIBLE
            binding.layoutEmpty.visibility = View.GONE
            adapter.setData(foodList)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // dismiss runs before block, so block runs while the dialog is already closing.
        binding.tvConfirm.setOnClickListener {
            dismiss()
            block()
        }

        // Same formula as the adapter callback; the two must change together, or the total will
        // jump after the first callback.
        val calory =
            foodList?.sumOf { entity ->
                (entity.valueList?.calory?.times((entity.weight / weight)))?.roundToInt() ?: 0
            }
        binding.tvStatistics.text = getString(StringResources.al_choice_food_statistics, title, calory)
        BadgeUtils.setBadgeCount(binding.tvMessageCount, foodList?.size ?: 0)
        binding.tvConfirm.background = ShapeDrawableUtils.createShape(
            Color.parseColor("#FD8B28"),
            DensityUtils.dp(20)
        )
    }

}
