/*
 * Shows a birthday divination result, either from a result entity passed in the intent or fetched
 * by id through ZhouYiViewModel. onCreate runs initView, observeData and bindListeners in that
 * order; observers are registered before the first load so the fetched result reaches bindResult.
 * bindResult fills the chart grid, the five-element chart and the locked sections, then toggles
 * lock and bottom views by purchase state. When nothing is bought it requests product info, which
 * sets the price and enables the unlock dialog. Returning OK from the VIP screen resubmits the
 * divination from the raw solar array.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi

import app.userinfo.UserManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvetia.appblogic.R
import com.zenvetia.appblogic.databinding.ActivityBirthdayDivinationResultBinding
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.ui.bbs.advertise.ADView
import com.zenvetia.calligraphy.ui.bbs.advertise.AdPosition
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.entity.BirthDayDivinationResultEntity
import com.zenvetia.dailystudy.usercenter.ui.vip.BuyVipActivity
import pricing.PriceFormatter
import app.common.AppInfoUtils
import app.common.ToastUtils

class BirthdayDivinationResultActivity : BaseActivity() {
    
    /**
     * Two entry modes: createIntent carries an id plus preformatted solar and lunar strings,
     * createResultIntent carries a finished entity plus the raw solar IntArray; the extra keys
     * must match the lazy readers below.
     */
    companion object {
        /**
         * 开始占卜结果页
         */
        fun createIntent(
            context: Context,
            skuId: Int,
            id: Int,
            gender: Int,
            solarTime: String,
            lunarTime: String
        ): Intent {
            return Intent(
                context,
                BirthdayDivinationResultActivity::class.java
            ).apply {
                // The gender argument is stored under the key "sex", which is the key the activity
                // reads back.
                putExtra("skuId", skuId)
                putExtra("id", id)
                putExtra("sex", gender)
                putExtra("solarTime", solarTime)
                putExtra("lunarTime", lunarTime)
            }
        }
        
        /**
         * 带已有结果进入的结果页
         */
        fun createResultIntent(
            context: Context,
            skuId: Int,
            entity: BirthDayDivinationResultEntity,
            gender: Int,
            solar: IntArray,
        ): Intent {
            return Intent(
                context,
                BirthdayDivinationResultActivity::class.java
            ).apply {
                putExtra("skuId", skuId)
                // The entity must be Parcelable because it is read back with getParcelableExtra.
                putExtra("resultEntity", entity)
                putExtra("sex", gender)
                putExtra("solar", solar)
            }
        }
    }
    
    private lateinit var binding: ActivityBirthdayDivinationResultBinding
    /**
     * Null when started through createIntent, which makes observeData query the result by id
     * instead.
     */
    private val resultEntity: BirthDayDivinationResultEntity? by lazy {
        intent?.getParcelableExtra("resultEntity")
    }
    /**
     * Missing extras default to 0, and sex 0 selects the male strings and "male" everywhere below.
     */
    private val sex by lazy { intent?.getIntExtra("sex", 0) ?: 0 }
    private val id by lazy { intent?.getIntExtra("id", 0) ?: 0 }
    private val skuId by lazy { intent?.getIntExtra("skuId", 0) ?: 0 }
    private val solarTime by lazy { intent?.getStringExtra("solarTime").orEmpty() }
    private val lunarTime by lazy { intent?.getStringExtra("lunarTime").orEmpty() }
    /**
     * Null when started through createIntent; the header then uses solarTime and lunarTime, and
     * onActivityResult skips resubmission.
     */
    private val solar by lazy { intent?.getIntArrayExtra("solar") }
    
    /**
     * Assigned in initView, which must run before any bindResult call or this throws.
     */
    private lateinit var mpAdapter: DivinationResultMpAdapter
    
    /**
     * Kept so a second dialog is not shown while one is still visible.
     */
    private var buyDialog: ZhouYiBuyDialog? = null
    
    private val viewModel by viewModels<ZhouYiViewModel>()
    
    private fun observeData() {
        
        // The ad slot is keyed by the sku id as a string.
        binding.adView.setup(
            AdPosition.AD_APP_TEST_CALC_RESULT_BOTTOM_OF_ZY,
            skuId.toString(),
            lifecycleScope
        )
        viewModel.let {
            // A null value means the query failed, so only a toast is shown and the views keep
            // their previous state.
            it.resultData.observe(this) { result ->
                if (result == null) {
                    ToastUtils.show(this, getString(R.string.al_birthday_divination_get_result_failed))
                } else {
                    bindResult(result)
                }
            }
            it.productInfo.observe(this) { info ->
                if (info == null) {
                    ToastUtils.show(this, getString(R.string.al_birthday_divination_get_product_info_failed))
                } else {
                    binding.tvBuyPrice.text = PriceFormatter.format(info.salePrice)
                    // Counts as on shelf when either status is 0, e.g. spuPublicStatus 1 and
                    // publicStatus 0 gives true, which shows notBuy and hides buy.
                    val onShelf = info.spuPublicStatus == 0 || info.publicStatus == 0
                    binding.let {
                        it.notBuy.visibility = if (onShelf) View.VISIBLE else View.GONE
                        it.buy.visibility = if (onShelf) View.GONE else View.VISIBLE
                    }
                }
            }
            // Reloads with the entity's id, or 0 when the page was opened by id alone.
            it.refreshResult.observe(this) { success ->
                if (success == true) {
                    viewModel.queryResult(resultEntity?.id ?: 0)
                }
            }
            it.pagePath.observe(this) { data ->
                if (data == null) {
                    ToastUtils.show(this, getString(R.string.al_birthday_divination_result_share_failed))
                } else {
                    // The page path is passed both as the path and as the third argument.
                    ShareUtils.sharePage(this,
                        data.pagePath.orEmpty(),
                        data.appId.orEmpty(),
                        data.pagePath.orEmpty(),
                        getString(R.string.al_birthday_divination_result_share_title),
                        getString(R.string.al_birthday_divination_result_share_title),
                        BitmapFactory.decodeResource(resources, R.drawable.birthday_divination_share_cover)
                    )
                }
            }
            // Runs after every observer above is registered, so the async result reaches the
            // resultData observer.
            if (resultEntity == null) {
                it.queryResult(id)
            } else {
                bindResult(resultEntity!!)
            }
        }
    }

    private fun trackEvent(action: String, page: String) {
        StatisticsHelper.trackEvent(action, page)
    }

    /**
     * 显示占卜结果
     */
    private fun bindResult(resultEntity: BirthDayDivinationResultEntity) = binding.let {
        it.tvSubContent2.text = resultEntity.bz
        // 命盘
        val mpDataSet = mutableListOf<String>()
        // Cells are added row by row for a 4-column grid: rows gl, tg, qz, dz, wx, ny, each with
        // year, month, day, hour, 24 cells in total; missing values become empty strings so the
        // columns stay aligned.
        val mp = resultEntity.scbzmp
        mpDataSet.addAll(
            arrayOf(
                mp?.gl?.year.orEmpty(),
                mp?.gl?.month.orEmpty(),
                mp?.gl?.day.orEmpty(),
                mp?.gl?.hour.orEmpty(),

                mp?.tg?.year.orEmpty(),
                mp?.tg?.month.orEmpty(),
                mp?.tg?.day.orEmpty(),
                mp?.tg?.hour.orEmpty(),

                mp?.qz?.year.orEmpty(),
                mp?.qz?.month.orEmpty(),
                mp?.qz?.day.orEmpty(),
                mp?.qz?.hour.orEmpty(),

                mp?.dz?.year.orEmpty(),
                mp?.dz?.month.orEmpty(),
                mp?.dz?.day.orEmpty(),
                mp?.dz?.hour.orEmpty(),

                mp?.wx?.year.orEmpty(),
                mp?.wx?.month.orEmpty(),
                mp?.wx?.day.orEmpty(),
                mp?.wx?.hour.orEmpty(),

                mp?.ny?.year.orEmpty(),
                mp?.ny?.month.orEmpty(),
                mp?.ny?.day.orEmpty(),
                mp?.ny?.hour.orEmpty()
            )
        )
        // Replaces the adapter's data with the 24 strings built above.
        mpAdapter.updateData(mpDataSet)
        // 五行能力
        it.abilityView.setData(
            intArrayOf(
                resultEntity.wxtj?.num?.jin ?: 0,
                resultEntity.wxtj?.num?.mu ?: 0,
                resultEntity.wxtj?.num?.shui ?: 0,
                resultEntity.wxtj?.num?.huo ?: 0,
                resultEntity.wxtj?.num?.tu ?: 0
            )
        )
        // 五行分析
        it.tvElementContent.text = resultEntity.wxtj?.analysis
        // These texts are always filled; whether they are visible is decided by updateLockViews.
        it.unlock4.tvContent.text = resultEntity.rzml
        it.unlock5.tvContent.text = resultEntity.nmsx
        it.unlock6.tvContent.text = resultEntity.bzcs
        it.unlock7.tvContent.text = resultEntity.smth
        
        // Bought if the result says payStatus 1 or the user manager reports this sku as bought.
        val hasBought = resultEntity.payStatus == 1 || UserManager.hasBoughtSku(skuId)
        updateLockViews(hasBought)
        updateBottomViews(hasBought)
        if (!hasBought) {
            // Product info is only requested when not bought, so the price row and the unlock
            // dialog depend on this call.
            viewModel.queryProductInfo()
        }
    }
    
    /**
     * 绑定UI交互事件
     */
    private fun bindListeners() = binding.let {
        // 开通会员
        it.joinVip.setOnClickListener(::onJoinVipClick)
        // 解锁
        arrayOf(it.buy, it.lock4, it.lock5, it.lock6, it.lock7).forEach { button ->
            button.setOnClickListener(::onUnlockClick)
        }
        // 分享
        it.share.setOnClickListener(::onShareClick)
    }

    /**
     * Request code 999 is the one onActivityResult checks.
     */
    private fun onJoinVipClick(v: View) {
        trackEvent("bzjg_vip_click", "bzjg")
        startActivityForResult(BuyVipActivity.createIntent(this, skuId, true), 999)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() = binding.let { binding ->
        binding.tvTitle1Sub1.setText(
            getString(
                if (sex == 0) R.string.al_birthday_divination_nan_ming
                else R.string.al_birthday_divination_nv_ming
            )
        )
        // With a raw solar array the header strings are formatted by LunarConverter, otherwise the
        // passed strings are used as is.
        binding.tvSubContent1.text = if (solar == null) {
            getString(R.string.al_birthday_divination_result_head_info, solarTime, lunarTime)
        } else {
            getString(
                R.string.al_birthday_divination_result_head_info,
                solar!!.let(LunarConverter::formatHour),
                solar!!.let(LunarConverter::formatLunar)
            )
        }
        binding.mpColumn.tvColumnTitle.setText(
            getString(
                if (sex == 0) R.string.al_birthday_divination_qian_zao
                else R.string.al_birthday_divination_kun_zao
            )
        )
        // Four columns match the year, month, day and hour cells per row built in bindResult.
        binding.mpRecyclerView.layoutManager = GridLayoutManager(this, 4)
        this.mpAdapter = DivinationResultMpAdapter(emptyList())
        binding.mpRecyclerView.adapter = mpAdapter
        
        // The VIP text depends on whether the app is configured as the zhouyi app.
        binding.tvBuyVip.setText(
            getString(
                if (AppConfig.isZhouyiApp()) {
                    R.string.zhouyi_join_vip_text_nozhouyi
                } else {
                    R.string.zhouyi_join_vip_text
                }
            )
        )
    }
    
    /**
     * Shared by buy and lock4 to lock7; only the tracked event name differs for buy.
     */
    private fun onUnlockClick(v: View) {
        trackEvent(if (v == binding.buy) "bzjg_singleby_click" else "bzjg_jiesuo_click", "bzjg")
        val info = viewModel.productInfo.value
        val visible = buyDialog?.isVisible ?: false
        // Until productInfo holds a value, for example when it failed to load, the click only
        // records the event.
        if (!visible && info != null) {
            // Without an entity the dialog gets id 0 and empty remark type and callback url.
            buyDialog = ZhouYiBuyDialog.create(
                resultEntity?.id ?: 0,
                resultEntity?.bizRemarkType.orEmpty(),
                resultEntity?.callBackUrl.orEmpty(),
                info
            )
            buyDialog?.showNow(supportFragmentManager, "ZhouYiBuyDialog")
        }
    }

    private fun onShareClick(v: View) {
        trackEvent("bzjg_share_click", "bzjg")
        AppInfoUtils.handleClick(v)
        // The answer arrives through the pagePath observer, which does the actual sharing.
        viewModel.fetchPagePath(
            "community:zhouyi:eightCalculation",
            "/calculation-page/index/index",
            "bazi-APP"
        )
    }
    
    /**
     * Each locked placeholder and its unlocked content are shown exclusively of each other.
     */
    private fun updateLockViews(hasBought: Boolean) = binding.let {
        it.lock4.visibility = if (hasBought) View.GONE else View.VISIBLE
        it.lock5.visibility = if (hasBought) View.GONE else View.VISIBLE
        it.lock6.visibility = if (hasBought) View.GONE else View.VISIBLE
        it.lock7.visibility = if (hasBought) View.GONE else View.VISIBLE
        it.unlock4.root.visibility = if (hasBought) View.VISIBLE else View.GONE
        it.unlock5.root.visibility = if (hasBought) View.VISIBLE else View.GONE
        it.unlock6.root.visibility = if (hasBought) View.VISIBLE else View.GONE
        it.unlock7.root.visibility = if (hasBought) View.VISIBLE else View.GONE
    }
    
    private fun updateBottomViews(hasBought: Boolean) = binding.let {
        it.joinVip.visibility = if (hasBought) View.GONE else View.VISIBLE
        it.buy.visibility = if (hasBought) View.GONE else View.VISIBLE
        // Sharing is offered only after purchase, while join and buy are shown only before it.
        it.share.visibility = if (hasBought) View.VISIBLE else View.GONE
        // The whole bottom bar hides only when all three hold: zhouyi app, bbs forward not shown,
        // and bought.
        it.layoutBottom.visibility = if (AppConfig.isZhouyiApp() &&
            !AppConfig.isShowBbsForward() && hasBought) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on a successful return from the VIP screen, and only when the page was opened
        // with a raw solar array.
        if (resultCode == Activity.RESULT_OK && requestCode == 999 && solar != null) {
            // Gender is sent as "male" for sex 0 and "female" for anything else, together with
            // three strings formatted from the same solar array.
            viewModel.submitDivination(
                if (sex == 0) "male" else "female",
                solar!!,
                solar!!.let(LunarConverter::formatDate),
                solar!!.let(LunarConverter::formatHour),
                solar!!.let(LunarConverter::formatLunar)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set before super.onCreate, and the toolbar title only after it.
        binding = ActivityBirthdayDivinationResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.birthday_divination_result_title))
        // initView must come before observeData, because observeData may call bindResult at once,
        // which uses mpAdapter.
        initView()
        observeData()
        bindListeners()
        trackEvent("bzjg_show", "bzjg")
    }
}
