package com.zenvetia.calligraphy.ui.bbs.painting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.module.bbs.databinding.FragmentPaintingCategoryBinding

/**
 * The main screen's painting category tab (CourseType.CATEGORY): the paintings' categories by
 * content and by time, each opening the painting search on it, and the author tab (the author groups
 * and their authors). Both tabs read one PaintingCategoryViewModel, loaded from the sort list.
 */
class MainPaintingCategoryFragment : BaseFragment() {

    private lateinit var binding: FragmentPaintingCategoryBinding
    private val viewModel: PaintingCategoryViewModel by viewModels { ViewModelFactories.createFactory(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaintingCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = PaintingCategoryAdapter(requireActivity(), viewModel)
        val layoutManager = GridLayoutManager(requireContext(), 3)
        // Group titles take the whole row, categories a third of it.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) =
                if (adapter.getItemViewType(position) == PaintingCategoryAdapter.VIEW_TYPE_GROUP_TITLE) 3 else 1
        }
        binding.rvCategory.layoutManager = layoutManager
        binding.rvCategory.adapter = adapter
        if (childFragmentManager.findFragmentById(binding.layoutAuthor.id) == null) {
            childFragmentManager.beginTransaction()
                .add(binding.layoutAuthor.id, PaintingAuthorFragment.newInstance(viewModel))
                .commitNow()
        }
        binding.tvTabCategory.setOnClickListener { showTab(false) }
        binding.tvTabAuthor.setOnClickListener { showTab(true) }
        showTab(false)
        viewModel.refreshSortList()
    }

    private fun showTab(author: Boolean) {
        binding.tvTabCategory.isSelected = !author
        binding.tvTabAuthor.isSelected = author
        binding.rvCategory.visibility = if (author) View.GONE else View.VISIBLE
        binding.layoutAuthor.visibility = if (author) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance() = MainPaintingCategoryFragment()
    }
}
