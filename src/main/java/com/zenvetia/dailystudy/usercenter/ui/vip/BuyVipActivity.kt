/*
 * Shows the VIP purchase screen: a pager of SKU pages backed by VipActivityViewModel, a price bar,
 * the user's avatar, nickname and VIP badges, and a buy button. onCreate sets binding first and
 * then runs initView and bindListeners, because both read binding. The view model's skuList drives
 * the pager adapter and tabs, and it picks the starting page by memberType, which comes from the
 * launching intent or else from the user's stored type. Purchases and pay results go to
 * skuFragment. Closing or going back sets RESULT_OK when the view model's owned types include
 * memberType.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.calligraphy.base.adapter.ImageViewHolder
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.NumberFormatter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.pay.BasePayActivity
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipProd
import com.zenvetia.dailystudy.usercenter.ui.vip.viewholder.VipCouponViewHolder
import com.zenvetia.dailystudy.usercenter.ui.vip.viewholder.VipProdSelectHolder
import com.zenvetia.dailystudy.usercenter.ui.vip.viewholder.VipProdUnselectHolder
import com.zenvetia.module.dailylogic.databinding.ActivityBuyVipBinding
import app.res.common.DrawableIds
import app.res2.StringIds
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import com.zenvetia.calligraphy.LoginNavigator

@Route(path = "/dailylogic/BuyVipActivity")
class BuyVipActivity : BasePayActivity() {

    companion object {
        /**
         * bundleData is put only when it is non-null, so leaving it out makes memberType fall back
         * to the stored type. bundleDataExt is always put and defaults to false.
         */
        fun createIntent(context: Context, bundleData: Int? = null, bundleDataExt: Boolean = false): Intent {
            val intent = Intent(context, BuyVipActivity::class.java)
            if (bundleData != null) {
                intent.putExtra("bundleData", bundleData)
            }
            intent.putExtra("bundleDataExt", bundleDataExt)
            return intent
        }
    }

    /**
     * Assigned in onCreate before any view work runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBuyVipBinding

    /**
     * Starts as null. onPurchaseClick and onPayResultReceived do nothing until another object
     * assigns it.
     */
    var skuFragment: BuyVipSkuFragment? = null

    private val viewModel by viewModels<VipActivityViewModel>()
    /**
     * Resolved once, on first access. The key check comes before getInt because getInt returns 0
     * for a missing key, and that 0 would replace the fallback to UserManager.
     */
    private val memberType by lazy {
        val bd = if (intent.extras?.containsKey("bundleData") == true) {
            intent.extras?.getInt("bundleData")
        } else {
            UserManager.memberType().get()
        }
        bd
    }

    /**
     * This pool and the two below are each seeded with holders built from this activity. Lists
     * that share them can reuse those holders instead of inflating their first rows.
     */
    val couponRecycledPool by lazy {
        RecyclerView.RecycledViewPool().also {
            it.putRecycledView(VipCouponViewHolder.createFromContext(this))
        }
    }
    val imageRecycledPool by lazy {
        RecyclerView.RecycledViewPool().also {
            it.putRecycledView(ImageViewHolder.create(this))
        }
    }
    val prodRecycledPool by lazy {
        RecyclerView.RecycledViewPool().also {
            val vipProdSelectHolder = VipProdSelectHolder.createFromContext(this)
            it.putRecycledView(vipProdSelectHolder)
            it.putRecycledView(VipProdUnselectHolder.createFromContext(this))
        }
    }

    /**
     * Built lazily with the shared view model, so every page reads the same SKU data as this
     * activity.
     */
    private val pagerAdapter by lazy {
        BuyVipPagerAdapter(supportFragmentManager, viewModel)
    }

    /**
     * Shared by the avatar and the nickname. It opens login only for a guest and does nothing once
     * the user is logged in.
     */
    private val loginClickListener = View.OnClickListener {
        if (!AppPreferences.getLoginStatus().get()) {
            LoginNavigator.navigateToLogin(this)
        }
    }

    /**
     * 结束，如果有开通VIP，则setResult
     */
    private fun finishWithResult() {
        // The caller gets RESULT_OK only when the type this page was opened for is owned.
        // Otherwise the default result stays.
        if (viewModel.ownedMemberTypes.contains(memberType)) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    private fun initView() {
        // refreshPage calls initView again, and this check keeps the existing adapter from being
        // replaced.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = pagerAdapter
        }
        binding.originPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // A guest gets the default avatar and a fixed guest nickname instead of stored profile
        // data.
        val isLogin = AppPreferences.getLoginStatus().get()
        if (isLogin) {
            binding.avatar.setImageURI(UserManager.avatarUrl().get())
            binding.nickname.text = UserManager.nickname().get()
        } else {
            binding.avatar.setActualImageResource(DrawableIds.mine_avatar_default)
            binding.nickname.text = "游客"
        }
        // Posted rather than called directly, so the badges are filled after the current UI
        // message finishes.
        refreshUserVipsLater()
    }

    private fun refreshUserVips() {
        val isLogin = AppPreferences.getLoginStatus().get()
        if (isLogin) {
            binding.userVips.visibility = View.VISIBLE
            binding.userVips.setVipData(ArrayList<UserVip>().apply {
                // Expects userVips to hold a list while logged in, because !! throws otherwise.
                // The list is copied into a fresh ArrayList before being handed over.
                addAll(UserManager.userVips.get()!!)
            })
        } else {
            // Hidden for guests, so no VIP badges are shown without a login.
            binding.userVips.visibility = View.GONE
        }
    }

    private fun bindListeners() {
        binding.close.setOnClickListener {
            onCloseClick()
        }
        binding.buyButton.setOnClickListener {
            onPurchaseClick(it)
        }

        viewModel.avatarUrl.observe(this) {
            // Skips null and empty values, which includes the view model's initial empty url.
            if (it.isNullOrEmpty()) return@observe
            binding.bannerImage.setImageURI(it)
        }

        viewModel.skuList.observe(this) {
            // Finds the page whose SKU matches memberType. For example, SKU types [1, 3, 5] with
            // memberType 3 give index 1.
            val iF = it.indexOfFirst {
                it.memberType == memberType
            }
            // 数据变化以后，延迟100ms再滚动ViewPager
            binding.viewPager.postDelayed(
                {
                    // This observer is registered before the one that refreshes the adapter, so it
                    // runs first. The delay lets the pager's page count update before the page is
                    // selected.
                    binding.viewPager.currentItem = iF
                }, 100
            )
        }
        viewModel.skuList.observe(this) {
            // Tabs are set up again after the adapter's count changes, so the tab titles follow
            // the new list.
            pagerAdapter.notifyDataSetChanged()
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
        viewModel.buttonText.observe(this) {
            binding.buyButton.text = it
        }

        binding.avatar.setOnClickListener(loginClickListener)
        binding.nickname.setOnClickListener(loginClickListener)
    }

    /**
     * 关闭页面
     */
    private fun onCloseClick() {
        finishWithResult()
    }

    private fun onPurchaseClick(view: View) {
        val isLogin = AppPreferences.getLoginStatus().get()
        // A guest is sent to login, and no purchase starts.
        if (!isLogin) {
            LoginNavigator.navigateToLogin(this)
            return
        }
        AndroidUtils.AndroidUtilsHelper.hideSoftInput(view)
        // The selected product lives in the fragment. If the fragment is not set yet, the click
        // has no effect.
        skuFragment?.purchaseSelectedVip()
    }

    /**
     * Runs initView again, so the avatar, nickname and badges match the current login state.
     */
    override fun refreshPage() {
        super.refreshPage()
        initView()
    }

    override fun onPayResultReceived(context: Context?, intent: Intent?) {
        // Pay results are dropped when no SKU fragment is set.
        skuFragment?.receivePayResult(intent)
    }

    /**
     * When copyWriting is present, it replaces the "original price" label and the market price is
     * cleared. Otherwise the label resource and the struck-through market price are shown. A null
     * marketPrice leaves the text null.
     */
    fun bindProd(item: VipProd) {
        binding.salePrice.text = NumberFormatter.format(item.salePrice)
        binding.originPrice.text = item.marketPrice?.toString()
        if (!item.copyWriting.isNullOrEmpty()) {
            binding.priceLabel.text = item.copyWriting
            binding.originPrice.text = ""
        } else {
            // 原价
            binding.priceLabel.setText(StringIds.vip_origin_money_no_unit_text)
            binding.originPrice.text = item.marketPrice?.toString()
            // 添加中划线
            binding.originPrice.paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }

    /**
     * 延迟刷新用户VIP信息
     */
    fun refreshUserVipsLater() {
        // View.post can be called from any thread. The refresh then runs on the UI thread.
        binding.userVips.post {
            refreshUserVips()
        }
    }

    override fun onBackPressed() {
        finishWithResult()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyVipBinding.inflate(layoutInflater)

        setContentView(binding.root)
        initView()
        // The listeners come after initView. The LiveData observers deliver any list the retained
        // view model already holds once the activity starts.
        bindListeners()
        // 埋点
        StatisticsHelper.recordActions(
            "vip_page_show",
            "vip_page",
            arrayOf(
                this.memberType.toString()
            )
        )
    }
}
