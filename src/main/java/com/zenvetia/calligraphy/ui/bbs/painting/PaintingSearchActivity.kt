/*
 * Runs a painting search screen: a two-column staggered result grid, keyword and filter controls,
 * and a category dialog. Callers start it through the companion factories. onCreate copies their
 * extras into the shared PaintingSearchViewModel before calling reloadAll, so the first load
 * already uses that keyword and those filters. PaintingSearchAdapter gets the same view model. The
 * category dialog opens only once the view model's loadStatus reads 1, so several paths wait on
 * that LiveData. Keyboard visibility comes from the layout listener and makes the next touch hide
 * the keyboard.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.resources.LayoutRes
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageActivity
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.SpacesItemDecoration
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.ActivityPaintingSearchBinding

class PaintingSearchActivity : BBSBasePageActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, PaintingSearchActivity::class.java)
            intent.putExtra("bundleDataExt", true)
            return intent
        }

        /**
         * handleIntentExtras reads this flag and clicks the category button for the caller once
         * categories are available, so the dialog opens on its own.
         */
        fun createAutoSearchIntent(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, PaintingSearchActivity::class.java)
            intent.putExtra("bundleDataExt1", true)
            return intent
        }

        /**
         * Each argument is stored only when it is non-null and non-empty, so an empty string
         * counts as omitted. For example, keyword "" with author "A" produces only the author
         * extra.
         */
        fun createIntentWithParams(
            context: Context,
            keyword:String?=null,
            searchKeyword: String?=null,
            content: String?=null,
            time:String?=null,
            author:String?=null
        ): Intent {
            val intent = Intent()
            intent.setClass(context, PaintingSearchActivity::class.java)
            if(!keyword.isNullOrEmpty()){
                intent.putExtra("bundleDataExt2", keyword)
            }
            if(!searchKeyword.isNullOrEmpty()){
                intent.putExtra("bundleDataExt3", searchKeyword)
            }
            if(!content.isNullOrEmpty()){
                intent.putExtra("bundleDataExt4", content)
            }
            if(!time.isNullOrEmpty()){
                intent.putExtra("bundleDataExt5", time)
            }
            if(!author.isNullOrEmpty()){
                intent.putExtra("bundleDataExt6", author)
            }
            return intent
        }
    }

    private lateinit var binding: ActivityPaintingSearchBinding
    private lateinit var adapter: PaintingSearchAdapter
    private val viewModel: PaintingSearchViewModel by viewModels { ViewModelFactories.provideFactory(this) }
    /**
     * Both spacings are dp values turned into pixels. On a screen where one dp is 3 px,
     * verticalSpacing is 21 and horizontalSpacing is 48.
     */
    private val verticalSpacing = (DisplayUtils.getOneDpPx() * 7).toInt()
    private val horizontalSpacing = (DisplayUtils.getOneDpPx() * 16).toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is created before super.onCreate, so it already exists when the base class
        // runs its own setup.
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_painting_search)
        super.onCreate(savedInstanceState)
        setupListeners()
        setupRecyclerView()
        // Extras are applied before reloadAll so that the first request carries them.
        handleIntentExtras()
        binding.viewModel = viewModel
        viewModel.reloadAll()
        StatisticsHelper.recordEvent("pic_search_page_show", "pic_search_page")

        binding.backButton.setOnClickListener {
            finish()
        }
    }

    private fun setupRecyclerView() {
        adapter = PaintingSearchAdapter(this, viewModel)
        binding.recyclerView.apply {
            // With item animations off, rebinds and span changes show at once, with no transition.
            setAnimation(null)
            itemAnimator = null
            adapter = this@PaintingSearchActivity.adapter
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                // GAP_HANDLING_NONE stops the layout manager from moving items on its own to close
                // gaps. The firstPageLoaded observer closes them instead by invalidating span
                // assignments.
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
            addItemDecoration(
                SpacesItemDecoration(
                    horizontalSpacing, verticalSpacing, 0, verticalSpacing
                )
            )
        }
    }

    private fun handleIntentExtras() {
        // If categories are not ready yet, the observer clicks the button each time loadStatus
        // becomes 1, for as long as the activity lives. If they are already ready, a single click
        // runs after 300 ms.
        if (intent?.getBooleanExtra("bundleDataExt1", false) == true) {
            if (viewModel.loadStatus.value != 1) {
                viewModel.loadStatus.observe(this) {
                    if (it == 1) {
                        binding.categoryButton.performClick()
                    }
                }
            } else {
                binding.root.postDelayed({
                    binding.categoryButton.performClick()
                }, 300)
            }
        }

        if (intent?.hasExtra("bundleDataExt2") == true) {
            viewModel.keyword.value = intent.getStringExtra("bundleDataExt2")
        }
        if (intent?.hasExtra("bundleDataExt3") == true) {
            viewModel.searchKeyword = intent.getStringExtra("bundleDataExt3")
        }
        if (intent?.hasExtra("bundleDataExt4") == true) {
            // The value is added only when the filter collection is non-null, so a null collection
            // drops it. A missing string is added as "".
            viewModel.selectedContent.value?.add(intent.getStringExtra("bundleDataExt4") ?: "")
        }
        if (intent?.hasExtra("bundleDataExt5") == true) {
            viewModel.selectedTime.value?.add(intent.getStringExtra("bundleDataExt5") ?: "")
        }
        if (intent?.hasExtra("bundleDataExt6") == true) {
            viewModel.selectedAuthor.value?.add(intent.getStringExtra("bundleDataExt6") ?: "")
        }
    }

    private fun setupListeners() {
        bindViewModel(viewModel)
        bindRefreshLayout(binding.layoutSmart, viewModel)

        binding.searchInputView.setOnClickListener {
            // Passing 0 and 0 to overridePendingTransition removes the animation, so the input
            // screen appears in place over this one.
            startActivity(PaintingSearchInputActivity.createIntent(this, viewModel.keyword.value))
            overridePendingTransition(0, 0)
        }

        binding.clearButton.setOnClickListener {
            // Keyword, text field, category and all three filter collections are reset before
            // refreshPage, so the reload runs without filters.
            viewModel.keyword.value = ""
            binding.searchEdit.setText("")
            viewModel.selectedCategory.value = null
            viewModel.selectedContent.value?.clear()
            viewModel.selectedTime.value?.clear()
            viewModel.selectedAuthor.value?.clear()
            viewModel.refreshPage()
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(window.decorView.windowToken, 0)
            StatisticsHelper.recordEvent("click_search_clear", "pic_search_page")
        }

        binding.categoryButton.setOnClickListener {
            // 1: categories ready, 0: still loading, -1: fetch them again
            when (viewModel.loadStatus.value) {
                // While categories are loading, the dialog is shown once loadStatus changes to 1.
                0 -> {
                    viewModel.loadStatus.observe(this) {
                        if (it == 1) {
                            val categoryDialog = PaintingSearchCategoryDialog()
                            categoryDialog.setViewModel(viewModel)
                            categoryDialog.show(
                                supportFragmentManager,
                                "PaintingSearchCategoryDialog"
                            )
                        }
                    }
                }
                1 -> {
                    val categoryDialog = PaintingSearchCategoryDialog()
                    categoryDialog.setViewModel(viewModel)
                    categoryDialog.show(
                        supportFragmentManager,
                        "PaintingSearchCategoryDialog"
                    )
                }
                -1 -> {
                    // This branch only fetches again and shows no dialog, so the user has to tap
                    // once more. Any other status, such as null, just records the event.
                    viewModel.fetchCategoryList()
                }
            }
            StatisticsHelper.recordEvent("click_search_category", "pic_search_page")
        }

        viewModel.otherSeeList.observe(this) {
            // The adapter's recommendation list is replaced each time the view model publishes a
            // new one.
            adapter.recommendList = it
        }

        viewModel.firstPageLoaded.observe(this) {
            // After the first page loads, the grid scrolls to the top. 200 ms later it recomputes
            // spans, so gaps left while items changed are closed.
            if (it == true) {
                binding.recyclerView.smoothScrollToPosition(0)
                binding.recyclerView.postDelayed({
                    (binding.recyclerView.layoutManager as StaggeredGridLayoutManager).invalidateSpanAssignments()
                }, 200)
            }
        }

        binding.keyboardLayout.setOnkbdStateListener { state ->
            // -3: soft keyboard shown
            keyboardShown = state == -3
            if(keyboardShown){
                StatisticsHelper.recordEvent(
                    "click_search_input",
                    "pic_search_page"
                )
            }
        }
    }

    override fun finishLoadMore(loadingMore: Int) {
        binding.layoutSmart.finishRefresh(loadingMore)
    }

    override fun finishRefresh(refreshing: Int) {
        binding.layoutSmart.finishLoadMore(refreshing)
    }

    /**
     * true marks that no more data exists, which stops load-more. false clears that mark so paging
     * can resume after a refresh.
     */
    override fun setLoadingState(loadFinished: Boolean) {
        if (loadFinished) {
            binding.layoutSmart.finishLoadMoreWithNoMoreData()
        } else {
            binding.layoutSmart.resetNoMoreData()
        }
    }

    /**
     * Only the keyboard listener sets this, and dispatchTouchEvent reads it.
     */
    private var keyboardShown = false

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The keyboard is hidden first, and the event is still passed on, so the touched view
        // receives it as well.
        if (keyboardShown) {
            hideSoftKeyboard()
        }
        return super.dispatchTouchEvent(ev)
    }
}
