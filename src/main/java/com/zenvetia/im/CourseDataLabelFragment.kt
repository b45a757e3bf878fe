/*
 * Shows one tab of course files as a scrolling list, using the CourseTypeBean passed in the
 * arguments to choose which entries to load. The list is built only when that argument is present.
 * In that case initRecyclerView registers the row binders, and then initListener starts the loads.
 * Rows are fetched from the activity-scoped view model by the tab's code when the fragment resumes
 * and again after every courseDataLiveData emission. Each fetch ends in submitItems, which
 * replaces the adapter contents. The row binder calls back into fileStatus to get each file's
 * local state and into select to record a tapped row, and that selection is cleared each time the
 * view reaches STARTED.
 */
package com.zenvetia.im

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.zenvetia.appblogic.databinding.CourseDataLabelFragmentBinding
import com.zenvetia.calligraphy.customtab.CourseTypeBean
import com.zenvetia.core.greendao.dao.DownloadIndexDaoUtil
import com.zenvetia.core.ui.base.BaseFragment
import com.zenvetia.im.entity.CourseDataFooterEntity
import com.zenvetia.im.entity.CourseDataInfoEntity
import com.zenvetia.im.vm.CourseDataViewModel
import app.coursedata.binder.CourseDataFooterBinder
import app.coursedata.binder.CourseDataInfoBinder
import app.res.LayoutIds
import viewbinding.FragmentBindingDelegate
import imaging.ImagePipelineProvider
import kotlinx.coroutines.launch

class CourseDataLabelFragment :
    BaseFragment(LayoutIds.course_data_label_fragment) {

    /**
     * Scoped to the host activity, so other fragments in that activity asking for
     * CourseDataViewModel get the same instance and share courseDataLiveData.
     */
    private val viewModel: CourseDataViewModel by activityViewModels()

    private val mViewBinding: CourseDataLabelFragmentBinding by FragmentBindingDelegate(
        CourseDataLabelFragmentBinding::class.java,
        this
    )

    /**
     * Assigned only in initRecyclerView, so submitItems and resetSelection must not run before it.
     */
    private lateinit var courseDataAdapter: MultiTypeAdapter

    /**
     * Holds -1 when no row is selected, is set by the binder through select, and is set back to -1
     * by resetSelection.
     */
    private var selectedPosition: Int = -1

    /**
     * Read once from the arguments. It is null if the fragment was built without newInstance, and
     * onViewCreated then leaves the list empty.
     */
    val bundleData: CourseTypeBean? by lazy {
        arguments?.getParcelable("bundleData")
    }

    /**
     * Both extra strings are passed unchanged to CourseDataInfoBinder.
     */
    val bundleDataExt: String? by lazy {
        arguments?.getString("bundleDataExt")
    }

    val bundleDataExt1: String? by lazy {
        arguments?.getString("bundleDataExt1")
    }

    /**
     * Only the first, empty list given to the adapter, because submitItems installs a new list
     * each time.
     */
    private var items: List<Any> = ArrayList()

    private lateinit var download: DownloadIndexDaoUtil

    companion object {

        private val TAG: String = CourseDataLabelFragment::class.java.simpleName

        /**
         * The keys written here must match the ones read by the three lazy properties.
         */
        fun newInstance(data: CourseTypeBean, dataExt: String?, dataExt1: String?): CourseDataLabelFragment {
            val fragment = CourseDataLabelFragment()
            val bundle = Bundle()
            bundle.putParcelable("bundleData", data)
            bundle.putString("bundleDataExt", dataExt)
            bundle.putString("bundleDataExt1", dataExt1)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        download = DownloadIndexDaoUtil(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both setup calls depend on bundleData, and initListener dereferences it with !!.
        if (bundleData != null) {
            initRecyclerView()
            initListener()
        }

    }

    // fileType 0 is looked up in the image cache, every other type in the download records
    private fun fileStatus(calligraphyFile: CourseDataInfoEntity): Boolean {
        // For example, an entry with fileType 0 is checked against the image caches, and one with
        // fileType 3 is checked against its download record.
        return when (calligraphyFile.fileType) {
            0 -> {
                isMediaUri(calligraphyFile.filePath)
            }
            else -> {
                isDownloadComplete(calligraphyFile.filePath)
            }
        }
    }

    private fun isDownloadComplete(url: String): Boolean {
        return try {
            val entity = download.getEntity(url)
            // Only a record whose status equals 4 counts as done. Anything thrown by the lookup or
            // the field read gives false.
            entity.status == 4
        } catch (exception: Throwable) {
            exception.toString()
            false
        }
    }

    private fun isMediaUri(url: String): Boolean {
        return try {
            val uri = Uri.parse(url)
            // True if the image is in either the disk cache or the bitmap memory cache.
            ImagePipelineProvider.get().isInDiskCache(uri) || ImagePipelineProvider.get().isInBitmapMemoryCache(uri)
        } catch (exception: Throwable) {
            exception.toString()
            false
        }
    }


    private fun initListener() {
        //这里的协程调用时，跟随的生命周期是fragment
        lifecycleScope.launchWhenResumed {
            val entity = viewModel.getCourseDataByType(bundleData!!.code)
            submitItems(entity)
        }

        // Observed for the lifetime of this fragment's view. The emitted list is
        // ignored; the rows are reloaded for this tab's code.
        viewModel.courseDataLiveData
            .observe(viewLifecycleOwner) { dataList ->
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                // Each emission launches a separate load, so with several emissions in a row the
                // last submitItems call decides what is shown.
                val entity = viewModel.getCourseDataByType(bundleData!!.code)
                submitItems(entity)
            }
        }

        //这里的协程调用时，跟随的生命周期是当前的fragment中的view生命周期
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs again every time the view returns to STARTED, so coming back to this
            // screen clears the selection.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                resetSelection()
            }
        }
    }

    private fun initRecyclerView() {
        courseDataAdapter = MultiTypeAdapter()
        courseDataAdapter.register(
            CourseDataInfoEntity::class.java,
            CourseDataInfoBinder(::fileStatus, ::select, bundleDataExt, bundleDataExt1)
        )
        courseDataAdapter.register(CourseDataFooterEntity::class.java, CourseDataFooterBinder())
        courseDataAdapter.items = items
        mViewBinding.courseRv.layoutManager = LinearLayoutManager(requireActivity())
        mViewBinding.courseRv.adapter = courseDataAdapter
        // With no animator, the notify calls redraw rows without animation.
        mViewBinding.courseRv.itemAnimator = null
    }

    private fun resetSelection() {
        // For example, if row 2 was selected, row 2 is rebound and the position becomes -1. A
        // second call then does nothing.
        if (selectedPosition >= 0) {
            courseDataAdapter.notifyItemChanged(selectedPosition)
            selectedPosition = -1
        }
    }

    private fun select(position: Int) {
        // Only records the position. The row is redrawn later by resetSelection.
        selectedPosition = position
    }

    private fun submitItems(dataList: List<CourseDataInfoEntity>) {
        val list: MutableList<Any> = ArrayList()
        list.addAll(dataList)
        // The footer is always appended: three entries give four rows with the footer at index 3,
        // and an empty result still shows the footer.
        list.add(CourseDataFooterEntity("没有更多了"))
        courseDataAdapter.items = list
        // Rebinds every row but leaves selectedPosition untouched, so after a reload it may point
        // at a different entry.
        courseDataAdapter.notifyDataSetChanged()
    }

}
