/*
 * Hosts a search screen where the user picks foods, or exercise when the "type" extra is 1, and
 * returns the picks to the caller. Keywords reach FoodSearchViewModel.keywordLiveData from the
 * intent, the search box or the clear button. Each foodEntityLiveData emission opens
 * FoodSettingDialog, whose callback merges the entry into foodList and updates the counter badge.
 * The confirm button or ChoiceFoodDialog then returns foodList with RESULT_OK. With "type" 2, the
 * first confirmed pick returns at once.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import app.common.UserUtils
import app.res.DrawableIds
import app.res.StringResources
import app.resources3.AppRouter
import com.google.gson.JsonObject
import com.zenvetia.appblogic.databinding.ActivityFoodChoiceBinding
import com.zenvetia.calligraphy.utils.DensityUtils2
import com.zenvetia.calligraphy.utils.ShapeDrawableUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.order.FoodSearchViewModel
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.SearchResultFragment
import com.zenvetia.dailystudy.usercenter.utils.BadgeUtils
import com.melsanor.melsanor_live_sdk.utils.blankjUtils.KeyboardUtils
import viewbinding.ViewBindingDelegate

class FoodChoiceActivity : BaseActivity() {
        private val binding by ViewBindingDelegate(ActivityFoodChoiceBinding::class.java, this)
        private val viewModel: FoodSearchViewModel by viewModels()
        /**
         * Converts the "dietType" extra to a number that is later sent as "categoryId". A missing
         * extra or any unlisted value, such as "DINNER", falls to 5.
         */
        private val mealType by lazy {
                when (intent.getStringExtra("dietType")?:"") {
                        "BREAKFAST" -> {
                                1
                        }

                        "BREAKFAST_ADD_MEAL" -> {
                                2
                        }

                        "LUNCH" -> {
                                3
                        }

                        "LUNCH_ADD_MEAL" -> {
                                4
                        }

                        else -> {
                                5
                        }
                }
        }
        private val keyWord by lazy {
                intent.getStringExtra("keyWord")?:""
        }
        /**
         * Selects the mode: 1 is the exercise mode, 2 returns after a single pick, and any other
         * value, including the default 0, is the normal multi-pick food mode.
         */
        private val type by lazy {
                intent.getIntExtra("type", 0)
        }
        /**
         * Every instance gets "choiceFood". Only type 1 adds "choiceSport" and the caller's
         * "memberId", which defaults to 0 when the extra is missing.
         */
        private val searchFragment by lazy {
                SearchResultFragment().apply {
                        this.arguments = Bundle().apply {
                                this.putBoolean("choiceFood", true)
                                if (type == 1) {
                                        this.putBoolean("choiceSport", true)
                                        this.putInt("memberId", intent.getIntExtra("memberId", 0))
                                }
                        }
                }
        }
        private val choiceFoodDialog by lazy {
                // The first callback returns foodList under the key for the current mode and
                // closes the screen. The second callback only refreshes the badge from the list's
                // current size.
                ChoiceFoodDialog(intent.getStringExtra("name") ?: "", {
                        if (type == 1) {
                                setResult(Activity.RESULT_OK, intent.putExtra("sport_choice", foodList))
                        } else {
                                setResult(Activity.RESULT_OK, intent.putExtra("food_choice", foodList))
                        }
                        finish()
                }, {
                        BadgeUtils.setBadgeCount(binding.tvMessageCount, foodList.size)
                })
        }
        /**
         * Holds the selection that is shared by both dialogs, the badge and the result intent.
         * Entries are unique by id.
         */
        private val foodList= arrayListOf<FoodListEntity>()
        private val foodSettingDialog by lazy {
                FoodSettingDialog.create(
                        this,
                        intent.getStringExtra("name")
                ) {
                        // An id that is already present is not added again; only its weight is
                        // replaced. For example, adding id 7 at 100 and then id 7 at 150 leaves
                        // one entry with weight 150 and a badge of 1.
                        if (foodList.firstOrNull { it1->it1.id==it.id}== null){
                                foodList.add(it)
                        }else{
                                foodList.first { it1->it1.id==it.id}.apply {
                                        weight=it.weight
                                }
                        }
                        BadgeUtils.setBadgeCount(binding.tvMessageCount, foodList.size)
                        binding.tvMessageCount.visibility = View.VISIBLE
                        // In mode 2 no list is built up: the first confirmed entry is returned
                        // immediately as "food_choice".
                        if (type == 2) {
                                setResult(Activity.RESULT_OK, intent.putExtra("food_choice", foodList))

                                finish()
                        }

                }
        }

        private fun searchFood(keyword: String) {
                // A logged-out user is sent to login, and the keyword is neither shown nor
                // searched.
                if (!UserUtils.isLogin(this)) {
                        AppRouter.openLoginDefault(this)
                        return
                }
                // Writes the keyword back into the box so the text always matches the search, then
                // drops focus and hides the keyboard before publishing the keyword.
                binding.etSearch.setText(keyword)
                binding.etSearch.clearFocus()
                KeyboardUtils.hideSoftInput(binding.etSearch)
                viewModel.keywordLiveData.value = keyword
        }

        private fun initView() {
                binding.etSearch.background = ShapeDrawableUtils.createRoundRectDrawable(
                        Color.parseColor("#F8F8F7"),
                        DensityUtils2.dp2px(20)
                )
                setToolbarTitle(getString(StringResources.al_food_choice_title, intent.getStringExtra("name")))
                // The mode decides the analytics event, the counter icon and the search hint.
                if (type == 1) {
                        StatisticsHelper.recordActions(
                                "healthrecord_searchfoodslist_page ",
                                "natrtion_healthrecord_searchsportslist_page "
                        )
                        binding.ivCount.setBackgroundResource(DrawableIds.iv_run)
                        binding.etSearch.hint=getString(StringResources.al_input_sport_name_hint)
                } else {
                        StatisticsHelper.recordActions(
                                "healthrecord_searchfoodslist_page ",
                                "natrtion_healthrecord_searchfoodslist_page "
                        )
                        binding.ivCount.setBackgroundResource(DrawableIds.iv_food_count)
                        binding.etSearch.hint=getString(StringResources.al_input_food_name_hint)
                        JsonObject().apply {
                                this.addProperty("categoryId", mealType)
                                this.addProperty("limit", 10)
                        }
                }
                // Starts an initial search with the "keyWord" extra, which is an empty string when
                // the extra is absent.
                viewModel.keywordLiveData.value = keyWord

                binding.tvConfirm.background = ShapeDrawableUtils.createRoundRectDrawable(
                        Color.parseColor("#FD8B28"),
                        DensityUtils2.dp2px(20)
                )
                supportFragmentManager.beginTransaction()
                        .add(binding.flContainer.id, searchFragment, "")
                        .commit()
                // Only the IME search action triggers a search. Returning false leaves the event
                // unconsumed in every case.
                binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                searchFood(binding.etSearch.text.toString())
                        }
                        false
                }
                // Each emitted entity reuses the single lazily created FoodSettingDialog: the
                // entity is rebound, then the dialog is shown.
                viewModel.foodEntityLiveData.observe(this) {
                        with(foodSettingDialog){
                                bindData(it)
                                show()
                        }
                }
                DensityUtils2.expandTouchArea(binding.ivCount, 30)
                binding.ivCount.setOnClickListener {
                        // Taps do nothing while nothing is selected. Otherwise the dialog receives
                        // the live foodList before it is shown.
                        if (foodList.isNotEmpty()) {
                                choiceFoodDialog
                                        .apply {
                                                setData(this@FoodChoiceActivity.foodList)
                                        }
                                        .showSafely(supportFragmentManager)
                        }
                }
                binding.ivClear.setOnClickListener {
                        // Clears the view model keyword as well as the text. This does not go
                        // through searchFood, so there is no login check.
                        viewModel.keywordLiveData.value = ""
                        binding.etSearch.setText("")
                }
                binding.tvConfirm.setOnClickListener {
                        // Uses the same key choice as ChoiceFoodDialog: "sport_choice" for type 1
                        // and "food_choice" otherwise. The list is returned even when it is empty.
                        if (type == 1) {
                                setResult(Activity.RESULT_OK, intent.putExtra("sport_choice", foodList))
                        } else {
                                setResult(Activity.RESULT_OK, intent.putExtra("food_choice", foodList))
                        }
                        finish()
                }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
                // Reads the binding property before super.onCreate, so its delegate runs ahead of
                // the base class setup and ahead of initView's use of the views.
                binding
                super.onCreate(savedInstanceState)
                initView()
        }

}
