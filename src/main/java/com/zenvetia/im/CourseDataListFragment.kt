/*
 * Lists course materials as labeled pages in a ViewPager with tabs, fed by a CourseDataViewModel
 * shared with the host activity. The arguments carry the course bean and extra text. The bean's
 * package name and the text go to the page adapter, and its roundId drives two view-model loads,
 * which repeat when the login state changes. Course data results toggle the empty view and
 * divider. Label config results fill the adapter, jump to the first page and bind the tabs. Build
 * it through newInstance so the argument keys match the ones read here.
 */
package com.zenvetia.im

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zenvetia.appblogic.databinding.FormalCourseDataFragmentBinding
import com.zenvetia.calligraphy.base.BaseNeedLoginFragment
import com.zenvetia.calligraphy.base.bean.CourseDataBean
import com.zenvetia.calligraphy.customtab.CourseTypeBean
import com.zenvetia.im.adapter.CourseDataLabelVpAdapter
import com.zenvetia.im.vm.CourseDataViewModel
import customtab.CustomTabBinder
import viewbinding.FragmentBindingDelegate
import kotlinx.coroutines.launch
import app.res.LayoutIds

open class CourseDataListFragment : BaseNeedLoginFragment(LayoutIds.formal_course_data_fragment) {

    val mViewBinding: FormalCourseDataFragmentBinding by FragmentBindingDelegate(
        FormalCourseDataFragmentBinding::class.java,
        this
    )

    /**
     * Scoped to the activity, so every fragment of that activity shares this instance and its
     * loaded data.
     */
    private val viewModel by activityViewModels<CourseDataViewModel>()

    private val courseData by lazy {
        arguments?.getParcelable<CourseDataBean>("bundleData")
    }

    private val extraText by lazy {
        arguments?.getString("bundleDataExt")
    }

    /**
     * Stays null until initView runs in onViewCreated.
     */
    private var labelAdapter: CourseDataLabelVpAdapter? = null

    override fun onLoginChanged() {
        super.onLoginChanged()
        refreshRound()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        refreshRound()
    }

    private fun initView() {
        labelAdapter = CourseDataLabelVpAdapter(
            childFragmentManager,
            courseData?.productPackageName,
            extraText
        )

        mViewBinding.viewPager.adapter = labelAdapter
        // Keeps up to three pages on each side of the current one alive.
        mViewBinding.viewPager.offscreenPageLimit = 3
    }

    private fun refreshRound() {
        // Nothing loads without a bean. A null roundId goes to loadCourseDataList as null but to
        // loadLabelConfig as 0.
        if (courseData != null) {
            viewModel.loadCourseDataList(courseData?.roundId)
            viewModel.loadLabelConfig(roundId = courseData?.roundId ?: 0)
        }
    }

    /**
     * A null list counts as empty, which shows noData and hides the divider line.
     */
    private fun updateEmptyState(data: List<*>?) {
        mViewBinding.noData.visibility = if (data.isNullOrEmpty()) View.VISIBLE else View.GONE
        mViewBinding.line.visibility = if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Both observers follow the view lifecycle, so they stop with the view and register again for
     * each new view.
     */
    private fun observeViewModel() {
        viewModel.courseDataLiveData.observe(viewLifecycleOwner) {
            updateEmptyState(it)
        }
        viewModel.courseTypeMediator.observe(viewLifecycleOwner) {
            launchLabelUpdate(it)
        }
    }

    private fun launchLabelUpdate(data: List<CourseTypeBean>?) {
        lifecycleScope.launch {
            // When there are no labels, only the tabs and line are hidden. noData keeps whatever
            // the course data observer last set.
            if (data.isNullOrEmpty()) {
                mViewBinding.apply {
                    tabLayout.visibility = View.GONE
                    line.visibility = View.GONE
                }
                return@launch
            }

            mViewBinding.apply {
                // Non-empty labels hide noData even when the course data list was empty, so the
                // observer that fires last decides.
                noData.visibility = View.GONE
                tabLayout.visibility = View.VISIBLE
                line.visibility = View.VISIBLE
            }

            labelAdapter?.setData(data)
            // After the adapter data is replaced, the pager goes back to the first label.
            mViewBinding.viewPager.currentItem = 0

            CustomTabBinder.bind(
                requireContext(),
                mViewBinding.tabLayout,
                mViewBinding.viewPager,
                data
            )
        }
    }

    companion object {
        /**
         * Null values are stored as is, so courseData and extraText read back as null.
         */
        fun newInstance(courseData: CourseDataBean?, extraText: String?): CourseDataListFragment {
            val args = bundleOf(
                "bundleData" to courseData,
                "bundleDataExt" to extraText
            )
            return CourseDataListFragment().apply {
                arguments = args
            }
        }
    }
}
