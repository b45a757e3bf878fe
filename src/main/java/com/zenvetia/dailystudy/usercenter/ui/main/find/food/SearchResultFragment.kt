/*
 * Shows paged search results for foods or sports in a list with pull-to-refresh and load-more. A
 * keyword posted to the FoodSearchViewModel starts a request at page 1, and refresh or load-more
 * repeat the stored keyword with the page reset or advanced. Results come back through observed
 * LiveData: page 1 replaces the adapter data, later pages append, an empty page marks no more
 * data, and an empty page 1 shows the no-data layout instead of the list. Tapping an item either
 * returns it to the calling activity, publishes it to the shared view model, or opens the detail
 * screen.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.appblogic.databinding.FragmentSearchResultBinding
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.DensityUtils2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseFragment
import com.zenvetia.dailystudy.usercenter.order.FoodSearchViewModel
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.ValueEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter.FoodSearchResultAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.FoodListBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.SportBean
import viewbinding.FragmentBindingDelegate

class SearchResultFragment : BaseFragment() {

    val binding: FragmentSearchResultBinding by FragmentBindingDelegate(
        FragmentSearchResultBinding::class.java,
        this
    )

    //与宿主 Activity 共享 ViewModel
    val viewModel: FoodSearchViewModel by viewModels(ownerProducer = {
        object : ViewModelStoreOwner {
            /**
             * The getter calls requireActivity on each access, so the view model can only be
             * resolved while the fragment is attached.
             */
            override val viewModelStore get() = requireActivity().viewModelStore
        }
    })

    val adapter by lazy {
        // The second argument is the "foodCompare" extra from the host activity's intent, false
        // when absent; being lazy, it is first built in initView.
        FoodSearchResultAdapter(
            requireContext(),
            requireActivity().intent.getBooleanExtra("foodCompare", false)
        )
    }

    /**
     * Page index starting at 1; each request asks for 10 items, so page 3 covers items 21 to 30.
     */
    private var currentPage = 1

    private var keyword = ""

    /**
     * When true, loadPage calls the sports endpoint instead of the food one.
     */
    val isChoiceSport: Boolean by lazy {
        arguments?.getBoolean("choiceSport") ?: false
    }

    /**
     * getInt falls back to 0 when the key is missing, so this is null only when there are no
     * arguments at all.
     */
    val memberId: Int? by lazy {
        arguments?.getInt("memberId", 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()

    }

    private fun initView() {
        currentPage = 1
        binding.smartRefresh.setEnableAutoLoadMore(false)
        binding.smartRefresh.setOnLoadMoreListener {
            onLoadMore()
        }
        binding.smartRefresh.setOnRefreshListener {
            onRefresh()
        }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.layoutManager = layoutManager
        binding.rvList.adapter = adapter
        adapter.setOnItemClickListener { _, position ->
            onItemClick(position)
        }
        //设置分割线
        binding.rvList.addItemDecoration(
            SimpleItemDecoration.Builder()
                .setHeight(DensityUtils2.dp(1).toInt())
                .setColor(Color.parseColor("#F5F5F5"))
                .setPaddingStart(DensityUtils2.dp(15).toInt())
                .setPaddingEnd(DensityUtils2.dp(15).toInt())
                .build()
        )
        // A new keyword always restarts at page 1 and is stored so that refresh and load-more can
        // reuse it.
        viewModel.keywordLiveData.observe(viewLifecycleOwner) {
            currentPage = 1
            keyword = it
            loadPage(it)
        }

        viewModel.sportLiveData.observe(viewLifecycleOwner) {
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
            // Sport items are mapped into FoodListEntity, with caloryValue converted to a Double,
            // so the same adapter can show both kinds of result.
            val foodArray = it?.list
            if (!foodArray.isNullOrEmpty()) {
                val list: List<FoodListEntity> = foodArray.map {
                    FoodListEntity().apply {
                        this.id = it.id
                        this.name = it.name
                        this.thumbImageUrl = it.thumbImageUrl
                        this.valueList = ValueEntity().apply {
                            this.calory = it.caloryValue?.toDouble()
                        }
                    }
                }
                binding.smartRefresh.resetNoMoreData()
                // Rows are appended only past page 1 when the adapter already holds data. For
                // example, page 2 with 10 existing rows gives 20, while page 1 replaces
                // everything.
                if (adapter.getData().isNotEmpty() && currentPage != 1) {
                    adapter.addData(list)
                } else {
                    adapter.setData(list)
                }
            } else {
                // This stops load-more until a later non-empty page calls resetNoMoreData.
                binding.smartRefresh.setNoMoreData(true)
            }

            // Only an empty first page hides the list, so an empty later page keeps the rows
            // already shown.
            if (it.list.isNullOrEmpty() && currentPage == 1) {
                binding.noDataLayout.visibility = View.VISIBLE
                binding.smartRefresh.visibility = View.GONE
            } else {
                binding.noDataLayout.visibility = View.GONE
                binding.smartRefresh.visibility = View.VISIBLE
            }
        }

        viewModel.foodListLiveData.observe(viewLifecycleOwner) {
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()

            val foodArray = it.list
            if (!foodArray.isNullOrEmpty()) {
                binding.smartRefresh.resetNoMoreData()
                if (adapter.getData().isNotEmpty() && currentPage != 1) {
                    adapter.addData(it.list)
                } else {
                    adapter.setData(it.list)
                }
            }


            if (foodArray.isNullOrEmpty() && currentPage == 1) {
                binding.noDataLayout.visibility = View.VISIBLE
                binding.smartRefresh.visibility = View.GONE
            } else {
                binding.noDataLayout.visibility = View.GONE
                binding.smartRefresh.visibility = View.VISIBLE
            }

            if (foodArray.isNullOrEmpty()) {
                binding.smartRefresh.setNoMoreData(true)
            }
        }
        // Replaces the whole list regardless of currentPage, outside the paging flow.
        viewModel.foodEntitiesLiveData.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
    }

    private fun onLoadMore() {
        // The page is advanced before the request, so the observers see currentPage above 1 and
        // append.
        currentPage++
        loadPage(keyword)
    }

    private fun onRefresh() {
        currentPage = 1
        loadPage(keyword)
    }

    private fun onItemClick(position: Int) {
        // In compare mode the chosen item is put on the host intent as "food_choice" and returned
        // with RESULT_OK. The cast requires the item to implement Parcelable.
        val isFoodCompare = requireActivity().intent.getBooleanExtra("foodCompare", false)
        if (isFoodCompare) {
            requireActivity().setResult(
                Activity.RESULT_OK,
                requireActivity().intent.putExtra(
                    "food_choice",
                    adapter.getData()[position] as Parcelable
                )
            )
            StatisticsHelper.recordEvent("click_addcontrast_btn", "food_searchpage")
            requireActivity().finish()
            return
        }

        // With "choiceFood" set, the item goes into the shared view model for the host to observe.
        // Otherwise the detail screen opens, using id 0 and an empty name when the item is null.
        if (arguments?.getBoolean("choiceFood") == true) {
            viewModel.foodEntityLiveData.value = adapter.getData()[position]
        } else {
            startActivity(
                FoodDetailActivity.createIntent(
                    requireActivity(),
                    adapter.getData()[position]?.id ?: 0,
                    adapter.getData()[position]?.name ?: ""
                )
            )
        }
    }

    private fun loadPage(keyword: String) {
        // Every request carries the keyword as "name" and a page size of 10. The page key differs
        // by mode: "pageNum" for sports and "page" for foods.
        val params = JsonObject().apply {
            addProperty("name", keyword)
            addProperty("pageSize", 10)
        }
        if (isChoiceSport) {
            params.addProperty("pageNum", currentPage)
            // memberId is added as-is and may be null if there were no arguments.
            params.addProperty("memberId", memberId)
            params.addProperty("userId", UserManager.getInstance().getUserId())
            // Switched on for every sports request and never switched off in this fragment.
            adapter.setShowUnit(true)
            viewModel.loadSportsList(params)
        } else {
            params.addProperty("page", currentPage)
            viewModel.loadFoodList(params)
        }
    }
}
