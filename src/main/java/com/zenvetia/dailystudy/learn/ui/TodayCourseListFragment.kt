/*
 * Shows today's course list in a pull-to-refresh RecyclerView and turns row clicks into
 * navigation: live or trial players, before- and after-class screens, homework pages, course files
 * and calendar reminders. The adapter is built with one callback per row action, and each callback
 * lands in a handler here that checks login, often asks LearnViewModel for room status or server
 * time, then branches. List contents, load state and the highlight position live in
 * activity-scoped view models shared with the host activity. onViewCreated must build the adapter
 * before any observer runs, because the observers call the lateinit adapter.
 */
package com.zenvetia.dailystudy.learn.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.appblogic.databinding.FragmentTodayCourseListBinding
import com.zenvetia.bf.vm.BFFragmentVideoViewModel
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.BaseNeedLoginFragment
import com.zenvetia.calligraphy.ui.bbs.classwork.ClassHomeWorkActivity
import com.zenvetia.calligraphy.ui.bbs.classwork.ClassWorkEntityObject
import com.zenvetia.core.greendao.dao.ChatMessageToUserEntity
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.ui.gallery.ImageGalleryActivity
import com.zenvetia.dailystudy.DownloadHelper
import com.zenvetia.dailystudy.learn.entity.BeforeClassEntity
import com.zenvetia.dailystudy.learn.entity.CourseStatusBean
import com.zenvetia.dailystudy.learn.entity.LivePlay
import com.zenvetia.dailystudy.learn.entity.VideoEntity
import com.zenvetia.dailystudy.learn.vm.LearnViewModel
import com.zenvetia.dailystudy.usercenter.entity.LiveCourseEntity
import com.zenvetia.dailystudy.utils.CalendarHelper
import app.common.AppInfoUtils
import app.common.DensityUtils
import app.common.StatisticsHelper
import app.common.TimeUtils2
import app.common.ToastUtils
import app.common.UserUtils
import course.CourseItemEntity
import download.DownloadState
import app.resources3.AppRouter
import app.resources3.SharedFlags
import app.userinfo.AppPreferences
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class TodayCourseListFragment : BaseNeedLoginFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTodayCourseListBinding
    /**
     * Assigned in setupRecyclerView, which has to run before observeLiveData and the pop-time
     * observer touch it.
     */
    private lateinit var adapter: TodayCourseListAdapter
    /**
     * Scoped to the host activity, so the list and load state outlive this fragment's view and are
     * shared with sibling fragments of that activity.
     */
    internal val todayCourseViewModel: TodayCourseListViewModel by activityViewModels()
    internal val videoViewModel: BFFragmentVideoViewModel by activityViewModels()
    /**
     * Uses the same activity ViewModelStore as activityViewModels, but is resolved lazily, so the
     * first access must happen while the fragment is attached or requireActivity throws.
     */
    val learnViewModel: LearnViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LearnViewModel::class.java)
    }

    companion object {
        fun newInstance(): TodayCourseListFragment {
            return TodayCourseListFragment()
        }
    }

    /**
     * Checks run in a fixed order: overdue, then freezing, then paused. Only the first flag that
     * is true shows its toast, and a null flag counts as false. Only a play with none of the three
     * set goes on to the coroutine status lookup.
     */
    private fun checkPlayStatus(play: LivePlay?) {
        if (play == null) {
            return
        }
        if (play.overDue == true) {
            ToastUtils.showToast(requireContext(), resources.getString(app.course.res.R.string.course_package_over_due_tips))
            return
        }
        if (play.freezing == true) {
            ToastUtils.showToast(requireContext(), resources.getString(app.course.res.R.string.course_package_freezing_tips))
            return
        }
        if (play.paused == true) {
            ToastUtils.showToast(requireContext(), resources.getString(app.course.res.R.string.course_package_paused_tips))
            return
        }
        lifecycleScope.launch {
            startPlayerCheck(play)
        }
    }

    /**
     * Asks for a single room status with videoType 1 and the play id, using 0 when the id is null.
     * A null or empty response returns without any feedback, and the player opens with
     * isIntelligent false.
     */
    private suspend fun startPlayerCheck(play: LivePlay) {
        val query = JSONObject().apply {
            put("id", play.id ?: 0)
            put("videoType", 1)
        }
        val bean = learnViewModel.getLiveRoomStatus(arrayListOf(query))?.firstOrNull() ?: return
        startPlayer(play, bean, false)
    }

    /**
     * Not logged in sends the user to the default login screen and skips all status lookups.
     */
    private fun startTrialLearn(entity: CourseItemEntity) {
        if (UserUtils.isLogin(requireContext())) {
            lifecycleScope.launch {
                handleUnlockVideo(entity)
            }
        } else {
            AppRouter.openLoginDefault(requireContext())
        }
    }


    /**
     * 点击视频埋点统计
     */
    private fun trackVideoClick(bean: CourseStatusBean?, entity: CourseItemEntity) {
        // Precondition: when isUnlock is true the entity must be a VideoEntity, otherwise a
        // LiveCourseEntity, or the cast throws ClassCastException. Room status 3 reports
        // click_play_btn, while 4 or 5 reports click_replay_btn. A null or other status reports
        // neither.
        if (entity.isUnlock == true) {
            entity as VideoEntity
            when (bean?.roomStatus) {
                3 -> {
                    StatisticsHelper.reportWithItems("click_play_btn", "bfcourse_studypage", arrayOf(entity.classId.toString()))
                }

                4,
                5 -> {
                    StatisticsHelper.reportWithItems("click_replay_btn", "bfcourse_studypage", arrayOf(entity.classId.toString()))
                }
            }
            if (entity.isUnlock == true) {
                StatisticsHelper.reportWithItems("click_bfcourse_lock_btn", "bfcourse_studypage", arrayOf(entity.classId.toString()))
            }
        } else {
            entity as LiveCourseEntity
            if (entity.isUnlock == true) {
                StatisticsHelper.reportWithItems("click_bfcourse_lock_btn", "bfcourse_studypage", arrayOf(entity.classId.toString()))
            }
        }
    }

    /**
     * Because of the && short-circuit, checkSelfPermission stops being called once one permission
     * is missing. The request then asks for every listed permission again, not only the missing
     * ones. It returns true only when all were already granted. A null activity returns false
     * without requesting anything.
     */
    private fun checkAndRequestPermissions(activity: Activity?, requestCode: Int, vararg permissions: String): Boolean {
        if (activity == null) {
            return false
        }
        var allGranted = true
        for (permission in permissions) {
            allGranted = allGranted && ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        }
        if (!allGranted) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
            return false
        }
        return true
    }

    /**
     * Starts the download first, then broadcasts a WAIT_DOWN status so listeners registered for
     * the action can show the item as queued.
     */
    private fun broadcastVideoDownloadStatus(play: LivePlay?) {
        if (play == null) {
            return
        }
        val context = requireContext()
        DownloadHelper.downloadLive(context, play)

        val jsonObject = JSONObject()
        try {
            jsonObject.put("type", "video")
            // The uuid joins the three fields as text. For example, taskId 12, id 3 and liveId 45
            // give "12345", and a null field adds the text "null".
            jsonObject.put("uuid", "" + play.taskId + play.id + play.liveId)
            jsonObject.put("status", DownloadState.WAIT_DOWN.ordinal)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val intent = Intent("com.freestudy.app.ACTION_VIDEO_DOWN_STATUS")
        intent.putExtra("bundleData", jsonObject.toString())
        requireContext().sendBroadcast(intent)
    }

    /**
     * Copies the course item into a ClassWorkEntityObject, with 0 or "" standing in for null ids
     * and names. classTime and mTaskDetailId pass through unchanged, even when null. The class id
     * is passed twice, once as the intent id and once inside the object.
     */
    private fun startClassWork(entity: CourseItemEntity) {
        if (UserUtils.isLogin(requireContext())) {
            val workObject = ClassWorkEntityObject()
            workObject.brandId = entity.mBrandId ?: 0
            workObject.id = entity.mClassId ?: 0
            workObject.courseName = entity.classNameByCourseName ?: ""
            workObject.lecturerName = entity.tName ?: ""
            workObject.courseStartDate = entity.classTime
            workObject.roundId = entity.mTaskId ?: 0
            workObject.skuId = entity.mSkuId ?: 0
            workObject.taskDetail = null
            workObject.roundDetailId = entity.mTaskDetailId
            requireActivity().startActivity(
                ClassHomeWorkActivity.newPaidWorkIntent(
                    requireActivity(),
                    entity.mClassId ?: 0,
                    workObject
                )
            )
        } else {
            AppRouter.openLoginDefault(requireContext())
        }
    }

    /**
     * Fills nulls with defaults: "0" for the item number, "" for the teacher wx id, and 0 for the
     * numeric ids. It returns whatever Boolean the view model reports for the remind request.
     */
    private suspend fun remindCourse(entity: CourseItemEntity): Boolean {
        return learnViewModel.remindLiveCourse(
            UserUtils.getUserId(requireContext()),
            entity.mClassId ?: 0,
            entity.mSkuId ?: 0,
            entity.mItemNo ?: "0",
            entity.mTeacherWxId ?: "",
            entity.mGroupMemberTeacherId ?: 0,
            entity.mGroupId ?: 0
        )
    }


    /**
     * Runs in its own coroutine even though it is already called from one. The flow is: room
     * status and server time are fetched once, then the before-class screen, the after-class
     * screen and the room-status switch are tried in that order, and the first match returns.
     */
    private fun handleUnlockVideo(entity: CourseItemEntity) {
        lifecycleScope.launch {
            val model = learnViewModel
            val videoQuery = JSONObject().apply {
                put("id", entity.mId ?: 0)
                // videoType 7 is kept as is; every other value, null included, is sent as 1.
                put("videoType", if (entity.mVideoType == 7) 7 else 1)
            }
            val bean = model.getLiveRoomStatus(arrayListOf(videoQuery))?.firstOrNull()
            val serverTime = model.getSystemTime()
            // A null start time becomes 0L and a null video type becomes -1 before the view model
            // decides. A true result opens BeforeClassActivity and nothing further runs.
            val isBeforeClassTrial: Boolean = model.isCourseStarted(
                entity.mStartTimeStamp ?: 0L,
                entity.mVideoType ?: -1,
                serverTime
            )
            if (isBeforeClassTrial){
                val entityEx = BeforeClassEntity()
                entityEx.skuId = entity.mSkuId
                entityEx.taskDetailId = entity.mTaskDetailId
                entityEx.classId = entity.mClassId.toString()
                entityEx.courseClassify = 1
                entityEx.titleName = entity.classNameByCourseName
                entityEx.startTime = entity.mStartTimeStamp ?: 0L
                entityEx.id = entity.mId
                entityEx.videoType = entity.mVideoType
                entityEx.liveId = entity.mLiveId
                entityEx.teacherWxId = entity.mTeacherWxId
                entityEx.brandId = entity.mBrandId
                // locked takes the entity's isUnlock value as it is.
                entityEx.locked = entity.isUnlock
                BeforeClassActivity.start(requireContext(), entityEx)
                return@launch
            }
            val isAfterClassTrial: Boolean = model.isLiveCourseOngoing(
                entity.mStartTimeStamp ?: 0L,
                entity.mVideoType ?: -1,
                bean?.roomStatus ?: -1,
                serverTime
            )
            if (isAfterClassTrial) {
                // The 1 here is the same course-classify value given to the before-class entity.
                AfterClassActivity.start(
                    requireContext(),
                    entity.mSkuId,
                    entity.mTaskDetailId,
                    entity.mClassId,
                    entity.classNameByCourseName,
                    1,
                    entity.mIsWork == true
                )
                return@launch
            }
            // Tracking runs only once neither the before-class nor the after-class screen was
            // opened. When bean is null, the when below matches no branch and the click ends after
            // tracking.
            trackVideoClick(bean, entity)
            when (bean?.roomStatus) {
                1,
                2 -> {
                    ToastUtils.showToast(requireContext(), getString(app.resources.R.string.al_course_no_begin))
                    StatisticsHelper.reportWithItems("click_subscribe_btn", "bfcourse_studypage", arrayOf(entity.mClassId.toString()))
                    // The adapter redraws and the calendar entry is written only when the remind
                    // request returns true. A false result leaves the row and the calendar
                    // untouched.
                    val result = remindCourse(entity)
                    if (result) {
                        adapter.notifyDataSetChanged()
                        //订阅课
                        val coursoName = entity.mCourseName
                        // Query string appended to the host and /appStudyPunchCard? in the event
                        // description. The wxId parameter is always left empty.
                        val attributionParams = "courseName=$coursoName&roomId=${entity.mLiveId}&classId=${entity.mClassId}&videoId=${entity.mLiveId}&courseLiveStatus=3&taskDetailId=${entity.mTaskId}&isBF=1&itemNo=${entity.mItemNo}&skuId=${entity.mSkuId}&wxId=&fromSource=subscribeLiveCourse"
                        // 开课提醒写入日历日程
                        addCalendarEvent(
                            entity.mStartTimeStamp ?: 0L,
                            getString(app.resources.R.string.al_class_begin_remind, AppInfoUtils.getAppName(requireContext())),
                            (getString(app.resources.R.string.al_class_begin_remind_content, entity.mCourseName) + NetConfig.getHost() + "/appStudyPunchCard?" + attributionParams)
                        )
                    }
                }

                3 -> {
                    // For status 3, a successful remind request is required before playback opens
                    // with that status; a failure shows the enter-live-failed toast.
                    val result = remindCourse(entity)
                    if (result) {
                        startPlayback(entity, 3)
                    } else {
                        ToastUtils.showToast(requireContext(), getString(app.resources.R.string.al_enter_live_failed))
                    }
                }

                4 -> {
                    startPlayback(entity, 4)
                }

                5 -> {
                    ToastUtils.showToast(requireContext(), getString(app.resources.R.string.al_course_no_replay))
                }
            }
        }

    }

    /**
     * isFastClick debounces repeated taps, and a null play is ignored silently. The view argument
     * is handed on but not used further down.
     */
    private fun onLiveClick(play: LivePlay?, view: View) {
        if (UserUtils.isLogin(requireContext())) {
            if (!DensityUtils.isFastClick() && play != null) {
                lifecycleScope.launch {
                    openLiveFromPlay(play, view)
                }
            }
        } else {
            AppRouter.openLoginDefault(requireContext())
        }

    }

    private suspend fun openLiveFromPlay(play: LivePlay, view: View) {
        checkPlayStatus(play)
    }

    /**
     * The first twenty arguments are identical in both branches. Only the branch for the
     * platformType literal opens the online live player and adds videoSourcePro (0 when null) as
     * an extra last argument.
     */
    internal fun startPlayer(
        play: LivePlay,
        bean: CourseStatusBean,
        isIntelligent: Boolean
    ) {
        if (play.platformType == "melsanor_pro") {
            AppRouter.openOnlineLivePlayer(
                requireContext(),
                play.courseName ?: "",
                bean.roomId ?: "",
                bean.roomStatus ?: 0,
                play.packageId.toString(),
                null,
                play.liveId ?: 0,
                play.id ?: 0,
                0,
                "",
                play.brandId ?: 0,
                0,
                isIntelligent,
                (play.id ?: 0).toString(),
                null,
                true,
                0,
                play.liveType ?: 0,
                0,
                play.taskId ?: 0,
                play.videoSourcePro ?: 0,
            )
        } else {
            AppRouter.openTrialVideo(
                requireContext(),
                play.courseName ?: "",
                bean.roomId ?: "",
                bean.roomStatus ?: 0,
                play.packageId.toString(),
                null,
                play.liveId ?: 0,
                play.id ?: 0,
                0,
                "",
                play.brandId ?: 0,
                0,
                isIntelligent,
                (play.id ?: 0).toString(),
                null,
                true,
                0,
                play.liveType ?: 0,
                0,
                play.taskId ?: 0,
            )
        }
    }

    /**
     * Uses the same cast rule as trackVideoClick. The VideoEntity branch passes fixed empty
     * strings for the item number and QR url. The LiveCourseEntity branch converts playDuration,
     * defaulting to 10, by times 60: 15 becomes 900, and null becomes 600.
     */
    private fun startPlayback(
        entity: CourseItemEntity,
        roomStatus: Int
    ) {
        if (entity.isUnlock == true) {
            entity as VideoEntity
            AppRouter.openTrialVideo(
                requireContext(),
                entity.courseName ?: "",
                (entity.liveId ?: 0).toString(),
                roomStatus,
                (entity.classId ?: 0).toString(),
                entity.teacherWxId,
                entity.id ?: 0,
                entity.taskDetailId ?: 0,
                1,
                "",
                entity.brandId ?: 0,
                entity.skuId ?: 0,
                false,
                "",
                "",
                entity.isUnlock ?: false,
                0,
                entity.videoType ?: 1,
                0,
                entity.taskId ?: 0,
            )
        } else {
            entity as LiveCourseEntity
            AppRouter.openTrialVideo(
                requireContext(),
                entity.courseName ?: "",
                (entity.liveId ?: 0).toString(),
                roomStatus,
                (entity.classId ?: 0).toString(),
                entity.teacherWxId ?: "",
                entity.videoId ?: 0,
                entity.taskdetailId ?: 0,
                1,
                entity.itemNo ?: "",
                entity.brandId ?: 0,
                entity.skuId ?: 0,
                false,
                "",
                entity.teacherWxQrUrl ?: "",
                entity.isLock ?: false,
                (entity.playDuration?:10) * 60,
                entity.videoType ?: 1,
                0,
                entity.taskId ?: 0,
            )
        }
    }

    /**
     * Wires each adapter callback to a handler here. The evaluation-dialog callback goes through
     * onLiveClick, so it gets login and fast-click checks. The normal-learn callback calls
     * checkPlayStatus directly, without them. The adapter also gets the shared list view model.
     */
    private fun setupRecyclerView() {
        adapter = TodayCourseListAdapter(
            requireContext(),
            todayCourseViewModel,
            openNormalCourseCallback = { play ->
                openNormalCourse(play)
            },
            startNormalHomeWorkCallback = { play ->
                openHomeworkOrClass(play)
            },
            evaluationNormalDialogShowCallback = { bean, view ->
                onLiveClick(bean, view)
            },
            clickNormalDownloadCallback = { play ->
                broadcastVideoDownloadStatus(play)
            },
            startNormalLearnCallback = { play ->
                checkPlayStatus(play)
            },
            startTrialLearnCallback = { entity ->
                startTrialLearn(entity)
            },
            clickTrialHomeWorkCallback = { play ->
                startClassWork(play)
            },
        )

        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recycler.layoutManager = linearLayoutManager
        binding.recycler.adapter = adapter
    }

    private fun observeLiveData() {
        // The observer ignores the emitted value and only tells the adapter to redraw.
        todayCourseViewModel.getTodayCourseList().observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
        // Tied to the fragment's lifecycle rather than the view's, so the initial load waits until
        // the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            todayCourseViewModel.loadTodayCourseList()
        }

        // A pull reloads the list and resets the adapter's trial view. In the configured app, with
        // a logged-in user, it also pushes 0 into the round id LiveData. setValue is fine here
        // because the listener runs on the main thread.
        binding.root.setOnRefreshListener {
            todayCourseViewModel.loadTodayCourseList()
            adapter.resetTrialView()
            if (AppConfig.isZhouyiApp && AppPreferences.getInstance().isLogin()) {
                todayCourseViewModel.getRoundIdLiveData().setValue(0)
            }
        }
        // The refresh animation ends only on a true value; false or null leaves it running.
        todayCourseViewModel.getLoadFinished().observe(viewLifecycleOwner) { loadFinished: Boolean? ->
            if (loadFinished == true) {
                binding.root.finishRefresh(300)
            }
        }
    }

    /**
     * Lists the files attached to the clicked course, using id 0 when the play is null. No files
     * means nothing happens. Two or more open CourseDataDialog with the list and the id as
     * arguments. A single file opens directly: fileType 0 goes to the image gallery, and any other
     * value goes to the file download screen.
     */
    private fun openNormalCourse(clickEntity: LivePlay?) {
        if (!UserUtils.isLogin(requireContext())) {
            AppRouter.openLoginDefault(requireContext())
            return
        }
        lifecycleScope.launch {
            val list = todayCourseViewModel.findRoundCourseFile(clickEntity?.id ?: 0)

            if (list.isNullOrEmpty()) {
                return@launch
            }
            // 多于一个文件时弹出列表
            if (list.size > 1) {
                val dialog = CourseDataDialog()
                val bundle = Bundle()
                bundle.putParcelableArrayList(
                    "bundleData",
                    ArrayList(list)
                )
                bundle.putInt("bundleDataExt", clickEntity?.id ?: 0)
                dialog.arguments = bundle
                dialog.show(childFragmentManager, "")
            } else {
                val beanData = list[0]
                if (beanData.fileType != 0) {
                    val fileBean = ChatMessageToUserEntity().apply {
                        messageId = beanData.id ?: 0
                        fileName = beanData.fileName
                        fileSize = beanData.fileSize?:0
                        fileUrl = beanData.filePath
                    }
                    ARouter.getInstance().build("/message/ChatFileDownloadActivity")
                        .withParcelable("chatMsgEntity", fileBean)
                        .navigation()
                } else {
                    // The gallery receives a one-item list and starts at index 0.
                    val intent = ImageGalleryActivity.newIntent(
                        requireActivity(),
                        arrayListOf(beanData.filePath),
                        0
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    requireActivity().startActivity(intent)
                }

            }
        }
    }

    /**
     * Login is checked on the nullable context. Task type 2 opens the task detail text as a web
     * page URL, with "" when it is null. Any other type, or a null play, opens the work intent
     * with 0 standing in for missing ids.
     */
    private fun openHomeworkOrClass(play: LivePlay?) {
        if (!UserUtils.isLogin(context)) {
            AppRouter.openLoginDefault(context)
            return
        }

        if (play?.taskType == 2) {
            val title = getString(app.course.res.R.string.course_homework_after)
            val url = play?.taskDetail ?: ""
            ARouter.getInstance().build("/app/ZenvetiaWebActivity")
                .withString("url", url)
                .withString("title", title)
                .navigation(requireActivity())
        } else {
            requireActivity().startActivity(
                ClassHomeWorkActivity.newWorkIntent(
                    requireActivity(),
                    play?.id ?: 0,
                    play?.taskId ?: 0,
                    play?.skuId ?: 0
                )
            )
        }
    }

    /**
     * The result comes back through the pop-time LiveData observed in onViewCreated, not as a
     * return value.
     */
    private fun refreshVideoData() {
        videoViewModel.fetchEvaluatePopTime()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, since the fragment manager adds the returned root to
        // the container itself.
        binding = FragmentTodayCourseListBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before observeLiveData, because both observers call methods on the adapter
        // created here.
        setupRecyclerView()
        observeLiveData()

        videoViewModel.getEvaluatePopTimeLiveData().observe(
            viewLifecycleOwner
        ) { popTime: Int ->
            videoViewModel.getEvaluatePopTimeLiveData().getValue()
            adapter.setHighlightPosition(popTime)
            adapter.notifyDataSetChanged()
        }
        StatisticsHelper.reportDefault("todayclass_show", "round_studypage")
        // Called after the observer is registered; LiveData would also replay a value set earlier
        // to a new observer.
        refreshVideoData()
    }

    override fun onDestroyView() {
        // Recycles the rows, which stops their countdowns.
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    /**
     * 申请同步日历日程数据权限
     *
     * @param beginTime 事件开始时间
     * @param title     事件标题
     * @param desc      事件描述
     */
    fun addCalendarEvent(
        beginTime: Long,
        title: String,
        desc: String
    ) {
        // When permission is not yet granted, the event is written once SharedFlags.flag changes
        // to true. The callback removes itself before writing, so a later change cannot add a
        // second event. The resolver is taken up front from the application context, so the
        // callback does not look up the fragment's context later. In both branches the end time is
        // the start plus 600000 in the same unit: a start of 1000 ends at 601000.
        if (!checkAndRequestPermissions(requireActivity(), 42, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            // 权限授予后再写入日历
            val resolver = requireContext().applicationContext.contentResolver
            SharedFlags.flag.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(
                    sender: Observable?,
                    propertyId: Int
                ) {
                    if ((sender as ObservableBoolean).get()) {
                        SharedFlags.flag.removeOnPropertyChangedCallback(this)
                        CalendarHelper.addEventWithReminder(resolver, beginTime, beginTime + 600000, title, desc)
                    }
                }
            })
        } else {
            CalendarHelper.addEventWithReminder(requireActivity().contentResolver, beginTime, beginTime + 600000, title, desc)
        }
    }

}
