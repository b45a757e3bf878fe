package com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.zenvetia.appblogic.databinding.ActivityDailyLuckResultBinding
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.utils.EventTracker
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.entity.DailyLuckDetailEntity
import app.common.DensityUtils
import app.common.ToastUtils
import common.ViewClickHelper
import res.R
import java.util.Calendar

class DailyLuckResultActivity : BaseActivity() {

    companion object {

        fun buildIntent(context: Context, skuId: Int): Intent {
            return Intent(context, DailyLuckResultActivity::class.java).apply {
                putExtra("skuId", skuId)
            }
        }

    }
    /**
     * Falls back to 0 when the intent or the extra is missing.
     */
    private val skuId by lazy {
        intent?.getIntExtra("skuId", 0) ?: 0
    }

    /**
     * Read once, on first use, so the date requested and the date shown come from the same
     * instant, even if the page stays open past midnight.
     */
    private val calendar by lazy {
        Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
    }

    private val viewModel by viewModels<ZhouYiViewModel>()
    private lateinit var binding: ActivityDailyLuckResultBinding

    /**
     * Holds the last loaded result so the modify button can reopen the input page with the same
     * birth data. It stays null until the first result arrives.
     */
    private var dailyLuckDetail: DailyLuckDetailEntity? = null

    private fun trackClick(key: String, pageId: String) {
        EventTracker.recordAction(key, pageId)
    }

    private fun observeViewModel() {
        viewModel.dailyLuckResult.observe(this) {
            if (it != null) {
                dailyLuckDetail = it
                renderDetail(it)
            } else {
                ToastUtils.showToast(this, getString(R.string.al_daily_luck_result_failed))
            }
        }
        viewModel.pagePath.observe(this) {
            // A null path means the share request failed. Missing fields are passed as empty
            // strings.
            if (it != null) {
                ShareUtils.share(
                    this,
                    it.pagePath ?: "",
                    it.appId ?: "",
                    it.pagePath ?: "",
                    getString(R.string.al_daily_luck_result_share_title),
                    getString(R.string.al_daily_luck_result_share_title),
                    BitmapFactory.decodeResource(resources, R.drawable.daily_luck_share_cover)
                )
            } else {
                ToastUtils.showToast(this, getString(R.string.al_daily_luck_result_share_failed))
            }
        }
        // Calendar.MONTH is zero-based, so March gives 2 and is sent as 3. Both observers are
        // registered before this request goes out.
        viewModel.getDailyLuck(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    private fun setClickListeners() {
        binding.btnModify.setOnClickListener {
            trackClick(
                "dayyuntx_xiugai_click",
                "dayyunjg"
            )
            var pageEntity = dailyLuckDetail
            // Clicks made before the result has loaded do nothing.
            if (pageEntity != null) {
                startActivity(
                    DailyLuckActivity.newIntent(
                        this,
                        skuId,
                        pageEntity.sex,
                        intArrayOf(
                            pageEntity.birthYear,
                            pageEntity.birthMonth,
                            pageEntity.birthDay,
                            pageEntity.birthHour
                        )
                    )
                )
            }
        }
        binding.btnShare.setOnClickListener {
            trackClick(
                "dayyuntx_fenxiang_click",
                "dayyunjg"
            )
            ViewClickHelper.Clicks.markClicked(it)
            viewModel.fetchPagePath(
                "community:zhouyi:dailyCalculation",
                "/calculation-page/dailyCalculation/index",
                "yunshi-APP"
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderDetail(detail: DailyLuckDetailEntity) {
        // Only sex 1 shows qian and marks the view selected. Any other value shows kun.
        binding.tvSex.setText(getString(if (detail.sex == 1) R.string.al_qian else R.string.al_kun))
        binding.tvSex.isSelected = detail.sex == 1
        val ba = intArrayOf(
            detail.birthYear,
            detail.birthMonth,
            detail.birthDay,
            detail.birthHour
        )
        binding.tvSolar.text = getString(R.string.al_daily_luck_result_solar, LunarConverter.formatSolar(ba))
        binding.tvLunar.text =
            getString(R.string.al_daily_luck_result_lunar, LunarConverter.formatLunar(ba))
        binding.tvDay.text = "${calendar.get(Calendar.DAY_OF_MONTH)}"
        binding.tvDate.text =
            getString(R.string.al_daily_luck_result_date, calendar.get(Calendar.YEAR), calendar.get(
                Calendar.MONTH) + 1)
        binding.tvNowDate.text = detail.nowDate
        binding.tvGanshen.text =
            getString(R.string.al_daily_luck_result_ganshen, detail.masterGold ?: "")
        binding.tvZhishen.text =
            getString(R.string.al_daily_luck_result_zhishen, detail.branchGold ?: "")
        binding.tvColor.text =
            getString(R.string.al_daily_luck_result_color, detail.luckyColor ?: "")
        binding.tvColorDesc.text = detail.luckyColorDesc
        binding.tvNumber.text =
            getString(R.string.al_daily_luck_result_number, detail.luckyNumber ?: "")
        binding.tvNumberDesc.text = detail.luckyNumberDesc
        binding.tvFood.text =
            getString(R.string.al_daily_luck_result_food, detail.luckyFood ?: "")
        binding.tvFoodDesc.text = detail.luckyFoodDesc
        binding.tvMoney.text =
            getString(R.string.al_daily_luck_result_money, detail.fortunePosition ?: "")
        binding.tvMoneyDesc.text = detail.fortunePositionDesc
        binding.tvFlower.text =
            getString(R.string.al_daily_luck_result_flower, detail.romanticPosition ?: "")
        binding.tvFlowerDesc.text = detail.romanticPositionDesc
    }

    /**
     * setCompoundDrawables draws with the drawable's existing bounds, so the bounds are set here
     * from dp sizes, 16×16 dp by default. If the drawable cannot be loaded, the left drawable is
     * cleared.
     */
    private fun setIconDrawable(
        tv: TextView,
        @DrawableRes resId: Int,
        width: Int = 16,
        height: Int = 16
    ) {
        val tv_SYCL = ResourcesCompat.getDrawable(resources, resId, null)
        tv_SYCL?.setBounds(0, 0, DensityUtils.dpToPx(this, width), DensityUtils.dpToPx(this, height))
        tv.setCompoundDrawables(tv_SYCL, null, null, null)
    }

    private fun initView() {
        setIconDrawable(binding.tvColor, R.drawable.today_luck_color_icon)
        setIconDrawable(binding.tvNumber, R.drawable.today_luck_number_icon)
        // The food icon uses 18×13 dp instead of the square default.
        setIconDrawable(binding.tvFood, R.drawable.today_luck_food_icon, 18, 13)
        setIconDrawable(binding.tvMoney, R.drawable.today_luck_money_icon)
        setIconDrawable(binding.tvFlower, R.drawable.today_luck_flower_icon)
        // The share area is hidden only when both conditions hold.
        if(AppConfig.isZhouyiApp && !AppConfig.isShowBbsForward){
            binding.layoutShare.visibility=View.GONE
        }
    }

    /**
     * The binding is assigned here because initView, observeViewModel and setClickListeners all
     * read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityDailyLuckResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.daily_luck_title))
        initView()
        observeViewModel()
        setClickListeners()
    }
}
