/*
 * Builds the mall home tab by inflating a view binding and filling an ad strip, a recommendation
 * banner, a weekend product grid, a category row and a paged set of SKU tabs, each from LiveData
 * in HomeMallOptViewModel. A second view model, HomeMallViewModel, is built through a custom
 * factory and drives the spec-selection dialog and the cart badge count. Control runs from
 * onCreateView through onViewCreated to initView, which registers every observer against
 * viewLifecycleOwner and then starts the loads. Pull-to-refresh and onStart request data again,
 * and the refresh spinner stops whenever a tabs result arrives.
 */
package com.zenvetia.mall.home.mall

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.FragmentHomeMallOptBinding
import com.zenvetia.calligraphy.base.GridSpacingItemDecoration
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.customtab.TabStyleUtilsKt
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseAddTeacherWXDialog
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.HomeTabFragment
import com.zenvetia.mall.MallRepository
import com.zenvetia.mall.cart.ShoppingCartActivity
import com.zenvetia.mall.dialog.SpecsDialogFragment
import com.zenvetia.mall.home.GoodListDataObject
import com.zenvetia.mall.home.HomeMallViewModel
import com.zenvetia.calligraphy.utils.LoginChecker

class HomeMallOptFragment : HomeTabFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeMallOptBinding

    val optViewModel by viewModels<HomeMallOptViewModel>()

    val categoryViewModel by viewModels<HomeMallViewModel> {
        // The factory passes the default MallRepository and the flag true, and the instance is
        // scoped to this fragment.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return HomeMallViewModel(
                    MallRepository.getDefaultInstance(), true
                ) as T
            }
        }
    }

    val recommendBannerAdapter by lazy {
        // A tapped banner item becomes a GoodListDataObject built from its good id, SKU id, title
        // and price, with three nulls and 1, which is passed to clickAddGood.
        RecommendBannerAdapter { item ->
            categoryViewModel.clickAddGood(
                GoodListDataObject(
                    item.goodId(),
                    item.skuId(),
                    item.title(),
                    null,
                    null,
                    null,
                    item.price(),
                    1
                )
            )
        }
    }

    val skuAdapter by lazy {
        // Gets childFragmentManager, so the pages it hosts belong to this fragment rather than the
        // activity.
        MallSkuAdapter(childFragmentManager)
    }

    val spuCategoryAdapter by lazy {
        MallSpuCategoryAdapter()
    }

    val weekendProdAdapter by lazy {
        MallWeekendProdAdapter()
    }

    private fun initView(){
        setupBanners()

        val indicator = binding.mallRecommendInclude.mallRecommendIndicator
        binding.mallRecommendInclude.mallRecommendBanner.bindIndicator(indicator)
        binding.mallRecommendInclude.mallRecommendBanner.setAdapter(recommendBannerAdapter)
        binding.mallRecommendInclude.mallWeekendRecycler.adapter = weekendProdAdapter
        // Two-column spacing of 7dp converted to pixels, so at a density of 3 one dp is 3px and
        // the gap is 21px.
        binding.mallRecommendInclude.mallWeekendRecycler.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                (7 * DisplayUtils.getOneDpPx()).toInt(),
                false
            )
        )
        binding.mallSpuCategoryRecycler.adapter = spuCategoryAdapter
        // Horizontal 12dp gaps between category cards, with no gap added at the outer edges.
        binding.mallSpuCategoryRecycler.addItemDecoration(
            SimpleItemDecoration.Builder()
                .setOrientation(RecyclerView.HORIZONTAL)
                .setSpace((12 * DisplayUtils.getOneDpPx()).toInt())
                .setIncludeEdge(false).build()
        )

        binding.mallViewPager.adapter = skuAdapter

        binding.mallCategory.setOnClickListener { onCategoryClick(it) }
        binding.mallShoppingCart.setOnClickListener { onCartClick(it) }

        // A null or empty list is ignored, so the section keeps whatever visibility and items it
        // already had.
        optViewModel.getProducts().observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                binding.mallRecommendInclude.root.isVisible = true
                recommendBannerAdapter.setProducts(it)
                recommendBannerAdapter.notifyDataSetChanged()
                // The banner is rewound to its first page before auto-scroll starts again, so new
                // data always begins from the start.
                binding.mallRecommendInclude.mallRecommendBanner.resetToStart()
                binding.mallRecommendInclude.mallRecommendBanner.startAutoScroll()
            }
        }

        // Shares the same include root as the banner, so either result arriving makes the
        // recommend block visible.
        optViewModel.getSpus().observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                binding.mallRecommendInclude.root.isVisible = true
                weekendProdAdapter.setList(it)
                weekendProdAdapter.notifyDataSetChanged()
            }
        }

        optViewModel.getSpuCategories().observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                binding.mallSpuCategoryRecycler.isVisible = true
                // Categories whose spuList is null or empty are dropped, and the row stays visible
                // even if the filter leaves nothing.
                spuCategoryAdapter.setList(it.filter { item -> !item.spuList().isNullOrEmpty() })
                spuCategoryAdapter.notifyDataSetChanged()
            } else {
                binding.mallSpuCategoryRecycler.isGone = true
            }
        }

        // finishRefresh runs before the empty check, so the spinner stops even when no tabs come
        // back.
        optViewModel.getTabs().observe(viewLifecycleOwner) { list ->
            binding.mallRefreshLayout.finishRefresh()

            if (!list.isNullOrEmpty()) {
                skuAdapter.setData(list)
                skuAdapter.notifyDataSetChanged()

                val titles = list.map { it.name() }
                TabStyleUtilsKt.setUpMagicIndicator(
                    requireContext(),
                    binding.mallTabLayout,
                    binding.mallViewPager,
                    titles
                ) {
                    // The callback receives the tapped tab index and looks up that tab's id in the
                    // same list.
                    StatisticsHelper.recordAction(
                        "click_tab_skulist",
                        "mallhomepage",
                        list[it].id().toString(),
                    )
                }

                // Keeps the limit between 3 and 10, so 2 tabs give 3, 5 tabs give 5 and 14 tabs
                // give 10.
                binding.mallViewPager.offscreenPageLimit = list.size.coerceAtLeast(3).coerceAtMost(10)
                binding.mallViewPager.currentItem = 0
            }
        }

        categoryViewModel.getAddGoodEvent().observe(viewLifecycleOwner) { spu ->
            spu?.let {
                // A null productSpuId falls back to 0, and the confirm callback adds one to the
                // cart count locally without a fresh fetch.
                SpecsDialogFragment.newInstance(
                    bundleData = spu.productSpuId ?: 0,
                    secChannelCode = "PRODUCT_LIST",
                    isBuyNow = false,
                    callback = {
                        val count = categoryViewModel.getCartCount()
                        count.value = (count.value ?: 0) + 1
                    },
                    selectedSpecCallback = { skuBean ->
                        categoryViewModel.getSpecsBySku()[spu.productId ?: 0] = skuBean
                    },
                    selected = categoryViewModel.getSpecsBySku()[spu.productId]
                ).show(childFragmentManager, "SpecsDialogFragment_" + spu.title)
            }
        }

        categoryViewModel.getCartCount().observe(viewLifecycleOwner) {
            it?.let {
                // For example, 42 shows "42" and 120 shows "99+". Zero or a negative count hides
                // the badge and leaves its old text in place.
                if (it in 1..99) {
                    binding.shoppingCartNum.text = it.toString()
                } else if (it > 99) {
                    binding.shoppingCartNum.text = "99+"
                }
                binding.shoppingCartNum.isGone = it <= 0
            }
        }

        binding.mallRefreshLayout.setOnRefreshListener {
            onRefresh()
        }

        // Starts every section's load once the observers above are in place.
        optViewModel.loadAds()
        optViewModel.loadSpus()
        optViewModel.loadCategories()
        optViewModel.loadTabs()
        categoryViewModel.getShoppingCartCount()
        optViewModel.loadProducts()
    }

    private fun setupBanners() {
        // The sign handler opens the add-teacher dialog and returns true, while the native and H5
        // handlers only record the click and return false.
        binding.mallAdvertiseView.setActionSign { item, sign ->
            AdvertiseAddTeacherWXDialog.showDialog(childFragmentManager, sign)
            StatisticsHelper.recordAction("click_banner", "mallhomepage", item.id.toString())
            true
        }

        binding.mallAdvertiseView.setActionNative { item ->
            StatisticsHelper.recordAction("click_banner", "mallhomepage", item.id.toString())
            false
        }

        binding.mallAdvertiseView.setActionH5 { item ->
            StatisticsHelper.recordAction("click_banner", "mallhomepage", item.id.toString())
            false
        }

        optViewModel.getAds().observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty()) {
                binding.mallAdvertiseLayout.isGone = true
            } else {
                binding.mallAdvertiseLayout.isVisible = true
                // style 2 shows at most 12 ads, style 1 at most 6
                val size = when {
                    // Only the first ad's style sets the cap, so style 2 with 15 ads shows 12 and
                    // any other style shows the whole list.
                    list[0].style == 2 && list.size > 12 -> 12
                    list[0].style == 1 && list.size > 6 -> 6
                    else -> list.size
                }
                // subList gives a view of the first size items and does not copy them.
                binding.mallAdvertiseView.setData(list.subList(0, size))
            }
        }
    }

    private fun onCategoryClick(it: View) {
        // Hides the soft keyboard before opening the category screen.
        AndroidUtils.hideKeyboard(it)
        StatisticsHelper.recordAction("click_btn_mallclassifypage", "mallhomepage")
        startActivity(MallCategoryActivity.createIntent(requireContext()))
    }

    private fun onCartClick(it: View) {
        // A true result ends here, so nothing is recorded and the cart screen does not open.
        if (LoginChecker.checkLoginAndPrompt(requireContext())) {
            return
        }
        StatisticsHelper.recordAction("click_btn_mallcartpage", "mallhomepage")
        startActivity(Intent(requireContext(), ShoppingCartActivity::class.java))
    }

    /**
     * Reloads the option data and the cart count, and finishRefresh is called from the tabs
     * observer.
     */
    private fun onRefresh() {
        optViewModel.refresh()
        categoryViewModel.getShoppingCartCount()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeMallOptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Both events are recorded on every resume, including returns from other screens.
        StatisticsHelper.recordAction("click_easy_to_store", "easy_store_info_click")
        StatisticsHelper.recordAction("mallhomepage_show", "mallhomepage")
    }

    override fun onStart() {
        super.onStart()
        // Requests the cart count each time the fragment starts. On first display this adds to the
        // request already made in initView.
        categoryViewModel.getShoppingCartCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs here because the binding and viewLifecycleOwner both exist by this point.
        initView()
    }

}
