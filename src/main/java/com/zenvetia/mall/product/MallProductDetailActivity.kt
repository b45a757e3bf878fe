/*
 * Shows one mall product on a scrolling page: a banner, price, coupon and label chips, service
 * tags, attribute rows and long description images. MallProductDetailViewModel loads the product,
 * and each value it emits rebinds every section. Buttons lead to buying now, adding to the cart,
 * choosing specs, coupons and customer service. Scroll position controls the bottom bar and the
 * back button. onCreate reads the launch extras first, then registers the observers and listeners,
 * and only then asks the view model for the detail.
 */
package com.zenvetia.mall.product

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.banner.BannerV
import com.zenvetia.calligraphy.ui.bbs.DrawableSpan
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.LoginChecker
import com.zenvetia.dailystudy.usercenter.ui.order.OrderDetailActivity
import com.zenvetia.dailystudy.usercenter.order.entity.OrderExtBean
import com.zenvetia.mall.cart.ShoppingCartActivity
import com.zenvetia.mall.MallRepository
import com.zenvetia.mall.dialog.CustomerInfoDialog
import com.zenvetia.mall.dialog.SpecsDialogFragment
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.mall.gooddetail.GoodServiceInfoDialog
import com.zenvetia.module.dailylogic.databinding.ActivityMallProductDetailBinding
import com.zenvetia.module.dailylogic.databinding.ItemMallProductDetailAttrBinding
import app.userinfo.AppPreferences
import app.res2.DrawableIds
import app.res2.LayoutRes
import app.res2.StringIds
import org.json.JSONArray

@Route(path = "/dailylogic/MallProductDetailActivity")
class MallProductDetailActivity : BaseActivity() {

    companion object launcher {
        /**
         * Writes the three extras that onCreate reads back under the same keys. recommendGoodsId
         * -1 means no recommendation, because the buy-now flow only builds an OrderExtBean when it
         * is above 0. sourceType 5 hides the service and cart entries.
         */
        fun createIntent(context: Context, goodsId: Int, recommendGoodsId: Int = -1,sourceType: Int = 0): Intent {
            val intent = Intent()
            intent.setClass(context, MallProductDetailActivity::class.java)
            intent.putExtra("bundleDataExt",goodsId)
            intent.putExtra("bundleDataExt1",recommendGoodsId)
            intent.putExtra("bundleDataExt2",sourceType)
            return intent
        }
    }

    private lateinit var binding: ActivityMallProductDetailBinding
    private var bannerAdapter: MallProductDetailBannerAdapter? = null
    private var couponAdapter: MallProductCouponAdapter? = null
    private var labelAdapter: MallProductLabelAdapter? = null
    private var sourceType = 0
    private var serviceIcon: Drawable? = null

    /**
     * Built with a plain constructor instead of a provider, so a new instance is made with each
     * activity instance.
     */
    private val viewModel: MallProductDetailViewModel =
        MallProductDetailViewModel(MallRepository.getInstance())

    /**
     * Holds the scroll view's height once measureHeader has run, and -1 before that. The scroll
     * listener compares against it to decide whether the back button shows.
     */
    private var scrollY = -1

    private var recommendGoodsId = -1

    /**
     * Placeholder top offset of optionLayout. setupScrollListener replaces it with the measured y
     * once layout is done.
     */
    private var optionTop1 = 1000





    /**
     * Parses a JSON array of objects with "attr_key" and "attr_value" into key/value rows. A parse
     * error returns quietly and leaves the section as it was. An empty array hides the whole info
     * block.
     */
    private fun loadProductAttrs(productAttr : String?) {
        if (productAttr.isNullOrEmpty()) return
        val list = try {
            JSONArray(productAttr)
        } catch (e: Exception) {
            return
        }

        val count = list.length()
        if (count == 0) {
            binding.infoLayout.visibility = View.GONE
            return
        }


        binding.infoLayout.visibility = View.VISIBLE
        // Clears old rows first, so a later detail emission replaces the rows instead of adding to
        // them.
        binding.actionLayout.removeAllViews()
        for (i in 0..count) {
            val json = list.optJSONObject(i) ?: continue
            val key = json.optString("attr_key")
            val value = json.optString("attr_value")
            addAttrRow(key, value)
        }
    }

    /**
     * Fills the coupon strip from detail.couponList. Tapping the strip opens a dialog built from
     * viewModel.coupons, which is a separate list from the one shown here.
     */
    private fun bindCoupons(detail: ProductDetailDataObject) {
        val priceList = detail.couponList
        if (priceList.isNullOrEmpty()) {
            binding.interceptLayout.visibility = View.GONE
            return
        }
        binding.interceptLayout.visibility = View.VISIBLE
        // The adapter and layout manager are created only on the first bind. The one-line cap
        // keeps the coupon chips in a single wrapping row.
        if (couponAdapter == null) {
            couponAdapter = MallProductCouponAdapter(this)
            binding.galleryList.adapter = couponAdapter
            val layoutManager = FlexBoxLayoutManagerMaxLines(this)
            layoutManager.setMaxLines(1)
            layoutManager.flexWrap = FlexWrap.WRAP
            binding.galleryList.layoutManager = layoutManager
        }
        couponAdapter!!.prices.clear()
        couponAdapter!!.prices.addAll(priceList)
        // When the login check returns true, the click stops here and no dialog opens.
        binding.interceptLayout.setOnClickListener {
            if (LoginChecker.checkLoginAndPrompt(this))return@setOnClickListener
            val list = viewModel.coupons
            if (!list.isNullOrEmpty()) {
                val dialog = CouponListDialog.newInstance(list)
                dialog.show(supportFragmentManager, "CouponListDialog")
            }
        }
    }


    /**
     * Same pattern as bindCoupons, but the label flexbox wraps onto as many lines as the labels
     * need.
     */
    private fun bindLabels(detail: ProductDetailDataObject) {
        val labels = detail.labels
        if (labels.isNullOrEmpty()) {
            binding.recommendList.visibility = View.GONE
            return
        }
        binding.recommendList.visibility = View.VISIBLE
        if (labelAdapter == null) {
            labelAdapter = MallProductLabelAdapter(this)
            binding.recommendList.adapter = labelAdapter
            val layoutManager = FlexboxLayoutManager(this)
            layoutManager.flexWrap = FlexWrap.WRAP
            binding.recommendList.layoutManager = layoutManager
        }
        labelAdapter!!.setList(detail.labels)
    }

    /**
     * descInfoImgs is a comma-separated list of image URLs. Each URL gets a full-width ImageView.
     * BitmapImageTarget later sets each view's height from the bitmap's aspect ratio, because
     * WRAP_CONTENT alone does not scale the image to the width.
     */
    private fun bindDescImages(detail: ProductDetailDataObject) {
        binding.reviewLayout.removeAllViews()
        detail.descInfoImgs?.split(",")?.forEach {
            val imageView = ImageView(this)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            imageView.layoutParams = params
            binding.reviewLayout.addView(imageView)
            Glide.with(imageView).asBitmap().load(it).into(BitmapImageTarget(imageView))
        }
    }

    /**
     * An empty or null tag string hides all three tag views together. Otherwise the tags are drawn
     * as one text with an icon before each tag.
     */
    private fun bindServiceTags(attr: String?) {
        val isEmpty = TextUtils.isEmpty(attr)
        if (isEmpty) {
            binding.reviewCountText.visibility = View.GONE
            binding.recommendLayout.visibility = View.GONE
            binding.ratingText.visibility = View.GONE
            return
        }
        binding.reviewCountText.visibility = View.VISIBLE
        binding.recommendLayout.visibility = View.VISIBLE
        binding.ratingText.visibility = View.VISIBLE


        // The icon is loaded once and reused for every span. Its bounds are a 14dp square moved
        // down by 1px, so it lines up with the text.
        if (serviceIcon == null) {
            serviceIcon = resources.getDrawable(DrawableIds.activity_mall_product_detail_icon_service)
            serviceIcon!!.setBounds(
                0,
                1,
                DisplayUtils.dpToPx(this, 14f).toInt(),
                DisplayUtils.dpToPx(this, 14f).toInt() + 1
            )
        }

        val spannableStringBuilder = SpannableStringBuilder()

        // Each tag is appended as "a tag  ", and the leading "a" is replaced by the icon span. For
        // "A,B" the text is "a A  a B  ", with icon spans at 0..1 and 5..6. Empty pieces, as in
        // "A,,B", are skipped.
        attr?.split(",")?.forEach {
            if (!TextUtils.isEmpty(it)) {
                val start = spannableStringBuilder.length
                spannableStringBuilder.append("a ${it}  ")
                spannableStringBuilder.setSpan(
                    DrawableSpan(serviceIcon!!),
                    start,
                    start + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.ratingText.text = spannableStringBuilder
    }





    /**
     * Inflating with the parent but without attaching gives the row the right layout params. It is
     * then added explicitly.
     */
    private fun addAttrRow(key: String, value: String) {
        val layoutInflater = LayoutInflater.from(this)

        val attrBinding = ItemMallProductDetailAttrBinding.inflate(
            layoutInflater, binding.actionLayout, false
        )
        attrBinding.tvAttrKey.text = key
        attrBinding.tvAttrValue.text = value
        binding.actionLayout.addView(attrBinding.root)
    }

    // region 滚动监听
    private fun setupScrollListener() {
        // Posting waits for layout, so optionLayout.y holds its real position before it is stored
        // as the threshold.
        binding.optionLayout.post {
            optionTop1 = binding.optionLayout.y.toInt()

            // The lambda's scrollY is the current scroll position, and this.scrollY is the height
            // measured by measureHeader. While that field is still -1, every position counts as
            // past it and the back button shows.
            binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                // 滚动超过optionLayout位置时显示bottomLayout
                if (scrollY < optionTop1) {
                    binding.bottomLayout.visibility = View.GONE
                } else {
                    binding.bottomLayout.visibility = View.VISIBLE
                }
                // 滚动距离小于scrollView高度时隐藏backButton
                if (scrollY < this.scrollY) {
                    binding.backButton.visibility = View.GONE
                } else {
                    binding.backButton.visibility = View.VISIBLE
                }
            })
        }
    }

    // 记录scrollView高度
    private fun measureHeader() {
        scrollY = binding.scrollView.height
    }
    // endregion

    // region 数据加载
    private fun loadProductDetail() {
        // The observers are registered before onCreate calls requestProductDetail, so the first
        // result reaches them.
        viewModel.toastMessage.observe(this) {
            ToastUtils.show(this, it)
        }
        // Each detail emission sets the data-binding variable for the simple fields, then rebuilds
        // every dynamic section from the same object.
        viewModel.productDetail.observe(this) {
            binding.productDetail = it
            bindDescImages(it)
            loadProductAttrs(it.productAttrs)
            bindServiceTags(it.otherAttrs)
            bindCoupons(it)
            bindLabels(it)
        }
    }
    // endregion

    // region 轮播切换监听
    private fun addPageChangedListener() {
        binding.bannerView.addPageChangeListener(object : BannerV.OnBannerPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                Log.e("mall_log", "onPageSelected: position=$position")
                // Page positions start at 0, and the label shown starts at 1, so position 2 shows
                // "3".
                viewModel.bannerIndexText.value = "${(position + 1)}"
            }
        })
    }
    // endregion

    // region 点击事件
    private fun addRanksAction() {
        binding.productTab.setOnClickListener {
            binding.scrollView.smoothScrollTo(0, 0)
        }
        binding.detailTab.setOnClickListener {
            // optionLayout.y is read at click time, so the scroll goes to its current position.
            binding.scrollView.smoothScrollTo(0, binding.optionLayout.y.toInt())
        }
        binding.backButton.setOnClickListener {
            binding.scrollView.smoothScrollTo(0, 0)
        }
        // Customer service and the cart require login. The service-tag dialog at recommendLayout
        // does not, and it opens only when otherAttrsList is not empty.
        binding.layoutService.setOnClickListener {
            if (LoginChecker.checkLoginAndPrompt(this)) return@setOnClickListener
            CustomerInfoDialog.create().show(supportFragmentManager, "CustomerInfoDialog")
            StatisticsHelper.recordAction("click_customer", "goodsdetailpage")
        }
        binding.recommendLayout.setOnClickListener {
            if (!CollectionUtils.isEmpty(viewModel.productDetail.value?.otherAttrsList)) {
                GoodServiceInfoDialog.newInstance(viewModel.productDetail.value!!.otherAttrsList!!)
                    .show(supportFragmentManager, "GoodServiceInfoDialog")
            }
            StatisticsHelper.recordAction("click_service", "goodsdetailpage")
        }
        // Buy-now always orders quantity 1. A null product id becomes 0. The recommendation extra
        // is attached only when recommendGoodsId is above 0.
        viewModel.buyNowEvent.observe(this) {
            val list = arrayListOf(GoodsItemEntity(productId = it ?: 0, productNum = 1))
            OrderDetailActivity.start(
                this,
                list,
                "ITEM_PAGE",
                sourceType,
                if (recommendGoodsId > 0) OrderExtBean(recommendGoodsId = recommendGoodsId) else null
            )
        }
        // The emitted value is passed as the dialog's fourth argument, while the specs row below
        // always passes false. Both dialogs report back the same way: added counts go into
        // cartCount and the chosen specs go into selectedSpecs.
        viewModel.showSpecsDialog.observe(this) {
            SpecsDialogFragment.newInstance(
                viewModel.specsDetail.value,
                viewModel.productDetail.value?.productSpuId ?: 0,
                "PRODUCT_PAGE",
                it,
                viewModel.selectedSpecs.value,
                { count -> viewModel.cartCount.value = (viewModel.cartCount.value ?: 0) + count },
                { bean -> viewModel.selectedSpecs.value = bean }
            ).show(supportFragmentManager, "SpecsDialogFragment")
        }
        // Both buttons pass through the login check first. The view model then performs the
        // purchase or cart action.
        binding.tvBuyNow.setOnClickListener { view ->
            AndroidUtils.handleClick(view)
            if (LoginChecker.checkLoginAndPrompt(this)) return@setOnClickListener
            viewModel.buyNow()
        }
        binding.tvAddCart.setOnClickListener { view ->
            AndroidUtils.handleClick(view)
            if (LoginChecker.checkLoginAndPrompt(this)) return@setOnClickListener
            viewModel.addToCart()
        }
        binding.layoutCart.setOnClickListener {
            if (LoginChecker.checkLoginAndPrompt(this)) return@setOnClickListener
            val cartIntent = Intent()
            cartIntent.setClass(this, ShoppingCartActivity::class.java)
            startActivity(cartIntent)
            StatisticsHelper.recordAction("click_shoppingcart_detail", "goodsdetailpage")
        }
        binding.layoutSpecs.setOnClickListener {
            if (LoginChecker.checkLoginAndPrompt(this)) return@setOnClickListener
            SpecsDialogFragment.newInstance(
                viewModel.specsDetail.value,
                viewModel.productDetail.value?.productSpuId ?: 0,
                "PRODUCT_PAGE",
                false,
                viewModel.selectedSpecs.value,
                { count -> viewModel.cartCount.value = (viewModel.cartCount.value ?: 0) + count },
                { bean -> viewModel.selectedSpecs.value = bean }
            ).show(supportFragmentManager, "SpecsDialogFragment")
            StatisticsHelper.recordAction("click_specselsction", "goodsdetailpage")
        }
        // sourceType为5时隐藏客服与购物车入口
        if (sourceType == 5) {
            binding.layoutService.visibility = View.GONE
            binding.layoutCart.visibility = View.GONE
            binding.tvCartCount.visibility = View.GONE
            binding.tvAddCart.visibility = View.GONE
        }
    }
    // endregion

    // region 详情图片加载
    private inner class BitmapImageTarget(private val imageView: ImageView) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            imageView.setImageBitmap(resource)
            imageView.post { resizeImageView(resource, imageView) }
        }

        private fun resizeImageView(bitmap: Bitmap, imageView: ImageView) {
            val width = bitmap.width
            val height = bitmap.height
            Log.e("mall_log", "onResourceReady: width=$width, height=$height")
            val viewWidth = imageView.width
            // 根据原始宽高比和视图宽度计算出调整后的高度
            val newHeight = height * ((viewWidth * 0.1).toFloat() / (width * 0.1).toFloat())
            // 设置新的高度
            val layoutParams = imageView.layoutParams
            layoutParams.height = newHeight.toInt()
            imageView.layoutParams = layoutParams
        }
    }
    // endregion

    override fun onStart() {
        super.onStart()
        // The cart count is refreshed on each start when logged in, so it reflects changes made on
        // other screens. It is skipped for sourceType 5, where the cart entries are hidden.
        if(AppPreferences.loginStatus.isLoggedIn() && sourceType != 5){
            viewModel.refreshCartCount()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set before super.onCreate runs, so the base class's onCreate already
        // sees this layout.
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_mall_product_detail) as ActivityMallProductDetailBinding
        super.onCreate(savedInstanceState)
        setTitleText(getString(StringIds.daily_goods_details))
        // The extras must be read before addRanksAction, because that method checks sourceType to
        // hide the cart and service entries.
        recommendGoodsId = intent.getIntExtra("bundleDataExt1",-1)
        sourceType = intent.getIntExtra("bundleDataExt2",0)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        viewModel.sourceType.value = sourceType
        loadProductDetail()
        addPageChangedListener()
        addRanksAction()
        setupScrollListener()
        // A missing goods id falls back to 0.
        viewModel.requestProductDetail(intent.getIntExtra("bundleDataExt",0))
        bannerAdapter = MallProductDetailBannerAdapter(this, viewModel)
        binding.bannerView.setAdapter(bannerAdapter!!)
        binding.bannerView.startAutoScroll()
        // Posted so the scroll view has its real height before it becomes the back-button
        // threshold.
        binding.scrollView.post{measureHeader() }
        // OR-ing keeps the existing paint flags and adds the strike-through.
        binding.serviceText.paint.flags = binding.serviceText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        StatisticsHelper.recordAction("goodsdetailpage_show","goodsdetailpage")
    }
}
