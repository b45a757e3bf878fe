/*
 * The page holds a pager of course-type tabs and a pull-to-refresh that reloads the stored order.
 * When no bundleData argument is given, LearnViewModel's package list supplies validOrder.
 * bindPackageInfo then asks CoursePackageViewModel for the label config and course list, and that
 * view model's course-type mediator feeds the tabs. The view binding exists only after
 * onCreateView, so bindPackageInfo and showCourseContent must not run before it. setCanRefresh
 * checks for this itself.
 */
package com.zenvetia.dailystudy.learn.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.zenvetia.appblogic.databinding.FormalCourseFragmentBinding
import com.zenvetia.calligraphy.customtab.CourseTypeBean
import com.zenvetia.core.ui.base.BaseFragment
import com.zenvetia.dailystudy.learn.entity.ValidOrderEntity
import com.zenvetia.dailystudy.learn.vm.CoursePackageViewModel
import com.zenvetia.dailystudy.learn.vm.LearnViewModel
import customtab.TabIndicatorBinder

/**
 * The formal course page of one class (a ValidOrderEntity): the class's course types as tabs, each
 * a LearnLabelFragment listing that type's classes, which reach the order and the shared
 * CoursePackageViewModel through this fragment. Without an order given (setValidOrder), it shows
 * the first class of the user's formal course packages, or the empty state when there is none.
 */
open class FormalCourseFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; being lateinit, any access before that throws.
     */
    lateinit var mViewBinding: FormalCourseFragmentBinding

    private var validOrder: ValidOrderEntity? = null
    /**
     * Stored so setCanRefresh can be called before the view exists; onViewCreated applies it.
     */
    private var canRefresh = true
    private var courseTypes: List<CourseTypeBean> = emptyList()

    private val learnViewModel: LearnViewModel by lazy {
        ViewModelProvider(requireActivity())[LearnViewModel::class.java]
    }

    /**
     * Scoped to this fragment, unlike the activity-scoped LearnViewModel, so each
     * FormalCourseFragment keeps its own course data.
     */
    private val courseViewModel: CoursePackageViewModel by lazy {
        ViewModelProvider(this)[CoursePackageViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = FormalCourseFragmentBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.labelViewPager.adapter =
            object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = courseTypes.size
                override fun getItem(position: Int): Fragment = LearnLabelFragment.newInstance(courseTypes[position])
                // POSITION_NONE makes notifyDataSetChanged rebuild every page, so a new list of
                // types replaces the old fragments instead of keeping them by position.
                override fun getItemPosition(`object`: Any): Int = POSITION_NONE
            }
        // A null list of types is treated as empty, which leaves the pager with no pages.
        courseViewModel.getCourseTypeMediator().observe(viewLifecycleOwner) { types ->
            courseTypes = types ?: emptyList()
            mViewBinding.labelViewPager.adapter?.notifyDataSetChanged()
            TabIndicatorBinder.bindTabs(requireContext(), mViewBinding.labelTab, mViewBinding.labelViewPager,
                courseTypes.map { Pair(it.name, it.code) })
        }
        mViewBinding.refreshLayout.setEnableRefresh(canRefresh)
        mViewBinding.refreshLayout.setOnRefreshListener {
            bindPackageInfo()
            // With no stored order, bindPackageInfo returns at once and the refresh simply ends.
            it.finishRefresh()
        }
        // Without a bundleData argument, the order comes from the user's course packages. With
        // one, nothing here loads an order, so it must arrive through setValidOrder.
        if (arguments?.containsKey("bundleData") != true) {
            learnViewModel.getCoursePackage().observe(viewLifecycleOwner) { packages ->
                val order = packages.validOrderList?.firstOrNull()
                if (order == null) {
                    mViewBinding.noData.visibility = View.VISIBLE
                    mViewBinding.labelViewPager.visibility = View.GONE
                } else if (order != validOrder) {
                    setValidOrder(order)
                    showCourseContent()
                    bindPackageInfo()
                }
            }
            learnViewModel.loadCoursePackageList()
        }
    }

    fun setValidOrder(order: ValidOrderEntity?) {
        validOrder = order
    }

    // CourseListFragment keeps its own private validOrder, whose JVM getter has the plain name.
    @JvmName("currentValidOrder")
    fun getValidOrder(): ValidOrderEntity? = validOrder

    /**
     * Can be called before the view exists: the value is kept and applied in onViewCreated.
     */
    fun setCanRefresh(enable: Boolean) {
        canRefresh = enable
        if (this::mViewBinding.isInitialized) mViewBinding.refreshLayout.setEnableRefresh(enable)
    }

    fun showCourseContent() {
        mViewBinding.noData.visibility = View.GONE
        mViewBinding.labelViewPager.visibility = View.VISIBLE
    }

    /** Shows the stored class and loads its course types and courses. */
    fun bindPackageInfo() {
        // Nothing is shown or loaded without a stored order.
        val order = validOrder ?: return
        mViewBinding.packageLayout.root.visibility = View.VISIBLE
        mViewBinding.packageLayout.changeBtn.text = order.className
        courseViewModel.loadLabelConfig(order.taskId)
        // A null paused is sent as false and a null countDown as 0.
        courseViewModel.loadCourseList(
            order.paused ?: false,
            order.countDown ?: 0,
            order.freezingDate,
            order.freezingOperationDate,
            order.taskId,
            order.className
        )
    }

    companion object {
        fun newInstance() = FormalCourseFragment()
    }
}
