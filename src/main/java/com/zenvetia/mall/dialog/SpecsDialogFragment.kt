/*
 * Shows a bottom-anchored dialog where the user picks one SKU of a goods item, sets a quantity and
 * then adds it to the cart or goes to order. Setup data comes from two places: the id, channel
 * code and buy-now flag travel in the arguments bundle, while the preloaded detail, the initial
 * selection and both callbacks are plain fields set by newInstance. initData asks the view model
 * for the detail and binds each LiveData update through bindDetail, and tapping a spec chip
 * updates the same views directly. Every purchase action first passes validateSelection, then
 * awaits a view model call inside lifecycleScope.
 */
package com.zenvetia.mall.dialog

import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.zenvetia.calligraphy.base.OnItemClickListener2
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.photopreview.PhotoPreviewOriginActivity
import com.zenvetia.calligraphy.utils.CreditFormatUtils
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.dailystudy.usercenter.ui.order.OrderDetailActivity
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.module.dailylogic.R
import com.zenvetia.module.dailylogic.databinding.DialogSpeificationBinding
import kotlinx.coroutines.launch
import pricing.PriceFormatter

class SpecsDialogFragment : DialogFragment() {
    val viewModel: SpecsViewModel by viewModels()

    /**
     * Current SKU; while null, every display branch falls back to goods-wide values and all
     * quantity and purchase actions are refused.
     */
    private var selectedSpec: SpecsDetailListBean? = null
    /**
     * Shown in goodsNumber; it is kept between 1 and the selected SKU's skuStock and reset to 1
     * whenever another spec is tapped.
     */
    private var quantity = 1
    /**
     * Only set by newInstance; it is not in the arguments, so a fragment rebuilt by the framework
     * from its arguments starts with this null and loads by bundleId instead.
     */
    private var detailEntity: SpecsDetailEntity? = null

    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    private val bundleId: Int? by lazy { arguments?.getInt("bundleData") }
    private val secChannelCode: String? by lazy { arguments?.getString("bundleDataExt") }
    /**
     * Bundle.getBoolean yields false for a missing key, so a null flag and an absent key both mean
     * normal mode with the add-to-cart button.
     */
    private val buyNowArg: Boolean? by lazy { arguments?.getBoolean("bundleDataExt1") }

    /**
     * Created in initView, which runs after initData, so bindDetail uses safe calls on it.
     */
    var specsAdapter: SpecsAdapter? = null
        private set
    /**
     * Receives the chosen quantity after a successful add to cart.
     */
    private var onAddedToCart: ((Int) -> Unit)? = null
    private var onSpecSelected: ((SpecsDetailListBean?) -> Unit)? = null


    companion object {
        /**
         * Only the three bundle values survive recreation; the entity, selection and callbacks are
         * assigned to fields after construction. A null isBuyNow is stored as false.
         */
        fun newInstance(
            detailEntity: SpecsDetailEntity? = null,
            bundleData: Int,
            secChannelCode: String,
            isBuyNow: Boolean? = false,
            selected: SpecsDetailListBean? = null,
            callback: ((Int) -> Unit)? = null,
            selectedSpecCallback: ((SpecsDetailListBean?) -> Unit)? = null,
        ): DialogFragment {

            val dialog = SpecsDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("bundleData", bundleData)
                    putString("bundleDataExt", secChannelCode)
                    putBoolean("bundleDataExt1", isBuyNow ?: false)
                }
            }

            dialog.selectedSpec = selected
            dialog.onAddedToCart = callback
            dialog.onSpecSelected = selectedSpecCallback
            dialog.detailEntity = detailEntity
            return dialog
        }
    }

    /**
     * Assigned in onCreateView; touching it earlier throws because it is lateinit.
     */
    lateinit var mViewBinding: DialogSpeificationBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mViewBinding = DialogSpeificationBinding.inflate(LayoutInflater.from(context), container, false)

        return mViewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog style must be set before the dialog is created, which is why this is done in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.videoDialogPortraitTheme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 设置对话框窗口属性
        dialog?.window?.let { window ->
            // 设置底部显示
            window.setGravity(Gravity.BOTTOM)
            // 设置对话框的布局参数
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            // Fixed 500dp panel height converted to pixels; the width spans the screen.
            layoutParams.height = DensityUtils.dpToPx(requireContext(), 500f).toInt()
            window.attributes = layoutParams
        }
        // initData registers the observer first, but LiveData only delivers once the view
        // lifecycle is started, after onActivityCreated, so the adapter from initView exists by
        // the first bindDetail call.
        initData()
        initView()
    }

    private fun initData() {
        // A preloaded entity wins; without one the detail is fetched by id, and when neither
        // exists nothing is loaded and the views stay empty.
        if (detailEntity == null) {
            bundleId?.let(viewModel::loadDetailById)
        } else {
            viewModel.loadDetail(detailEntity!!)
        }
        viewModel.detailLiveData.observe(viewLifecycleOwner) { detail ->
            bindDetail(detail)
        }
    }

    /**
     * Fills the header from the selected SKU when there is one, otherwise from the goods-wide
     * detail, then refreshes the chip list.
     */
    private fun bindDetail(detail: SpecsDetailEntity?) {
        mViewBinding.goodsImage.setImageURI(
            if (selectedSpec != null) selectedSpec?.thumbnail else detail?.thumbnail
        )
        mViewBinding.goodsPrice.text = when {
            selectedSpec != null -> PriceFormatter.format(selectedSpec?.salePrice)
            // Equal minimum and maximum give a single price; otherwise a range, for example
            // minimum 10 and maximum 15 shows the formatted 10, a dash, then the formatted 15.
            detail?.minSalePrice == detail?.maxSalePrice -> PriceFormatter.format(detail?.minSalePrice)
            else -> SpannableStringBuilder(PriceFormatter.format(detail?.minSalePrice))
                .append("-")
                .append(PriceFormatter.format(detail?.maxSalePrice))
        }
        // The credit deduction is shown for the selected spec if any, otherwise for the whole goods
        when {
            // With a selected SKU whose deduction is zero or missing, neither of the first two
            // branches matches, so the deduction is hidden rather than falling back to the
            // goods-wide amount.
            selectedSpec != null && (selectedSpec?.creditDeductionAmount ?: 0.0) > 0.0 -> {
                mViewBinding.creditDeduction.visibility = View.VISIBLE
                mViewBinding.creditDeduction.text =
                    CreditFormatUtils.formatCredit(selectedSpec?.creditDeductionAmount ?: 0.0)
            }

            selectedSpec == null && (detail?.creditDeductionAmount ?: 0.0) > 0.0 -> {
                mViewBinding.creditDeduction.visibility = View.VISIBLE
                mViewBinding.creditDeduction.text =
                    CreditFormatUtils.formatCredit(detail?.creditDeductionAmount ?: 0.0)
            }

            else -> mViewBinding.creditDeduction.visibility = View.GONE
        }
        // The struck-through market price appears only when no credit deduction is visible and the
        // goods-wide market price is above zero. It is then blanked when it equals the sale price,
        // e.g. market 20 with min and max 20 gives an empty text, while a price range always shows
        // it.
        mViewBinding.originalPrice.text =
            if (mViewBinding.creditDeduction.visibility != View.VISIBLE && (detail?.marketPrice ?: 0.0) > 0) {
                when {
                    selectedSpec != null ->
                        if (selectedSpec?.marketPrice != selectedSpec?.salePrice) "¥${selectedSpec?.marketPrice}" else ""

                    detail?.minSalePrice == detail?.maxSalePrice ->
                        if (detail?.marketPrice != detail?.minSalePrice) "¥${detail?.marketPrice}" else ""

                    else -> "¥${detail?.marketPrice}"
                }
            } else ""
        mViewBinding.inventory.text = when {
            selectedSpec != null -> getString(
                R.string.daily_inventory_value1,
                selectedSpec?.skuStock
            )
            else -> getString(
                R.string.daily_inventory_value1,
                detail?.totalStock
            )
        }
        // indexOf compares with equals and gives -1 when the selection is not in the list, so no
        // chip is highlighted; the position is set before the list is replaced.
        specsAdapter?.setSelectedPosition(detail?.skuList?.indexOf(selectedSpec) ?: -1)
        specsAdapter?.setList(detail?.skuList)
        specsAdapter?.notifyDataSetChanged()
    }

    private fun initView() {
        // ORs the flag so the text paint's existing flags are kept.
        mViewBinding.originalPrice.paint.flags = mViewBinding.originalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        mViewBinding.goodsNumber.text = quantity.toString()

        // In buy-now mode the single remaining button reads as a confirm button.
        if (buyNowArg == true) {
            mViewBinding.addCart.visibility = View.GONE
            mViewBinding.buyNow.text = getString(R.string.confirm)
        } else {
            mViewBinding.addCart.visibility = View.VISIBLE
            mViewBinding.buyNow.text = getString(R.string.daily_buy_now)
        }

        // Spec chips flow left to right and wrap onto new rows.
        val flexBoxLayoutManager = FlexboxLayoutManager(requireContext())
        flexBoxLayoutManager.flexWrap = FlexWrap.WRAP
        flexBoxLayoutManager.flexDirection = FlexDirection.ROW

        specsAdapter = SpecsAdapter()
        mViewBinding.specsList.layoutManager = flexBoxLayoutManager
        mViewBinding.specsList.adapter = specsAdapter
        specsAdapter?.setListener(object: OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int) {
                // Reads the SKU from the detail currently held by the view model, the same list
                // last given to the adapter.
                val model = viewModel.detailLiveData.value?.skuList?.get(position)
                selectedSpec = model
                mViewBinding.goodsImage.setImageURI(selectedSpec?.thumbnail)
                mViewBinding.goodsPrice.text = PriceFormatter.format(selectedSpec?.salePrice)
                if ((selectedSpec?.creditDeductionAmount ?: 0.0) > 0.0) {
                    mViewBinding.creditDeduction.visibility = View.VISIBLE
                    mViewBinding.creditDeduction.text =
                        CreditFormatUtils.formatCredit(selectedSpec?.creditDeductionAmount ?: 0.0)
                } else {
                    mViewBinding.creditDeduction.visibility = View.GONE
                }
                // Unlike bindDetail, this does not check the goods-wide market price; it only
                // hides the old price when a deduction shows or the SKU's market and sale prices
                // are equal.
                mViewBinding.originalPrice.text =
                    if (mViewBinding.creditDeduction.visibility != View.VISIBLE
                        && selectedSpec?.marketPrice != selectedSpec?.salePrice
                    ) "¥${selectedSpec?.marketPrice}" else ""
                mViewBinding.inventory.text = getString(
                    R.string.daily_inventory_value1,
                    selectedSpec?.skuStock
                )
                // Reset because the new SKU may have less stock than the previous quantity.
                quantity = 1
                mViewBinding.goodsNumber.text = quantity.toString()
                // Lets the caller mirror the selection on its own page.
                onSpecSelected?.invoke(selectedSpec)
            }

            override fun onItemLongClick(view: View, position: Int): Boolean {
                return false
            }

        })
        mViewBinding.goodsImage.setOnClickListener { onPreviewImageClick(it) }
        mViewBinding.addCart.setOnClickListener { onAddToCartClick(it) }
        mViewBinding.numberIncrease.setOnClickListener { onIncreaseClick(it) }
        mViewBinding.numberDecrease.setOnClickListener { onDecreaseClick(it) }
        mViewBinding.close.setOnClickListener { onCloseClick(it) }
        mViewBinding.buyNow.setOnClickListener { onBuyNowClick(it) }
    }

    private fun onPreviewImageClick(view: View) {
        val image = ImageBean()
        // Previews the selected SKU's image, or the goods thumbnail when nothing is selected.
        image.url =
            if ((selectedSpec == null)) (viewModel.detailLiveData.value?.thumbnail) else selectedSpec?.thumbnail
        val intent = PhotoPreviewOriginActivity.createIntent(requireContext(), arrayListOf(image), 0, false, false)
        requireActivity().startActivity(intent)
    }

    private fun onAddToCartClick(view: View) {
        if (!validateSelection()) {
            // A refused selection is still tracked as a failed add-to-cart click.
            StatisticsHelper.trackClickEvent("click_addtocart_spec", "specselsctionpage", "0")
            return
        }
        lifecycleScope.launch {
            val productSkuId = selectedSpec?.productSkuId ?: 0
            // The count is parsed from the displayed number, which every quantity change keeps
            // equal to quantity.
            val count = mViewBinding.goodsNumber.text.toString().toInt()
            val result = viewModel.addToCart(productSkuId, count, secChannelCode?:"")
            if (result.isSuccess) {
                ToastUtils.show(
                    requireContext(), getString(R.string.daily_add_shipping_cart_sucess)
                )
                // The callback fires before the dialog is dismissed.
                onAddedToCart?.invoke(quantity)
                dismissAllowingStateLoss()
                StatisticsHelper.trackClickEvent("click_addtocart_spec", "specselsctionpage", "1")
            } else {
                ToastUtils.show(
                    requireContext(),
                    result.rsdesp ?: getString(R.string.daily_add_shipping_cart_fail)
                )
                StatisticsHelper.trackClickEvent("click_addtocart_spec", "specselsctionpage", "0")
            }
        }
    }

    private fun onIncreaseClick(view: View) {
        if (!validateSelection()) return
        // Upper bound is the SKU's stock, e.g. with skuStock 3 and quantity 3 the increase is
        // refused with a toast.
        if (quantity >= (selectedSpec?.skuStock ?: 0)) {
            ToastUtils.show(
                requireContext(), getString(R.string.daily_goods_cannot_more)
            )
            return
        }
        quantity++
        mViewBinding.goodsNumber.text = quantity.toString()
    }

    private fun onDecreaseClick(view: View) {
        if (!validateSelection()) return
        // Quantity never drops below 1.
        if (quantity == 1) {
            ToastUtils.show(
                requireContext(), getString(R.string.daily_goods_cannot_less)
            )
            return
        }
        quantity--
        mViewBinding.goodsNumber.text = quantity.toString()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Asks the view model to confirm stock for the selected SKU and quantity, then opens the order
     * page; every outcome is tracked, with the event name depending on buy-now mode.
     */
    private fun onBuyNowClick(view: View) {
        if (!validateSelection()) return
        lifecycleScope.launch {
            val productSkuId = selectedSpec?.productSkuId ?: 0
            val result = viewModel.checkStock(productSkuId, quantity)
            if (result.isSuccess && result.value != null) {
                val value = result.value
                // A flagged unpublished product stops the purchase even when the call succeeded.
                if (value?.isHaveNotPublicProduct == true) {
                    ToastUtils.show(
                        requireContext(), getString(R.string.daily_no_goods)
                    )
                    StatisticsHelper.trackClickEvent(
                        if (buyNowArg == true) "click_sure_spec" else "click_buynow_spec",
                        "specselsctionpage",
                        "0"
                    )
                } else {
                    // Only the first stock entry returned is consulted.
                    val stock = value?.list?.get(0)
                    if (stock?.isStock == true && (stock.stockNum ?: 0) > 0) {
                        // The quantity is clamped to the reported stock, e.g. 5 requested with
                        // stockNum 3 orders 3. A missing or zero stockNum counts as no stock.
                        if ((stock.stockNum ?: 0) < quantity)
                            quantity = stock.stockNum ?: 0
                        StatisticsHelper.trackClickEvent(
                            if (buyNowArg == true) "click_sure_spec" else "click_buynow_spec",
                            "specselsctionpage",
                            "1"
                        )
                    } else {
                        ToastUtils.show(
                            requireContext(), getString(R.string.daily_no_spec)
                        )
                        StatisticsHelper.trackClickEvent(
                            if (buyNowArg == true) "click_sure_spec" else "click_buynow_spec",
                            "specselsctionpage",
                            "0"
                        )
                        return@launch
                    }
                    // Uses the possibly reduced quantity; the clamp updates the field but not the
                    // displayed number.
                    proceedToOrder(quantity)
                }
            } else {
                StatisticsHelper.trackClickEvent(
                    if (buyNowArg == true) "click_sure_spec" else "click_buynow_spec",
                    "specselsctionpage",
                    "0"
                )
            }
        }
    }

    /**
     * Passes the SKU id as productId in a single-item list, tagged with the item-page source, and
     * closes the dialog afterwards.
     */
    private fun proceedToOrder(quantity: Int) {
        val list = arrayListOf(GoodsItemEntity().apply {
            productId = selectedSpec?.productSkuId ?: 0
            productNum = quantity
        })
        OrderDetailActivity.startOrderDetail(
            requireContext(),
            list,
            "ITEM_PAGE"
        )
        dismissAllowingStateLoss()
    }

    /**
     * Gate for all quantity and purchase actions: a selection must exist and its stock must be
     * positive, each failure showing its own toast.
     */
    private fun validateSelection(): Boolean {
        if (selectedSpec == null) {
            ToastUtils.show(
                requireContext(), getString(R.string.daily_select_spec)
            )
            return false
        }
        if ((selectedSpec?.skuStock ?: 0) <= 0) {
            ToastUtils.show(
                requireContext(), getString(R.string.daily_no_spec)
            )
            return false
        }
        return true
    }

}
