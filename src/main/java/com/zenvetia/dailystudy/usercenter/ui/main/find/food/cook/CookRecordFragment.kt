/*
 * Shows one meal's recommended foods from the shared daily menu in two lists, the main meal and
 * its add-on meal. It lets the user swap any food for picks from a chooser screen and saves both
 * lists. The meal key comes from the fragment arguments, and both adapters are filled whenever the
 * activity-scoped view model's daily menu emits. Before the chooser launches, the tapped row and
 * its target list are stored in fields, so the result callback knows where to splice the picks.
 * submitRecord builds one JSON body per list, sends both in a single dietSave call, and finishes
 * the activity after the success callback.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.cook

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.common.StatisticsHelper
import app.common.ToastUtils
import app.res.StringResources
import app.userinfo.UserManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.appblogic.databinding.FragmentCookRecommendBinding
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.core.ui.base.BaseLazyLoadFragment
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.FoodDetailActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy.FoodChoiceActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel.RecommendFoodListViewModel
import viewbinding.FragmentBindingDelegate

class CookRecordFragment : BaseLazyLoadFragment() {

    companion object Factory {
        /**
         * Stores the meal key under "type". The menu observer only handles "DINNER", "BREAKFAST"
         * and "LUNCH", so any other value leaves both adapters, labels and dietType untouched.
         */
        fun newInstance(status: String): CookRecordFragment {
            val fragment = CookRecordFragment()
            val bundle = Bundle()
            bundle.putString("type", status)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding by FragmentBindingDelegate(FragmentCookRecommendBinding::class.java, this)
    /**
     * Row index of the food being swapped. It is written by changeCook or changeAddCook before the
     * chooser launches and read in foodChoiceLauncher's callback, so only the most recent pending
     * swap is applied.
     */
    private var position = 0
    /**
     * 0 sends the chooser result into adapter; any other value sends it into addAdapter.
     */
    private var useAddAdapter = 0
    /**
     * Owned by the activity, so every fragment using this view model in the same activity shares
     * one instance and its daily menu.
     */
    val viewModel by viewModels<RecommendFoodListViewModel>(ownerProducer = { requireActivity() })
    val mealType by lazy { arguments?.getString("type") }

    val adapter by lazy {
        CookRecordAdapter(requireContext())
    }

    private val addAdapter by lazy {
        CookRecordAdapter(requireContext())
    }

    /**
     * Lazy, so typeId is read once on first use in submitRecord and later changes on the view
     * model are not seen; the same holds for recordTime.
     */
    private val memberId by lazy {
        viewModel.typeId
    }

    private val recordTime by lazy {
        viewModel.typeName
    }

    // Replaces the food at [position] with the foods picked in FoodChoiceActivity
    private val foodChoiceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A result without the "food_choice" extra, such as a cancelled chooser, leaves both lists
        // unchanged.
        if (it.data?.hasExtra("food_choice") == true) {
            val data = it.data?.getParcelableArrayListExtra<FoodListEntity>("food_choice")
                ?: return@registerForActivityResult
            // Tags each pick with the current dietType and copies id into foodId, which the item
            // click handlers and submitRecord read.
            data.forEach { entity ->
                entity.dietType = dietType
                entity.foodId = entity.id
                StatisticsHelper.reportEntity(
                    "click_food",
                    "recipe_search_page",
                    entity.name
                )
            }
            when (useAddAdapter) {
                0 -> {
                    // Example: with 4 rows, position 1 and 2 picks, row 1 is removed and the picks
                    // land at rows 1 and 2, giving 5 rows. Rows from 1 onward are then rebound so
                    // shifted rows refresh.
                    adapter.data.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    adapter.data.addAll(position, data)
                    adapter.notifyItemRangeInserted(position, data.size)
                    adapter.notifyItemRangeChanged(position, adapter.data.size)
                }

                else -> {
                    addAdapter.data.removeAt(position)
                    addAdapter.notifyItemRemoved(position)
                    addAdapter.data.addAll(position, data)
                    addAdapter.notifyItemRangeInserted(position, data.size)
                    addAdapter.notifyItemRangeChanged(position, addAdapter.data.size)
                }
            }
        }
    }

    /**
     * Lazy, so the same dialog instance is shown for every submit.
     */
    private val loadingDialog: DialogFragment by lazy {
        CommonLoadingDialog.newInstance()
    }

    /**
     * Filled by the menu observer and empty until it first emits; submitRecord sends whatever
     * values are current.
     */
    var dietType = ""
    var addDietType = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Runs on every emission and replaces both lists with the menuList entries whose dietType
        // matches. A missing entry passes null to setData.
        viewModel.getDailyMenu().observe(viewLifecycleOwner) {
            when (mealType) {
                "DINNER" -> {
                    adapter.setData(it.menuList?.firstOrNull { it.dietType == "DINNER" }?.foodList)
                    dietType = "DINNER"
                    addDietType = "DINNER_ADD_MEAL"
                    addAdapter.setData(
                        it.menuList?.firstOrNull { it.dietType == "DINNER_ADD_MEAL" }?.foodList
                    )
                    binding.nameText.text = getString(StringResources.al_dinner)
                    binding.addNameText.text = getString(StringResources.al_add_foot)
                    binding.timeText.text = getString(StringResources.al_dinner_tips)
                    binding.addTimeText.text = getString(StringResources.al_dinner_add_tips)
                    binding.addMealLayout.visibility = View.VISIBLE
                }

                "BREAKFAST" -> {
                    adapter.setData(it.menuList?.firstOrNull { it.dietType == "BREAKFAST" }?.foodList)
                    dietType = "BREAKFAST"
                    addDietType = "BREAKFAST_ADD_MEAL"
                    addAdapter.setData(
                        it.menuList?.firstOrNull { it.dietType == "BREAKFAST_ADD_MEAL" }?.foodList
                    )
                    binding.nameText.text = getString(StringResources.al_breakfast)
                    binding.timeText.text = getString(StringResources.al_breakfast_tips)
                    // The add-meal section is hidden and its labels are not set here, yet
                    // addAdapter is still filled and submitRecord still sends it with
                    // "BREAKFAST_ADD_MEAL".
                    binding.addMealLayout.visibility = View.GONE
                }

                "LUNCH" -> {
                    adapter.setData(it.menuList?.firstOrNull { it.dietType == "LUNCH" }?.foodList)
                    dietType = "LUNCH"
                    addDietType = "LUNCH_ADD_MEAL"
                    addAdapter.setData(
                        it.menuList?.firstOrNull { it.dietType == "LUNCH_ADD_MEAL" }?.foodList
                    )
                    binding.nameText.text = getString(StringResources.al_lunch)
                    binding.addNameText.text = getString(StringResources.al_add_foot)
                    binding.timeText.text = getString(StringResources.al_lunch_tips)
                    binding.addTimeText.text = getString(StringResources.al_lunch_add_tips)
                    binding.addMealLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initView() {
        binding.foodList.adapter = adapter
        // Opens the detail screen for the tapped row, falling back to id 0 and an empty name when
        // that row's entry is null.
        adapter.setOnItemClickListener { _, position ->
            requireContext().startActivity(
                FoodDetailActivity.createIntent(
                    requireContext(),
                    adapter.data.get(position)?.foodId ?: 0,
                    adapter.data.get(position)?.name ?: "",
                    true
                )
            )
        }
        // The adapter passes its list and the row index; changeCook stores the index for the
        // chooser result.
        adapter.changeListener = { list, position ->
            changeCook(list, position)
        }
        binding.addFoodList.adapter = addAdapter
        addAdapter.setOnItemClickListener { _, position ->
            requireContext().startActivity(
                FoodDetailActivity.createIntent(
                    requireContext(),
                    addAdapter.data.get(position)?.foodId ?: 0,
                    addAdapter.data.get(position)?.name ?: "",
                    true
                )
            )
        }
        addAdapter.changeListener = { list, position ->
            changeAddCook(list, position)
        }
    }

    private fun changeCook(list: List<FoodListEntity>, position: Int) {
        this.position = position
        this.useAddAdapter = 0
        val intent = Intent(requireActivity(), FoodChoiceActivity::class.java)
        // The chooser is titled with the main section label and launched with an empty keyWord and
        // type 2.
        intent.putExtra("name", binding.nameText.text.toString())
        intent.putExtra("keyWord", "")
        intent.putExtra("type", 2)
        foodChoiceLauncher.launch(intent)
        // Two events are reported after launch, both carrying the name of the food being replaced.
        StatisticsHelper.reportEntity(
            "click_change_btn",
            "daily_recipe_page",
            "${list.get(position).name}"
        )
        StatisticsHelper.reportEntity(
            "recipe_search_page",
            "recipe_search_page",
            "${list.get(position).name}"
        )
    }

    /**
     * Same as changeCook, but the result targets addAdapter and the chooser title comes from
     * addNameText.
     */
    private fun changeAddCook(list: List<FoodListEntity>, position: Int) {
        this.position = position
        this.useAddAdapter = 1
        val intent = Intent(requireActivity(), FoodChoiceActivity::class.java)
        intent.putExtra("name", binding.addNameText.text.toString())
        intent.putExtra("keyWord", "")
        intent.putExtra("type", 2)
        foodChoiceLauncher.launch(intent)
        StatisticsHelper.reportEntity(
            "click_change_btn",
            "daily_recipe_page",
            "${list.get(position).name}"
        )
        StatisticsHelper.reportEntity(
            "recipe_search_page",
            "recipe_search_page",
            "${list.get(position).name}"
        )
    }

    /**
     * Builds two request bodies that share memberId, recordTime and userId and differ only in
     * dietType and food list. Both go to viewModel.dietSave together.
     */
    fun submitRecord() {
        val params = JsonObject()
        params.addProperty("memberId", memberId)
        params.addProperty("recordTime", recordTime)
        params.addProperty("dietType", dietType)
        params.addProperty("userId", UserManager.getInstance().getUserId())
        val foodList = JsonArray()
        adapter.data.forEach {
            val item = JsonObject()
            item.addProperty("foodId", it.foodId)
            item.addProperty("thumbImageUrl", it.thumbImageUrl)
            item.addProperty("name", it.name)
            // Calorie values are treated as per 100 g. For example, calory 120 with weight 150
            // gives 120 * 1.5 = 180, and the result is truncated by toInt. When valueList is
            // present, its calory replaces the item's own calory in both fields.
            if (it.valueList == null) {
                item.addProperty("caloryValue", it.calory)
                item.addProperty("realCaloryValue", (it.calory * (it.weight / 100f)).toInt())
            } else {
                item.addProperty("caloryValue", it.valueList?.calory)
                item.addProperty("realCaloryValue", it.valueList?.calory?.times(it.weight / 100f)!!.toInt())
            }
            // caloryUnit uses unitList's calory when present and otherwise falls back to the
            // item's calory.
            if (it.unitList == null) {
                item.addProperty("caloryUnit", it.calory)
            } else {
                item.addProperty("caloryUnit", it.unitList?.calory)
            }
            item.addProperty("selectedValue", it.weight)
            // selectedValue is always the weight, and the unit is always sent as grams.
            item.addProperty("selectedUnit", "g")
            foodList.add(item)
        }
        params.add("foodList", foodList)

        val addParams = JsonObject()
        addParams.addProperty("memberId", memberId)
        addParams.addProperty("recordTime", recordTime)
        addParams.addProperty("dietType", addDietType)
        addParams.addProperty("userId", UserManager.getInstance().getUserId())
        val addFoodList = JsonArray()
        // Applies the same per-item mapping as the main list, so any change to one loop must be
        // mirrored in the other.
        addAdapter.data.forEach {
            val item = JsonObject()
            item.addProperty("foodId", it.foodId)
            item.addProperty("thumbImageUrl", it.thumbImageUrl)
            item.addProperty("name", it.name)
            if (it.valueList == null) {
                item.addProperty("caloryValue", it.calory)
                item.addProperty("realCaloryValue", (it.calory * (it.weight / 100f)).toInt())
            } else {
                item.addProperty("caloryValue", it.valueList?.calory)
                item.addProperty("realCaloryValue", it.valueList?.calory?.times(it.weight / 100f)!!.toInt())
            }
            if (it.unitList == null) {
                item.addProperty("caloryUnit", it.calory)
            } else {
                item.addProperty("caloryUnit", it.unitList?.calory)
            }
            item.addProperty("selectedValue", it.weight)
            item.addProperty("selectedUnit", "g")
            addFoodList.add(item)
        }
        addParams.add("foodList", addFoodList)

        // The loading dialog is shown before the request; in the code shown, only the dietSave
        // callback dismisses it.
        CommonUtils.showDialog(loadingDialog, requireActivity().supportFragmentManager)
        viewModel.dietSave(params, addParams) {
            loadingDialog.dismissAllowingStateLoss()
            ToastUtils.showToast(requireContext(), getString(StringResources.al_cook_record_success))
            // Posted on the root view, so the activity finishes 200 ms after the success toast is
            // shown.
            binding.root.postDelayed({
                requireActivity().finish()
            }, 200)
        }
    }
}
