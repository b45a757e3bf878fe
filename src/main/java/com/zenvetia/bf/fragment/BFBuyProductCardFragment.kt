/*
 * Shows a purchase card for one product during a free live course, reading the product, the course
 * and the orientation from the fragment arguments. initView fills in the quota, deposit, title,
 * popup image and price text. It wires the buy, full-pay and deposit controls to an
 * OnActionListener that the host sets. The remaining quota is refreshed live from
 * BFFreeVideoViewModel, which is taken from the host BFFreeCourseVideoActivity, so the fragment
 * only works attached to that activity. Analytics events go out when the card shows and on each
 * payment-type click.
 */
package com.zenvetia.bf.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.AmountFormatter
import app.common.DensityUtils
import app.common.StatisticsHelper
import app.common.UserUtils
import common.isLiveStatusFour
import app.resources2.StringIds
import com.zenvetia.bf.activity.BFFreeCourseVideoActivity
import com.zenvetia.bf.databinding.BfBuyProductCardViewBinding
import com.zenvetia.bf.vm.BFFreeVideoViewModel
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity

/**
 * 直播-免费课-- 商品卡片购买
 */

class BFBuyProductCardFragment : Fragment() {

    /**
     * Read lazily from arguments. A missing bundle or key gives false, which shows the landscape
     * button.
     */
    private val isPortrait: Boolean by lazy {
        arguments?.getBoolean(PARAMS_IS_PORTRAIT) ?: false
    }
    /**
     * Lazy keeps one instance, so the saleType writes below change that same object, and the
     * listener then receives it.
     */
    private val productEntity: CourseGoodsEntity?  by lazy {
        arguments?.getParcelable(PARAMS_PRODUCT)
    }
    private val courseEntity: CourseEntity?  by lazy {
        arguments?.getParcelable(PARAMS_COURSE)
    }
    lateinit var binding: BfBuyProductCardViewBinding
    /**
     * Scoped to the host activity so it shares state with it. The cast throws if the fragment sits
     * in any other activity.
     */
    val freeVideoViewModel by lazy {
        ViewModelProvider(context as BFFreeCourseVideoActivity).get(BFFreeVideoViewModel::class.java)
    }
    /**
     * Set by the host. While it is null, taps on the buy and pay controls do nothing.
     */
    var listener: OnActionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        binding = BfBuyProductCardViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The payload is classId,videoId,itemNo. A null entity appears as the text null in it.
        StatisticsHelper.reportMulti("commodity_popup_show", "commodity_popup_page", "${productEntity?.classId},${courseEntity?.videoId},${productEntity?.itemNo}")

        if (isPortrait){
            binding.btnBuyLandscape.visibility=View.GONE
            binding.btnBuyPortrait.visibility=View.VISIBLE
        }else{
            binding.btnBuyLandscape.visibility=View.VISIBLE
            binding.btnBuyPortrait.visibility=View.GONE
        }
        // A missing product or a quota of 0 or less hides the quota label.
        if((productEntity?.quota?: 0) <= 0){
            binding.tvQuota.visibility = View.GONE
        }else{
            binding.tvQuota.visibility = View.VISIBLE
            // Before any live update, both placeholders get the product's own quota, e.g. 20 and
            // 20.
            binding.tvQuota.text = resources.getString(
                StringIds.buy_product_number,
                productEntity?.quota ?: 0,
                productEntity?.quota ?: 0
            )
        }

        // The observer is tied to this fragment's view lifecycle; isAdded guards the resources
        // and binding use.
        freeVideoViewModel.getProductRemainLiveData().observe(viewLifecycleOwner) {
            if (isAdded) {
                // Takes the quota of the first entry whose itemNo equals this product's. No match,
                // or a quota of 0 or less, shows live_quota_0 instead.
                val filterList =
                    it.filter { vm -> vm.itemNo.equals(productEntity?.itemNo) }.map { vm -> vm.quota }
                val quota = filterList.firstOrNull()
                if (quota != null && quota > 0) {
                    binding.tvQuota.text = resources.getString(
                        StringIds.buy_product_number,
                        quota,
                        productEntity?.quota ?: 0
                    )
                } else {
                    binding.tvQuota.text = resources.getString(StringIds.live_quota_0)
                }
            }

        }
        // Both buttons act the same way. Only one is visible, chosen by isPortrait above.
        binding.btnBuyLandscape.setOnClickListener {
            listener?.onBuyProduct(productEntity)
        }
        binding.btnBuyPortrait.setOnClickListener {
            listener?.onBuyProduct(productEntity)
        }
        binding.btnFullPay.setOnClickListener {
            // Full pay sets saleType 2 and deposit sets 1 before the listener is told.
            productEntity?.saleType = 2
            listener?.onSaleTypeChanged(productEntity)
            StatisticsHelper.reportMulti("click_commodity_popup_fullpay", "commodity_popup_page", "${productEntity?.classId},${courseEntity?.videoId},${productEntity?.itemNo}")

        }
        binding.tvDeposit.setOnClickListener {
            productEntity?.saleType = 1
            listener?.onSaleTypeChanged(productEntity)
            // Unlike the full-pay event, this payload leaves out itemNo.
            StatisticsHelper.reportMulti("click_commodity_popup_deposit_pay", "commodity_popup_page", "${productEntity?.classId},${courseEntity?.videoId}")

        }

        // Read as (deposit ?: 0.0) > 0, because the elvis operator binds tighter than comparison.
        // A null deposit hides the label.
        if (productEntity?.deposit ?: 0.0 > 0) {
            binding.tvDeposit.visibility = View.VISIBLE
            binding.tvDeposit.text = resources.getString(
                    StringIds.tv_deposit_txt,
                    productEntity?.deposit.toString()

            )
        } else {
            binding.tvDeposit.visibility = View.GONE
        }
        // Uses only the config value at this moment. Later config changes do not reload the image.
        binding.ivPopupImage.setImageURI(freeVideoViewModel.getLiveConfig().value?.productPopupImgUrl)
        binding.ivPopupImage.setOnClickListener {
            // Needs both entities. The id passed is playWebcastId when isLiveStatusFour holds,
            // otherwise courseOnShowId. The last argument is 1 in landscape and 0 in portrait.
            if (productEntity != null && courseEntity != null) {

                freeVideoViewModel.onPopupImageClick(
                    UserUtils.getUserId(activity),
                    if (isLiveStatusFour(courseEntity!!)) courseEntity!!.playWebcastId else courseEntity!!.courseOnShowId,
                    courseEntity!!.classId,
                    productEntity!!,
                    if (!isPortrait) {
                        1
                    } else {
                        0
                    }
                )
            }


        }
        // A missing or empty popupRemark falls back to the default title string.
        if (freeVideoViewModel.getLiveConfig().value?.popupRemark.isNullOrEmpty()) {
            binding.tvTitle.text = getString(StringIds.bf_buy_product_card_title)
        } else {
            binding.tvTitle.text = freeVideoViewModel.getLiveConfig().value?.popupRemark
        }
        (binding.tvItemName.layoutParams as ConstraintLayout.LayoutParams).width =
            if (binding.tvQuota.visibility == View.GONE) ViewGroup.LayoutParams.WRAP_CONTENT else 0
       (binding.tvPrice.layoutParams as ConstraintLayout.LayoutParams).width =
            if (binding.tvQuota.visibility == View.GONE) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        // The widths set just above let the name and price wrap their content when there is no
        // quota label. A width of 0 sizes them by their constraints.
        binding.tvItemName.text = productEntity?.itemName
        // A missing price or line price is formatted as 0.0.
        val formatNormalPrice = AmountFormatter.formatCompact(productEntity?.price?:0.0)
        val formatLinePrice = AmountFormatter.formatCompact(productEntity?.linePrice?:0.0)
        // A line price that is null or exactly 0.0 shows only the current price.
        if ((productEntity?.linePrice ?: 0.0) == 0.0) {
            binding.tvPrice.text = resources.getString(StringIds.price_new_str1, formatNormalPrice)
        } else {
            val content: SpannableString
            // The span starts 2 characters past the formatted price and ends 5 characters past
            // both lengths combined, so it depends on the text layout of price_new_str2. For
            // example, "99" and "199" give offsets 4 to 10.
            content = SpannableString(
                    resources.getString(
                            StringIds.price_new_str2, formatNormalPrice, formatLinePrice
                    )
            )
            // Strike through the line price and draw it smaller
            content.setSpan(
                    StrikethroughSpan(), formatNormalPrice.length + 2,
                    formatNormalPrice.length + 5 + formatLinePrice.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
            )
            // The same range gets an 11dp text size, converted to pixels.
            content.setSpan(
                    AbsoluteSizeSpan(
                            DensityUtils.dip2px(context, 11f).toInt()
                    ), formatNormalPrice.length + 2,
                    formatNormalPrice.length + 5 + formatLinePrice.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
            )
            binding.tvPrice.text = content

        }

    }



    /**
     * Bundle keys that the host must use when it builds this fragment's arguments.
     */
    companion object {
        const val PARAMS_PRODUCT = "productEntity"
        const val PARAMS_COURSE = "bundleDataExt1"
        const val PARAMS_IS_PORTRAIT = "isPortrait"

    }

    interface OnActionListener {
        fun onDismiss()
        fun onPayCancel()
        fun onBuyProduct(product: CourseGoodsEntity?)
        fun onSaleTypeChanged(product: CourseGoodsEntity?)
    }


}
