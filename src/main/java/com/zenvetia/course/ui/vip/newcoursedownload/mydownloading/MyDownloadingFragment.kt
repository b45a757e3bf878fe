/*
 * Shows one tab's list of in-progress downloads in a RecyclerView, backed by a view model shared
 * across the host activity. The page index comes from the arguments and decides which of the five
 * tab LiveData streams is rendered. Item clicks from the adapter go straight back to the view
 * model. Each time the shared refresh event is true, this page asks the view model to load data
 * for its own index.
 */
package com.zenvetia.course.ui.vip.newcoursedownload.mydownloading

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.course.res.LayoutIds
import com.zenvetia.core.greendao.dao.DownloadCoursewareEntity
import com.zenvetia.core.greendao.dao.VodDownLoadMyEntity
import com.zenvetia.core.greendao.entity.DownloadingVideoAndPdfEntity
import com.zenvetia.course.databinding.LayoutMyDownlingBinding
import viewbinding.FragmentBindingDelegate

class MyDownloadingFragment : Fragment(LayoutIds.layout_my_downling),
    MyDownloadingItemAdapter.DownloadItemListener, MyDownloadingItemAdapter.CommodityCardHelper {

    private val binding by FragmentBindingDelegate(LayoutMyDownlingBinding::class.java, this)
    private val adapter = MyDownloadingItemAdapter()

    private lateinit var viewModel: MyDownloadingViewModel
    /**
     * Tab index from the "position" argument, 0 to 4 to match the five observed lists; it stays 0
     * when no arguments are set.
     */
    private var position = 0

    private fun initRecyclerView() {
        binding.rvDownloadingCourse.layoutManager = LinearLayoutManager(context)
        // The fragment serves as both listener types the adapter expects.
        adapter.setListeners(this, this)
        binding.rvDownloadingCourse.adapter = adapter
    }

    private fun initViewModel() {
        // Scoped to the activity, so every page of this screen shares the same instance and sees
        // the same refresh event and tab lists.
        viewModel = ViewModelProvider(requireActivity()).get(MyDownloadingViewModel::class.java)
    }

    // Every tab list is observed; only the one matching this page's position is shown.
    private fun observeData() {
        viewModel.firstTabList.observe(viewLifecycleOwner) { list ->
            if (position == 0) {
                createList(list)
            }
        }
        viewModel.secondTabList.observe(viewLifecycleOwner) { list ->
            if (position == 1) {
                createList(list)
            }
        }
        viewModel.thirdTabList.observe(viewLifecycleOwner) { list ->
            if (position == 2) {
                createList(list)
            }
        }
        viewModel.fourthTabList.observe(viewLifecycleOwner) { list ->
            if (position == 3) {
                createList(list)
            }
        }
        viewModel.fifthTabList.observe(viewLifecycleOwner) { list ->
            if (position == 4) {
                createList(list)
            }
        }
    }

    private fun initArguments() {
        arguments?.let {
            position = it.getInt("position")
        }
    }

    private fun createList(list: ArrayList<DownloadingVideoAndPdfEntity>?) {
        // A null or empty list clears the adapter and reveals the empty view.
        if (list != null && list.size != 0) {
            binding.rlDownloadEmptyViewIng.visibility = View.GONE
            adapter.setData(list)

        } else {
            adapter.setData(ArrayList())
            binding.rlDownloadEmptyViewIng.visibility = View.VISIBLE
        }
    }

    private fun initData() {
        viewModel.refreshEvent.observe(viewLifecycleOwner) { it ->
            if (it){
                viewModel.loadTabData(position)
            }
        }
    }

    private fun initView() {
        initRecyclerView()
        observeData()
    }

    private fun onViewReady() {}

    override fun onVodItemClicked(entity: VodDownLoadMyEntity) {
        viewModel.handleVodItem(entity)
    }

    override fun onPdfItemClicked(entity: DownloadCoursewareEntity) {
        viewModel.handlePdfItem(entity)
    }

    /**
     * Arguments are read first so position is set before the observers and refresh handler check
     * it. The view model must exist before observeData and initData subscribe to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initViewModel()
        initView()
        onViewReady()
        initData()
    }
}
