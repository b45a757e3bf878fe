/*
 * Shows one meal of the recommended menu. newInstance stores the meal type in the arguments;
 * onViewCreated picks the meal's name and time strings from that type, attaches two
 * CookRecommendAdapter lists, then observes the daily menu of the activity-scoped
 * RecommendFoodListViewModel. Each menu it emits picks the meal's dishes and its extra meal by
 * dietType and refreshes both lists.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.cook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.res.StringResources
import com.zenvetia.appblogic.databinding.FragmentCookRecommendBinding
import com.zenvetia.core.ui.base.BaseLazyLoadFragment
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel.RecommendFoodListViewModel
import viewbinding.FragmentBindingDelegate

/**
 * One meal of the day's recommended menu (its dishes, and for lunch and dinner the extra meal
 * after it), from the menu that the host screen loads into the shared view model.
 */
class CookRecommendFragment : BaseLazyLoadFragment() {

    companion object Factory {
        /**
         * menuId is put into the arguments, but this fragment reads back only type.
         */
        fun newInstance(type: String, menuId: Int): CookRecommendFragment {
            val fragment = CookRecommendFragment()
            fragment.arguments = Bundle().apply {
                putString("type", type)
                putInt("menuId", menuId)
            }
            return fragment
        }
    }

    private val binding by FragmentBindingDelegate(FragmentCookRecommendBinding::class.java, this)

    /**
     * Scoped to the activity, so every meal fragment shares the one menu the host loads.
     */
    val viewModel by viewModels<RecommendFoodListViewModel>(ownerProducer = { requireActivity() })

    /** "BREAKFAST", "LUNCH" or "DINNER"; the extra meal is the same type with "_ADD_MEAL". */
    val mealType by lazy { arguments?.getString("type") ?: "" }

    private val adapter by lazy { CookRecommendAdapter(requireContext()) }

    private val addAdapter by lazy { CookRecommendAdapter(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.foodList.adapter = adapter
        binding.addFoodList.adapter = addAdapter
        // Any type other than BREAKFAST or LUNCH, including the empty string from missing
        // arguments, takes the dinner strings.
        val (name, time, addTime) = when (mealType) {
            "BREAKFAST" -> Triple(StringResources.al_breakfast, StringResources.al_breakfast_tips, 0)
            "LUNCH" -> Triple(StringResources.al_lunch, StringResources.al_lunch_tips, StringResources.al_lunch_add_tips)
            else -> Triple(StringResources.al_dinner, StringResources.al_dinner_tips, StringResources.al_dinner_add_tips)
        }
        binding.nameText.text = getString(name)
        binding.timeText.text = getString(time)
        // Breakfast has no extra meal.
        binding.addMealLayout.visibility = if (addTime == 0) View.GONE else View.VISIBLE
        // addTime 0 stands for no extra-meal tip string and gates the whole extra-meal section.
        if (addTime != 0) {
            binding.addNameText.text = getString(StringResources.al_add_foot)
            binding.addTimeText.text = getString(addTime)
        }
        // Observed with viewLifecycleOwner so the observer is removed with the view, even while
        // the fragment itself lives on.
        viewModel.getDailyMenu().observe(viewLifecycleOwner) { menu ->
            val foods = menu.menuList?.firstOrNull { it.dietType == mealType }?.foodList
            adapter.setData(foods?.toMutableList())
            // The extra meal is matched as mealType plus _ADD_MEAL, e.g. LUNCH_ADD_MEAL; for
            // breakfast any BREAKFAST_ADD_MEAL dishes still reach addAdapter, but their layout
            // stays hidden.
            addAdapter.setData(menu.menuList?.firstOrNull { it.dietType == mealType + "_ADD_MEAL" }?.foodList?.toMutableList())
            // The empty state follows only the main meal's dishes, not the extra meal's.
            binding.noDataLayout.visibility = if (foods.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }
}
