/*
 * Shows one public-class series, taken from the fragment arguments, as an expandable list of
 * courses and their lessons. When the arguments hold a series, onViewCreated builds the adapter
 * and listeners, asks PublicClassViewModel for the course list and observes its LiveData, and each
 * emission goes through updateList into the adapter. Tapping a lesson either opens the course
 * detail route or stores a last-study key and opens the video player. That second path sets
 * isRefresh, so onResume redraws the list on return. Pull-to-refresh collapses any open groups and
 * repeats the same request.
 */
package com.zenvetia.dailystudy.learn.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.lifecycle.ViewModelProvider
import app.res.LayoutIds
import app.resources3.AppRouter
import app.userinfo.CacheStore as LocalSettings
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.appblogic.databinding.PublicClassLabelFragmentBinding
import com.zenvetia.calligraphy.customtab.PublicClassSkuBean
import com.zenvetia.core.ui.base.BaseFragment
import com.zenvetia.dailystudy.learn.adapter.PublicClassExpandableAdapter
import com.zenvetia.dailystudy.learn.entity.PublicClassBean
import com.zenvetia.dailystudy.learn.vm.PublicClassViewModel
import viewbinding.FragmentBindingDelegate

class PublicClassLabelFragment : BaseFragment(LayoutIds.public_class_label_fragment) {

    companion object {
        /***
         * 创建一个与当前页面的Fragment实力
         *
         * @param item 系列课对象数据
         */
        fun newInstance(item: PublicClassSkuBean): PublicClassLabelFragment {
            // Stores the series under "bundleData", the same key that skuBean reads back lazily.
            val fragment = PublicClassLabelFragment()
            val args = Bundle()
            args.putParcelable("bundleData", item)
            fragment.arguments = args
            return fragment
        }

    }

    // 初始化ViewBinding 对象
    private val mViewBinding: PublicClassLabelFragmentBinding by FragmentBindingDelegate(PublicClassLabelFragmentBinding::class.java, this)

    // 返回viewModel
    val viewModel by lazy { ViewModelProvider(this).get(PublicClassViewModel::class.java) }

    // 专辑列表适配器
    private var adapter: PublicClassExpandableAdapter?= null

    /**
     * Only the lesson-click video branch sets this, and onResume clears it, so coming back from
     * the course detail page does not trigger a redraw.
     */
    var isRefresh = false

    // 获取参数中的公开课系列数据
    val skuBean by lazy { arguments?.getParcelable<PublicClassSkuBean>("bundleData") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mViewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // 刷新数据，不用重新加载专辑底的数据了
        if (isRefresh){
            adapter?.notifyDataSetChanged()
            isRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a series nothing is wired up: no adapter, no request and no observer, so the
        // list stays blank.
        if (skuBean != null){
            initView()
            initData()
            observeData()
        }
    }

    /**
     * 观察数据
     */
    private fun observeData(){
        // Bound to viewLifecycleOwner, so the observer is removed with the view and added again
        // when the view is recreated.
        viewModel.publicClassList.observe(viewLifecycleOwner){ updateList(it) }
    }

    /**
     * 加载专辑数据
     */
    private fun initData(){
        // The result arrives later through publicClassList, not as a return value. skuBean is
        // non-null here because onViewCreated checks it before calling this.
        viewModel.requestPublicClassList(skuBean?.skuId)
    }


    /**
     * 初始化控件
     */
    private fun initView(){
        // The adapter gets skuId 0 when the series has none.
        adapter = PublicClassExpandableAdapter(requireContext(), skuBean?.skuId ?: 0)
        mViewBinding.expandListView.setAdapter(adapter)
        mViewBinding.expandListView.setOnGroupClickListener(GroupClickListener())
        mViewBinding.expandListView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val data = viewModel.publicClassList.value?.get(groupPosition)
            // courseStatus 0 sends the user to the course detail page, with the course id as text
            // and courseType 5. Any other status plays the tapped lesson instead.
            if (data!=null && data.courseStatus == 0){
                ARouter.getInstance()
                    .build("/dailylogic/PublicCourseDetailActivity")
                    .withString("courseId", data.courseId.toString())
                    .withInt("courseType", 5)
                    .navigation(requireContext())
            }else{
                // A null row makes the tap do nothing while still reporting it as handled. The
                // stored key joins skuId, courseId and liveId with no separator, so 12, 3 and 45
                // become "12345". A missing lesson puts the text "null" where the liveId would be.
                if (data != null) {
                    //需要刷新
                    isRefresh = true
                    // 记录上次学习记录
                    LocalSettings.putString(
                        "publicClassLastStudyKey",
                        "${skuBean?.skuId}${data.courseId}${data.detailVoList?.get(childPosition)?.liveId}"
                    )
                    // 跳转视频页面
                    AppRouter.openTrialVideo(
                        requireContext(),
                        data.detailVoList?.get(childPosition)?.title ?: "",
                        data.detailVoList?.get(childPosition)?.liveId.toString(),
                        4,
                        (data.detailVoList?.get(childPosition)?.id ?: 0).toString(),
                        null,
                        data.detailVoList?.get(childPosition)?.liveId ?: 0,
                        data.detailVoList?.get(childPosition)?.id ?: 0,
                        if (data.detailVoList?.get(childPosition)?.videoType == 1) 3 else 2,
                        "",
                        0,
                        0,
                        false,
                        (data.detailVoList?.get(childPosition)?.id ?: 0).toString(),
                        null,
                        true,
                        0,
                        2,
                        0,
                        0
                    )
                }
            }
            // Returning true marks the child click as consumed.
            true
        }
        // 下拉刷新监听
        mViewBinding.refreshLayout.setOnRefreshListener {
            // 刷新的时候折叠组合
            if (!viewModel.publicClassList.value.isNullOrEmpty()) {
                // The !! holds because the isNullOrEmpty check just above passed. Collapsing every
                // group before reloading stops expanded state from carrying over to positions that
                // may now hold other courses.
                for (i in viewModel.publicClassList.value?.indices!!) {
                    mViewBinding.expandListView.collapseGroup(i)
                }
            }
            initData()
        }
    }

    /**
     * 更新列表
     */
    private fun updateList(list: List<PublicClassBean>?){
        // The refresh animation is ended first, so it also stops when the result is empty.
        mViewBinding.refreshLayout.finishRefresh()
        if(list.isNullOrEmpty()){
            // On an empty or null result only the empty view is shown, and the adapter keeps
            // whatever rows it already had.
            mViewBinding.emptyLayout.root.visibility = View.VISIBLE
        }else{
            mViewBinding.emptyLayout.root.visibility = View.GONE
            adapter?.let {
                it.setList(list)
                it.notifyDataSetChanged()
            }
        }
    }

    /**
     * Returning false leaves the tap to ExpandableListView's default handling, which expands or
     * collapses the group.
     */
    private class GroupClickListener : ExpandableListView.OnGroupClickListener {
        override fun onGroupClick(parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long): Boolean {
            return false
        }
    }
}
