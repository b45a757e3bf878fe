/*
 * Shows frames in a four-column grid, loaded page by page through an activity-scoped view model,
 * and reports taps to a callback that the pager adapter sets. Each batch from frameListData is
 * appended to the adapter. If the arguments hold a frameId, a batch that contains it also selects
 * that item, reports it and scrolls to it. The refresh layout handles only load-more;
 * pull-to-refresh is turned off.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.base.OnItemClickListener2
import com.zenvetia.module.bbs.databinding.FragmentAddPictureFrameBinding
import app.resources.LayoutRes
import viewbinding.FragmentBindingDelegate

class AddPictureFrameFragment() : BaseFragment(LayoutRes.fragment_add_picture_frame) {

    /** The frame id travels in the arguments, so a fragment rebuilt after recreation keeps it. */
    constructor(frameId: Int?) : this() {
        arguments = bundleOf("frameId" to frameId)
    }

    /** The screen's, so a rebuilt fragment shares it too. */
    private val vm: AddPictureFragmeViewModel by activityViewModels()

    /**
     * This is null when the fragment was built with the no-argument constructor or given a null
     * id.
     */
    private val frameId get() = arguments?.get("frameId") as Int?

    val mViewBinding: FragmentAddPictureFrameBinding by FragmentBindingDelegate(FragmentAddPictureFrameBinding::class.java, this)

    val pictureAdapter = PictureFrameAdapter()

    /**
     * While this is null, taps and the initial selection are dropped.
     */
    var callback: SceneSelectListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        // This runs on every view creation, including after the view is rebuilt.
        vm.loadFrameList()
    }

    private fun initView() {
        mViewBinding.frameRv.layoutManager = GridLayoutManager(requireContext(), 4)
        mViewBinding.frameRv.adapter = pictureAdapter
        pictureAdapter.setListener(object :OnItemClickListener2 {

            override fun onItemClick(view: View, position: Int) {
                val item = pictureAdapter.getItem(position)
                callback?.select(item)
            }

            // Long presses are consumed and do nothing.
            override fun onItemLongClick(view: View, position: Int): Boolean {
                return true
            }
        })
        vm.noMoreData().observe(viewLifecycleOwner) {
            if (it == true) {
                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        mViewBinding.refreshLayout.setEnableRefresh(false)
        mViewBinding.refreshLayout.setEnableLoadMore(true)
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            vm.loadMoreFrameList()
        }
        vm.frameListData().observe(viewLifecycleOwner) {
            // The position is worked out before addList, so itemCount is still the count before
            // this batch. For example, with 8 items shown and a match at index 3, the position is
            // 8 + 3 = 11. The match is checked on every batch, so any batch that holds the id
            // selects it again.
            if (this.frameId != null) {
                val index = it.list?.indexOfFirst {
                    it.frameId == this.frameId
                } ?: -1
                if (index > -1) {
                    val position = pictureAdapter.itemCount + index
                    pictureAdapter.setSelectedPosition(position)
                    it.list?.get(index)?.let {
                        callback?.select(it)
                    }
                    mViewBinding.frameRv.scrollToPosition(position)
                }
            }
            pictureAdapter.addList(it.list?: arrayListOf())
            // addList only appends, so the grid is redrawn here. The load-more spinner is then
            // closed, including after the first load.
            pictureAdapter.notifyDataSetChanged()
            mViewBinding.refreshLayout.finishLoadMore()
        }
    }

    companion object {

        fun newInstance(frameId: Int?) = AddPictureFrameFragment(frameId)
    }

}
