/*
 * Shows the detail page for one food. createIntent packs an id, a name and a recommend flag into
 * the intent, and init reads them back, sets the title and observes the view model's food detail
 * before asking for it by id through one of two requests. When a non-null detail arrives, the
 * header, nutrition list, macro bars, glycemic section, health badge and cooking materials are
 * filled from that same entity; a null detail swaps the scroll content for the empty layout. A
 * scroll listener then shows a sticky title only while the nutrition list is in view.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.appblogic.databinding.ActivityFoodDetailBinding
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.setVisible
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.entity.FoodDetailElement
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodMaterialBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter.CookMaterialAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter.FoodDetailInfoAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter.FoodMaterialHolder
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel.FoodHomeViewModel
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StringResources
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * @Description 食物推荐详情页
 */
class FoodDetailActivity : BaseActivity() {

    private val viewModel: FoodHomeViewModel by viewModels()
    /**
     * Stays 0 until init reads the intent; 0 is also what gets requested when the extra is absent.
     */
    private var foodId = 0
    /**
     * Assigned only in bindNutrition, so it is uninitialised until the first non-null detail
     * arrives.
     */
    private lateinit var adapter: FoodDetailInfoAdapter

    private lateinit var binding: ActivityFoodDetailBinding

    /**
     * Used both as the page title and as the extra argument of the show statistics event.
     */
    private var foodName = ""

    /**
     * recordAction comes after init because init is what fills foodName; called earlier, the event
     * would carry an empty name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityFoodDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        init()
        initView()
        StatisticsHelper.recordAction(
            "food_calories_detail_show",
            "food_calories_detailpage",
            foodName
        )
    }

    private fun init() {
        foodId = intent?.getIntExtra("foodId", 0) ?: 0
        foodName = intent?.getStringExtra("foodName") ?: ""
        setTitleText(foodName)

        // Each non-null emission rebinds every section from one entity; the element list built
        // from it feeds only the nutrition adapter.
        viewModel.getFoodDetail().observe(this) { foodDetailBean ->
            if (foodDetailBean != null) {
                bindHeader(foodDetailBean)
                val data = ShakingAnimator.buildDetailElements(foodDetailBean)
                bindNutrition(foodDetailBean, data)
                bindGlycemic(foodDetailBean)
                bindHealthBadge(foodDetailBean)
                bindMaterial(foodDetailBean)
            } else {
                showEmptyState()
            }
        }

        // The flag chooses both which view model request runs and whether the recommend label is
        // shown, so the two always agree.
        val isRecommend = intent.getBooleanExtra("isRecommend", false)
        if (isRecommend) {
            viewModel.requestRecommendFoodDetail(foodId)
            binding.recommendLabel.visibility = View.VISIBLE
        } else {
            viewModel.requestFoodDetail(foodId)
            binding.recommendLabel.visibility = View.GONE
        }
    }

    private fun initView() {
        setupScrollListener()
    }

    /** 设置滚动监听，目前切换 标题显示 */
    private fun setupScrollListener() {
        // The title is visible only while the scroll offset lies inside the nutrition list's
        // bounds; with top 600 and bottom 1400, scrollY 800 shows it and 1500 or 300 hides it.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.stickyTitle.visibility =
                if (scrollY >= binding.nutritionList.top && scrollY < binding.nutritionList.bottom) View.VISIBLE else View.GONE
        })
    }

    private fun showEmptyState() {
        binding.scrollView.visibility = View.GONE
        binding.emptyLayout.visibility = View.VISIBLE
    }

    private fun bindHeader(bean: FoodListEntity) {
        with(binding) {
            // A null thumbnail URL is passed on as an empty string.
            foodImage.setImageURI(bean.thumbImageUrl ?: "")
            foodNameText.text = bean.name
            // A missing health light is treated as 1, the green case.
            applyHealthLight(bean.healthLight ?: 1)
        }
    }

    private fun bindHealthBadge(bean: FoodListEntity) {
        binding.healthLightLayout.visibility = View.VISIBLE
        applyHealthLightLabel(bean.healthLight ?: 1)
    }

    /**
     * Maps the light to a background, icon, label, advice text and hex colour; 1 is green, 2 is
     * yellow and any other value, 0 or 5 included, falls to red. The tips string is formatted with
     * colour, label and advice and then parsed as legacy HTML.
     */
    private fun applyHealthLight(light: Int) {
        val bgRes: Int
        val iconRes: Int
        val label: String
        val value: String
        val colorHex: String
        when (light) {
            1 -> {
                bgRes = DrawableIds.food_detail_tips_green_bg
                iconRes = DrawableIds.food_item_health_light_green
                label = getString(StringResources.al_green_light_food)
                value = getString(StringResources.al_food_recommend_eat)
                colorHex = "#00CDA2"
            }
            2 -> {
                bgRes = DrawableIds.food_detail_tips_yellow_bg
                iconRes = DrawableIds.food_item_health_light_yellow
                label = getString(StringResources.al_yellow_light_food)
                value = getString(StringResources.al_food_moderation_eat)
                colorHex = "#FDBF41"
            }
            else -> {
                bgRes = DrawableIds.food_detail_tips_red_bg
                iconRes = DrawableIds.food_item_health_light_red
                label = getString(StringResources.al_red_light_food)
                value = getString(StringResources.al_food_small_eat)
                colorHex = "#FF4C38"
            }
        }
        binding.healthTips.setBackgroundResource(bgRes)
        binding.healthTips.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        binding.healthTips.text = HtmlCompat.fromHtml(getString(StringResources.food_detail_tips, colorHex, label, value), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Uses the same three-way mapping as applyHealthLight for the badge, but takes its text colour
     * from colour resources resolved through ContextCompat.
     */
    private fun applyHealthLightLabel(light: Int) {
        val iconRes: Int
        val colorRes: Int
        val label: String
        val tips: String
        when (light) {
            1 -> {
                iconRes = DrawableIds.food_item_health_light_green
                colorRes = ColorIds.food_green
                label = getString(StringResources.al_recommend)
                tips = getString(StringResources.al_green_light_food_tips)
            }
            2 -> {
                iconRes = DrawableIds.food_item_health_light_yellow
                colorRes = ColorIds.food_yellow
                label = getString(StringResources.al_moderation)
                tips = getString(StringResources.al_yellow_light_food_tips)
            }
            else -> {
                iconRes = DrawableIds.food_item_health_light_red
                colorRes = ColorIds.food_red
                label = getString(StringResources.al_small)
                tips = getString(StringResources.al_red_light_food_tips)
            }
        }
        binding.healthLightLabel.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        binding.healthLightLabel.setTextColor(ContextCompat.getColor(this, colorRes))
        binding.healthLightLabel.text = label
        binding.healthLightTips.text = tips
    }

    @SuppressLint("SetTextI18n")
    private fun bindNutrition(bean: FoodListEntity, data: List<FoodDetailElement>) {
        // Both energy values are rounded to the nearest whole number and a missing value shows as
        // 0; 52.6 kcal becomes "53". A missing unit falls back to the localized kilocalorie or
        // kilojoule string.
        binding.caloryText.text = "${(bean.valueList?.calory ?: .0).roundToInt()} ${bean.unitList?.calory ?: getString(StringResources.al_kilocalorie_unit)} / " +
                "${(bean.valueList?.joule ?: .0).roundToInt()} ${bean.unitList?.joule ?: getString(StringResources.al_kj)}"
        adapter = FoodDetailInfoAdapter(data)
        binding.nutritionList.layoutManager = LinearLayoutManager(this)
        binding.nutritionList.adapter = adapter

        // a missing macro counts as 0 toward the total
        val totalPercentage = (bean.valueList?.protein ?: .0).times(4)
            .plus((bean.valueList?.fat)?.times(9) ?: .0)
            .plus((bean.valueList?.carbohydrate)?.times(4) ?: .0)

        // Each bar shows that macro's share of the summed energy, at 4 kcal per gram for protein
        // and carbohydrate and 9 for fat. For protein 10, fat 5 and carbohydrate 20 the total is
        // 40 + 45 + 80 = 165, giving about 24.2, 27.3 and 48.5 percent. A missing macro draws as
        // 0.
        binding.proteinProgress.setPercent(
            ((bean.valueList?.protein)?.times(400)?.div(totalPercentage ?: 1.0) ?: 0f).toFloat(),
            true
        )
        binding.fatProgress.setPercent(
            ((bean.valueList?.fat)?.times(900)?.div(totalPercentage ?: 1.0) ?: 0f).toFloat(),
            true
        )
        binding.carbohydrateProgress.setPercent(
            ((bean.valueList?.carbohydrate)?.times(400)?.div(totalPercentage ?: 1.0) ?: 0f).toFloat(),
            true
        )
    }

    private fun bindGlycemic(bean: FoodListEntity) {
        // The section keeps its layout-defined visibility unless at least one of GI or GL has a
        // value or a unit.
        if (bean.valueList?.gi == null && bean.unitList?.gi.isNullOrEmpty() && bean.valueList?.gl == null && bean.unitList?.gl.isNullOrEmpty()) {
            return
        }
        binding.glycemicLayout.visibility = View.VISIBLE

        // A half is hidden only when both its value and its unit are missing; the divider goes as
        // soon as either half is hidden.
        if (bean.valueList?.gi == null && bean.unitList?.gi.isNullOrEmpty()) {
            binding.giLayout.visibility = View.GONE
            binding.glycemicDivider.visibility = View.GONE
        }
        if (bean.valueList?.gl == null && bean.unitList?.gl.isNullOrEmpty()) {
            binding.glLayout.visibility = View.GONE
            binding.glycemicDivider.visibility = View.GONE
        }
        // A present value is shown with two decimals, and a missing value or unit shows a dash, so
        // a half with only a unit still shows a dash in place of the number.
        binding.giValue.text =
            if (bean.valueList?.gi == null) "—" else formatTwoDecimals(bean.valueList?.gi ?: .0)
        binding.giUnit.text = if (bean.unitList?.gi.isNullOrEmpty()) "—" else bean.unitList?.gi ?: "—"
        binding.glValue.text =
            if (bean.valueList?.gl == null) "—" else formatTwoDecimals(bean.valueList?.gl ?: .0)
        binding.glUnit.text = if (bean.unitList?.gl.isNullOrEmpty()) "—" else bean.unitList?.gl ?: "—"
    }
    private fun bindMaterial(bean: FoodListEntity) {
        // The materials section is hidden only when both the material list and the extra text are
        // empty; the description line is shown only when the extra text is non-empty.
        if (bean.material.isNullOrEmpty() && bean.materialExt.isNullOrEmpty()) {
            binding.cookMaterialLayout.visibility = View.GONE
            return
        }
        binding.foodCookDesc.setVisible(!bean.materialExt.isNullOrEmpty())
        binding.cookMaterialLayout.visibility = View.VISIBLE
        val cookMaterialAdapter: BaseNoHeadRecyclerAdapter<FoodMaterialBean, FoodMaterialHolder> = CookMaterialAdapter()
        cookMaterialAdapter.setList(bean.material)
        binding.cookMaterialList.adapter = cookMaterialAdapter
        binding.foodCookDesc.text = bean.materialExt
    }

    companion object {
        /**
         * The bundle keys have to match the ones init reads; isRecommend defaults to false, which
         * selects the plain detail request.
         */
        fun createIntent(
            context: Context,
            foodId: Int,
            foodName: String,
            isRecommend: Boolean = false,
        ): Intent {
            val intent = Intent(context, FoodDetailActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "foodId" to foodId,
                    "foodName" to foodName,
                    "isRecommend" to isRecommend,
                )
            )
            return intent
        }
    }

    /**
     * The "0.00" pattern always prints exactly two decimals with half-up rounding, so 3 becomes
     * "3.00" and 55.125 becomes "55.13".
     */
    private fun formatTwoDecimals(value: Double): String {
        val formatter = DecimalFormat("0.00")
        formatter.roundingMode = RoundingMode.HALF_UP
        return formatter.format(value)
    }

}
