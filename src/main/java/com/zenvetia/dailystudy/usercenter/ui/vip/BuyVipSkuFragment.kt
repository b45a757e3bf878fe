/*
 * Runs the screen for buying one VIP member type: it shows the product grid, service images and
 * coupon panel, and starts and confirms payment. onViewCreated builds the lists, registers
 * observers and loads VIP info and coupons through the fragment-scoped VipFragmentViewModel. VIP
 * info updates the texts and lists and writes button text and avatar URL into the activity-scoped
 * VipActivityViewModel. A product click passes the chosen VipProd to BuyVipActivity.bindProd.
 * purchaseSelectedVip creates an order and shows loadingDialog3; the order result goes to
 * PayHelper.pay, and receivePayResult later polls checkPayResult before reloading. loadingDialog3
 * stays up from order creation until the result or error arrives, and purchaseSelectedVip places
 * no new order while it shows.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.CommonConfigManager
import com.zenvetia.calligraphy.base.BaseNeedLoginFragment
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.base.DefaultItemClickListener
import com.zenvetia.calligraphy.base.GridSpacingItemDecoration
import com.zenvetia.calligraphy.base.adapter.FullImageAdapter
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.calligraphy.utils.NumberFormatter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.pay.PayHelper
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipCouponBean
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipProd
import com.zenvetia.module.dailylogic.databinding.FragmentBuyVipSkuBinding
import app.userinfo.UserManager
import res.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BuyVipSkuFragment : BaseNeedLoginFragment() {


    /**
     * The member type is stored under "bundleDataExt", the same key memberType reads back; with 0,
     * onViewCreated loads nothing.
     */
    companion object Factory {
        /**
         * @param dataExt memberType
         */
        fun createInstance(dataExt: Int): BuyVipSkuFragment {
            return BuyVipSkuFragment().also {
                it.arguments = bundleOf("bundleDataExt" to dataExt)
            }
        }
    }


    /**
     * A click hands the clicked VipProd to the host BuyVipActivity. It is ignored while this
     * fragment is not resumed, and does nothing if the host is another activity.
     */
    private val adapter = VipProdAdapter()
        .apply {
            setListener(object : DefaultItemClickListener {
                override fun onItemClick(position: Int) {
                    if (!isResumed)
                        return
                    val buyVipActivity = requireActivity() as? BuyVipActivity
                    buyVipActivity?.bindProd(getItem(position) as VipProd)
                }
            })
        }

    private val viewModel by viewModels<VipFragmentViewModel>()

    // 与宿主 Activity 共享的 ViewModel
    private val vipActivityViewModel by viewModels<VipActivityViewModel>({ requireActivity() })

    /**
     * Read lazily, so arguments are only touched after the fragment is attached; a missing key
     * gives 0.
     */
    private val memberType: Int by lazy { requireArguments().getInt("bundleDataExt", 0) }
    /**
     * The dialog cannot be cancelled by the user. Its showing state is what purchaseSelectedVip
     * checks to refuse a second order.
     */
    private val loadingDialog3: DialogFragment by lazy { CommonLoadingDialog.newInstance(cancelable = false) }
    private lateinit var binding: FragmentBuyVipSkuBinding

    /**
     * The coupon dialog's callback starts buying the selected product and then dismisses the
     * dialog itself.
     */
    private val couponDialog by lazy {
        VipCouponDialog.create {
            purchaseSelectedVip()
            it.dismissAllowingStateLoss()
        }
    }

    private val couponAdapter: VipCouponAdapter by lazy {
        VipCouponAdapter()
    }

    private val imageAdapter: FullImageAdapter by lazy {
        FullImageAdapter()
    }

    /**
     * The fold starts at true, so an empty list also counts as all claimed and disables the
     * button. For example, [claimed, unclaimed] gives false, and the button stays enabled with the
     * claim-all text.
     */
    private fun updateReceiveButton(list: List<VipCouponBean>) {
        val allReceive = list.fold(true) { acc, couponBean ->
            acc && couponBean.hasStatus
        }
        binding.layoutCoupon.tvCouponReceiveAll.isEnabled = !allReceive
        binding.layoutCoupon.tvCouponReceiveAll.text = getString(if (allReceive) R.string.daily_in_full else R.string.daily_all_receive)
    }

    /**
     * Each string is formatted with the name, and its first memberName.length characters are
     * tinted. This colours the name only when the resource starts with it. With the default empty
     * name the span has length zero, so nothing is tinted until VIP info arrives.
     */
    private fun updateVipNameTexts(memberName: String = "") {
        // 购买套餐
        val nameText = SpannableStringBuilder(
            getString(
                R.string.daily_buy_vip_package,
                memberName
            )
        ).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#E0AD5A")),
                0, memberName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvVipPackage.text = nameText

        // 专属服务
        val vipServiceText = SpannableStringBuilder(
            getString(
                R.string.daily_buy_vip_exclusive_service,
                memberName
            )
        ).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#E0AD5A")),
                0, memberName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

        }
        binding.tvVipService.text = vipServiceText

        // 优惠券
        val couponText = SpannableStringBuilder(
            getString(
                R.string.daily_buy_vip_coupon,
                memberName
            )
        ).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#E0AD5A")),
                0, memberName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.layoutCoupon.tvCouponTitle.text = couponText
    }

    /**
     * The icon comes from the VIP data cached in UserManager and is skipped when there is no URL.
     * The name texts start empty and are filled in by observeVipInfo.
     */
    private fun initView() {
        val vipData = UserManager.getUserVip(memberType)
        vipData?.vipIconUrl?.let { Glide.with(binding.ivVipIcon).load(it).centerCrop().into(binding.ivVipIcon) }
        updateVipNameTexts()

        initVipProdList()
        initFullImageList()
        initCouponList()

    }

    /**
     * The view pool is borrowed from the host activity when it is a BuyVipActivity, so coupon item
     * views can be reused across fragments that share that host.
     */
    private fun initCouponList() {
        binding.layoutCoupon.rvCoupon.adapter = couponAdapter
        binding.layoutCoupon.rvCoupon.hasFixedSize()
        binding.layoutCoupon.rvCoupon.setItemViewCacheSize(2)
        binding.layoutCoupon.rvCoupon.setRecycledViewPool((requireActivity() as? BuyVipActivity)?.couponRecycledPool)
    }

    /**
     * Nested scrolling is turned off for the image list.
     */
    private fun initFullImageList() {
        binding.rvVipImages.adapter = imageAdapter
        binding.rvVipImages.setItemViewCacheSize(2)
        binding.rvVipImages.setRecycledViewPool((requireActivity() as? BuyVipActivity)?.imageRecycledPool)
        binding.rvVipImages.isNestedScrollingEnabled = false
    }

    /**
     * Three columns with 15dp spacing; the prod pool is borrowed from the host the same way as the
     * coupon and image pools.
     */
    private fun initVipProdList() {
        binding.rvVipProd.adapter = adapter
        binding.rvVipProd.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvVipProd.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                (15 * DisplayUtils.oneDpPx).toInt(),
                false
            )
        )
        binding.rvVipProd.setItemViewCacheSize(3)
        binding.rvVipProd.setRecycledViewPool((requireActivity() as? BuyVipActivity)?.prodRecycledPool)
        binding.rvVipProd.setHasFixedSize(true)
    }

    /**
     * A non-empty expireDate means the user is already a member: the shared button reads renewal
     * and the expiry line shows the date. The date is the part before "T" with "-" replaced by
     * ".", so "YYYY-MM-DDThh:mm" becomes "YYYY.MM.DD". Otherwise the button reads open and the
     * line shows not opened.
     */
    private fun observeVipInfo() {
        viewModel.vipInfoLiveData.observe(viewLifecycleOwner) {
            val expireDate = it.expireDate
            if (!expireDate.isNullOrEmpty()) {
                vipActivityViewModel.buttonText.value =
                    getString(R.string.daily_immediately_a_renewal)
                val nextDate = expireDate.split("T")[0].replace("-", ".")
                binding.tvVipExpire.text =
                    "${it.memberName ?: ""}会员到期日：$nextDate"
            } else {
                vipActivityViewModel.buttonText.value =
                    getString(R.string.daily_immediately_opened)
                "${it.memberName ?: ""}会员到期日：未开通".let { content ->
                    binding.tvVipExpire.text = content
                }
            }

            updateVipNameTexts(it.memberName ?: "")

            // The product list is replaced as a whole. If a selection exists and the fragment is
            // resumed, the selected item from the new list is bound to the host again, so the host
            // holds the fresh VipProd.
            adapter.setList(it.vipList)
            adapter.notifyDataSetChanged()
            if (adapter.itemCount > 0) {
                if (adapter.getSelectedPosition() > -1 && isResumed) {
                    val buyVipActivity = requireActivity() as? BuyVipActivity
                    buyVipActivity?.bindProd(adapter.getItem(adapter.getSelectedPosition()) as VipProd)
                }
            }
            // 找imageType为2的avatarUrl
            val avatarService =
                it.vipService.firstOrNull { service -> service.imageType == 2 }
            if (avatarService != null) {
                vipActivityViewModel.avatarUrl.value = avatarService.imageUrl
            }
            // Only imageType 1 services feed the image grid, in their original order.
            val imgList = it.vipService.filter { serviceItem -> serviceItem.imageType == 1 }.map { serviceX -> serviceX.imageUrl }
            imageAdapter.setList(imgList)
            imageAdapter.notifyDataSetChanged()
        }
    }

    private fun registerListeners() {
        // The created order's fields go straight to PayHelper.pay, and the loading dialog shown by
        // purchaseSelectedVip is closed.
        viewModel.payResultLiveData.observe(viewLifecycleOwner) {
            PayHelper.pay(
                requireContext(),
                it.partnerId,
                it.prepayId,
                it.packageValue,
                it.nonceStr,
                it.timeStamp,
                it.sign,
                it.orderNo
            )
            loadingDialog3.dismissAllowingStateLoss()
        }
        // The loading dialog always closes on error; a toast is shown only for a non-empty
        // message.
        viewModel.payErrorLiveData.observe(viewLifecycleOwner) {
            loadingDialog3.dismissAllowingStateLoss()
            if (!it.isNullOrEmpty())
                ToastUtils.show(requireContext(), it)
        }

        // Two-column spacing, 8dp between items plus a 10dp value. It is added here, so it is
        // added once per view creation.
        binding.layoutCoupon.rvCoupon.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                (8 * DisplayUtils.oneDpPx).toInt(),
                false,
                (10 * DisplayUtils.oneDpPx).toInt()
            )
        )

        // A non-member gets the coupon dialog with this coupon's formatted amount, and confirming
        // it buys the selected product. A member claims this single coupon unless it is already
        // claimed.
        couponAdapter.setOnItemClickListener { vipCouponBean: VipCouponBean, position: Int ->
            StatisticsHelper.recordActions(
                "couponcard_click",
                "memberpage",
                memberType.toString()
            )

            viewModel.vipInfoLiveData.value?.let {
                if (it.expireDate.isNullOrEmpty()) {
                    // 未开通会员
                    couponDialog.setBundleData(NumberFormatter.formatPrice(vipCouponBean.couponAmount))
                    CommonUtils.showDialogIfNotShowing(
                        couponDialog,
                        childFragmentManager,
                        "coupon"
                    )

                } else {
                    // 开通会员
                    if (vipCouponBean.hasStatus)
                        return@let
                    // 领取优惠券
                    lifecycleScope.launch {
                        // The claim runs on the IO dispatcher. On success the coupon is marked
                        // claimed in place and only its row is redrawn; result.data is used as the
                        // argument of the tip string.
                        val result = withContext(KotlinExt.getIoDispatcher()) { viewModel.claimCoupons(memberType, setOf(vipCouponBean)) }
                        if (result.isSuccessDataNotNull) {
                            vipCouponBean.hasStatus = true
                            couponAdapter.notifyItemChanged(position)
                            ToastUtils.showToast(
                                requireContext(),
                                getString(R.string.daily_buy_vip_coupon_tips, result.data)
                            )
                            // The claim-all button is visible only when the full list is shown, so
                            // it is recalculated only in that case.
                            if (binding.layoutCoupon.tvCouponReceiveAll.isVisible) {
                                updateReceiveButton(couponAdapter.originList)
                            }
                        }
                    }
                }
            }
        }

        binding.layoutCoupon.tvCouponMore.setOnClickListener {
            // 更多领取
            onMoreCouponClick(it)
        }

        binding.layoutCoupon.tvCouponReceiveAll.setOnClickListener {
            // 全部领取
            onGetAllClick(it)
        }

        // The panel is shown once coupon data arrives. The red bold span starts at index 3, so the
        // first three characters of the formatted value text keep their normal style.
        viewModel.couponWrapLiveData.observe(viewLifecycleOwner) {
            binding.layoutCoupon.root.isVisible = true

            binding.layoutCoupon.tvCouponValue.text = SpannableStringBuilder()
                .append(
                    getString(
                        R.string.daily_buy_vip_the_value,
                        NumberFormatter.formatPrice(it.totalCouponAmount)
                    )
                )
                .apply {
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#F1260A")),
                        3,
                        this.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        3,
                        this.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            // With fewer than 5 coupons, all of them show along with claim-all. With 5 or more,
            // only the first 4 show with a More button; for example, 7 coupons show 4 until More
            // adds the other 3.
            if (it.couponList.isNullOrEmpty()) {
                binding.layoutCoupon.rvCoupon.isVisible = false
                binding.layoutCoupon.tvCouponMore.isVisible = false
                binding.layoutCoupon.tvCouponReceiveAll.isVisible = false
            } else {
                if (it.couponList!!.size < 5) {
                    couponAdapter.setList(it.couponList!!)
                    binding.layoutCoupon.tvCouponMore.isVisible = false
                    binding.layoutCoupon.tvCouponReceiveAll.isVisible = true
                    couponAdapter.notifyDataSetChanged()
                    updateReceiveButton(it.couponList!!);
                } else {
                    val list = it.couponList!!.take(4)
                    couponAdapter.setList(list)
                    binding.layoutCoupon.tvCouponMore.isVisible = true
                    binding.layoutCoupon.tvCouponReceiveAll.isVisible = false
                    couponAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * This assumes the adapter holds exactly the first four coupons, as the observer leaves it for
     * lists of 5 or more. For 7 coupons, drop(4) yields 3, which are inserted at positions 4 to 6,
     * and claim-all then replaces More.
     */
    private fun onMoreCouponClick(view: View) {
        // 展开前4张之后的优惠券
        AndroidUtils.preventFastClick(view)
        StatisticsHelper.recordActions(
            "more_btn_click",
            "memberpage",
            memberType.toString()
        )
        val couponList = viewModel.couponWrapLiveData.value?.couponList
        if (couponList.isNullOrEmpty()) {
            return
        }
        val list = viewModel.couponWrapLiveData.value?.couponList!!.drop(4)
        couponAdapter.addItems(list)
        binding.layoutCoupon.tvCouponMore.isVisible = false
        binding.layoutCoupon.tvCouponReceiveAll.isVisible = true
        couponAdapter.notifyItemRangeInserted(4, list.size)
        updateReceiveButton(couponAdapter.originList)
    }

    /**
     * Returns early when VIP info has not loaded, since membership decides the branch.
     */
    private fun onGetAllClick(view: View) {
        // 全部领取
        AndroidUtils.preventFastClick(view)
        StatisticsHelper.recordActions(
            "getall_btn_click",
            "memberpage",
            memberType.toString()
        )
        viewModel.vipInfoLiveData.value ?: return
        if (!viewModel.vipInfoLiveData.value!!.expireDate.isNullOrEmpty()) {
            // 开通了会员

            // 先只收取未领取状态的
            val filteredCoupon = couponAdapter.originList.filter {
                !it.hasStatus
            }
            if (filteredCoupon.isEmpty()) {
                return // 没有未领取的
            }

            lifecycleScope.launch {
                val result = withContext(KotlinExt.getIoDispatcher()) { viewModel.claimCoupons(memberType, filteredCoupon.toSet()) }
                if (result.isSuccessDataNotNull) {
                    // On success every coupon in the adapter's list is marked claimed, not just
                    // the filtered ones, and the whole list is redrawn.
                    couponAdapter.originList.forEach { couponBean ->
                        couponBean.hasStatus = true
                    }
                    couponAdapter.notifyDataSetChanged()

                    updateReceiveButton(couponAdapter.originList)

                    ToastUtils.showToast(
                        requireContext(),
                        getString(R.string.daily_buy_vip_coupon_tips, result.data)
                    )
                }
            }

        } else {
            // A non-member sees the dialog with the total coupon amount, formatted the same way as
            // a single coupon's amount.
            couponDialog.setBundleData(NumberFormatter.formatPrice(viewModel.couponWrapLiveData.value?.totalCouponAmount))
            CommonUtils.showDialogIfNotShowing(couponDialog, childFragmentManager, "coupon")
        }
    }

    /**
     * After a login change, membership and coupons depend on the new user, so both are reloaded.
     */
    override fun onLoginChanged() {
        super.onLoginChanged()
        viewModel.loadVipInfo(memberType)
        viewModel.loadCoupons(memberType)
    }

    /**
     * Nothing happens while the loading dialog is up, which prevents duplicate orders, or when
     * there are no products. The tracked action is renew for members and open for others. The
     * order uses the adapter's current selection, and the dialog stays up until payResultLiveData
     * or payErrorLiveData closes it.
     */
    fun purchaseSelectedVip() {
        if (!CommonUtils.isDialogShowing(loadingDialog3)) {
            if (adapter.itemCount <= 0)
                return
            if (!viewModel.vipInfoLiveData.value?.expireDate.isNullOrEmpty()) {
                StatisticsHelper.recordActions(
                    "click_renew_button", "vip_page", memberType.toString()
                )
            } else {
                StatisticsHelper.recordActions(
                    "click_open_button", "vip_page", memberType.toString()
                )
            }
            val prod = adapter.getItem(adapter.getSelectedPosition()) as VipProd
            viewModel.createOrder(prod.productSkuId)
            CommonUtils.showDialogWithTag(loadingDialog3, childFragmentManager)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBuyVipSkuBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding.root
    }


    /**
     * Registers this fragment as the host's skuFragment each time it resumes, and caches this
     * member type on the current user.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as? BuyVipActivity)?.skuFragment = this
        observeVipInfo()
        UserManager.getCurrentUser().setVipCache(memberType)
    }

    /**
     * Lists and listeners are set up before the data loads, so the first LiveData values land in
     * ready views; loading runs only for a non-zero member type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerListeners()
        if (memberType != 0) {
            viewModel.loadVipInfo(memberType)
            viewModel.loadCoupons(memberType)
        }
    }

    /**
     * "bundleData" carries the success flag. The order id comes from "bundleDataExt1", or else
     * from the last order created by this fragment.
     */
    fun receivePayResult(intent: Intent?) {
        if (intent == null)
            return

        val success = intent.getBooleanExtra("bundleData", false)
        val payOrderId: String =
            intent.getStringExtra("bundleDataExt1") ?: viewModel.payResultLiveData.value!!.orderNo
        if (success) {
            // After a 1s wait, the result is checked up to three times, 1s apart. A check with
            // data true adds this member type to the shared owned types. The loop stops early once
            // a check succeeds with data other than false; for example, false, false, true uses
            // all three checks.
            lifecycleScope.launch {
                CommonUtils.showDialogWithTag(loadingDialog3, childFragmentManager)
                var retryCount = 0
                kotlinx.coroutines.delay(1000)
                var result = viewModel.checkPayResult(payOrderId)

                // 最多查询3次支付结果
                while (true) {
                    if (result.data == true) {
                        vipActivityViewModel.ownedMemberTypes.add(memberType)
                    }
                    retryCount++
                    if ((result.isSuccess && result.data != false) || retryCount >= 3) {
                        break
                    }
                    kotlinx.coroutines.delay(1000)
                    result = viewModel.checkPayResult(payOrderId)
                }
                // Whichever way the loop ends, this reloads VIP info, sets the global pay-success
                // flag, asks the host to refresh user VIPs, closes the dialog and shows the
                // success toast.
                viewModel.loadVipInfo(memberType)
                CommonConfigManager.setPaySuccess(true)
                (requireActivity() as BuyVipActivity).refreshUserVipsLater()
                loadingDialog3.dismissAllowingStateLoss()
                ToastUtils.show(requireContext(), getString(R.string.daily_pay_sucess))

            }
        } else {
            // 支付失败
            ToastUtils.show(requireContext(), getString(R.string.daily_pay_fail))
        }
    }


}
