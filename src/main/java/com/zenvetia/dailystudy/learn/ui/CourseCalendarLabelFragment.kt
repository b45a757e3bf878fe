/*
 * Shows one course type's live lessons as a vertical list and routes each row's button taps to
 * data files, teacher evaluation, homework, downloads or the live room. The list comes from the
 * activity-scoped CourseCalendarViewModel, keyed by the code of the CourseTypeBean passed in
 * through newInstance, and updateCourseType reloads it for another code. A broadcast receiver
 * registered in onViewCreated and removed in onDestroyView patches the download status of single
 * rows, and the download tap sends the same action itself. Starting a lesson goes through
 * startLearn, which checks package state, fetches room status and then picks a pre-class screen,
 * post-class screen, live room or toast.
 */
package com.zenvetia.dailystudy.learn.ui

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.LearnLabelFragmentBinding
import com.zenvetia.bf.view.BfEvaluationTeacherDialoggFragment
import com.zenvetia.bf.vm.BFFragmentVideoViewModel
import com.zenvetia.calligraphy.base.OnItemClickListener2
import com.zenvetia.calligraphy.base.bean.VideoDownloadStatusBean
import com.zenvetia.calligraphy.customtab.CourseTypeBean
import com.zenvetia.calligraphy.ui.bbs.classwork.ClassHomeWorkActivity
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.greendao.dao.ChatMessageToUserEntity
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.ui.base.BaseFragment
import com.zenvetia.core.ui.gallery.ImageGalleryActivity
import com.zenvetia.core.utils.FreeStudyBroadcastReceiver
import com.zenvetia.dailystudy.DownloadHelper
import com.zenvetia.dailystudy.learn.adapter.CourseCalendarRvAdapter
import com.zenvetia.dailystudy.learn.entity.BeforeClassEntity
import com.zenvetia.dailystudy.learn.entity.CourseStatusBean
import com.zenvetia.dailystudy.learn.entity.LivePlay
import com.zenvetia.dailystudy.learn.vm.CourseCalendarViewModel
import com.zenvetia.dailystudy.learn.vm.LearnViewModel
import app.common.DensityUtils
import app.common.ToastUtils
import app.common.UserUtils
import app.common.showDialog
import app.course.res.StringIds
import app.res.LayoutIds
import app.res.StringResources
import app.res.ViewIds
import app.resources3.AppRouter
import download.DownloadState
import viewbinding.ViewBindingDelegate as FragmentBindingDelegate
import tags.LiveTagConstants
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Several methods cast requireActivity() to LearnCourseCalendarActivity, so the fragment must be
 * hosted by that activity for those paths to run without a ClassCastException.
 */
class CourseCalendarLabelFragment : BaseFragment(LayoutIds.learn_label_fragment) {

    private val mViewBinding: LearnLabelFragmentBinding by FragmentBindingDelegate(
        LearnLabelFragmentBinding::class.java,
        this
    )

    /**
     * Activity-scoped, so the fragment reads the same live-play lists and selected course type as
     * its host; being lazy, it needs the fragment attached on first use.
     */
    private val courseCalendarViewModel: CourseCalendarViewModel by lazy {
        ViewModelProvider(requireActivity())[CourseCalendarViewModel::class.java]
    }
    /**
     * Used only in startLearn, to fetch room status when platformType equals the literal compared
     * there.
     */
    private val todayCourseListViewModel: TodayCourseListViewModel by activityViewModels()
    /**
     * Null until initRecyclerView runs, hence the safe calls wherever it is touched.
     */
    private var courseCalendarAdapter: CourseCalendarRvAdapter? = null
    /**
     * Supplies the LiveData that sets the adapter's bind mode and the check that decides whether
     * the evaluation dialog opens.
     */
    private val bfVideoViewModel: BFFragmentVideoViewModel by activityViewModels()
    /**
     * Supplies the current time and the two timing checks that startLearn uses to choose a
     * pre-class or post-class screen.
     */
    val learnViewModel: LearnViewModel by lazy { ViewModelProvider(requireActivity())[LearnViewModel::class.java] }
    private val downloadStatusReceiver =
        FreeStudyBroadcastReceiver(object : FreeStudyBroadcastReceiver.DownloadStatusListener {
            override fun onDownloadStatusChanged(videoDownloadStatusBean: VideoDownloadStatusBean?) {
                // A null status bean is ignored.
                videoDownloadStatusBean ?: return
                // Finds the row whose item matches the broadcast uuid within this fragment's
                // course type; a negative result means no row matches. The !! throws if the
                // fragment was created without the bundleData argument.
                val updateItemPos = courseCalendarViewModel.getUpdateItemPos(courseTypeBean!!.code, videoDownloadStatusBean.uuid ?: "")
                if (updateItemPos >= 0) {
                    // Guards against a position the adapter's current list does not reach, e.g.
                    // position 5 when only 3 rows are shown.
                    if ((courseCalendarAdapter?.itemCount ?: 0) > 0 && ((courseCalendarAdapter?.itemCount
                            ?: 0) > updateItemPos)
                    ) {
                        (courseCalendarAdapter?.getItem(updateItemPos) as LivePlay?)?.videoDownloadStatus =
                            videoDownloadStatusBean.status
                        // Rebinds only the changed row, leaving the others untouched.
                        courseCalendarAdapter?.notifyItemChanged(updateItemPos)
                    }
                }
            }
        })
    /**
     * Read once from the arguments written by newInstance; null if the fragment was built another
     * way.
     */
    val courseTypeBean: CourseTypeBean? by lazy {
        arguments?.getParcelable<CourseTypeBean>(
            "bundleData"
        )
    }

    companion object {
        /**
         * Stores the course type under the bundleData key that courseTypeBean reads back.
         */
        fun newInstance(courseType: CourseTypeBean): CourseCalendarLabelFragment {
            val instance = CourseCalendarLabelFragment()
            val bundle = Bundle()
            bundle.putParcelable("bundleData", courseType)
            instance.arguments = bundle
            return instance
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // runCatching swallows the exception unregisterReceiver throws when the receiver is not
        // registered.
        requireContext().runCatching {
            unregisterReceiver(downloadStatusReceiver)
        }
    }

    /**
     * The adapter is created before the receiver is registered, so a status broadcast arriving
     * right after registration finds the list in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        registerDownloadReceiver()
        mViewBinding.b.visibility = View.GONE
    }

    private fun showEvaluationDialog(livePlay: LivePlay, view: View) {
        // Drops taps that DensityUtils.isFastClick reports as repeated, so one tap builds at most
        // one dialog.
        if (DensityUtils.isFastClick()) {
            return
        }
        // Tied to the fragment's lifecycle scope, so the check and dialog are cancelled if the
        // fragment is destroyed first.
        lifecycleScope.launch {
            val courseEntity = CourseEntity()
            // The class id comes from the host activity's order rather than from the lesson.
            courseEntity.classId =
                (requireActivity() as LearnCourseCalendarActivity).orderEntity?.classId.toString()
            courseEntity.playWebcastId = livePlay.liveId.toString()
            // Live type 7 gets the newLive flag; every other type gets an empty string.
            courseEntity.isFakeLive = if (livePlay.liveType == 7) "newLive" else ""
            courseEntity.taskDetailId = livePlay.id ?: 0
            courseEntity.classType = 0
            // Any result other than true, including null, opens the evaluation dialog; true shows
            // the already-evaluated toast instead.
            val checkGiftAffordable =
                bfVideoViewModel.checkGiftAffordable(courseEntity.taskDetailId, courseEntity.classType)
            //打开教师评价
            if (checkGiftAffordable != true) {
                val dialog = BfEvaluationTeacherDialoggFragment.newInstance(courseEntity, "3")
                // On confirm, hides the evaluation button found under the tapped view
                // (findViewById also matches the view itself), so the row stops offering it.
                dialog.setConfirmListener({
                    ToastUtils.showToast(requireContext(), "评价成功")
                    //隐藏评价按钮
                    view.findViewById<View>(ViewIds.course_evaluation).visibility = View.GONE
                })
                dialog.showDialog(childFragmentManager, "")
            } else {
                ToastUtils.showToast(requireContext(), "您已经评价过啦～")
            }
        }
    }

    /**
     * Opens the live player once startLearn has seen an enterable room status; isFinished is the
     * study-punch result computed there and is passed through unchanged.
     */
    private fun launchLiveRoom(livePlay: LivePlay, roomStatusBean: CourseStatusBean, isFinished: Boolean) {
        // Both routes take the same argument order. melsanor_pro also passes packageId and
        // videoSourcePro, while the other route passes the activity's classId in place of
        // packageId.
        if (livePlay.platformType == "melsanor_pro") {
            AppRouter.openOnlineLivePlayer(
                requireContext(),
                livePlay.courseName ?: "",
                roomStatusBean.roomId ?: "",
                roomStatusBean.roomStatus ?: 0,
                "${livePlay.packageId}",
                null,
                livePlay.liveId ?: 0,
                livePlay.id ?: 0,
                0,
                "",
                livePlay.brandId ?: 0,
                0,
                isFinished,
                "${livePlay.id ?: 0}",
                null,
                true,
                0,
                livePlay.liveType ?: 0,
                0,
                livePlay.taskId ?: 0,
                livePlay.videoSourcePro ?: 0,
            )
        } else {
            // As in showEvaluationDialog, the class is identified by the host activity's order.
            val classId = "${(requireActivity() as LearnCourseCalendarActivity).orderEntity?.classId}"
            AppRouter.openTrialVideo(
                requireContext(),
                livePlay.courseName ?: "",
                roomStatusBean.roomId ?: "",
                roomStatusBean.roomStatus ?: 0,
                classId,
                null,
                livePlay.liveId ?: 0,
                livePlay.id ?: 0,
                0,
                "",
                livePlay.brandId ?: 0,
                0,
                isFinished,
                "${livePlay.id ?: 0}",
                null,
                true,
                0,
                livePlay.liveType ?: 0,
                0,
                livePlay.taskId ?: 0
            )
        }
    }

    /**
     * Uses the same action string that the download branch of the click listener sends, so that
     * tap also reaches this receiver.
     */
    private fun registerDownloadReceiver() {
        val intentFilter = IntentFilter("com.freestudy.app.ACTION_VIDEO_DOWN_STATUS")
        requireContext().registerReceiver(downloadStatusReceiver, intentFilter)
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = RecyclerView.VERTICAL
        mViewBinding.d.layoutManager = layoutManager
        courseCalendarAdapter = CourseCalendarRvAdapter()
        mViewBinding.d.adapter = courseCalendarAdapter
        // Observed with the view lifecycle owner so the observer stops with the view; each new
        // bind mode rebinds every row.
        bfVideoViewModel.getEvaluatePopTimeLiveData().observe(viewLifecycleOwner) {
            courseCalendarAdapter?.setBindMode(it)
            courseCalendarAdapter?.notifyDataSetChanged()
        }
        // Initial rows for this fragment's own course type; the !! throws if the argument is
        // missing.
        val livePlayList = courseCalendarViewModel.getLivePlays(courseTypeBean!!.code)
        if (livePlayList.isNotEmpty()) {
            toggleEmptyView(false)
            courseCalendarAdapter?.setList(livePlayList)
            courseCalendarAdapter?.notifyDataSetChanged()
        } else {
            toggleEmptyView(true)
        }
        courseCalendarAdapter?.setListener(object : OnItemClickListener2 {
            override fun onItemClick(v: View, position: Int) {
                // The row is looked up again by position in the list for the currently selected
                // course type, with code 0 when none is selected, rather than read from the
                // adapter.
                val livePlay = courseCalendarViewModel.getLivePlays(
                    courseCalendarViewModel.getSelectedCourseType().value?.code ?: 0
                )[position]
                // The clicked child's tag picks the action; any view whose tag matches none of the
                // four constants falls through to starting the lesson.
                if (v.tag == LiveTagConstants.courseDataTag()) {
                    // The click is recorded before the login check, so it counts even when the
                    // user is then sent to log in; the homework and play branches do the same.
                    StatisticsHelper.recordAction("click_data", "round_studypage", livePlay.id?.toString())
                    if (!UserUtils.isLogin(requireContext())) {
                        AppRouter.openLoginDefault(requireContext())
                        return
                    }
                    openCourseData(livePlay)
                } else if (v.tag == LiveTagConstants.evaluationTag()) {
                    //评价老师
                    if (!UserUtils.isLogin(requireContext())) {
                        AppRouter.openLoginDefault(requireContext())
                        return
                    }
                    // Unlike the other gated branches, evaluation records no statistic.
                    showEvaluationDialog(livePlay, v)
                } else if (v.tag == LiveTagConstants.homeworkTag()) {
                    StatisticsHelper.recordAction("click_task", "round_studypage", livePlay.id?.toString())
                    if (!UserUtils.isLogin(requireContext())) {
                        AppRouter.openLoginDefault(requireContext())
                        return
                    }
                    openHomework(livePlay)
                } else if (v.tag == LiveTagConstants.downloadTag()) {
                    //下载
                    DownloadHelper.downloadLive(requireContext(), livePlay)
                    // Builds the status payload: for taskId 12, id 34 and liveId 56 the uuid is
                    // "123456", and status is the ordinal of WAIT_DOWN.
                    val uuid = JSONObject()
                    try {
                        uuid.put("type", "video")
                        uuid.put(
                            "uuid", "${livePlay.taskId}" + livePlay.id + livePlay.liveId
                        )
                        uuid.put("status", DownloadState.WAIT_DOWN.ordinal)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Sends the JSON under bundleData with the action registerDownloadReceiver
                    // listens for; downloads are the one branch with no login check.
                    requireContext().sendBroadcast(Intent("com.freestudy.app.ACTION_VIDEO_DOWN_STATUS").also {
                        it.putExtra(
                            "bundleData",
                            uuid.toString()
                        )
                    })
                } else {
                    StatisticsHelper.recordAction("click_play_btn", "round_studypage", livePlay.id?.toString())
                    if (!UserUtils.isLogin(requireContext())) {
                        AppRouter.openLoginDefault(requireContext())
                        return
                    }
                    startLearn(livePlay)
                }
            }

            // Returning false leaves long presses unconsumed.
            override fun onItemLongClick(v: View, position: Int): Boolean {
                return false
            }
        })
    }

    private fun openCourseData(livePlay: LivePlay) {
        lifecycleScope.launch {
            val findCourseFileList = courseCalendarViewModel.findRoundCourseFile(livePlay.id ?: 0)
            // Nothing happens when the lesson has no files.
            if (findCourseFileList.isNullOrEmpty()) {
                return@launch
            }

            // More than one file goes to CourseDataDialog with the whole list and the lesson id,
            // e.g. 3 files open the dialog while 1 file is opened directly below.
            if ((findCourseFileList?.size ?: 0) > 1) {
                val dialog = CourseDataDialog()
                dialog.arguments = Bundle().apply {
                    putParcelableArrayList("bundleData", ArrayList<Parcelable>(findCourseFileList))
                    putInt("bundleDataExt", livePlay.id ?: 0)
                }
                dialog.show(childFragmentManager, "")
                return@launch
            }

            val findCourseEntity = findCourseFileList?.get(0)
            // A missing or nonzero fileType is opened through the chat file download route; only
            // fileType 0 opens the image gallery.
            if (findCourseEntity?.fileType == null || findCourseEntity.fileType != 0) {
                // The file's id, name, size and path are copied into a chat message entity, which
                // the route receives under chatMsgEntity.
                val chatMessageToUserEntity = ChatMessageToUserEntity()
                chatMessageToUserEntity.messageId = findCourseEntity?.id ?: 0
                chatMessageToUserEntity.fileName = findCourseEntity?.fileName
                chatMessageToUserEntity.fileSize = findCourseEntity?.fileSize ?: 0
                chatMessageToUserEntity.fileUrl = findCourseEntity?.filePath

                ARouter.getInstance().build("/message/ChatFileDownloadActivity")
                    .withParcelable("chatMsgEntity", chatMessageToUserEntity).navigation()
            } else {
                // The gallery gets a one-item list holding the file path and starts at index 0.
                val intent = ImageGalleryActivity.createIntent(
                    requireActivity(),
                    arrayListOf(findCourseEntity.filePath),
                    0
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                requireActivity().startActivity(intent)
            }
        }
    }

    /**
     * Shows f and hides e when true, and the reverse when false, so exactly one of the two is
     * visible.
     */
    private fun toggleEmptyView(isVisible: Boolean) {
        if (isVisible) {
            mViewBinding.f.visibility = View.VISIBLE
            mViewBinding.e.visibility = View.GONE
        } else {
            mViewBinding.f.visibility = View.GONE
            mViewBinding.e.visibility = View.VISIBLE
        }
    }

    private fun openHomework(livePlay: LivePlay) {
        // Task type 2 opens taskDetail as a URL in the web page route with the after-class
        // homework title; every other type opens the paid homework screen with lesson id, task id
        // and sku id, each defaulting to 0.
        if (livePlay.taskType == 2) {
            val title = getString(StringIds.course_homework_after)
            val url = livePlay.taskDetail ?: ""
            ARouter.getInstance()
                .build("/app/ZenvetiaWebActivity")
                .withString("url", url).withString("title", title)
                .navigation()
        } else {
            val intentData = ClassHomeWorkActivity.newPaidWorkIntent(
                requireActivity(),
                livePlay.id ?: 0,
                livePlay.taskId ?: 0,
                livePlay.skuId ?: 0
            )
            requireActivity().startActivity(intentData)
        }
    }

    private fun startLearn(livePlay: LivePlay) {
        // Overdue, frozen and paused flags are checked in that order; the first true one shows its
        // toast and stops, and null counts as false.
        if (livePlay.overDue == true) {
            ToastUtils.showToast(requireContext(), resources.getString(StringIds.course_package_over_due_tips))
            return
        }
        if (livePlay.freezing == true) {
            ToastUtils.showToast(requireContext(), resources.getString(StringIds.course_package_freezing_tips))
            return
        }
        if (livePlay.paused == true) {
            ToastUtils.showToast(requireContext(), resources.getString(StringIds.course_package_paused_tips))
            return
        }

        lifecycleScope.launch {
            var roomStatusBeans: List<CourseStatusBean>?
            if (livePlay.platformType != "melsanor_pro") {
                roomStatusBeans = courseCalendarViewModel.getLiveRoomStatus(arrayListOf(livePlay.liveId ?: 0))
            } else {
                roomStatusBeans = todayCourseListViewModel.getProLiveRoomStatus(
                    arrayListOf(livePlay.videoSourcePro ?: 0),
                    livePlay.taskId ?: 0
                )
            }

            // An empty or null list leaves roomStatusBean null: the ongoing check
            // then gets -1, and no branch of the when below matches.
            val roomStatusBean = roomStatusBeans?.firstOrNull()
            val currentTimeMillis = learnViewModel.getSystemTime()
            // Read now for the post-class screen, which takes sku id and class id from the host's
            // order.
            val validOrder = (requireActivity() as LearnCourseCalendarActivity).orderEntity
            // A true isCourseStarted result opens the pre-class screen with the lesson copied into
            // BeforeClassEntity; the fetched room status plays no part in this branch.
            if (
                learnViewModel.isCourseStarted(
                    livePlay.startTimeStamp ?: 0L,
                    livePlay.liveType ?: -1,
                    currentTimeMillis
                )
            ) {
                val beforeClassEntity = BeforeClassEntity()
                beforeClassEntity.apply {
                    skuId = livePlay.skuId
                    taskDetailId = livePlay.id
                    classId = livePlay.classId
                    courseClassify = 2
                    titleName = livePlay.courseName
                    startTime = livePlay.startTimeStamp ?: 0L
                    id = livePlay.liveId
                    videoType = livePlay.liveType ?: -1
                    brandId = livePlay.brandId
                    locked = livePlay.isLock
                    taskId = livePlay.taskId
                    liveId = livePlay.liveId

                    platformType = livePlay.platformType
                    videoSourcePro = livePlay.videoSourcePro
                    courseName = livePlay.courseName ?: ""
                    packageId = "${livePlay.packageId}"
                    liveType = livePlay.liveType
                }
                BeforeClassActivity.start(requireContext(), beforeClassEntity)
                return@launch
            }

            // The ongoing check also takes the room status; on true it opens the post-class
            // screen, whose last argument is true for any task type other than 0.
            if (
                learnViewModel.isLiveCourseOngoing(
                    livePlay.startTimeStamp ?: 0L,
                    livePlay.liveType ?: -1,
                    roomStatusBean?.roomStatus ?: -1,
                    currentTimeMillis
                )
            ) {
                AfterClassActivity.start(
                    requireContext(),
                    validOrder?.skuId,
                    livePlay.id,
                    validOrder?.classId,
                    livePlay.courseName,
                    0,
                    livePlay.taskType != 0
                )
                return@launch
            }
            // The punch check runs before the lock check, and its result becomes isFinished for
            // launchLiveRoom.
            val ret = courseCalendarViewModel.checkStudyPunch(livePlay.taskId ?: 0)
            // A locked lesson shows the not-begun toast and stops, whatever its room status.
            if (livePlay.locked == true) {
                ToastUtils.showToast(requireContext(), getString(StringResources.al_course_no_begin))
                return@launch
            }

            // Status 1 or 2 shows the not-begun toast, 3 or 4 enter the room, 5 shows the
            // no-replay toast; any other value does nothing.
            when (roomStatusBean?.roomStatus) {
                1, 2 -> {
                    ToastUtils.showToast(requireContext(), getString(StringResources.al_course_no_begin))
                }
                3, 4 -> {
                    // The last study is recorded before the room opens, inside a nested coroutine
                    // in the same lifecycle scope.
                    lifecycleScope.launch {
                        courseCalendarViewModel.recordLastStudy(livePlay.taskId, livePlay.id)
                        launchLiveRoom(livePlay, roomStatusBean, ret)
                    }
                }
                5 -> {
                    ToastUtils.showToast(requireContext(), getString(StringResources.al_course_no_replay))
                }
            }
        }
    }

    /**
     * Reloads the list for another course type with the same empty-view handling as
     * initRecyclerView; courseType must be non-null, and rows appear only once the adapter exists,
     * since the safe calls skip it otherwise.
     */
    fun updateCourseType(courseType: CourseTypeBean?) {
        val livePlayList =
            courseCalendarViewModel.getLivePlays(courseType!!.code)
        if (livePlayList.isNotEmpty()) {
            toggleEmptyView(false)
            courseCalendarAdapter?.setList(livePlayList)
            courseCalendarAdapter?.notifyDataSetChanged()
        } else {
            toggleEmptyView(true)
        }
    }
}
