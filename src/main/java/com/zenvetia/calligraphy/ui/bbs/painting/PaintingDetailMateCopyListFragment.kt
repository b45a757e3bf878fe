/*
 * Lists copies related to a painting in a pull-to-refresh RecyclerView driven by a factory-built
 * view model. The query id travels through the fragment arguments under bundleDataExt: newInstance
 * stores it and onViewCreated hands it to the view model. The refresh layout is bound to the view
 * model before the adapter is created. The base page calls the overrides below to end the refresh
 * and load-more states.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageFragment
import com.zenvetia.module.bbs.databinding.FragmentPaintingDetailMateCopylistBinding

class PaintingDetailMateCopyListFragment:BBSBasePageFragment() {
    private val viewModel: PaintingDetailMateCopyViewModel by viewModels {
        ViewModelFactories.createFragmentViewModelFactory(this)
    }
    /**
     * Created in setupRecyclerView and shares the fragment's view model.
     */
    private var adapter: PaintingDetailMateCopyAdapter?=null
    private lateinit var binding:FragmentPaintingDetailMateCopylistBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=FragmentPaintingDetailMateCopylistBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefreshLayout()
        setupRecyclerView()
        // Runs after the refresh bindings and the adapter are in place. Missing arguments give
        // query id 0.
        viewModel.setQueryId(arguments?.getInt("bundleDataExt")?:0)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = PaintingDetailMateCopyAdapter(
            requireContext(),
            viewModel
        )
        binding.recyclerView.adapter = adapter
    }

    private fun setupRefreshLayout() {
        bindViewModel(viewModel)
        bindRefreshLayout(binding.layoutRefresh, viewModel)
        bindViewModel(viewModel)
        bindRefreshLayout(binding.layoutRefresh, viewModel)
    }

    override fun finishRefresh(delay: Int) {
        binding.layoutRefresh.finishRefresh(delay)
    }

    override fun finishLoadMore(delay: Int) {
        binding.layoutRefresh.finishLoadMore(delay)
    }

    /**
     * Only true changes the layout, marking load-more as finished with no further data; false
     * leaves it untouched.
     */
    override fun setLoadingState(isLoading: Boolean) {
        if (isLoading) binding.layoutRefresh.finishLoadMoreWithNoMoreData()
    }
    companion object{
        /**
         * Storing the id in the arguments bundle lets it survive fragment recreation, which a
         * constructor parameter would not.
         */
        fun newInstance(queryId:Int):PaintingDetailMateCopyListFragment{
            val fragment=PaintingDetailMateCopyListFragment()
            fragment.arguments= Bundle().also {
                it.putInt("bundleDataExt",queryId)
            }
            return fragment
        }
    }
}
