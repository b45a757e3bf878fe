/*
 * Shows a bottom-anchored list of LivePlay courses for the int passed in the intent, and sends
 * each tap to the screen that fits that course's state. onCreate wires the close button and the
 * livePlays observer, builds the adapter, then asks todayViewModel for the list, which arrives
 * through that observer. A tap enters startNormalLearn, which stops on overdue, frozen or paused
 * courses. Otherwise it launches a coroutine that fetches room status and system time and opens
 * BeforeClassActivity, AfterClassActivity or the player through playCourse, or shows a toast.
 * Three activity-scoped view models share the work: todayViewModel handles the list, status, punch
 * check and last-study record, courseListViewModel only the "melsanor_pro" status lookup, and
 * learnViewModel the time and start checks.
 */
package com.zenvetia.dailystudy.learn.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.StringResources
import app.resources3.AppRouter
import app.course.res.StringIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.zenvetia.appblogic.databinding.DialogTodayCourseListBinding
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.adapter.ItemSpaceDecoration
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.dailystudy.learn.entity.BeforeClassEntity
import com.zenvetia.dailystudy.learn.entity.CourseStatusBean
import com.zenvetia.dailystudy.learn.entity.LivePlay
import com.zenvetia.dailystudy.learn.vm.LearnViewModel
import com.zenvetia.dailystudy.learn.vm.TodayCourseListDialogViewModel
import kotlinx.coroutines.launch
import binder.LivePlayItemBinder

@Route(path = "/app/TodayCourseListDialog")
class TodayCourseListDialog : BaseActivity() {

    private val todayViewModel by viewModels<TodayCourseListDialogViewModel>()
    private val courseListViewModel by viewModels<TodayCourseListViewModel>()
    private val learnViewModel by viewModels<LearnViewModel>()

    private lateinit var binding: DialogTodayCourseListBinding

    private lateinit var courseAdapter: MultiTypeAdapter

    /**
     * getIntExtra yields -1 when the "bundleData" extra is absent, and that -1 goes unchanged to
     * getCourseList.
     */
    private val bundleDataInt by lazy { intent.getIntExtra("bundleData", -1) }
    /**
     * Null when the extra is absent; the string templates that log it then write the text "null".
     */
    private val bundleDataString by lazy { intent.getStringExtra("bundleDataExt") }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DialogTodayCourseListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        // Observing before the adapter exists still works because LiveData delivers only to
        // started observers, which is after onCreate has returned and courseAdapter is set.
        bindListeners()
        setupRecyclerView()
        loadCourseStatus()

        StatisticsHelper.recordAction("7", "classgroup_page","$bundleDataString")
    }

    override fun onStart() {
        super.onStart()
        val window = window
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        // Recomputed on every start: the height is 470 times the pixel size of one sp, so a factor
        // of 3.0 gives 1410 px, full width, anchored to the bottom.
        layoutParams?.height = (470 * DisplayUtils.getOneSpPx()).toInt()
        layoutParams?.gravity = Gravity.BOTTOM
        window?.attributes = layoutParams
    }

    private fun loadCourseStatus() {
        todayViewModel.getCourseList(bundleDataInt)
    }

    private fun setupRecyclerView() {

        courseAdapter = MultiTypeAdapter()

        // Only LivePlay is registered, and the binder gets startNormalLearn as its callback, so
        // every row tap lands there.
        courseAdapter.register(LivePlay::class.java, LivePlayItemBinder(::startNormalLearn))

        binding.recyclerView.addItemDecoration(ItemSpaceDecoration(12))
        val layoutManager = LinearLayoutManager(this)
        // Returns child views to the shared pool when the RecyclerView is detached from the
        // window.
        layoutManager.recycleChildrenOnDetach = true
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = courseAdapter
        // With no animator, the full refreshes done by notifyDataSetChanged are drawn without item
        // animations.
        binding.recyclerView.itemAnimator = null
    }

    private fun bindListeners() {
        binding.closeButton.setOnClickListener {
            finish()
        }

        // A null or empty list only shows the empty layout and leaves the adapter's current items
        // as they were.
        todayViewModel.livePlays.observe(this) {
            if (it.isNullOrEmpty()) {
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                // The whole list is replaced without a diff, hence notifyDataSetChanged.
                courseAdapter.items = it
                courseAdapter.notifyDataSetChanged()
                binding.emptyLayout.visibility = View.GONE
            }
        }
    }

    private fun startNormalLearn(course: LivePlay?) {
        course ?: return

        // Logged before any check, so taps on blocked courses are counted too.
        StatisticsHelper.recordActions("8", "classgroup_page", arrayOf("$bundleDataString", "${course.id}"))

        // Checked in the order overdue, freezing, paused; the first true flag shows its toast and
        // ends the tap, and a null flag counts as false.
        if (course.overDue == true) {
            ToastUtils.showToast(this, resources.getString(StringIds.course_package_over_due_tips))
            return
        }
        if (course.freezing == true) {
            ToastUtils.showToast(this, resources.getString(StringIds.course_package_freezing_tips))
            return
        }
        if (course.paused == true) {
            ToastUtils.showToast(this, resources.getString(StringIds.course_package_paused_tips))
            return
        }
        // Runs in lifecycleScope, so the lookups are cancelled if the activity is destroyed
        // mid-flight.
        lifecycleScope.launch {
            // The status lookup is keyed by platform: "melsanor_pro" courses use videoSourcePro
            // plus taskId, all others use liveId. Only the first entry is used, and a null result
            // leaves courseStatusBean null.
            val courseStatusBean = if (course.platformType != "melsanor_pro") {
                todayViewModel.getLiveRoomStatus(arrayListOf(course.liveId ?: 0))
            } else {
                courseListViewModel.getProLiveRoomStatus(
                    arrayListOf(course.videoSourcePro ?: 0), course.taskId ?: 0
                )
            }?.get(0)
            // Fetched once so that both time checks below judge against the same instant.
            val systemTime = learnViewModel.getSystemTime()
            // Missing start time falls back to 0 and missing live type to -1 for both checks.
            if (learnViewModel.isCourseStarted(course.startTimeStamp?:0, course.liveType?:-1, systemTime)) {
                // When the course has started, its fields are copied into a BeforeClassEntity and
                // that screen opens instead of the player; packageId is stringified, so a null
                // becomes "null".
                val beforeClassEntity = BeforeClassEntity()
                beforeClassEntity.skuId = course.skuId
                beforeClassEntity.taskDetailId = course.id
                beforeClassEntity.classId = course.classId
                beforeClassEntity.courseClassify = 2
                beforeClassEntity.titleName = course.courseName
                beforeClassEntity.startTime = course.startTimeStamp ?: 0
                beforeClassEntity.id = course.liveId
                beforeClassEntity.videoType = course.liveType ?: -1
                beforeClassEntity.brandId = course.brandId
                beforeClassEntity.locked = course.isLock
                beforeClassEntity.taskId = course.taskId
                beforeClassEntity.liveId = course.liveId
                beforeClassEntity.platformType = course.platformType
                beforeClassEntity.videoSourcePro = course.videoSourcePro
                beforeClassEntity.courseName = course.courseName ?:""
                beforeClassEntity.packageId = "${course.packageId}"
                beforeClassEntity.liveType = course.liveType

                BeforeClassActivity.Companion.start(this@TodayCourseListDialog, beforeClassEntity)
                return@launch
            }

            // With no status bean the room status passed is -1.
            if (learnViewModel.isLiveCourseOngoing(course.startTimeStamp ?: 0, course.liveType ?: -1, courseStatusBean?.roomStatus ?: -1, systemTime)) {
                // Any taskType other than 0, null included, opens the school report.
                val openSchoolReport = course.taskType != 0
                AfterClassActivity.Companion.start(
                    this@TodayCourseListDialog,
                    course.skuId,
                    course.id,
                    course.packageId,
                    course.courseName,
                    0,
                    openSchoolReport
                )
                return@launch
            }

            // Fetched before the locked check, so it runs even for locked courses, and its result
            // travels on to playCourse.
            val checkStudyPunch = todayViewModel.checkStudyPunch(course.taskId ?: 0)
            if (course.locked == true) {
                ToastUtils.showToast(this@TodayCourseListDialog, this@TodayCourseListDialog.getString(StringResources.al_course_no_begin))
                return@launch
            }
            // Room status: 1, 2 not started yet; 3, 4 playable; 5 no replay available
            when (courseStatusBean?.roomStatus) {
                // A null bean or a status outside 1 to 5 matches no branch, so the tap ends with
                // no feedback.
                1, 2 -> {
                    ToastUtils.showToast(
                        this@TodayCourseListDialog,
                        this@TodayCourseListDialog.getString(StringResources.al_course_no_begin)
                    )
                }

                // A match on 3 or 4 means courseStatusBean is non-null here, which playCourse
                // requires. The last study is recorded before the player opens.
                3, 4 -> {
                    // A nested launch: the outer coroutine finishes here while this one records
                    // and then plays in order.
                    lifecycleScope.launch {
                        todayViewModel.recordLastStudy(course.taskId, course.id)
                        playCourse(course, courseStatusBean, checkStudyPunch)
                    }
                }

                5 -> {
                    ToastUtils.showToast(
                        this@TodayCourseListDialog,
                        this@TodayCourseListDialog.getString(StringResources.al_course_no_replay)
                    )
                }
            }
        }
    }

    /**
     * Both branches pass the same leading arguments with null fallbacks of "" for the room id and
     * 0 for the status and ids; only the "melsanor_pro" call adds videoSourcePro at the end.
     */
    private fun playCourse(course: LivePlay, courseStatusBean: CourseStatusBean, checkStudyPunch: Boolean) {
        if (course.platformType == "melsanor_pro") {
            AppRouter.openOnlineLivePlayer(this,
                course.courseName ?: "",
                courseStatusBean.roomId ?: "",
                courseStatusBean.roomStatus ?: 0,
                "${course.packageId}",
                null,
                course.liveId ?: 0,
                course.id ?: 0,
                0,
                "",
                course.brandId ?: 0,
                0,
                checkStudyPunch,
                "${course.id ?: 0}",
                null,
                true,
                0,
                course.liveType ?: 0,
                0,
                course.taskId ?: 0,
                course.videoSourcePro ?: 0)
        } else {
            // Non-"melsanor_pro" courses open through openTrialVideo with the same values minus
            // videoSourcePro.
            AppRouter.openTrialVideo(this,
                course.courseName ?: "",
                courseStatusBean.roomId ?: "",
                courseStatusBean.roomStatus ?: 0,
                "${course.packageId}",
                null,
                course.liveId ?: 0,
                course.id ?: 0,
                0,
                "",
                course.brandId ?: 0,
                0,
                checkStudyPunch,
                "${course.id ?: 0}",
                null,
                true,
                0,
                course.liveType ?: 0,
                0,
                course.taskId ?: 0)
        }
    }

    companion object
}
