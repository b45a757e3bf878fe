/*
 * Renders a recommended-video block that stays hidden until a request returns matching videos.
 * Construction inflates the layout, wires both entry buttons to the full video list and starts
 * refreshData. refreshData loads the video tabs in a coroutine, keeps at most four items from the
 * first tab whose category equals the fixed label, and then shows the block. Opening the list
 * requires a logged-in user; otherwise the login prompt runs instead.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.zenvetia.appblogic.databinding.RecommendGxvideoHeaderBinding
import com.zenvetia.calligraphy.base.GridSpacingItemDecoration
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.LoginChecker
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.dailystudy.gxvideo.GXVideoListActivity
import com.zenvetia.dailystudy.gxvideo.GXVideoListAdapter
import com.zenvetia.dailystudy.gxvideo.GXVideoViewModel
import app.userinfo.AppPreferences

import kotlinx.coroutines.launch

import kotlin.math.min

class RecoGXVideoHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var binding: RecommendGxvideoHeaderBinding
    /**
     * Built on first use in initViews; each item tap records the video title as a statistic.
     */
    val adapter: GXVideoListAdapter by lazy {
        GXVideoListAdapter().apply {
            setItemClickListener { StatisticsHelper.recordAction("qqx4", "homepage", it.videoTitle().toString()) }
        }
    }

    init {
        initViews()
    }

    private fun initViews() {
        layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Attached immediately, so binding.root is the inflated content whose visibility
        // refreshData toggles while this frame stays in place.
        binding = RecommendGxvideoHeaderBinding.inflate(
            getLayoutInflate(),
            this,
            true
        )
        binding.topEntry.setOnClickListener {
            onTopClick(it)
        }
        binding.bottomEntry.setOnClickListener {
            onBottomClick(it)
        }
        binding.recyclerView.adapter = adapter
        // Spacing values scale with screen density; at density 3 they become 45 and 60 pixels.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                (DisplayUtils.getDensity() * 15).toInt(),
                false,
                (DisplayUtils.getDensity() * 20).toInt()
            )
        )
        // Hidden until refreshData finds videos, so an empty or failed load never shows a blank
        // block.
        binding.root.visibility = View.GONE
        refreshData()
    }

    private fun onTopClick(view: View) {
        StatisticsHelper.recordAction("qqx2", "homepage")
        openVideoList()
    }

    private fun onBottomClick(view: View) {
        StatisticsHelper.recordAction("qqx3", "homepage")
        openVideoList()
    }

    fun refreshData() {
        CommonUtils.scope.launch {
            val respGxData = GXVideoViewModel.reqVideoTabList()
            if (respGxData.isSuccessDataNotEmpty()) {
                val gxVideos = respGxData.value
                // Only the first matching tab is used. With 7 videos the sublist keeps indices 0
                // to 3; with 2 videos it keeps both.
                val list = gxVideos?.firstOrNull { "推荐" == it.videoCategory }?.list?.let {
                    it.subList(0, min(it.size, 4))
                }
                // A successful response without matching videos leaves visibility unchanged, which
                // right after construction means hidden.
                if (!list.isNullOrEmpty()) {
                    StatisticsHelper.recordAction(
                        "qqx20",
                        "homepage"
                    )
                    binding.root.visibility = View.VISIBLE
                    adapter.setList(list)
                    adapter.notifyDataSetChanged()
                }
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }


    fun openVideoList() {
        // Reads the stored login flag directly; LoginChecker is used only to show the prompt when
        // that flag is false.
        if (AppPreferences.loginStatus.get()) {
            context.startActivity(Intent(context, GXVideoListActivity::class.java))
        } else {
            LoginChecker.checkLoginAndPrompt(context)
        }
    }
}
