/*
 * Holds a video list adapter and a tab bar and starts hidden; selecting a tab puts the VideoInfo
 * entries from that tab's tag into the adapter and refreshes it.
 */
package com.zenvetia.dailystudy.quality.view

import app.data.model.VideoInfo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import com.zenvetia.appblogic.databinding.LearnGxvideoViewBinding
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.dailystudy.gxvideo.GXVideoListAdapter

class LearnGXVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    var adapter = GXVideoListAdapter()

    val binding: LearnGxvideoViewBinding =
        LearnGxvideoViewBinding.inflate(context.getLayoutInflate(), this, true)


    init {
        // Hidden at construction; nothing in this class makes it visible again.
        binding.root.visibility = View.GONE
        binding.videoTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.tag as? List<*>)?.let {
                    adapter?.let { a ->
                        a?.setList(it.filterIsInstance<VideoInfo>())
                        a?.notifyDataSetChanged()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }


    fun getTabSize() = binding.videoTabs.tabCount

}
