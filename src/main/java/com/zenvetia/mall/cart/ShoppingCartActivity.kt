/*
 * Shows the shopping cart and sends the user's edits and checkout to the view model. Each resume
 * asks the view model to refresh the cart. Each cart emission is split into a valid list and an
 * invalid list, which feed two adapters and the bottom price bar. Adapter callbacks through
 * CartItemListener forward check, quantity and delete requests to the view model, and each
 * successful result triggers another refresh, so the views are always redrawn from the next cart
 * emission. The bottom button is checkout or delete depending on editMode, and both paths act on a
 * selection snapshot taken at click time.
 */
package com.zenvetia.mall.cart

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.PriceFormatter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.dailystudy.usercenter.ui.order.OrderDetailActivity
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.mall.entity.ShoppingCartGoodsEntity
import com.zenvetia.mall.product.MallProductDetailActivity
import com.zenvetia.module.dailylogic.R
import com.zenvetia.module.dailylogic.databinding.ActivityShoppingCartBinding

/**
 * 【页面】购物车
 */
class ShoppingCartActivity : BaseActivity(), CartItemListener {

    /**
     * Assigned first in onCreate, before initView, observeViewModel and bindListeners, which all
     * read it.
     */
    private lateinit var binding: ActivityShoppingCartBinding
    /**
     * Built in initView; refreshCartViews calls updateList on both adapters, so observers are
     * registered only after initView.
     */
    private lateinit var validAdapter: CartGoodsValidAdapter
    private lateinit var invalidAdapter: CartGoodsInvalidAdapter

    private val viewModel by lazy {
        ViewModelProvider(this).get(ShoppingCartViewModel::class.java)
    }
    /**
     * Holds the last non-empty cart; an empty emission shows the empty state but leaves this value
     * unchanged.
     */
    private var cartData: ShoppingCartGoodsEntity? = null

    private var validGoods: List<GoodsItemEntity> = mutableListOf()
    private var invalidGoods: List<GoodsItemEntity> = mutableListOf()
    /**
     * Snapshot of CHECKED valid items taken on each settle click, later read by the delete dialog
     * and the inventory result observer.
     */
    private var selectedGoods: List<GoodsItemEntity> = mutableListOf()
    // 编辑商品
    private var editMode: Boolean = false
    /**
     * Pixel size of 60dp, the scroll distance over which the title background fades in.
     */
    private var scrollThreshold: Float = 0f

    /**
     * One non-cancelable instance, reused for every show and dismiss.
     */
    val loadingDialog: DialogFragment by lazy {
        CommonLoadingDialog.newInstance(cancelable = false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityShoppingCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        scrollThreshold = DensityUtils.dpToPx(this, 60F)
        initView()
        observeViewModel()
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the return from order or product detail screens.
        viewModel.refreshCart()
    }

    private fun observeViewModel() {
        viewModel.cartGoodsData.observe(this) {
            // A null cart or an empty productList shows the empty state and skips
            // refreshCartViews.
            if (it == null || it.productList.isNullOrEmpty()) {
                showEmptyState()
            } else {
                cartData = it
                refreshCartViews()
            }
        }

        viewModel.checkStatusResult.observe(this) {
            if (it == true) viewModel.refreshCart()
        }

        viewModel.deleteResult.observe(this) {
            if (it == true) {
                ToastUtils.show(this, getString(R.string.daily_is_delete_sucess))
                // Edit mode is left before reloading, so the bottom button reads as checkout
                // again.
                exitEditMode()
                viewModel.refreshCart()
            }
        }

        // 购物车修改数量返回结果
        viewModel.modifyNumResult.observe(this) {
            // Dismissed on any result, because every modifyGoodsNum call is preceded by
            // showLoadingDialog.
            dismissLoadingDialog()
            if (it == true) {
                viewModel.refreshCart()
            } else {
                ToastUtils.show(this, getString(R.string.daily_modify_sucess))
            }
        }

        viewModel.hasInvalidGoods.observe(this) {
            if (it == true) {
                ToastUtils.show(this, getString(R.string.daily_has_invalid))
                viewModel.refreshCart()
            }
        }

        // Three states: true starts the order, false shows a toast and then starts the order too,
        // and null only shows a failure toast; selectedGoods is copied into an ArrayList for the
        // call.
        viewModel.inventoryCheckResult.observe(this) {
            if (it == true) {
                OrderDetailActivity.start(this,
                    ArrayList(selectedGoods),
                    "SHOP_CAR")
            } else if (it == false) {
                ToastUtils.show(this, getString(R.string.daily_number_more_than))
                OrderDetailActivity.start(this,
                    ArrayList(selectedGoods),
                    "SHOP_CAR")
            } else {
                ToastUtils.show(this, getString(R.string.daily_check_inventory_fail))
            }
        }
    }

    private fun initView() {
        // mutate() keeps the alpha change off other drawables that share this background's state,
        // and the title starts fully transparent.
        binding.layoutTitle.background.mutate().alpha = 0
        binding.rvValid.apply {
            layoutManager = LinearLayoutManager(this@ShoppingCartActivity)
            // Created with the initial empty list; later content arrives through updateList.
            validAdapter = CartGoodsValidAdapter(validGoods, this@ShoppingCartActivity)
            adapter = validAdapter
        }
        binding.rvInvalid.apply {
            layoutManager = LinearLayoutManager(this@ShoppingCartActivity)
            invalidAdapter = CartGoodsInvalidAdapter(invalidGoods, this@ShoppingCartActivity)
            adapter = invalidAdapter
        }
    }

    private fun bindListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvShipping.setOnClickListener {
            ToastUtils.show(this, getString(R.string.daily_go_shipping))
        }
        binding.tvEdit.setOnClickListener {
            if (editMode) exitEditMode() else switchToEditMode()
        }

        binding.tvSettle.setOnClickListener {
            selectedGoods = validGoods.filter { it.status == "CHECKED" }
            if (editMode) {
                StatisticsHelper.recordAction("click_delete_bottom", "shoppingcart")
                if (selectedGoods.isNullOrEmpty()) {
                    ToastUtils.show(this, getString(R.string.daily_select_delete_goods))
                } else {
                    showDeleteConfirm()
                }
            } else {
                StatisticsHelper.recordAction("click_pay", "shoppingcart")
                if (selectedGoods.isNullOrEmpty()) {
                    ToastUtils.show(this, getString(R.string.daily_select_goods))
                } else {
                    viewModel.checkInventory(selectedGoods)
                }
            }
        }

        // The isPressed check limits checkAll to user taps; setting isChecked in refreshCartViews
        // also fires this listener, but with isPressed false, which avoids a refresh loop.
        binding.cbSelectAll.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) viewModel.checkAll(validGoods, isChecked)
        }

        // 标题栏背景随滚动距离渐显
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY < scrollThreshold) {
                // Linear fade: with a 180px threshold and scrollY 90, alpha is 255*90/180 = 127.5,
                // truncated to 127.
                binding.layoutTitle.background.mutate().alpha = (255 * scrollY / scrollThreshold).toInt()
            } else {
                binding.layoutTitle.background.mutate().alpha = 255
            }
        })
    }

    override fun onCheckedChange(entity: GoodsItemEntity, isChecked: Boolean) {
        // A null id is sent as 0.
        viewModel.checkGoods(entity.id ?: 0, isChecked)
    }

    override fun onActionClick(entity: GoodsItemEntity) {
        // Decrements only when the quantity is above 1; at 1 only a toast is shown.
        if (entity.productNum <= 1) {
            ToastUtils.show(this, getString(R.string.daily_goods_cannot_less1))
        } else {
            showLoadingDialog()
            viewModel.modifyGoodsNum(entity.id ?: 0, -1)
        }
    }

    override fun onFavoriteClick(entity: GoodsItemEntity) {
        // A null stockNum counts as 0; for example, quantity 3 with stock 3 blocks the increment.
        if (entity.productNum >= (entity.stockNum ?: 0)) {
            ToastUtils.show(this, getString(R.string.daily_number_more_than))
        } else {
            showLoadingDialog()
            viewModel.modifyGoodsNum(entity.id ?: 0, 1)
        }
    }

    override fun onDeleteClick(entity: GoodsItemEntity) {
        // Flag is 1 when publicStatus is nonzero and stock is 0 or less, and it is sent as a
        // string.
        val isOutOfStock = entity.publicStatus != 0 && (entity.stockNum ?: 0) <= 0
        StatisticsHelper.recordAction("click_delete_goods",
                "shoppingcart", (if (isOutOfStock) 1 else 0).toString())
        // Deletes one item right away, without the confirmation used by the bottom delete button.
        viewModel.deleteGoods(listOf(entity.id ?: 0))
    }

    override fun onItemClick(entity: GoodsItemEntity) {
        StatisticsHelper.recordAction("click_goodscard_cart",
                "shoppingcart", (entity.productSpuId ?: 0).toString())
        // A null spu id opens the detail screen with 0.
        startActivity(MallProductDetailActivity.createIntent(this, entity.productSpuId ?: 0))
    }

    private fun switchToEditMode() {
        editMode = true
        binding.tvEdit.text = getString(R.string.shopping_cart_complete_button_text)
        binding.tvSettle.text = getString(R.string.shopping_cart_delete_button_text)
    }

    private fun exitEditMode() {
        editMode = false
        binding.tvEdit.text = getString(R.string.shopping_cart_delete_button_text)
        binding.tvSettle.text = getString(R.string.shopping_cart_bill_text)
    }

    private fun showDeleteConfirm() {
        CommonDialog2.Builder(this).setMessage(getString(R.string.daily_confirm_delete_tips))
                .setPositiveText(R.string.confirm)
                .setPositiveClickListener {
                    // Uses the selection captured when the delete button was tapped, not the list
                    // at confirm time.
                    viewModel.deleteGoods(selectedGoods.map { it.id ?: 0 })
                }
                .setNegativeText(R.string.cancel).create().show()
    }

    private fun showEmptyState() {
        binding.layoutEmpty.visibility = View.VISIBLE
        binding.layoutValid.visibility = View.GONE
        binding.rvInvalid.visibility = View.GONE
        binding.layoutBottom.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun refreshCartViews() {
        // The two filters are exact complements: valid items need stock above 0 and publicStatus
        // 1, so stock 5 with status 0 goes to the invalid list.
        validGoods = cartData?.productList?.filter {
            (it.stockNum ?: 0) > 0 && it.publicStatus == 1
        } ?: ArrayList()
        invalidGoods = cartData?.productList?.filter {
            (it.stockNum ?: 0) <= 0 || it.publicStatus != 1
        } ?: ArrayList()
        binding.layoutEmpty.visibility = View.GONE
        if (!validGoods.isNullOrEmpty()) {
            binding.layoutValid.visibility = View.VISIBLE
            validAdapter.updateList(validGoods)
            binding.layoutBottom.visibility = View.VISIBLE
            val unChecked = validGoods.firstOrNull { it.status == "UNCHECK" }
            // Select-all is checked when no valid item has status "UNCHECK"; any other status
            // value counts as checked here.
            binding.cbSelectAll.isChecked = unChecked == null
            // Total is shown with the yuan sign prefix, and a null amount shows as 0.
            binding.tvTotalPrice.text = "\u00a5" + PriceFormatter.format(
                    cartData?.totalAmount ?: 0.0)
            val discountsAmount = cartData?.discountsAmount ?: 0.0
            binding.tvDiscount.text = getString(R.string.daily_coupon_value1, PriceFormatter.format(discountsAmount))
            // The discount row is hidden only when the amount is exactly 0.0.
            binding.tvDiscount.visibility = if (discountsAmount == 0.0) View.GONE else View.VISIBLE
        } else {
            binding.layoutValid.visibility = View.GONE
            binding.layoutBottom.visibility = View.GONE
        }

        if (!invalidGoods.isNullOrEmpty()) {
            binding.rvInvalid.visibility = View.VISIBLE
            invalidAdapter.updateList(invalidGoods)
        } else {
            binding.rvInvalid.visibility = View.GONE
        }
    }

    private fun showLoadingDialog() {
        // dialog is null before the first show, so the != true test covers both the never-shown
        // and the hidden case.
        if (loadingDialog.dialog?.isShowing != true) {
            CommonUtils.showDialogIfNotShowing(loadingDialog, supportFragmentManager)
        }
    }

    private fun dismissLoadingDialog() {
        // The isAdded check skips dismissing a fragment that was never shown;
        // dismissAllowingStateLoss also lets results that arrive after state is saved close the
        // dialog.
        if (loadingDialog.isAdded) {
            loadingDialog.dismissAllowingStateLoss()
        }
    }
}
