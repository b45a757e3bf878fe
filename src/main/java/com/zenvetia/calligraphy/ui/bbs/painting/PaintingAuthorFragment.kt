/*
 * Shows two vertical lists, the sort options and the author names, each driven by an adapter that
 * shares one PaintingCategoryViewModel. The view model is injected through newInstance, and the
 * lists are set up in onViewCreated once the binding exists.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.module.bbs.databinding.FragmentPaintingAuthorBinding

class PaintingAuthorFragment : BaseFragment() {

    companion object {
        /**
         * This is the only place viewModel is assigned; it is lateinit, so setupRecyclerViews
         * throws if the fragment was built any other way.
         */
        fun newInstance(vm: PaintingCategoryViewModel): PaintingAuthorFragment {
            val frag = PaintingAuthorFragment()
            frag.viewModel = vm
            return frag
        }
    }

    private lateinit var viewModel: PaintingCategoryViewModel
    private lateinit var binding: FragmentPaintingAuthorBinding

    private fun setupRecyclerViews() {
        binding.rvSort.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAuthor.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSort.adapter = PaintingAuthorSortAdapter(requireContext(), viewModel)
        binding.rvAuthor.adapter = PaintingAuthorListAdapter(requireContext(), viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentPaintingAuthorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is initialized and requireContext is available.
        setupRecyclerViews()
    }
}
