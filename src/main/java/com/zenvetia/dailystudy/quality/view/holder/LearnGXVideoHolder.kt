/*
 * Shows a tabbed video grid in a RecyclerView row. create adds grid spacing and a tab listener.
 * bindTabs attaches the holder's adapter and rebuilds one tab per category, keeping each
 * category's list in the tab tag. Selecting a tab records a statistic and loads that list into the
 * adapter.
 */
package com.zenvetia.dailystudy.quality.view.holder

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zenvetia.appblogic.databinding.LearnGxvideoViewBinding
import com.zenvetia.calligraphy.base.GridSpacingItemDecoration
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.calligraphy.utils.ScreenUtils2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.gxvideo.GXVideoListAdapter
import com.zenvetia.dailystudy.gxvideo.bean.GXVideoTabBean

class LearnGXVideoHolder(private val binding: LearnGxvideoViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * One adapter per holder, reused on every bind; clicking an item records a statistic with the
     * item's title.
     */
    private val adapter = GXVideoListAdapter().apply {
        setItemClickListener {
            StatisticsHelper.recordActions(
                "qqx16",
                "study_page",
                arrayOf(it.videoTitle().toString())
            )
        }
    }

    companion object {

        fun create(parent: ViewGroup, fragment: Fragment? = null): LearnGXVideoHolder {
            val binding = LearnGxvideoViewBinding.inflate(
                LayoutInflaterUtils.getLayoutInflater(parent),
                parent,
                false
            ).apply {
                // Spacing is scaled from dp: with oneDpPx at 2.75, 15 becomes 41 and 20 becomes 55
                // after toInt truncation.
                videoList.addItemDecoration(
                    GridSpacingItemDecoration(
                        2,
                        (ScreenUtils2.oneDpPx * 15).toInt(),
                        false,
                        (ScreenUtils2.oneDpPx * 20).toInt()
                    )
                )
                videoTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    // Any List passes the unchecked cast. Until bindTabs sets the adapter, the
                    // adapter cast fails and a selection only records the statistic.
                    @Suppress("UNCHECKED_CAST")
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        StatisticsHelper.recordActions(
                            "qqx15",
                            "study_page",
                            arrayOf(tab?.text.toString())
                        )
                        // tag 中保存该分类的视频列表
                        (tab?.tag as? List<Nothing>)?.let {
                            (videoList.adapter as? GXVideoListAdapter)?.apply {
                                setList(it)
                                notifyDataSetChanged()
                            }
                        }
                    }

                    // Reselecting or leaving a tab does nothing, so tapping the current tab
                    // neither reloads nor records.
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }
                })
            }
            return LearnGXVideoHolder(binding)
        }
    }

    fun bindTabs(dataList: List<GXVideoTabBean>) {
        // Set before tabs are added, so the listener finds this adapter when a tab is selected.
        binding.videoList.adapter = adapter
        // 布局初始化（先删除所有旧的标签）
        binding.videoTabs.removeAllTabs()

        // With an empty list no tab is added, and the grid keeps whatever list it showed before.
        dataList.forEach {
            val tab = binding.videoTabs.newTab()
            tab.text = it.videoCategory
            tab.tag = it.list
            binding.videoTabs.addTab(tab)
        }
        binding.videoTabs.selectTab(binding.videoTabs.getTabAt(0))
    }
}
