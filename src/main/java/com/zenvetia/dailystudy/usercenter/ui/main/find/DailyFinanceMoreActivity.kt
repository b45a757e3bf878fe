/*
 * Shows a paged list of finance articles, with a footer that reports loading, failure, no data or
 * the end of the list. onCreate builds the list in initView. observeViewModel then subscribes to
 * the view model's LiveData and starts the first load. bindListeners wires item clicks and
 * scroll-driven paging. Items are only ever appended, and load state appears only in the footer
 * text and the failure toast.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppInfoUtils
import app.common.DensityUtils
import app.common.ToastUtils
import app.res.StringResources
import app.resources3.AppRouter
import app.resources3.ColorIds
import app.resources3.LearnStringRes
import com.zenvetia.appblogic.databinding.ActivityDailyFinanceMoreBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.course.ui.free.lectures.PostListFooterView
import com.zenvetia.dailystudy.usercenter.ui.main.find.adapter.DailyFinanceMoreAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel.DailyFinanceViewModel

class DailyFinanceMoreActivity : BaseActivity() {
  /**
   * Created on first use and scoped to this activity through ViewModelProvider.
   */
  private val viewModel by lazy {
    ViewModelProvider(this).get(DailyFinanceViewModel::class.java)
  }

  private lateinit var binding: ActivityDailyFinanceMoreBinding
  private lateinit var adapter: DailyFinanceMoreAdapter

  /**
   * Added to the adapter as its footer; the observers switch it between a loading state and an end
   * message.
   */
  private lateinit var footerView: PostListFooterView

  companion object {
    fun createIntent(context: Context): Intent {
      return Intent(context, DailyFinanceMoreActivity::class.java)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    binding = ActivityDailyFinanceMoreBinding.inflate(layoutInflater)
    setContentView(binding.root)
    super.onCreate(savedInstanceState)
    setTitleText(getString(StringResources.daily_finance_title))

    // initView must run first, because the observers and listeners use the lateinit adapter and
    // footerView; reading either before it assigns them would throw.
    initView()
    observeViewModel()
    bindListeners()
    StatisticsHelper.recordAction(
      "financial_article_listpage",
      "financial_article_listpage"
    )
  }

  private fun observeViewModel() {
    // Each emission is appended to the items already shown rather than replacing them; a null or
    // empty emission is ignored and leaves the list unchanged.
    viewModel.financeList.observe(this) {
      if (!it.isNullOrEmpty()) {
        adapter.appendList(it)
      }
    }
    viewModel.loadFailed.observe(this) {
      if (it == true) {
        footerView.setEnd(getString(StringResources.al_load_failed))
        ToastUtils.showToast(this, getString(StringResources.al_get_data_failed))
      }
    }

    viewModel.noData.observe(this) {
      if (it == true) {
        footerView.setEnd(getString(StringResources.al_no_data_yet))
      }
    }

    // A false value puts the footer back into its loading state.
    viewModel.noMore.observe(this) {
      if (it == true) {
        footerView.setEnd(getString(LearnStringRes.core_no_more))
      } else {
        footerView.showLoading()
      }
    }

    viewModel.loadData()
  }

  private fun bindListeners() {
    // A click records the article id for statistics, reports the click to the view model, then
    // opens the article's page with its title.
    adapter.setListener {
      StatisticsHelper.recordAction(
        "click_financial_article",
        "financial_article_listpage",
        it.id.toString()
      )
      viewModel.recordArticleClick(it.id)
      AppRouter.openBuiltPage(it.pageUrl, it.pageTitle)
    }
    binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Example: with itemCount 20, paging starts once position 16 is the last visible (16 >
        // 15), but only while dy is positive, meaning a downward scroll; every qualifying scroll
        // event calls loadMore again.
        val lastPos = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // Load the next page when scrolling down near the end of the list
        if (lastPos > (recyclerView.layoutManager as LinearLayoutManager).itemCount - 5) {
          if (dy > 0) {
            viewModel.loadMore()
          }
        }
      }
    })
  }

  private fun initView() {
    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    adapter = DailyFinanceMoreAdapter(this, ArrayList())
    footerView = PostListFooterView(this)
    adapter.addFooter(footerView)
    binding.recyclerView.adapter = adapter
    // The divider is 1dp thick, inset 15dp from the start edge, and not drawn after the last item.
    binding.recyclerView.addItemDecoration(
      SimpleItemDecoration.Builder()
        .setColor(AppInfoUtils.getColor(this, ColorIds.color_value_e8e8e8))
        .setShowLast(false)
        .setSize(DensityUtils.dpToPx(this, 1f).toInt())
        .setPaddingStart(DensityUtils.dpToPx(this, 15f).toInt())
        .build()
    )
  }
}
