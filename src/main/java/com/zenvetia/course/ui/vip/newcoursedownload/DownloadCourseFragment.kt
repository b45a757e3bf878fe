/*
 * Shows one tab's list of downloadable courseware and starts downloads from it, using a view model
 * shared by the whole activity. The tab index from the arguments decides which of the five list
 * streams may update the adapter, so each tab instance reacts to only one list. A 500 ms timer
 * refreshes the adapter on the UI thread. Scrolling pauses the timer through the view model and
 * the scroll-idle state resumes it. A download request from an adapter row stores that row's top
 * margin; when the view model reports the download started, a floater image animates from that
 * height.
 */
package com.zenvetia.course.ui.vip.newcoursedownload

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.DensityUtils
import app.course.res.DrawableIds
import app.course.res.LayoutIds
import app.course.res.StringIds
import app.resources3.LearnStringRes
import com.zenvetia.core.greendao.entity.CoursewareEntity
import com.zenvetia.course.databinding.FragmentDownloadCourseBinding
import java.util.Timer
import java.util.TimerTask
import viewbinding.FragmentBindingDelegate

class DownloadCourseFragment :
    Fragment(LayoutIds.fragment_download_course), DownloadItemAdapter.OnDownloadRequestListener {
    private val bindingDelegate = FragmentBindingDelegate(FragmentDownloadCourseBinding::class.java, this)
    private val binding: FragmentDownloadCourseBinding by bindingDelegate
    private var adapter = DownloadItemAdapter()
    /**
     * Tab index read from the arguments; it picks which list stream updates this fragment and
     * which type is filtered on refresh.
     */
    private var position = 0
    private lateinit var viewModel: CourseDownloadingViewModel
    /**
     * At most one timer runs at a time, because startTimer cancels the previous one before making
     * a new one.
     */
    private var refreshTimer: Timer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before the observers are attached, since the list handlers
        // compare against position; the view model must exist before initView observes it.
        readArguments()
        initViewModel()
        initView()
        addScrollListener()
        initData()
        startTimer()
    }

    private fun readArguments() {
        // A missing "position" key or missing arguments both give tab 0.
        this.position = arguments?.getInt("position") ?: 0
    }

    private fun initViewModel() {
        // Scoped to the activity, so every tab fragment shares the same instance and its live
        // data.
        viewModel = ViewModelProvider(requireActivity())[CourseDownloadingViewModel::class.java]
    }

    private fun initView() {
        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        binding.rvDownloadCourse.layoutManager = LinearLayoutManager(context)
        adapter.setListener(this)
        binding.rvDownloadCourse.adapter = adapter
    }

    private fun initData() {
        // Only a true value triggers filtering, and it filters by this fragment's own tab index.
        viewModel.positionRefreshLive.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.filterListByType(position)
            }
        }
    }

    private fun addScrollListener() {
        binding.rvDownloadCourse.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any non-idle state (dragging or settling) sets the flag to true, which stops the
                // refresh timer in onLoadingChanged; returning to idle sets it to false and
                // restarts the timer.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.setSelectAllLive(false)
                } else {
                    viewModel.setSelectAllLive(true)
                }
            }
        })
    }

    private fun observeViewModel() {
        viewModel.selectAllLive.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }
        viewModel.allLive.observe(viewLifecycleOwner) {
            onTab0ListChanged(it)
        }
        viewModel.videoLive.observe(viewLifecycleOwner) {
            onTab1ListChanged(it)
        }
        viewModel.audioLive.observe(viewLifecycleOwner) {
            onTab2ListChanged(it)
        }
        viewModel.coursewareLive.observe(viewLifecycleOwner) {
            onTab3ListChanged(it)
        }
        viewModel.packageLive.observe(viewLifecycleOwner) {
            onTab4ListChanged(it)
        }
        viewModel.refreshingLive.observe(viewLifecycleOwner) {
            onNetworkWarningChanged(it)
        }
        viewModel.downloadStartedLive.observe(viewLifecycleOwner) {
            onFloaterRequested(it)
        }

    }


    /**
     * True stops and clears the periodic refresh; false starts a fresh timer.
     */
    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            refreshTimer?.cancel()
            refreshTimer = null
        } else {
            startTimer()
        }
    }

    /**
     * Each tab handler ignores lists meant for other tabs, so only the stream whose index equals
     * position reaches updateList.
     */
    private fun onTab0ListChanged(list: ArrayList<CoursewareEntity>?) {
        if (position != 0) return
        updateList(list)

    }

    private fun onTab1ListChanged(list: ArrayList<CoursewareEntity>?) {
        if (position != 1) return
        updateList(list)
    }

    private fun onTab2ListChanged(list: ArrayList<CoursewareEntity>?) {
        if (position != 2) return
        updateList(list)
    }

    private fun onTab3ListChanged(list: ArrayList<CoursewareEntity>?) {
        if (position != 3) return
        updateList(list)
    }

    private fun onTab4ListChanged(list: ArrayList<CoursewareEntity>?) {
        if (position != 4) return
        updateList(list)
    }

    private fun updateList(list: ArrayList<CoursewareEntity>?) {
        // A null or empty list only shows the empty view; the adapter keeps whatever items it last
        // had.
        if (null == list || list.size == 0) {
            binding.rlDownloadEmptyView.visibility = View.VISIBLE
        } else {
            binding.rlDownloadEmptyView.visibility = View.GONE
            adapter.setItems(list)
        }
    }

    private fun onNetworkWarningChanged(warning: Boolean) {
        if (warning == true) {
            showNetworkDialog()
        }
    }

    /**
     * Top margin of the row whose download was last requested; it is set in onDownloadRequested
     * and read later when the download-started event arrives.
     */
    private var topMargin = 0
    private fun onFloaterRequested(request: Boolean) {
        if (request == true) {
            startFloaterAnimation(topMargin)
        }
    }

    private fun showNetworkDialog() {
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(getString(StringIds.course_network_tips))
        builder.setMessage(getString(StringIds.course_no_wifi_tips))
        builder.setPositiveButton(
            getString(StringIds.course_continue)
        ) { p0, p1 ->
            onContinueDownload(p0, p1)
        }
        builder.setNegativeButton(
            getString(LearnStringRes.cancel)
        ) { p0, p1 ->
            onCancelDownload(p0, p1)
        }
        builder.setCancelable(true)
        val dialog = builder.create()
        // Failures while showing the dialog are ignored
        try {
            dialog.show()
        } catch (e: Exception) {
        }

    }

    private fun onContinueDownload(p0: DialogInterface?, p1: Int) {
        // A null or empty type turns into an empty string and skips the download; courseware and
        // vod entity must both be non-null before downloadVodEntity is called.
        if (viewModel.getCurrentCourseware() != null) {
            if(!TextUtils.isEmpty(viewModel.getCurrentCourseware()?.type ?:"")){
                val coursewareEntity = viewModel.getCurrentCourseware()?:return
                val vodEntity = viewModel.getCurrentVodEntity()?:return
                viewModel.downloadVodEntity(coursewareEntity, vodEntity)
            }
        }
    }

    private fun onCancelDownload(p0: DialogInterface?, p1: Int) {
        // do nothing
    }

    /**
     * Called by the adapter; only records the margin and asks the view model to download, and the
     * floater waits for downloadStartedLive.
     */
    override fun onDownloadRequested(coursewareEntity: CoursewareEntity, topMargin: Int) {
        this.topMargin = topMargin
        viewModel.downloadItem(coursewareEntity)
    }

    // Moves the floater along a parabola: y = k * x * x
    private fun startFloaterAnimation(topMargin: Int) {
        // The vertical drop h2 is the screen width minus the start margin; s, the horizontal
        // travel, is a quarter of the screen height by integer division, and k makes the curve
        // reach h2 when x reaches s. Example: width 1080, height 1920, topMargin 200 gives s =
        // 480, h2 = 880, k ≈ 0.00382, so y is 220 at x = 240 and 880 at x = 480.
        val h1 = DensityUtils.getScreenWidth(context)
        val h2 = h1 - topMargin
        val s = DensityUtils.getScreenHeight(context) / 2 / 2
        val k = h2 / s.toFloat() / s.toFloat()
        val view = createFloaterView(topMargin)
        // The floater is added on start and removed on end, so it stays in the layout only while
        // the 2000 ms animation runs.
        ValueAnimator.ofFloat(0f, s.toFloat()).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    binding.root.addView(view)
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.root.removeView(view)
                }
            })
            addUpdateListener {
                val xProgress = it.getAnimatedValue() as Float
                val yProgress = computeTranslationY(xProgress, k)
                // A negative X moves the floater toward the start side while Y grows with the
                // square of x.
                view.translationX = -xProgress
                view.translationY = yProgress
            }
            duration = 2000
            start()
        }
    }

    /**
     * Placed at the parent's end edge, inset by 23 dp, at the given top margin, so the curve
     * starts level with the requested row.
     */
    private fun createFloaterView(topMargin: Int): ImageView {
        val imageView = ImageView(context)
        imageView.setImageResource(DrawableIds.download_floater)
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMarginEnd(DensityUtils.dpToPx(context, 23f).toInt())
        params.topMargin = topMargin
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        imageView.layoutParams = params
        return imageView
    }

    /**
     * Returns k·x², for example 0.00382 · 240² ≈ 220.
     */
    private fun computeTranslationY(xProgress: Float, k: Float) = k * xProgress * xProgress

    /**
     * The first refresh runs after 500 ms and then every 500 ms. The task runs on the timer's
     * background thread and posts to the UI thread; when the fragment has no activity, that tick
     * is skipped.
     */
    private fun startTimer() {
        refreshTimer?.cancel()
        refreshTimer = Timer()
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                (activity)?.runOnUiThread(AdapterRefreshTask(this@DownloadCourseFragment))
            }
        }, 500, 500)
    }

    /**
     * Cancels the timer but keeps the reference; a later startTimer cancels it again and replaces
     * it.
     */
    private fun stopTimer() {
        refreshTimer?.cancel()
    }

    /**
     * The timer runs until destroy and is not cancelled in onStop.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Holds the fragment so that each tick can call notifyDataSetChanged on its adapter.
     */
    private class AdapterRefreshTask(fragment: DownloadCourseFragment) : Runnable {
        private var fragment: DownloadCourseFragment

        init {
            this.fragment = fragment
        }

        override fun run() {
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
