/*
 * Shows the full free-video list that InvestmentHeader passes under the "bundleData" extra. It
 * uses the same adapter type as the header, with a click logger that tags events with this page.
 * When the extra is missing or empty, only the empty view is shown.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.os.Bundle
import android.view.View

import com.zenvetia.appblogic.databinding.ActivityMallMoreDataBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.entity.MallLiCaiVideoBean
import app.common.AppInfoUtils
import app.common.DensityUtils
import app.res.StringResources
import app.resources3.ColorIds

class MallMoreDataActivity : BaseActivity() {

    private lateinit var binding: ActivityMallMoreDataBinding

    /**
     * Same as the header's logger except for the page tag, so video clicks can be told apart by
     * the screen they came from.
     */
    private class MallVideoClickLogger private constructor() : (MallLiCaiVideoBean) -> Unit {

        override fun invoke(video: MallLiCaiVideoBean) {
            onVideoClick(video)
        }

        private fun onVideoClick(data: MallLiCaiVideoBean) {
            StatisticsHelper.recordAction(
                    "click_play_freevedio",
                    "freevideo_listpage",
                    data.id.toString()
            )
        }

        companion object {

            val instance: MallVideoClickLogger by lazy { MallVideoClickLogger() }
        }
    }

    private fun initVideoList() {
        val bundle = intent.extras
        // With no extras, or no list under the key, this is null and the empty branch is taken.
        val list = bundle?.getParcelableArrayList<MallLiCaiVideoBean>("bundleData")
        if (list.isNullOrEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.videoRecyclerView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.videoRecyclerView.visibility = View.VISIBLE
            val adapter = MallMoreDataAdapter(MallVideoClickLogger.instance)
            adapter.setList(list)
            // The divider is added only when there are videos, and once per call.
            binding.videoRecyclerView.addItemDecoration(
                    SimpleItemDecoration.Builder().setColor(
                            AppInfoUtils.getColor(this, ColorIds.color_value_b8bbbf)
                    ).setVertical(true)
                            .setHeight(DensityUtils.dp2px(this, 0.5f).toInt()).build()
            )

            binding.videoRecyclerView.adapter = adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned here before initVideoList reads it further down.
        binding = ActivityMallMoreDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        setToolbarTitle(getString(StringResources.finance_knowledge_text))
        initVideoList()

        StatisticsHelper.recordAction(
                "freevideo_listpage",
                "freevideo_listpage"
        )
    }
}
