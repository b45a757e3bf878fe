/*
 * Shows a mall home screen with a category list beside a goods list, and keeps the selected
 * second-level category and the goods scroll position in step both ways. Choosing a first-level
 * category selects its first second-level category, and that selection's observer scrolls the
 * goods list to the category's first good. When the user scrolls, the first fully visible good is
 * handed to selectCategoryForGood instead. Two AtomicBoolean flags keep these two paths from
 * triggering each other. onViewCreated sets up the adapters and observers before resetData loads
 * the data, and onDestroyView removes the one callback that is not lifecycle-aware.
 */
package com.zenvetia.mall.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.FragmentHomeMallBinding
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.LoginChecker as LoginUtils
import com.zenvetia.mall.MallRepository
import com.zenvetia.mall.cart.ShoppingCartActivity
import com.zenvetia.mall.dialog.SpecsDialogFragment
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeMallFragment : Fragment() {

    companion object

    private lateinit var binding: FragmentHomeMallBinding
    private lateinit var categoryRecyclerAdapter: HomeMallCategoryRecyclerAdapter
    private lateinit var goodsAdapter: HomeMallGoodsAdapter
    /**
     * A plain field, so the view model lives as long as this fragment instance and survives view
     * recreation, but not recreation of the fragment itself.
     */
    private val viewModel = HomeMallViewModel(MallRepository.getDefaultInstance())
    private val pageSource = "storehomepage"
    private val userScrolling = AtomicBoolean(false) //用户手动滚动时，在二级分类选中回调里面不做滚动列表处理
    private val programmaticScroll = AtomicBoolean(false) //编程滚动：调用 scrollToPositionWithOffset() 也会触发 onScrolled() 回调，此时不根据可见位置更新选中分类
    private var firstCategoryCallback: Observable.OnPropertyChangedCallback? = null
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        //当滚动状态改变时调用，参数newState表示滚动状态的变化。 0：RecyclerView完全处于静止状态（没有滚动或拖动）。1：RecyclerView正在被用户手指拖动。2：RecyclerView正在自动滚动（通过例如惯性滚动、或 scrollToPosition() 等程序控制）。
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Any non-idle state sets the flag, including settling after a fling, so the category
            // observer won't jump the list in the middle of a gesture.
            userScrolling.set(newState != RecyclerView.SCROLL_STATE_IDLE)//不等于SCROLL_STATE_IDLE，true
        }

        //当滚动发生时调用，参数dx和dy表示水平和垂直滚动的距离。
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            //只处理用户
            if (programmaticScroll.get()) return
            val layoutManager = binding.recyclerViewGoods.layoutManager as LinearLayoutManager
            // Returns -1 when no item is fully visible, for example when one good is taller than
            // the list, and then the selection stays as it is.
            val firstVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (firstVisiblePos < 0) return
            // The adapter position is used directly as an index into goodsLiveData, so the adapter
            // must show that list in the same order with no extra rows.
            val goods = viewModel.goodsLiveData.value?.get(firstVisiblePos) ?: return
            viewModel.selectCategoryForGood(goods)
        }
    }

    private fun bindObservers() {
        // 2. 一级分类变化 -> 更新二级分类
        firstCategoryCallback = object :
            Observable.OnPropertyChangedCallback() {
            // The cast holds because this callback is registered only on firstCategoryId. For
            // example, id 3 with second categories [A, B] selects A, and the list then scrolls to
            // A's first good.
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                val firstCategory = viewModel.firstCategories.value?.find {
                    it.firstCategoryId == (observable as ObservableInt).get()
                }
                //二级分类不为空时，默认选中第一个
                if (!CollectionUtils.isEmpty(firstCategory?.secondCategory)) {
                    viewModel.selectedSecondCategory.value = firstCategory?.secondCategory!![0]
                }
            }
        }
        viewModel.firstCategoryId.addOnPropertyChangedCallback(firstCategoryCallback!!)

        viewModel.selectedSecondCategory.observe(viewLifecycleOwner) {
            it ?: return@observe
            // 1. 更新选中的二级ID
            viewModel.secondCategoryId.set(it.secondCategoryId ?: 0)
            //2. 用户未手动滚动时，才滚动到目标商品（避免冲突）
            if (userScrolling.get()) {
                return@observe
            }

            // If a category's goods list is empty, get(0) throws, and the catch skips the scroll.
            val topGoods = try {
                viewModel.goodsByCategory[it.secondCategoryId]?.get(0) ?: return@observe
            } catch (e: Exception) {
                return@observe
            }
            // indexOf finds the good by equals in the flat list and gives -1 when it is absent,
            // which skips the scroll.
            val index = viewModel.goodsLiveData.value?.indexOf(topGoods)
            if (index != null && index >= 0) {
                // The flag is set before scrolling because the jump fires onScrolled. Offset 0
                // puts the good at the top edge, and the 300 ms post clears the flag after that
                // callback has run.
                programmaticScroll.set(true)
                (binding.recyclerViewGoods.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(index, 0)

                // 延迟清除标志，避免快速切换时冲突
                binding.recyclerViewGoods.postDelayed({programmaticScroll.set(false)}, 300)
            }
        }

        //三. 处理加购物车事件
        viewModel.addGoodEvent.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Specs remembered earlier for this product are passed back into the dialog. Each
            // confirmed add raises the local cart count by one, with null counting as 0, until
            // onResume fetches the count again.
            val dialog = SpecsDialogFragment.newInstance(
                null,
                it.productSpuId ?: 0,
                "PRODUCT_LIST",
                false,
                viewModel.specsBySku[it.productId],
                callback = { _ ->
                    viewModel.cartCount.value = (viewModel.cartCount.value ?: 0) + 1
                },
                selectedSpecCallback = { specs ->
                    // 记住用户选的规格
                    viewModel.specsBySku[it.productId ?: 0] = specs
                }
            )
            // The tag includes the good's title.
            dialog.show(childFragmentManager, "SpecsDialogFragment_" + (it.title))
        }

        binding.shoppingCart.setOnClickListener(::onCartClick)
        //列表滚动监听，处理header的选中效果
        attachScrollListener()
    }

    /**
     * With the default 0 the listener is attached at once, and any other delay posts the attach
     * onto the goods list.
     */
    private fun attachScrollListener(delay: Long = 0L) {
        if (delay == 0L) {
            binding.recyclerViewGoods.addOnScrollListener(scrollListener)
        } else {
            binding.recyclerViewGoods.postDelayed({
                binding.recyclerViewGoods.addOnScrollListener(scrollListener)
            }, delay)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeMallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The cart count is fetched again on every resume, for example after returning from the
        // cart screen.
        viewModel.getShoppingCartCount()
    }

    override fun onDestroyView() {
        // ObservableInt callbacks are not lifecycle-aware. Without this removal, each view
        // recreation would add another callback to the long-lived view model, and each one would
        // select a category again.
        firstCategoryCallback?.let { viewModel.firstCategoryId.removeOnPropertyChangedCallback(it) }
        firstCategoryCallback = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // 一. 初始化一级分类相关数据
        categoryRecyclerAdapter = HomeMallCategoryRecyclerAdapter(requireContext(), viewModel)
        binding.recyclerViewCategory.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewCategory.adapter = categoryRecyclerAdapter

        //二. 初始化商品列表数据
        goodsAdapter = HomeMallGoodsAdapter(requireContext(), viewModel)
        binding.recyclerViewGoods.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewGoods.adapter = goodsAdapter
        // This runs after both adapters are set, and resetData comes last so that the observers
        // are already registered when the data arrives.
        bindObservers()
        StatisticsHelper.recordAction("mallhomepage_show", pageSource)
        resetData()
    }

    // 可主动刷新
    fun resetData() {
        // Both lists and the per-category map are emptied before reloading, so a refresh starts
        // from nothing. setValue must run on the main thread.
        viewModel.firstCategories.setValue(listOf())
        viewModel.goodsLiveData.setValue(listOf())
        viewModel.goodsByCategory.clear()
        viewModel.getTreeCategoryList()
    }

    private fun onCartClick(view: View) {
        // The cart opens only when checkLogin returns false.
        if (LoginUtils.checkLogin(requireContext())) {
            return
        }
        val main = Intent()
        main.setClass(requireContext(), ShoppingCartActivity::class.java)
        startActivity(main)
        StatisticsHelper.recordAction("click_shoppingcart_home", "storehomepage")
    }

    //外部调用以修改选中的一级分类id
    fun updateFirstCategoryId(category: Int) {
        // 延迟等列表加载完成，最多尝试15次
        lifecycleScope.launch {
            // There is one initial 500 ms wait, then up to 14 more while the goods are empty,
            // because the count goes from 2 to 15. That makes at most 15 × 500 = 7500 ms. If no
            // goods ever arrive, the category is never set, and the coroutine ends with the
            // fragment's lifecycle.
            var loadingTryCount = 1
            delay(500)
            while ((viewModel.goodsLiveData.value == null || viewModel.goodsLiveData.value!!.isEmpty()) && loadingTryCount < 15) {
                loadingTryCount++
                delay(500) // 等待 500ms
            }
            if (viewModel.goodsLiveData.value != null && viewModel.goodsLiveData.value!!.isNotEmpty()) {
                // ObservableInt notifies only when the value changes, so asking for the current id
                // again does not scroll again.
                viewModel.firstCategoryId.set(category)
            }
        }
    }
}
