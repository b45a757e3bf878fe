/*
 * Shows a side-by-side nutrition comparison of two foods, one in a left slot and one in a right
 * slot, each read and written through a PreferenceDelegate property. Tapping a slot records which
 * slot was tapped in targetIndex and opens FoodSearchActivity through launcher. The result
 * callback stores the chosen food in that slot and calls compareFood. compareFood then rebuilds
 * the slot headers and the row list that FoodCompareAdapter shows.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.zenvetia.appblogic.databinding.ActivityFoodCompareBinding
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.DensityUtils2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter.FoodCompareAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.FoodCompareBean
import app.common.UserUtils
import app.userinfo.PreferenceDelegate
import resource.R
import app.resources3.AppRouter
import viewbinding.ViewBindingDelegate

class FoodCompareActivity: BaseActivity() {
    val binding by ViewBindingDelegate(ActivityFoodCompareBinding::class.java, this)
    /**
     * Slot the next search result goes to; only a value equal to leftIndex selects the left slot,
     * and any other value selects the right slot.
     */
    var targetIndex = 0
    val leftIndex = 0
    private val rightIndex = 1

    val adapter: FoodCompareAdapter by lazy { FoodCompareAdapter(this) }

    private var compareList = arrayListOf<FoodCompareBean>()

    /**
     * Read and written through PreferenceDelegate under the keys FOOD_LEFT and FOOD_RIGHT, with an
     * empty FoodListEntity as the default.
     */
    private var leftFood by PreferenceDelegate("FOOD_LEFT", FoodListEntity())
    private var rightFood by PreferenceDelegate("FOOD_RIGHT", FoodListEntity())

    private fun onSlotClick(view: View) {
        if (!UserUtils.isLogin(this)) {
            AppRouter.openLoginDefault(this)
            return
        }
        // The slot comes from the tag set in initView; a view without an Int tag falls back to 0,
        // the left slot.
        targetIndex = (view.tag as? Int) ?: 0
        launcher.launch(FoodSearchActivity.createIntent(this))
        StatisticsHelper.recordAction("click_add_food_btn", "food_comparison_detailpage")
    }

    /**
     * An entity counts as filled only when its id is non-null; with both slots empty, the empty
     * layout replaces the list and no rows are built.
     */
    private fun compareFood() {
        if (leftFood?.id == null && rightFood?.id == null) {
            binding.layoutEmpty.visibility = View.VISIBLE
            binding.rvList.visibility = View.GONE
            return
        }
        binding.layoutEmpty.visibility = View.GONE
        binding.rvList.visibility = View.VISIBLE
        if (leftFood?.id != null) {
            binding.bgFoodLeft.setImageURI(leftFood.thumbImageUrl)
            binding.tvNameLeft.text = leftFood.name
            binding.ivRefreshLeft.visibility = View.VISIBLE
            binding.ivAddLeft.visibility = View.INVISIBLE
            binding.tvLevelLeft.text = leftFood.healthLabel
        } else {
            // Resets an empty side to a fresh default entity, so the row builder below always gets
            // an object for both slots.
            leftFood = FoodListEntity()
        }

        if (rightFood?.id != null) {
            binding.bgFoodRight.setImageURI(rightFood.thumbImageUrl)
            binding.tvNameRight.text = rightFood.name
            binding.ivRefreshRight.visibility = View.VISIBLE
            binding.ivAddRight.visibility = View.INVISIBLE
            binding.tvLevelRight.text = rightFood.healthLabel
        } else {
            rightFood = FoodListEntity()
        }

        // zip pairs the two element lists by position and stops at the shorter one, so three left
        // elements and two right elements give two rows.
        compareList = ShakingAnimator.buildDetailElements(leftFood).zip(ShakingAnimator.buildDetailElements(rightFood))
            .map {
                FoodCompareBean().apply {
                    leftValue = it.first.value
                    rightValue = it.second.value
                    // Takes the left name unless it is null or empty, and then falls back to the
                    // right name; the unit below follows the same rule.
                    valueName = it.first.name.orEmpty().let { name ->
                        name.ifEmpty { it.second.name }
                    }
                    unit = it.first.unit.orEmpty().let { unit ->
                        unit.ifEmpty { it.second.unit }
                    }
                    // The flags mark which sides have a real food, so an empty slot can be told
                    // apart from a value taken from a default entity.
                    if (leftFood.id != null) {
                        leftInitialized = true
                    }
                    if (rightFood.id != null) {
                        rightInitialized = true
                    }
                }
            }
            .let { ArrayList(it) }

        // Moves back to the first row before the new list is handed to the adapter.
        binding.rvList.layoutManager?.scrollToPosition(0)
        adapter.setData(compareList)
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // 处理返回结果
            if (it.data != null && it.data!!.hasExtra("food_choice")) {
                // A missing or unreadable extra ends the callback, leaving both slots and the list
                // as they were.
                val food = it.data!!.getParcelableExtra<FoodListEntity>("food_choice") ?: return@registerForActivityResult
                if (targetIndex == leftIndex) {
                    leftFood = food
                } else {
                    rightFood = food
                }
                compareFood()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Initializes the view binding before super.onCreate
        binding
        super.onCreate(savedInstanceState)
        initView()
        StatisticsHelper.recordAction("food_comparison_detailpage", "food_comparison_detailpage")
    }

    private fun initView() {
        setToolbarTitle(getString(R.string.al_food_compare_title))

        // The tags tie each clickable view to its slot for onSlotClick; the image and the refresh
        // icon on one side share the same index.
        binding.bgFoodLeft.tag = leftIndex
        binding.ivRefreshLeft.tag = leftIndex
        binding.bgFoodLeft.setOnClickListener { onSlotClick(it) }
        binding.ivRefreshLeft.setOnClickListener { onSlotClick(it) }
        // The empty-state action always fills the left slot first.
        binding.layoutEmpty.setClickTextAction {
            targetIndex = leftIndex
            launcher.launch(FoodSearchActivity.createIntent(this))
        }

        binding.bgFoodRight.tag = rightIndex
        binding.ivRefreshRight.tag = rightIndex
        binding.bgFoodRight.setOnClickListener { onSlotClick(it) }
        binding.ivRefreshRight.setOnClickListener { onSlotClick(it) }

        val decoration = SimpleItemDecoration.Builder()
            .setSpacing(DensityUtils2.dp2px(1).toInt())
            .setColor(Color.parseColor("#F3F3F3"))
            .build()
        binding.rvList.addItemDecoration(decoration)
        binding.rvList.adapter = adapter

        // Draws the initial state from whatever the two slot properties hold when the screen
        // opens.
        compareFood()
    }

}
