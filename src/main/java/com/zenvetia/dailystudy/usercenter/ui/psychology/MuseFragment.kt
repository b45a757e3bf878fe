/*
 * Shows albums in a two-column grid. onCreateView attaches the adapter, and onViewCreated wires
 * the tap, observes the view model's page and asks for page 1. The skuId comes in through
 * newInstance's argument and is only passed on to MuseDetailActivity.
 */
package com.zenvetia.dailystudy.usercenter.ui.psychology

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvetia.appblogic.databinding.MuseFragmentBinding
import com.zenvetia.calligraphy.base.OnItemClickListener2

/** The meditation albums (kind "muse"); a tap opens the album's chapters for the tab's skuId. */
class MuseFragment : Fragment() {
    private val viewModel by lazy { ViewModelProvider(this)[VoiceMuseViewModel::class.java] }
    /**
     * Made with the fragment, so it outlives a recreated view.
     */
    private val adapter = VoiceAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MuseFragmentBinding.inflate(inflater, container, false).apply {
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            recyclerView.adapter = adapter
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.setListener(object : OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int) {
                // Without the argument, the skuId is 0.
                MuseDetailActivity.start(requireContext(), adapter.getItem(position), arguments?.getInt("skuId") ?: 0)
            }

            // Returning true consumes a long press with no action.
            override fun onItemLongClick(view: View, position: Int) = true
        })
        viewModel.voiceEntity().observe(viewLifecycleOwner) {
            adapter.setList(it?.list)
            // The whole grid is redrawn after each new list.
            adapter.notifyDataSetChanged()
        }
        // Runs each time the view is created, reloading from page 1.
        viewModel.refresh("muse")
    }

    companion object {
        fun newInstance(skuId: Int) = MuseFragment().apply { arguments = Bundle().apply { putInt("skuId", skuId) } }
    }
}
