/*
 * Shows one paid order, identified by the order number passed under BUNDLE_DATA_KEY. That number
 * goes to OrderDetailViewModel, whose orderDetail LiveData fills the data-bound layout and whose
 * afterSaleConfig LiveData sets the after-sale button's text and visibility. Click handlers record
 * statistics actions, then either open web pages built from fields of the current orderDetail
 * value (item detail, invoice, after-sale form, after-sale records) or copy the order number or
 * WeChat id to the clipboard. Saving the teacher's QR code goes through
 * showWechatInfoWithPermission, with the rationale dialog, settings dialog and saveWechatInfo
 * defined here. A needRefresh flag makes onRestart reload the order once.
 */
package com.zenvetia.dailystudy.usercenter.ui.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.AppIntentHelper
import com.zenvetia.calligraphy.utils.ImageFileUtils
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.calligraphy.utils.None
import com.zenvetia.calligraphy.utils.Option
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.SuccessResult
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.AppInstallChecker
import com.zenvetia.module.dailylogic.R
import com.zenvetia.module.dailylogic.databinding.ActivityOrderDetailBinding

import kotlinx.coroutines.launch

import delegate.ContentViewBindingDelegate
import permissions.dispatcher.PermissionRequest

import web.WebPageBuilder
import api.ApiConfig
import com.google.gson.Gson
import com.zenvetia.dailystudy.usercenter.order.entity.OrderExtBean
import com.zenvetia.mall.entity.GoodsItemEntity

class OrderDetailActivity : BaseActivity() {

    /**
     * Read from the launching intent only on first access and then kept; null when the intent
     * carries no BUNDLE_DATA_KEY extra, as with intents built by start.
     */
    private val bundleData: String? by lazy {
        intent.getStringExtra(BUNDLE_DATA_KEY)
    }

    /**
     * ViewModelProvider scoped to this activity, so the same OrderDetailViewModel and its LiveData
     * outlive configuration changes.
     */
    private val viewModel: OrderDetailViewModel by lazy {
        ViewModelProvider(this).get(OrderDetailViewModel::class.java)
    }

    // Set before leaving for a page that changes what the order may use (the credit page): the order reloads on return.
    private var needRefresh = false

    fun setNeedRefresh(refresh: Boolean) {
        needRefresh = refresh
    }

    override fun onRestart() {
        super.onRestart()
        if (needRefresh) {
            // The flag is cleared before reloading, so one setNeedRefresh(true) causes at most one
            // reload, on the next restart.
            needRefresh = false
            bundleData?.let { viewModel.loadOrderDetail(it) }
        }
    }

    private val binding by ContentViewBindingDelegate<ActivityOrderDetailBinding>(this, R.layout.activity_order_detail)

    /**
     * 绑定并加载数据
     */
    private fun bindAndLoad() {
        binding.viewModel = viewModel
        // With no order number nothing is requested, orderDetail stays empty and the layout keeps
        // its unbound state.
        bundleData?.let {
            viewModel.loadOrderDetail(it)
        }
    }

    /**
     * 设置监听
     */
    private fun setupListeners() {
        // 返回按钮
        binding.header.ivBack.setOnClickListener {
            finish()
        }

        // 跳转商品详情页
        binding.bottom.btnBuyAgain.setOnClickListener {
            // A null itemNo is written into the string template as the text "null" after the base
            // URL.
            WebPageBuilder().setUrl("${ApiConfig.getItemDetailBaseUrl()}${viewModel.orderDetail.value?.itemNo}").navigate()
        }

        // 拷贝订单号
        binding.includeCard2.layoutOrderNumber.setOnClickListener {
            // The toast is shown before the clip is set; a null orderNo still produces a clip,
            // just with no text.
            ToastUtils.showToast(this@OrderDetailActivity, getString(R.string.daily_copy_sucess))
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(getString(R.string.daily_order_no), viewModel.orderDetail.value?.orderNo)
            clipboardManager.setPrimaryClip(clipData)
        }

        // 订单信息
        viewModel.orderDetail.observe(this) {
            binding.setEntity(it)
        }

        // 开票
        binding.includeCard2.btnInvoice.setOnClickListener {
            // subOrderNo.toString() on a null value yields the string "null", which is what gets
            // recorded before the order has loaded.
            StatisticsHelper.recordAction(
                actionKey = "click_invoice",
                pageKey = "paidorder_detailpage",
                actionId = viewModel.orderDetail.value?.subOrderNo.toString()
            )
            val url = "http://trade.shop.example/invoice-h5/index.html?subOrderNumber=${viewModel.orderDetail.value?.subOrderNo}"
            val title = getString(R.string.daily_open_draw_bill)
            WebPageBuilder()
                .setUrl(url)
                .setTitle(title)
                .navigate()
        }

        // 申请售后
        binding.includeCard2.afterSale.setOnClickListener {
            // Without a loaded config the click only toasts; the URL is not checked until the
            // config exists.
            viewModel.afterSaleConfig.value ?: kotlin.run {
                ToastUtils.showToast(this@OrderDetailActivity, "暂未获取售后服务配置信息")
                return@setOnClickListener
            }
            val url = viewModel.afterSaleUrl
            if (url.isNullOrEmpty()) {
                ToastUtils.showToast(this@OrderDetailActivity, "暂未获取售后地址URL")
                return@setOnClickListener
            }
            WebPageBuilder()
                .setUrl(viewModel.afterSaleUrl!!)
                .setTitle(getString(R.string.daily_apply_after_sales))
                .navigate()
            // The page opens first, then one statistics action is chosen: config true records
            // click_myshouhou, while false records click_apply_for_aftersales_service with the
            // sub-order number, e.g. "null" if the order has not loaded.
            val option: Option<Unit> = if (viewModel.afterSaleConfig.value!! == true) {
                StatisticsHelper.recordAction(
                    actionKey = "click_myshouhou",
                    pageKey = "paidorder_detailpage",
                )
                SuccessResult(Unit)
            } else {
                None
            }
            // The SuccessResult branch only evaluates option.value, so any recording for that case
            // has already happened above.
            when (option) {
                is None -> StatisticsHelper.recordAction(
                    actionKey = "click_apply_for_aftersales_service",
                    pageKey = "paidorder_detailpage",
                    actionId = viewModel.orderDetail.value?.subOrderNo.toString()
                )
                is SuccessResult -> option.value
            }
        }

        // 售后记录
        binding.includeCard2.btnAfterSaleRules.setOnClickListener {
            StatisticsHelper.recordAction(
                actionKey = "click_shouhoujlu",
                pageKey = "paidorder_detailpage",
                actionId = viewModel.orderDetail.value?.subOrderNo.toString()
            )
            val url = "http://cs.shop.example/index.html#/aftersale/records/${viewModel.orderDetail.value?.subOrderNo}"
            val title = getString(R.string.daily_fater_sale_records)
            WebPageBuilder()
                .setUrl(url)
                .setTitle(title)
                .navigate()
        }

        // 保存二维码到本地
        binding.userInfo.btnSaveQrCode.setOnClickListener {
            StatisticsHelper.recordAction(
                actionKey = "click_saveqrcode",
                pageKey = "paidorder_detailpage",
            )
            // Elvis only skips nulls: an empty teacherWechat is kept and rosterTeacherWechat is
            // not tried. Both null gives "" as first, which makes saveWechatInfo take the
            // copy-only path.
            val wechatInfo = Pair(
                viewModel.orderDetail.value?.teacherWechat ?: viewModel.orderDetail.value?.rosterTeacherWechat ?: "",
                viewModel.orderDetail.value?.wxChatId ?: viewModel.orderDetail.value?.rosterTeacherWxId ?: ""
            )
            addWechatContact(wechatInfo)
        }

        // 复制微信号
        binding.userInfo.btnCopyWechat.setOnClickListener {
            StatisticsHelper.recordAction(
                actionKey = "click_copywechat",
                pageKey = "paidorder_detailpage",
            )
            // Same null fallback as the QR pair, but without the "" default, so a null id can
            // reach copyToClipboard.
            val wxChatId = viewModel.orderDetail.value?.wxChatId ?: viewModel.orderDetail.value?.rosterTeacherWxId
            AndroidUtils.copyToClipboard(this@OrderDetailActivity, wxChatId)
            ToastUtils.showToast(this@OrderDetailActivity, getString(R.string.daily_copy_sucess))
        }

        // 售后按钮的显示与文案
        viewModel.afterSaleConfig.observe(this) { isClosed ->
            if (isClosed == false) {
                binding.includeCard2.afterSale.run {
                    // 不可发起售后时隐藏
                    isVisible = viewModel.orderDetail.value?.canLaunch == 1
                    binding.includeCard2.afterSale.setText(R.string.daily_apply_after_sales)
                }
            } else {
                binding.includeCard2.afterSale.run {
                    isVisible = true
                    binding.includeCard2.afterSale.text = "我的售后"
                }
            }
        }
    }

    fun addWechatContact(wechatInfo: Pair<String, String>) {
        // The permission-wrapped entry point; the pair is passed through unchanged as (QR image
        // URL, WeChat id).
        showWechatInfoWithPermission(wechatInfo)
    }

    /**
     * Shown when storage access cannot be requested in-app; confirm opens this app's system
     * settings page.
     */
    fun showStoragePermissionDialog() {
        CommonDialog2.Builder(this)
            .setTitle(getString(R.string.daily_req_storage_permission_title))
            .setMessage(getString(R.string.daily_req_storage_permission_desc, AndroidUtils.getAppName(this)))
            .setGravity(Gravity.START)
            .setPositiveText(getString(R.string.confirm))
            .setPositiveClick {
                startActivityForResult(
                    AppIntentHelper.createAppSettingsIntent(this),
                    REQUEST_CODE_SETTINGS
                )
            }
            .setNegativeText(getString(R.string.cancel))
            .create()
            .show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading binding here triggers the ContentViewBindingDelegate before the base class's
        // onCreate runs, and before bindAndLoad and setupListeners use it.
        binding
        super.onCreate(savedInstanceState)
        bindAndLoad()
        setupListeners()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the code and grant results to the two-argument onRequestPermissionsResult,
        // which takes no permission names.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returning from the web pages, so one visit can record
        // this page view several times.
        StatisticsHelper.recordAction(
            actionKey = "order_detailpage",
            pageKey = "paidorder_detailpage",
            actionId = bundleData.toString()
        )
    }

    fun saveWechatInfo(wechatInfo: Pair<String, String>) {
        // Both paths run in a lifecycleScope coroutine on KotlinExt.ioDispatcher, so the work is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch(KotlinExt.ioDispatcher) {
            // 没有二维码图片时只复制微信号
            if (wechatInfo.first.isNullOrEmpty()) {
                // Copies the WeChat id, even an empty one, and opens WeChat without checking
                // whether it is installed, unlike the image path below.
                AndroidUtils.copyToClipboard(this@OrderDetailActivity, wechatInfo.second)
                ToastUtils.showToast(this@OrderDetailActivity, getString(R.string.daily_copy_sucess))
                AppInstallChecker.openWeChat(this@OrderDetailActivity)
                return@launch
            }

            // A false result only shows the failure toast; WeChat is not opened and no copy is
            // made.
            val saveResult = ImageFileUtils.saveImageFromUrl(this@OrderDetailActivity, wechatInfo.first)
            if (saveResult) {
                ToastUtils.showLongToast(this@OrderDetailActivity, "图片已保存")
                if (AppInstallChecker.isInstalled(this@OrderDetailActivity)) {
                    AppInstallChecker.openWeChat(this@OrderDetailActivity)
                } else {
                    ToastUtils.showToast(this@OrderDetailActivity, "未检测到微信，请确定是否有安装")
                }
            } else {
                ToastUtils.showLongToast(this@OrderDetailActivity, "保存图片失败")
            }

        }
    }

    fun showPermissionRationale(request: PermissionRequest) {
        CommonDialog2.Builder(this)
            .setTitle(getString(R.string.daily_req_storage_permission_title))
            .setMessage(getString(R.string.daily_req_storage_permission_content))
            .setGravity(Gravity.START)
            .setPositiveText(getString(R.string.confirm))
            .setPositiveClick {
                // Continues the pending PermissionRequest; cancel leaves it without a proceed or
                // cancel call.
                request.proceed()
            }
            .setNegativeText(getString(R.string.cancel))
            .create()
            .show()
    }

    companion object Launcher {
        /**
         * The only key bundleData reads; createIntent writes it.
         */
        private const val BUNDLE_DATA_KEY = "bundleData"
        /**
         * Request code used when opening app settings from showStoragePermissionDialog.
         */
        private const val REQUEST_CODE_SETTINGS = 1001

        /**
         * The mall's checkout (buy now, the cart's settle): the goods to order, each sku id as productId with its
         * count, where the order starts (ITEM_PAGE, SHOP_CAR), the product page's source type and the recommended
         * goods it came from. They travel as extras; this page itself shows a paid order by its number.
         */
        fun start(
            context: Context,
            goods: ArrayList<GoodsItemEntity>,
            secChannelCode: String,
            sourceType: Int = 0,
            extBean: OrderExtBean? = null
        ) {
            context.startActivity(Intent(context, OrderDetailActivity::class.java).apply {
                // Goods travel as one Gson JSON string rather than as Parcelables.
                putExtra("goods", Gson().toJson(goods))
                putExtra("secChannelCode", secChannelCode)
                putExtra("sourceType", sourceType)
                // With no extBean, or a null recommendGoodsId, the extra is -1.
                putExtra("recommendGoodsId", extBean?.recommendGoodsId ?: -1)
            })
        }

        /**
         * Same as start with sourceType 0 and no extBean, so recommendGoodsId is sent as -1.
         */
        fun startOrderDetail(context: Context, goods: ArrayList<GoodsItemEntity>, secChannelCode: String) =
            start(context, goods, secChannelCode)

        fun createIntent(context: Context, orderNo: String): Intent {
            // Builds without starting, so the caller picks how to launch; the order number goes
            // under BUNDLE_DATA_KEY, where bundleData reads it.
            return Intent().apply {
                setClass(context, OrderDetailActivity::class.java)
                putExtra(BUNDLE_DATA_KEY, orderNo)
            }
        }
    }
}
