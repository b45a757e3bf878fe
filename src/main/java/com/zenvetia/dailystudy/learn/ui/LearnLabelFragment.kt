/*
 * Shows one course-type tab's list of live and recorded lessons, read from a
 * CoursePackageViewModel shared with the parent fragment and refreshed whenever that model's
 * course data changes. newInstance stores a CourseTypeBean in the arguments. onViewCreated builds
 * the list and registers two broadcast receivers only when that bean is present, and onDestroyView
 * unregisters them. Item clicks are routed by the clicked view's tag to course files, teacher
 * evaluation, homework, download or playback, and all but download first require login. Playback
 * checks the package state, fetches the room status, then uses LearnViewModel timing checks to
 * open the before-class page, the after-class page or a live player.
 */
package com.zenvetia.dailystudy.learn.ui

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import appres.R
import viewbinding.FragmentBindingDelegate as FragmentViewBindingDelegate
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
import com.zenvetia.dailystudy.learn.adapter.LearnLiveCourseRvAdapter
import com.zenvetia.dailystudy.learn.entity.BeforeClassEntity
import com.zenvetia.dailystudy.learn.entity.CourseDataEntity
import com.zenvetia.dailystudy.learn.entity.CourseStatusBean
import com.zenvetia.dailystudy.learn.entity.LivePlay
import com.zenvetia.dailystudy.learn.vm.CoursePackageViewModel
import com.zenvetia.dailystudy.learn.vm.LearnViewModel
import common.AppConfig
import app.common.DensityUtils
import app.common.ToastUtils
import app.common.UserUtils
import app.common.showDialog
import coreres.R as CoreR
import download.DownloadState
import kotlinx.coroutines.launch
import router.RouteNavigator
import org.json.JSONException
import org.json.JSONObject
import app.userinfo.AppPreferences
import app.resources3.AppRouter
import tags.LiveTagConstants

/**
 * Tab page whose lesson list, receivers and click handling all depend on courseType. The layout id
 * is given to BaseFragment, and onCreateView returns the binding's root.
 */
class LearnLabelFragment : BaseFragment(R.layout.learn_label_fragment) {

    /**
     * The binding is bound to this fragment; onCreateView and initRecyclerView read it, so it is
     * used only while the view exists.
     */
    private val viewBinding: LearnLabelFragmentBinding by FragmentViewBindingDelegate(
        LearnLabelFragmentBinding::class.java,
        this
    )

    /**
     * 列表适配器
     */
    var adapter: LearnLiveCourseRvAdapter? = null
        /**
         * Only this class replaces the adapter. It stays null until initRecyclerView runs and also
         * when courseType is missing, which is why the receivers reach it through safe calls.
         */
        private set

    /**
     * Read once from the "bundleData" argument written by newInstance, and null if the fragment
     * was built without it. The later uses with !! are reached only through the list, listener and
     * receivers, which onViewCreated sets up only after checking this for null.
     */
    val courseType by lazy {
        arguments?.getParcelable<CourseTypeBean>("bundleData")
    }


    /**
     * homeVm，用于获取系统时间及判断课程所处阶段
     */
    val homeVm: LearnViewModel by lazy {
        // Scoped to the host activity, so every fragment of that activity asking for
        // LearnViewModel this way gets the same instance.
        ViewModelProvider(requireActivity())[LearnViewModel::class.java]
    }

    /**
     * vm，用于评价老师相关
     */
    private val vm: BFFragmentVideoViewModel by activityViewModels()

    /**
     * 课程包数据，与父页面共用
     */
    private val courseViewModel: CoursePackageViewModel by lazy {
        // Scoped to the parent fragment, so sibling tabs share one instance and one set of course
        // data. The factory runs only when the parent's store holds no CoursePackageViewModel yet,
        // and it builds one from the application whatever modelClass is requested.
        ViewModelProvider(requireParentFragment(),
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return CoursePackageViewModel(AppConfig.getInstance().application) as T
                }
            }).get(CoursePackageViewModel::class.java)
    }

    companion object {
        /**
         * Use this instead of the constructor so courseType can find its argument under
         * "bundleData".
         */
        fun newInstance(item: CourseTypeBean) = LearnLabelFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable("bundleData", item)
            arguments = bundle
        }
    }

    /**
     * 收到直播/录播的视频播放状态改变
     */
    private val videoStatusReceiver = FreeStudyBroadcastReceiver(object :
        FreeStudyBroadcastReceiver.VideoStatusListener {
        // Finds the lesson with the broadcast id in this tab's current list and redraws only its
        // row, passing the lesson as the change payload.
        override fun onVideoStatusChange(id: Int?) {
            StringBuilder().append("onVideoStatusChange : id: ").append(id).append("  + 当前tab : ")
                .append(courseType!!.code)
            //以下逻辑为，如果当前tab的列表中包含该条数据 则更新对应position的item
            val list =
                courseViewModel.getCoursePlaysByType(courseType!!.code)
            // A null id is compared as 0, so with id == null a lesson whose id is 0 would match.
            val play = list.find { it.id == (id ?: 0) }
            val index =
                list.indexOf(play)
            val changedId = play?.id
            StringBuilder().append("change id : ").append(changedId).append(" === index : ")
                .append(index)
            // If no lesson matches, play is null and indexOf returns -1, and that index is passed
            // through as is.
            adapter?.notifyItemChanged(index, play)
        }
    })

    /**
     * 收到直播/录播的视频下载状态改变
     */
    private val downloadStatusReceiver = FreeStudyBroadcastReceiver(object :
        FreeStudyBroadcastReceiver.VideoDownloadListener {
        // Copies a download status broadcast onto the matching row and redraws that row.
        override fun onVideoDownloadStatus(bean: VideoDownloadStatusBean?) {
            if (bean == null) {
                return
            }
            // The view model maps this tab's code and the broadcast uuid (null read as "") to a
            // row position; a negative value means no match.
            val updateItemPos =
                courseViewModel.getUpdateItemPos(courseType!!.code, bean.uuid ?: "")
            // Keeps the position inside 0 until itemCount - 1. With 5 items, position 5 is
            // rejected, position 4 is accepted, and an empty or missing adapter rejects every
            // position.
            if (updateItemPos < 0 || (adapter?.itemCount ?: 0) <= 0 || (adapter?.itemCount ?: 0) <= updateItemPos) {
                return
            }
            val item = adapter?.getItem(updateItemPos)
            // Changes the adapter's item object in place rather than reloading the list, then
            // redraws just that row.
            item?.videoDownloadStatus = bean.status
            adapter?.notifyItemChanged(updateItemPos)
        }
    })


    /**
     * 注册视频播放状态和下载状态的广播
     */
    private fun registerStatusReceivers() {
        //注册一个视频下载和直播状态广播
        val filter = IntentFilter("com.freestudy.app.ACTION_VIDEO_DOWN_STATUS")
        // Both receivers are registered on the fragment's context, and onDestroyView unregisters
        // them from that same context. The download action here is the one the download click
        // broadcasts below, so this fragment hears its own WAIT_DOWN status too.
        requireContext().registerReceiver(downloadStatusReceiver, filter)
        val filter2 =
            IntentFilter("com.freestudy.app.ACTION_VIDEO_CHANGE_STATUS")
        requireContext().registerReceiver(videoStatusReceiver, filter2)
    }

    /**
     * 初始化学习tab列表
     */
    private fun initRecyclerView() {
        // A vertical linear layout, so rows are stacked top to bottom.
        val manager = LinearLayoutManager(requireActivity())
        manager.orientation = LinearLayoutManager.VERTICAL
        viewBinding.recyclerView.layoutManager = manager
        // The adapter must exist before the observers and the listener below, since they all reach
        // it through the adapter property.
        adapter = LearnLiveCourseRvAdapter()
        viewBinding.recyclerView.adapter = adapter

        // Each new evaluation-popup time value switches the adapter's bind mode and redraws every
        // row.
        vm.getEvaluatePopTimeLiveData().observe(viewLifecycleOwner) {
            StringBuilder().append("列表请求评价老师弹窗显示时间 ： ")
                .append(vm.getEvaluatePopTimeLiveData().value)

            adapter?.setBindMode(it)
            adapter?.notifyDataSetChanged()
        }

        // Initial load. launchWhenResumed holds the block until the fragment is resumed, and it is
        // tied to the fragment's lifecycle, not the view's.
        lifecycleScope.launchWhenResumed {
            val list =
                courseViewModel.getCoursePlaysByType(courseType!!.code)
            adapter?.setList(list)
            adapter?.notifyDataSetChanged()
        }

        // Observed with this tab's view lifecycle, although the course data belongs to the
        // parent-scoped view model. Each emission reloads this tab's list.
        courseViewModel.getCourseData().observe(viewLifecycleOwner) {
            // Each emission starts its own coroutine, so several emissions that arrive before
            // resume each reload the list once the fragment resumes.
            lifecycleScope.launchWhenResumed {
                val list =
                    courseViewModel.getCoursePlaysByType(courseType!!.code)
                adapter?.setList(list)
                adapter?.notifyDataSetChanged()
            }
        }

        //设置点击事件监听
        adapter?.listener = object : OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int) {
                val play =
                    courseViewModel.getCoursePlaysByType(courseType!!.code)[position]
                // The tag set on the clicked child view picks the action. Any other tag, including
                // none, falls through to playback.
                when (view.tag) {
                    LiveTagConstants.courseDataTag -> { //打开课件资料
                        // The statistics page name depends on the guide preference. The same
                        // choice is repeated in each tracked branch.
                        val page =
                            if (AppPreferences.guideEnabled.get()) "round_studypage_detail" else "round_studypage"
                        StatisticsHelper.recordAction("click_data", page, play.id?.toString())
                        // Logged-out users are sent to login, and the click event is still
                        // recorded before that.
                        if (!UserUtils.isLogin(requireContext())) {
                            AppRouter.toLogin(requireContext())
                        } else {
                            openCourseData(play)
                        }
                    }
                    LiveTagConstants.evaluationTag -> { // 评价老师
                        val page =
                            if (AppPreferences.guideEnabled.get()) "round_studypage_detail" else "round_studypage"
                        StatisticsHelper.recordAction(
                            "click_pingjia",
                            page,
                            play.id?.toString()
                        )
                        if (!UserUtils.isLogin(requireContext())) {
                            AppRouter.toLogin(requireContext())
                        } else {
                            openEvaluation(play, view)
                        }
                    }
                    LiveTagConstants.homeworkTag -> { // 课后作业
                        val page =
                            if (AppPreferences.guideEnabled.get()) "round_studypage_detail" else "round_studypage"
                        StatisticsHelper.recordAction("click_task", page, play.id?.toString())
                        if (!UserUtils.isLogin(requireContext())) {
                            AppRouter.toLogin(requireContext())
                        } else {
                            openHomework(play)
                        }
                    }
                    // Download is the only action with no login check and no statistics event.
                    LiveTagConstants.downloadTag -> { //下载
                        DownloadHelper.downloadLive(requireContext(), play)
                        val `object` =
                            JSONObject()
                        try {
                            `object`.put("type", "video")
                            // The uuid is the plain string join of taskId, id and liveId. For
                            // example 12, 3 and 45 give "12345", and a null field adds the text
                            // "null".
                            `object`.put("uuid", "" + play.taskId + play.id + play.liveId)
                            // The status is sent as the enum's ordinal number, not its name.
                            `object`.put("status", DownloadState.WAIT_DOWN.ordinal)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        val intent = Intent("com.freestudy.app.ACTION_VIDEO_DOWN_STATUS")
                        intent.putExtra("bundleData", `object`.toString())
                        // Sent on the same action that downloadStatusReceiver listens for, so
                        // listeners for that action, this tab included, can show the waiting
                        // state.
                        requireContext().sendBroadcast(intent)
                    }
                    else -> { // 播放
                        val page =
                            if (AppPreferences.guideEnabled.get()) "round_studypage_detail" else "round_studypage"
                        StatisticsHelper.recordAction(
                            "click_play_btn",
                            page,
                            play.id?.toString()
                        )
                        if (!UserUtils.isLogin(requireContext())) {
                            AppRouter.toLogin(requireContext())
                        } else {
                            startLearn(play)
                        }
                    }
                }
            }

            // Returning false leaves long presses unconsumed.
            override fun onItemLongClick(view: View, position: Int): Boolean {
                return false
            }
        }
    }

    /**
     * 打开课件资料
     */
    private fun openCourseData(play: LivePlay?) {
        // Runs in the fragment's lifecycle scope because the course file lookup happens inside a
        // coroutine. A null lesson is looked up with id 0.
        lifecycleScope.launch {
            val list = courseViewModel.findRoundCourseFile(play?.id ?: 0)
            // A null or empty result opens nothing.
            if (list.isNullOrEmpty()) {
                return@launch
            }
            // Two or more files open a chooser dialog that gets the file list and the lesson id. A
            // single file opens directly.
            if (list.size > 1) {
                val instance = CourseDataDialog()
                val bundle = Bundle()
                val parcelableArrayList = ArrayList<CourseDataEntity>(list)
                bundle.putParcelableArrayList("bundleData", parcelableArrayList)
                bundle.putInt("bundleDataExt", play?.id ?: 0)
                instance.setArguments(bundle)
                instance.show(childFragmentManager, "")
            } else {
                val entity = list[0]
                val fileType = entity.fileType
                // fileType 0 opens the file path in the image gallery starting at index 0. Any
                // other type, or a null type, goes to the chat file download screen.
                if (fileType != null && fileType == 0) {
                    val intent = ImageGalleryActivity.newIntent(requireActivity(),
                        arrayListOf(entity.filePath), 0)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    requireActivity().startActivity(intent)
                } else {
                    // Fills a chat message entity from the course file so the download screen can
                    // show it; a null id or size becomes 0.
                    val entity1 = ChatMessageToUserEntity()
                    entity1.messageId = entity.id ?: 0
                    entity1.fileName = entity.fileName
                    entity1.fileSize = entity.fileSize ?: 0
                    entity1.fileUrl = entity.filePath
                    RouteNavigator.getInstance().build("/message/ChatFileDownloadActivity")
                        .withParcelable("chatMsgEntity", entity1).navigation()
                }
            }
        }
    }

    /**
     * 打开课后作业
     */
    private fun openHomework(play: LivePlay?) {
        // taskType 2 opens taskDetail as a web page titled with the homework string. Every other
        // type, including a null lesson, opens the native homework screen with ids that default to
        // 0.
        if (play?.taskType == 2) { //连接形式
            val title = getString(CoreR.string.course_homework_after)
            RouteNavigator.getInstance().build("/app/ZenvetiaWebActivity")
                .withString("url", play.taskDetail ?: "")
                .withString("title", title).navigation(requireActivity())
        } else {
            requireActivity().startActivity(
                ClassHomeWorkActivity.newPaidWorkIntent(
                    requireActivity(),
                    play?.id ?: 0,
                    play?.taskId ?: 0,
                    play?.skuId ?: 0
                )
            )
        }
    }

    /**
     * 打开评价
     */
    private fun openEvaluation(
        play: LivePlay,
        view: View
    ) {
        // Ignores the click if DensityUtils reports a fast click.
        if (DensityUtils.isFastClick()) return
        lifecycleScope.launch {
            val entity = CourseEntity().apply {
                // Requires the parent to be a FormalCourseFragment, or the cast throws. If there
                // is no valid order, the classId becomes the text "null".
                classId = (parentFragment as FormalCourseFragment).getValidOrder()?.classId.toString()
                playWebcastId = play.liveId.toString()
                // Only liveType 7 is marked "newLive"; every other type gets an empty string.
                isFakeLive = if (play.liveType == 7) "newLive" else ""
                taskDetailId = play.id ?: 0
                classType = 0
            }
            // Only a true result shows the already-evaluated toast. False or null opens the
            // evaluation dialog.
            val checkRedGoldIsEnough = vm.checkGiftAffordable(entity!!.taskDetailId, entity!!.classType)
            if (checkRedGoldIsEnough == true) {
                ToastUtils.show(requireContext(),  "您已经评价过啦～")
            } else {
                val dialogFragment = BfEvaluationTeacherDialoggFragment.newInstance(entity!!, "3")
                dialogFragment.setConfirmListener({
                    ToastUtils.show(requireContext(), "评价成功")
                    // After a confirmed evaluation, the evaluate button is hidden by searching the
                    // clicked view, not by changing the adapter's data.
                    val evaluation = view.findViewById<View>(R.id.evaluate_button)
                    evaluation.visibility = View.GONE
                })
                showDialog(dialogFragment, childFragmentManager, "")
            }
        }
    }

    /**
     * 启动播放
     */
    private fun launchLivePlayer(
        play: LivePlay,
        bean: CourseStatusBean,
        isStudyPunch: Boolean
    ) {
        // Both routes take the same arguments. The melsanor_pro one also passes videoSourcePro.
        if (play.platformType == "melsanor_pro") {
            // The class id comes from the parent's valid order, the same way as in openEvaluation,
            // so the parent must be a FormalCourseFragment here too.
            AppRouter.openMelsanorProLive(
                requireContext(),
                play.courseName ?: "",
                bean.roomId ?: "",
                bean.roomStatus ?: 0,
                (parentFragment as FormalCourseFragment).getValidOrder()?.classId.toString(),
                null,
                play.liveId ?: 0,
                play.id ?: 0,
                0,
                "",
                play.brandId ?: 0,
                0,
                isStudyPunch,
                (play.id ?: 0).toString(),
                null,
                true,
                0,
                play.liveType ?: 0,
                0,
                play.taskId ?: 0,
                play.videoSourcePro ?: 0
            )
        } else {
            AppRouter.openLive(
                requireContext(),
                play.courseName ?: "",
                bean.roomId ?: "",
                bean.roomStatus ?: 0,
                (parentFragment as FormalCourseFragment).getValidOrder()?.classId.toString(),
                null,
                play.liveId ?: 0,
                play.id ?: 0,
                0,
                "",
                play.brandId ?: 0,
                0,
                isStudyPunch,
                (play.id ?: 0).toString(),
                null,
                true,
                0,
                play.liveType ?: 0,
                0,
                play.taskId ?: 0
            )
        }
    }

    /**
     * 点击播放
     */
    private fun startLearn(play: LivePlay?) {
        // A null lesson does nothing. The checks run in the order overdue, frozen, paused, and
        // only the first true one shows its message.
        val course = play ?: return
        val isOverDue = course.overDue
        if (isOverDue == true) {
            ToastUtils.show(requireContext(), resources.getString(CoreR.string.course_package_over_due_tips))
            return
        } else if (course.freezing == true) {
            ToastUtils.show(requireContext(), resources.getString(CoreR.string.course_package_freezing_tips))
            return
        } else if (course.paused == true) {
            ToastUtils.show(requireContext(), resources.getString(CoreR.string.course_package_paused_tips))
            return
        }
        lifecycleScope.launch {
            // The status source depends on platformType: melsanor_pro lessons are asked by roundId
            // and videoSourcePro, and all others by liveId.
            val list = if (course.platformType != "melsanor_pro") {
                courseViewModel.fetchLiveRoomStatus(arrayListOf(
                    course.liveId ?: 0))
            } else {
                courseViewModel.fetchZenvetiaProRoomStatus(course.roundId
                    ?: 0, arrayListOf(
                    course.videoSourcePro ?: 0))
            }
            // Only the first status entry is used. A null list leaves bean null, and the checks
            // below then default the room status to -1.
            val bean = list?.get(0)
            val systemTime = homeVm.getSystemTime()
            val data =
                (parentFragment as FormalCourseFragment).getValidOrder()
            // The start timestamp defaults to 0 and liveType defaults to -1 when missing. When
            // this check is true, the before-class page opens with a full copy of the lesson
            // fields.
            if (homeVm.isCourseStarted(course.startTimeStamp ?: 0L,
                    course.liveType ?: -1,
                    systemTime)
            ) {
                BeforeClassActivity.start(requireContext(), BeforeClassEntity().apply {
                    skuId = data?.skuId
                    taskDetailId = course.id
                    classId = course.classId
                    courseClassify = 2
                    titleName = course.courseName
                    startTime = course.startTimeStamp ?: 0L
                    id = course.liveId
                    videoType = course.liveType ?: -1
                    brandId = course.brandId
                    locked = course.isLock
                    taskId = course.taskId
                    liveId = course.liveId
                    platformType = course.platformType
                    videoSourcePro = course.videoSourcePro
                    courseName = course.courseName ?: ""
                    packageId = course.packageId.toString()
                    liveType = course.liveType
                })
            } else if (homeVm.isLiveCourseOngoing(course.startTimeStamp
                    ?: 0L, course.liveType ?: -1, bean?.roomStatus ?: -1, systemTime)
            ) {
                // The last flag is true for every taskType except 0, including a null taskType.
                AfterClassActivity.start(
                    requireContext(), data?.skuId,
                    course.id,
                    data?.classId,
                    course.courseName,
                    0,
                    course.taskType != 0
                )
            } else {
                // The study punch state is fetched before the lock check, even though only the
                // playable branch uses it.
                val taskId = course.taskId ?: 0
                val isStudyPunch = courseViewModel.checkStudyPunch(taskId)
                // A locked lesson shows the not-begun message whatever its room status is.
                if (course.locked == true) {
                    ToastUtils.show(requireContext(),getString(R.string.al_course_no_begin))
                } else {
                    val status = bean?.roomStatus
                    // Room status 1 or 2 shows the not-begun message, 3 or 4 plays the lesson, and
                    // 5 shows the no-replay message. Any other value, including null, does
                    // nothing.
                    if (status == 1 || status == 2) {
                        ToastUtils.show(requireContext(),getString(R.string.al_course_no_begin))
                    } else if (status == 3 || status == 4) {
                        // Inside this coroutine the last-study record is made before the player
                        // opens. bean!! cannot fail here, because status 3 or 4 could only come
                        // from a non-null bean.
                        lifecycleScope.launch {
                            courseViewModel.recordLastStudy(course.taskId, course.id)
                            launchLivePlayer(
                                course,
                                bean!!,
                                isStudyPunch
                            )
                        }
                    } else if (status == 5) {
                        ToastUtils.show(requireContext(),getString(R.string.al_course_no_replay))
                    }
                }
            }
        }
    }

    /**
     * Adds nothing beyond the base class.
     */
    override fun onResume() {
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is the binding's root, not one inflated from the given inflater.
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Receivers are registered only when courseType was present, but unregistering is always
        // attempted. Any exception, such as the one for a receiver that was never registered, is
        // swallowed.
        val context = requireContext()
        try {
            context.unregisterReceiver(videoStatusReceiver)
            context.unregisterReceiver(downloadStatusReceiver)
        } catch (ignored: Throwable) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //初始化view
        if (courseType != null) {
            // The empty layout is hidden only when there is a course type. Without one, the list,
            // its observers and the receivers are never set up.
            viewBinding.emptyLayout.visibility = View.GONE
            initRecyclerView()
            registerStatusReceivers()
        }
    }

}
