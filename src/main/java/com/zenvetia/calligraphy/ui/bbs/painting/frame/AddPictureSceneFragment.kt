/*
 * Shows scenes in a four-column grid that grows page by page as the user pulls up, and reports the
 * tapped scene to listener. Data comes from a view model shared with the activity. loadData runs
 * once the view exists, each load-more pull calls loadMore, and every page posted to
 * pictureFrameEntity is appended to the adapter. When a page holds the scene id given at creation,
 * that item is selected, scrolled to and reported before the page is appended.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.base.OnItemClickListener2
import com.zenvetia.module.bbs.R
import com.zenvetia.module.bbs.databinding.FragmentAddPictureFrameBinding
import viewbinding.FragmentBindingDelegate

class AddPictureSceneFragment() : BaseFragment(R.layout.fragment_add_picture_frame) {

    /** The scene id travels in the arguments, so a fragment rebuilt after recreation keeps it. */
    constructor(sceneId: Int?) : this() {
        arguments = bundleOf("sceneId" to sceneId)
    }

    /** The screen's, so a rebuilt fragment shares it too. */
    private val viewModel: AddPictureFragmeViewModel by activityViewModels()

    /**
     * Null when no id was passed or the fragment was built with the empty constructor;
     * preselection is then skipped.
     */
    private val sceneId get() = arguments?.get("sceneId") as Int?

    private val viewBindingDelegate = FragmentBindingDelegate(
            FragmentAddPictureFrameBinding::class.java,
            this)

    private val viewBinding by viewBindingDelegate

    private val adapter = PictureFrameAdapter()

    /**
     * Set by the host; taps and preselection report nothing while it is null.
     */
    var listener: SceneSelectListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        viewModel.loadData()
    }

    private fun initView() {
        viewBinding.frameRv.layoutManager = GridLayoutManager(requireContext(), 4)
        viewBinding.frameRv.adapter = adapter
        adapter.setListener(object : OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int) {
                val item = adapter.getItem(position)
                listener?.onSceneSelected(item)
            }

            // Returning true consumes the long press, so it does nothing.
            override fun onItemLongClick(view: View, position: Int): Boolean {
                return true
            }
        })

        viewModel
                .noMoreData
                .observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                    // Only a true value ends paging; false or null leaves load-more active.
                    if (it == true) {
                        viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                })

        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.refreshLayout.setEnableLoadMore(true)
        viewBinding.refreshLayout.setOnLoadMoreListener { onRefreshRequested() }
        viewModel
                .pictureFrameEntity
                .observe(viewLifecycleOwner, androidx.lifecycle.Observer { pagingInfo ->
                    run {

                        // Preselect the scene that was passed in, if it is in the loaded list
                        sceneId?.let {
                            val pos = pagingInfo.list?.indexOfFirst { scene -> it == scene.sceneId }
                                    ?: -1
                            if (pos > -1) {
                                // itemCount is read before the page is appended, so it is this
                                // page's offset. With 20 items shown and the match at index 3 of
                                // the new page, position 23 is selected.
                                adapter.setSelectedPosition(adapter.itemCount + pos)
                                viewBinding.frameRv.scrollToPosition(adapter.itemCount + pos)
                                pagingInfo.list?.get(pos)?.let {
                                    listener?.onSceneSelected(it)
                                }
                            }
                        }

                        // A page with a null list appends nothing but still ends the load-more
                        // spinner.
                        adapter.addList(pagingInfo?.list ?: arrayListOf())
                        adapter.notifyDataSetChanged()
                        viewBinding.refreshLayout.finishLoadMore()
                    }
                })
    }

    private fun onRefreshRequested() {
        viewModel.loadMore()
    }

    companion object {
        fun create(sceneId: Int?) = AddPictureSceneFragment(sceneId)
    }
}
