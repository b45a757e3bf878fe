/*
 * Builds the header of a finance discovery page from one inflated layout with three sections:
 * finance articles, free videos and recommended courses. Each section is filled from an
 * activity-scoped view model and stays hidden until its LiveData delivers a non-empty list.
 * Property initializers and init blocks run in source order, so the binding and adapters must
 * exist before the observers and listeners that use them are set up. The video section keeps the
 * last non-empty money class so that the banner and the more button can open MallMoreDataActivity
 * with the full list.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvetia.appblogic.databinding.HeaderInvestmentBinding
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.SortTabDataObject
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.dailystudy.usercenter.entity.MallLiCaiVideoBean
import com.zenvetia.dailystudy.usercenter.entity.MallMoneyClassBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.adapter.DailyFinanceAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.adapter.RecommendCourseAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel.DailyFinanceViewModel
import com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel.InvestmentViewModel
import com.zenvetia.dailystudy.usercenter.ui.main.fund.FundHomeActivity
import app.common.AppInfoUtils
import app.common.DensityUtils
import app.common.UserUtils
import app.resources3.AppRouter
import app.resources3.ColorIds

@SuppressLint("ViewConstructor")
class InvestmentHeader(
        context: Context,
        private val sortTabData: SortTabDataObject
) : FrameLayout(context) {

    /**
     * The context is cast to AppCompatActivity on first access, so this header must be built with
     * an activity context. The view model is then shared with anything else that asks the same
     * activity for it.
     */
    private val viewModel: InvestmentViewModel by lazy {
        ViewModelProvider(context as AppCompatActivity).get(
                InvestmentViewModel::class.java
        )
    }
    private val financeViewModel: DailyFinanceViewModel by lazy {
        ViewModelProvider(context as AppCompatActivity).get(
                DailyFinanceViewModel::class.java
        )
    }
    private val courseViewModel: RecommendCourseViewModel by lazy {
        ViewModelProvider(context as AppCompatActivity).get(
                RecommendCourseViewModel::class.java
        )
    }

    init {
        // Full width and wrap content, so the header grows to fit whichever sections become
        // visible.
        this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Inflated without attaching, and then added once in the init block below. This initializer
     * runs before that block because it appears earlier in the source.
     */
    private val binding = HeaderInvestmentBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Set only when a money class with a non-empty list arrives. While it is null, openMoreData
     * does nothing after the login check.
     */
    private var selectedMoneyClass: MallMoneyClassBean? = null

    /**
     * The adapters are lateinit fields declared later with no initializer, so the setup calls
     * below can assign them here. Giving any of them an initializer would overwrite the assigned
     * value after this block runs.
     */
    init {
        addView(binding.root)
        setupFinanceList()
        setupMoneyList()
        setupCourseList()
        observeViewModels()
        setupListeners()
        getData()
        setupFundEntry()

        StatisticsHelper.recordAction(
                "financialpage",
                "discovery_financialpage"
        )
    }

    private lateinit var financeAdapter: DailyFinanceAdapter

    private fun setupFinanceList() {
        binding.financeRecyclerView.layoutManager = LinearLayoutManager(context)
        // Starts with an empty list. The financeList observer swaps in real items and reveals the
        // section.
        financeAdapter = DailyFinanceAdapter(context, emptyList())
        binding.financeRecyclerView.adapter = financeAdapter
    }

    private fun setupFundEntry() {
        binding.fundLayout.setOnClickListener {
            FundHomeActivity.start(context)
            StatisticsHelper.recordAction(
                    "click_view_fund_temperatur",
                    "discovery_financialpagev"
            )
        }
    }

    /**
     * Function object that the adapter invokes for each video click. It logs the video id with the
     * discovery page tag, and one lazy instance is reused.
     */
    private class VideoClickLogger private constructor() : (MallLiCaiVideoBean) -> Unit {

        override fun invoke(video: MallLiCaiVideoBean) {
            onVideoClick(video)
        }

        private fun onVideoClick(data: MallLiCaiVideoBean) {
            StatisticsHelper.recordAction(
                    "click_play_freevedio",
                    "discovery_financialpage",
                    data.id.toString()
            )
        }

        companion object {

            val instance: VideoClickLogger by lazy { VideoClickLogger() }
        }
    }

    private fun setupMoneyList() {
        moneyAdapter = MallMoreDataAdapter(VideoClickLogger.instance)
        binding.moneyRecyclerView.adapter = moneyAdapter
        // Adds a 0.5dp vertical divider between video rows.
        binding.moneyRecyclerView.addItemDecoration(
                SimpleItemDecoration.Builder().setColor(
                        AppInfoUtils.getColor(context, ColorIds.color_value_b8bbbf)
                ).setVertical(true)
                        .setHeight(DensityUtils.dp2px(context, 0.5f).toInt()).build()
        )

    }

    private fun openMoreData() {
        // The login check comes first, so a logged-out user is sent to login even if no video data
        // has arrived yet.
        if (!UserUtils.isLogin(context)) {
            AppRouter.toLogin(context)
            return
        }
        val money = selectedMoneyClass ?: return
        val intent = Intent(context, MallMoreDataActivity::class.java)
        val bundle = Bundle()
        // The list is copied into an ArrayList because putParcelableArrayList needs one. If the
        // list is null, null is stored and the activity shows its empty view.
        bundle.putParcelableArrayList(
                "bundleData",
                money.list?.let { ArrayList(it) })
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    private lateinit var moneyAdapter: MallMoreDataAdapter

    private lateinit var recommendCourseAdapter: RecommendCourseAdapter

    private fun setupCourseList() {
        binding.recommendRecyclerView.layoutManager = LinearLayoutManager(context)
        recommendCourseAdapter = RecommendCourseAdapter(context)
        binding.recommendRecyclerView.adapter = recommendCourseAdapter
    }

    private fun observeViewModels() {
        // A null or empty emission leaves the section untouched, so whatever was shown before
        // stays visible.
        financeViewModel.financeList.observe(context as AppCompatActivity) { list ->
            if (!list.isNullOrEmpty()) {
                binding.financeLayout.visibility = View.VISIBLE
                financeAdapter.list = list
            }
        }

        viewModel.moneyClassBean.observe(context as AppCompatActivity) {
            val list = it.list
            if (!list.isNullOrEmpty()) {
                selectedMoneyClass = it
                binding.moneyLayout.visibility = View.VISIBLE
                binding.moneyAd.setImageURI(it.headPicture ?: "")
                // The header shows at most three videos
                val data = if (list.size > 3) {
                    list.subList(0, 3)
                } else {
                    list
                }
                moneyAdapter.setList(data)

                // This listener is set again on every non-empty emission, and each call replaces
                // the previous one.
                binding.ivKnowledgeMore.setOnClickListener { openMoreData() }
            }
        }

        courseViewModel.recommendCourse.observe(context as AppCompatActivity) {
            if (!it.isNullOrEmpty()) {
                binding.tvRecommendCourseTitle.visibility = View.VISIBLE
                binding.recommendRecyclerView.visibility = View.VISIBLE
                recommendCourseAdapter.setCourseList(it)
            }
        }
    }

    private fun setupListeners() {
        // An article click logs the article id, reports the click to the view model, and then
        // opens the article's page URL with its title.
        financeAdapter.setListener {
            StatisticsHelper.recordAction(
                    "click_financial_article",
                    "discovery_financialpage",
                    it.id.toString()
            )
            financeViewModel.recordArticleClick(it.id)
            AppRouter.openBuiltPage(it.pageUrl, it.pageTitle)
        }
        binding.ivMore.setOnClickListener {
            context.startActivity(DailyFinanceMoreActivity.createIntent(context))
        }
        // The banner logs its own event and then follows the same login-gated path as the more
        // button.
        binding.moneyAd.setOnClickListener {
            StatisticsHelper.recordAction(
                    "click_freevideo_banner",
                    "discovery_financialpage"
            )
            openMoreData()
        }
    }

    fun getData() {}
}
