/*
 * Builds the nutrition header: a search box above a four-column grid of seven fixed buttons. The
 * adapter callback reports taps as positions, which are mapped back to NutritionType and
 * dispatched in handleTypeItem. That method records an event, starts the matching screen, and for
 * the three health types clears their red-dot flag. skuId is read only at click time, so it only
 * needs to be set before a tap.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.zenvetia.appblogic.databinding.NutritionHeaderBinding
import com.zenvetia.calligraphy.utils.EventTracker
import com.zenvetia.core.ui.ItemClickListener
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.FoodCompareActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.FoodHomeActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.FoodRecommendActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.FoodSearchActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.RecommendFoodListActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation.HealthEvaluationListActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy.HealthyRecordActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal.HealthyCalculateActivity

import res.R
import app.userinfo.UserManager

class NutritionHeaderView @JvmOverloads constructor(
    var mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {
    var skuId: Int = 0
    /**
     * The list order is the grid order: seven items in four columns make a row of four and a row
     * of three.
     */
    val DATA_LIST = arrayListOf(
        NutritionType.DAILY_DIET, NutritionType.FOOD_RECOMMEND,
        NutritionType.HEALTH_TEST, NutritionType.HEALTH_RECORD,
        NutritionType.FOOD_KCAL, NutritionType.FOOD_COMPARE,
        NutritionType.HEALTH_CAL)

    /**
     * Public so the fragment can rebind the buttons on resume.
     */
    var adapter: NutritionButtonAdapter = NutritionButtonAdapter()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so DATA_LIST and
     * adapter already exist when initViews runs.
     */
    init {
        initViews()
    }

    private fun initViews(){
        val inflater = LayoutInflater.from(context)
        // The layout is inflated without attaching and then added as this LinearLayout's child.
        val binding = NutritionHeaderBinding.inflate(inflater, this, false)
        addView(binding.root)

        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.adapter = adapter
        adapter.setList(DATA_LIST)
        adapter.notifyDataSetChanged()

        binding.tvSearch.setOnClickListener {
            EventTracker.recordAction("click_search_box","discovery_nutritionpage")
            val widget1 = binding.tvSearch
            // The cast throws unless mContext is an Activity. The search string is used as the
            // shared-element transition name.
            val optionsCompat1 = ActivityOptionsCompat.makeSceneTransitionAnimation(mContext as Activity,widget1,
                mContext.getString(R.string.search))
            ContextCompat.startActivity(mContext, Intent(mContext, FoodSearchActivity::class.java),
                optionsCompat1.toBundle())
        }

        // Long clicks return true, so they are consumed with no action.
        adapter.setCallback(object : ItemClickListener{
            override fun onItemClick(view: View, i: Int) {
                handleTypeItem(adapter.getItem(i))
            }
            override fun onItemLongClick(view: View, i: Int): Boolean {
                return true
            }
        })
    }

    private fun handleTypeItem(type: NutritionType){
        when(type){
            NutritionType.FOOD_KCAL -> {
                EventTracker.recordAction("click_food_calories_banner","discovery_nutritionpage")
                context.startActivity(Intent(context, FoodHomeActivity::class.java))
            }
            NutritionType.FOOD_COMPARE -> {
                EventTracker.recordAction("click_food_comparison_banner","discovery_nutritionpage")
                val activity = context as Activity
                activity.startActivity(Intent(activity, FoodCompareActivity::class.java))
            }
            NutritionType.FOOD_RECOMMEND -> {
                EventTracker.recordAction("click_food_recommendation_banner","discovery_nutritionpage")
                val activity = context as Activity
                activity.startActivity(Intent(activity, FoodRecommendActivity::class.java))
            }
            NutritionType.HEALTH_CAL -> {
                EventTracker.recordAction("click_healthcompute","discovery_nutritionpage")
                context.startActivity(Intent(context, HealthyCalculateActivity::class.java))

                // The flag is set only for a logged-in user id above 0, so a guest keeps seeing
                // the dot. It disappears on the next rebind, for example the fragment's onResume.
                val userId = UserManager.getUserInfo().userId
                if(userId > 0) {
                    UserManager.healthCalFlag.value = true
                }
            }
            NutritionType.HEALTH_RECORD -> {
                EventTracker.recordAction("click_healthrecord","discovery_nutritionpage")
                val activity = context as Activity
                activity.startActivity(Intent(activity, HealthyRecordActivity::class.java))
                val userId = UserManager.getUserInfo().userId
                if(userId > 0) {
                    UserManager.healthRecordFlag.value = true
                }
            }
            NutritionType.DAILY_DIET ->{
                EventTracker.recordAction("click_daily_recipe_entrance","discovery_nutritionpage")
                val activity = context as Activity
                val intent = Intent()
                // skuId is 0 when the fragment's tab object had none.
                intent.putExtra("skuId",skuId)
                intent.setClass(activity, RecommendFoodListActivity::class.java)
                activity.startActivity(intent)
            }
            NutritionType.HEALTH_TEST ->{
                // This branch records no event and sets its flag without checking for a logged-in
                // user.
                context.startActivity(HealthEvaluationListActivity.createIntent(context, skuId))
                // The flag is cleared only while it is still true, so the rebind that hides the
                // dot happens just once.
                if(UserManager.healthTestFlag.getBoolean(true)){
                    UserManager.healthTestFlag.putBoolean(false)
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {}
        }
    }
}
