/*
 * Shows one category's videos as a two-column grid. newInstance stores the GXVideoTabBean under
 * "bundleData", and tabBean reads it back lazily. initView runs once the view exists, adds grid
 * spacing and hands the bean's list to the adapter. Taps are recorded through the adapter's
 * listener, while login checks and navigation stay inside GXVideoListAdapter.
 */
package com.zenvetia.dailystudy.gxvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zenvetia.appblogic.databinding.GxvideoListFragmentBinding
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.base.GridSpacingItemDecoration
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.gxvideo.bean.GXVideoTabBean

class GXVideoListFragment: BaseFragment() {
    lateinit var binding: GxvideoListFragmentBinding
    private val viewModel: GXVideoListViewModel by viewModels()
    /**
     * Resolved from arguments on first use. A fragment created without newInstance gets null here,
     * and setList then receives a null list.
     */
    private val tabBean by lazy{ arguments?.getParcelable<GXVideoTabBean>("bundleData")}
    val adapter by lazy{
        GXVideoListAdapter().apply {
            // Records the tapped video's title; the adapter handles login and opening the player
            // after this callback.
            setItemClickListener { item ->
                StatisticsHelper.recordActions("qqx18", "video_list_page", arrayOf(item.videoTitle().toString()))
            }
        }
    }

    companion object Factory{
        fun newInstance(item: GXVideoTabBean):GXVideoListFragment{
            val fragment = GXVideoListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("bundleData",item)
                }
            }
            return fragment
        }
    }

    private fun initView(){
        // Two columns, with the 15dp and 20dp values turned into whole pixels through getOneDpPx.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                (15 * DisplayUtils.getOneDpPx()).toInt(),
                false,
                (20 * DisplayUtils.getOneDpPx()).toInt()
            )
        )
        adapter.setList(tabBean?.list)
        binding.recyclerView.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        binding = GxvideoListFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
