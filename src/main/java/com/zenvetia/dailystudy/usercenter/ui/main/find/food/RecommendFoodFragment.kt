/*
 * Shows two food lists for one food category: recommended foods and food matches, each with a
 * button that reloads its list. The category and display name come from the arguments that
 * newInstance sets. initView builds one request per list, asks RecommendViewModel to load both,
 * and puts the results into two adapters through LiveData observers. Tapping a recommended food
 * opens FoodDetailActivity, and taps and reloads are recorded through StatisticsHelper.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.gson.JsonObject
import com.zenvetia.appblogic.databinding.FragmentFoodRecommendBinding
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.core.ui.base.BaseLazyLoadFragment
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter.FoodMatchAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter.FoodRecommendAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel.RecommendViewModel
import viewbinding.FragmentBindingDelegate
import res.R

class RecommendFoodFragment : BaseLazyLoadFragment() {

    companion object {
        /**
         * The status goes under "foodType" and the name under "chineseName"; every later read uses
         * these same keys, so renaming one side makes those reads return null.
         */
        fun newInstance(status: String, name: String) = RecommendFoodFragment().apply {
            arguments = Bundle().apply {
                putString("foodType", status)
                putString("chineseName", name)
            }
        }
    }

    private val binding by FragmentBindingDelegate(FragmentFoodRecommendBinding::class.java, this)
    private val viewModel: RecommendViewModel by viewModels()

    // Food types "2" and "4" request more items per page
    private val recommendLimit by lazy {
        // For example, foodType "1" gives 5 and "4" gives 10; missing arguments give null, which
        // matches neither value, so the limit is 5.
        if (arguments?.getString("foodType") == "2" || arguments?.getString("foodType") == "4") 10 else 5
    }
    private val matchLimit by lazy {
        // The same rule as recommendLimit, but other types get 3 matches instead of 5.
        if (arguments?.getString("foodType") == "2" || arguments?.getString("foodType") == "4") 10 else 3
    }
    private val recommendAdapter by lazy {
        FoodRecommendAdapter(requireContext()).apply {
            // The detail screen gets the tapped item's id and name, or 0 and an empty string when
            // the item is null, plus a true flag; then the item name is recorded as a statistic.
            setOnItemClickListener { v, pos ->
                startActivity(
                    FoodDetailActivity.createIntent(
                        requireActivity(),
                        data[pos]?.id ?: 0,
                        data[pos]?.name ?: "",
                        true
                    )
                )
                StatisticsHelper.recordAction(
                    "click_food_recommendation",
                    "food_recommendation_page",
                    data[pos].name
                )
            }
        }
    }
    private val matchAdapter by lazy { FoodMatchAdapter(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views are set up in onViewCreated instead, where viewLifecycleOwner is ready for the
        // observers.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // One drawable, bounded to a 20dp square, is shared by both buttons; setCompoundDrawables
        // draws nothing unless bounds are set, so setBounds must come first.
        resources.getDrawable(R.drawable.iv_recommend_food).apply {
            setBounds(0, 0, DensityUtils.dpToPx(20).toInt(), DensityUtils.dpToPx(20).toInt())
            binding.tvChangeRecommend.setCompoundDrawables(this, null, null, null)
            binding.tvChangeMatch.setCompoundDrawables(this, null, null, null)
        }
        // Each request object is built once and captured by its button listener, so every reload
        // sends the same categoryId and limit.
        val recommendParams = JsonObject().apply {
            addProperty("categoryId", arguments?.getString("foodType"))
            addProperty("limit", recommendLimit)
        }
        viewModel.loadRecommendFoods(recommendParams)
        val matchParams = JsonObject().apply {
            addProperty("categoryId", arguments?.getString("foodType"))
            addProperty("limit", matchLimit)
        }
        viewModel.loadFoodMatches(matchParams)
        binding.tvChangeRecommend.setOnClickListener {
            viewModel.loadRecommendFoods(recommendParams)
            StatisticsHelper.recordAction(
                "click_food_recommendation_change_btn",
                "food_recommendation_page",
                arguments?.getString("chineseName")
            )
        }
        binding.tvChangeMatch.setOnClickListener {
            viewModel.loadFoodMatches(matchParams)
            StatisticsHelper.recordAction(
                "click_food_matching_recommendation_change_btn",
                "food_recommendation_page",
                arguments?.getString("chineseName")
            )
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even while
        // the fragment lives on.
        viewModel.recommendFoodList.observe(viewLifecycleOwner) {
            recommendAdapter.setData(it)
        }
        viewModel.foodMatchList.observe(viewLifecycleOwner) {
            // An empty match list hides the whole match section; a non-empty list only replaces
            // the adapter data and leaves visibility as it is.
            if (it.isEmpty()) {
                binding.layoutMatch.setVisibility(View.GONE)
            } else {
                matchAdapter.setData(it)
            }
        }
        binding.rvRecommend.adapter = recommendAdapter
        binding.rvMatch.adapter = matchAdapter
        // Match rows get a 1dp divider, inset 14dp on each side, with one also drawn below the
        // last row.
        binding.rvMatch.addItemDecoration(
            SimpleItemDecoration.Builder()
                .setDividerHeight(DensityUtils.dpToPx(1).toInt())
                .setDividerColor(Color.parseColor("#F3F3F3"))
                .setPaddingStart(DensityUtils.dpToPx(14).toInt())
                .setPaddingEnd(DensityUtils.dpToPx(14).toInt())
                .setDrawLastDivider(true)
                .build()
        )
    }
}
