/*
 * Hosts a tabbed pager of video categories. onCreate inflates the layout, sets the title and calls
 * initView. initView attaches GXVideoTabAdapter to the pager, links tab titles through
 * TabLayoutMediator and observes videoTabs2 from GXVideoViewModel. Only after that does it ask the
 * view model to load tabs. Each non-null tab list replaces the adapter's tabs and refreshes the
 * whole pager.
 */
package com.zenvetia.dailystudy.gxvideo

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenvetia.appblogic.databinding.ActivityGxvideoListBinding
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.StatisticsHelper

@Route(path = "/app/GXVideoListActivity")
class GXVideoListActivity: BaseActivity() {
    lateinit var binding: ActivityGxvideoListBinding
    val viewModel: GXVideoViewModel by viewModels()
    val tabAdapter by lazy{ GXVideoTabAdapter(this)}

    @SuppressLint("NotifyDataSetChanged")
    private fun initView(){
        binding.viewPager.adapter = tabAdapter
        // Titles are read from the adapter by position. The mediator re-reads them when the
        // adapter reports changes, so the notifyDataSetChanged below also refreshes the labels.
        TabLayoutMediator(binding.tabLayout, binding.viewPager){tab,position->
            tab.text = tabAdapter.getCategoryAt(position)
        }.attach()
        viewModel.videoTabs2.observe(this){ list ->
            list?.let {
                tabAdapter.setTabs(list)
                tabAdapter.notifyDataSetChanged()
                // Setting the limit to the tab count keeps every page retained. For example, with
                // 5 tabs all 5 pages stay alive instead of being recreated on swipe.
                binding.viewPager.offscreenPageLimit = list.size
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Records the selected tab's title as the action argument; a null tab yields the
                // string "null".
                StatisticsHelper.recordActions("qqx17", "video_list_page", arrayOf(tab?.text.toString()))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
        // Starts the load whose result reaches the videoTabs2 observer registered above.
        viewModel.loadVideoTabs()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGxvideoListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitle("精选干货视频")
        initView()
    }
}
