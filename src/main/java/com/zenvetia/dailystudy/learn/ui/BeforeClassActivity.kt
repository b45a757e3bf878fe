/*
 * Shows a pre-class waiting page for the course passed in as a BeforeClassEntity extra, with its
 * title, start time, preview image and, for some skuIds, an extra fragment. onCreate fills the
 * views, asks LearnViewModel for course info and reports a page view; onResume starts a countdown
 * to the start time and onStop cancels it. When the countdown finishes, startLive picks the formal
 * or trial flow by courseClassify, fetches the room status and either shows a toast or opens a
 * player through AppRouter and closes this page. The back, community and preview taps can also
 * leave the page.
 */
package com.zenvetia.dailystudy.learn.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import viewbinding.ActivityViewBindingDelegate
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.appblogic.databinding.ActivityBeforeClassBinding
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.HomeActivity
import com.zenvetia.dailystudy.learn.entity.BeforeClassEntity
import com.zenvetia.dailystudy.learn.entity.CourseStatusBean
import com.zenvetia.dailystudy.learn.view.BeforeClassCountDownView
import com.zenvetia.dailystudy.learn.vm.CoursePackageViewModel
import com.zenvetia.dailystudy.learn.vm.LearnViewModel
import app.common.StatisticsHelper
import app.common.TimeUtils2
import app.common.ToastUtils
import course.AfterClassType
import tab.CourseType as HomeTab
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.res.StringResources
import app.res.ViewIds
import app.resources3.AppRouter

@Route(path = "/learn/BeforeClassActivity")
class BeforeClassActivity : BaseActivity() {
    /**
     * The binding is resolved through a delegate given this activity; onCreate reads it once
     * before any view setup.
     */
    private val mViewBinding: ActivityBeforeClassBinding by ActivityViewBindingDelegate(
        ActivityBeforeClassBinding::class.java,
        this
    )

    /**
     * Created lazily through ViewModelProvider, so it is scoped to this activity and only built on
     * first use.
     */
    private val learnViewModel by lazy {
        ViewModelProvider(this).get(LearnViewModel::class.java)
    }

    private val coursePackageViewModel by lazy {
        ViewModelProvider(this).get(CoursePackageViewModel::class.java)
    }

    companion object {
        /**
         * The "bundleData" key must match the one read by beforeClassEntity, or the page falls
         * back to an empty entity.
         */
        fun start(context: Context, beforeClassEntity: BeforeClassEntity) {
            Intent(context, BeforeClassActivity::class.java).apply {
                putExtra("bundleData", beforeClassEntity)
            }.also {
                context.startActivity(it)
            }
        }
    }

    /**
     * Holds the coroutine started in each onResume so that onStop can cancel it.
     */
    private var countdownJob: Job? = null

    /**
     * When the extra is missing, a default BeforeClassEntity is used, which is why every field
     * read below supplies its own fallback with ?:.
     */
    private val beforeClassEntity by lazy {
        intent?.extras?.getParcelable<BeforeClassEntity>("bundleData") ?: BeforeClassEntity()
    }

    /**
     * 倒计时结束后进入直播
     */
    private class CountdownFinishListener(private val activity: BeforeClassActivity) :
        BeforeClassCountDownView.OnCountDownFinishListener {
        /**
         * Called by the countdown view when it reaches zero; it starts the live flow on the
         * activity it holds.
         */
        override fun onFinish() {
            activity.startLive()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the binding once before initView, loadCourseStatus and initFragment touch any
        // views.
        mViewBinding
        initView()
        loadCourseStatus()
        initFragment()

        // 课前页曝光上报
        StatisticsHelper.reportEntity(
            "before_class_preview_page",
            "before_class_preview_page",
            beforeClassEntity.skuId.toString()
        )

        // 仅试听课展示已报名人数
        mViewBinding.beforeClassLayout.tvRemindNum.visibility =
            if (beforeClassEntity.courseClassify == 1) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Restarted on every resume. The duration is start time minus server time plus one second:
        // for a start 60,000 ms ahead the view gets 61,000 ms. With no startTime, 0 is used, which
        // gives a negative value.
        countdownJob = lifecycleScope.launch {
            mViewBinding.beforeClassLayout.tvCountdown.startCountDown(
                1000 + ((beforeClassEntity.startTime ?: 0L) - learnViewModel.getSystemTime()),
                listener = CountdownFinishListener(this@BeforeClassActivity)
            )
        }
    }

    /**
     * Both the coroutine and the view's own countdown are stopped, so the finish callback cannot
     * fire while the page is not visible.
     */
    override fun onStop() {
        countdownJob?.cancel()
        mViewBinding.beforeClassLayout.tvCountdown.cancel()
        super.onStop()
    }

    // 跳转直播间
    private fun enterLiveRoom(
        roomStatus: Int,
        bean: CourseStatusBean? = null,
        isStudyPunch: Boolean = false
    ) {
        // melsanor_pro opens the online live player with the room from bean; every other platform
        // opens the trial video player.
        if (beforeClassEntity.platformType == "melsanor_pro") {
            // This branch takes room id and status from bean and ignores the roomStatus parameter,
            // so with a null bean it passes an empty id and status 0.
            AppRouter.openOnlineLivePlayer(
                this,
                beforeClassEntity.courseName ?: "",
                bean?.roomId ?: "",
                bean?.roomStatus ?: 0,
                beforeClassEntity.packageId,
                null,
                beforeClassEntity.liveId ?: 0,
                beforeClassEntity.id ?: 0,
                0,
                "",
                beforeClassEntity.brandId ?: 0,
                0,
                isStudyPunch,
                (beforeClassEntity.id ?: 0).toString(),
                null,
                true,
                0,
                beforeClassEntity.liveType ?: 0,
                0,
                beforeClassEntity.taskId ?: 0,
                beforeClassEntity.videoSourcePro ?: 0
            )
        } else {
            // Formal courses (courseClassify 2) pass the room id from bean, a 0 flag and the
            // study-punch value. Any other class passes liveId as a string, a 1 flag and false.
            AppRouter.openTrialVideo(
                this,
                beforeClassEntity.titleName ?: "",
                if (beforeClassEntity.courseClassify == 2) {
                    bean?.roomId
                } else {
                    (beforeClassEntity.liveId ?: 0).toString()
                },
                roomStatus,
                (beforeClassEntity.classId ?: 0).toString(),
                beforeClassEntity.teacherWxId,
                beforeClassEntity.id ?: 0,
                beforeClassEntity.taskDetailId ?: 0,
                if (beforeClassEntity.courseClassify == 2) {
                    0
                } else {
                    1
                },
                "",
                beforeClassEntity.brandId ?: 0,
                beforeClassEntity.skuId ?: 0,
                if (beforeClassEntity.courseClassify == 2) {
                    isStudyPunch
                } else false,
                "",
                "",
                beforeClassEntity.locked ?: false,
                0,
                beforeClassEntity.videoType ?: 1,
                0,
                beforeClassEntity.taskId ?: 0
            )
        }
        // The player is opened first and this page then closes, so going back from the player
        // skips the waiting page.
        finish()
    }

    /**
     * Missing ids are sent as -1 and a missing classId as an empty string, not skipped.
     */
    private fun loadCourseStatus() {
        learnViewModel.loadCourseBeforeInfo(
            beforeClassEntity.skuId ?: -1,
            beforeClassEntity.taskDetailId ?: -1,
            beforeClassEntity.classId ?: "",
            beforeClassEntity.courseClassify ?: -1
        )
    }

    /**
     * 根据 skuId 添加相应的 Fragment
     * 每种 skuId 对应不同的课前课后模块
     * 例如：国画对应 PaintingBeforeClassFragment，算命对应 ZhouYiBeforeNAfterClassFragment
     */
    private fun initFragment() {
        // 检查当前 skuId 是否在预期的白名单内
        if (!learnViewModel.hasSku(beforeClassEntity.skuId ?: -1)) {
            // A skuId that hasSku rejects gets no fragment at all.
            return
        }
        // A skuId that hasSku accepts but that matches neither case gives null, and then no
        // transaction is committed.
        val fragment = when (beforeClassEntity.skuId) {
            // 算命
            AfterClassType.TYPE_ZHOUYI.value -> {
                ZhouYiBeforeNAfterClassFragment(beforeClassEntity.skuId ?: -1)
            }
            // 国画
            AfterClassType.TYPE_PAINTING.value -> {
                PaintingBeforeClassFragment(beforeClassEntity.skuId ?: -1)
            }

            else -> {
                null
            }
        }
        fragment?.let {
            supportFragmentManager.beginTransaction().apply {
                // replace swaps out whatever fragment is already in the container, so only one
                // module is shown.
                replace(ViewIds.fragment_layout, it)
            }.also { fragmentTransaction ->
                fragmentTransaction.commit()
            }
        }
    }

    private fun initView() {
        // startTime falls back to 0 for formatting when it is absent.
        mViewBinding.tvTitle.text = beforeClassEntity.titleName
        // 开课时间
        mViewBinding.beforeClassLayout.tvStartTime.text =
            TimeUtils2.formatTime(beforeClassEntity.startTime ?: 0L)
        // 课前页信息、报名人数
        learnViewModel.getBeforeClassInfo().observe(this) { entity ->
            mViewBinding.ivPreview.setImageURI(entity.coursePreviewPic ?: entity.defaultCoursePreviewPic)
            // The sign-up count falls back to 0 when the server gives none; the view is only
            // visible for trial courses (see onCreate).
            mViewBinding.beforeClassLayout.tvRemindNum.text =
                getString(StringResources.al_before_class_apply_number, (entity.subscribeNum ?: 0))
        }

        mViewBinding.ivBack.setOnClickListener {
            finish()
        }

        // 跳转首页发现页
        mViewBinding.communityEntry.setOnClickListener {
            StatisticsHelper.reportEntity(
                "click_community_popular_navigation",
                "community_publicity_page",
                beforeClassEntity.skuId.toString()
            )
            navigateToHome()
        }

        // 课前页点击
        mViewBinding.ivPreview.setOnClickListener {
            // 预览图点击
            StatisticsHelper.reportEntity(
                "click_preview_pic_before_class",
                "before_class_preview_page",
                beforeClassEntity.skuId.toString()
            )
            // Also true before any info has loaded, since the value is still null. So tapping a
            // page with no custom preview image goes to the home discovery tab.
            if (learnViewModel.getBeforeClassInfo().value?.coursePreviewPic.isNullOrEmpty()) {
                navigateToHome()
            }
        }
    }

    /** 跳转首页发现 Tab */
    private fun navigateToHome() {
        // The extras ask HomeActivity to switch to the tab at HomeTab.FIND.ordinal and carry the
        // current skuId.
        Intent(this, HomeActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "isSwitchTab" to true,
                    "targetIndex" to HomeTab.FIND.ordinal,
                    "skuId" to beforeClassEntity.skuId,
                )
            )
        }.also {
            startActivity(it)
        }
        // Closes the page after starting HomeActivity, so going back from home does not return
        // here.
        finish()
    }

    private fun startLive() {
        // A courseClassify other than 1 or 2, including null, makes the countdown end with no
        // action.
        if (beforeClassEntity.courseClassify == 2) {
            startFormalLive()
        } else if (beforeClassEntity.courseClassify == 1) {
            startTrailLive()
        }
    }

    /**
     * 开始正式课
     */
    private fun startFormalLive() {
        lifecycleScope.launch{
            // Non-pro rooms are looked up by liveId; melsanor_pro rooms by taskId and
            // videoSourcePro.
            val roomStatusResult = if (beforeClassEntity.platformType != "melsanor_pro") {
                // Non-pro rooms are looked up by liveId alone; a missing id is sent as 0.
                coursePackageViewModel.fetchLiveRoomStatus(
                    arrayListOf(beforeClassEntity.liveId ?: 0)
                )
            } else {
                coursePackageViewModel.fetchZenvetiaProRoomStatus(
                    beforeClassEntity.taskId ?: 0,
                    arrayListOf(beforeClassEntity.videoSourcePro ?: 0)
                )
            }
            // A null result leaves auditionRoomBean null, so no branch below matches and nothing
            // is shown.
            val auditionRoomBean = roomStatusResult?.get(0)
            // 是否为学习打卡课
            val isStudyPunch = coursePackageViewModel.checkStudyPunch(beforeClassEntity.taskId ?: 0)
            // Statuses other than 1 to 5, or a null status, fall through silently.
            when(auditionRoomBean?.roomStatus){
                // 未开播
                1, 2 -> {
                    ToastUtils.showShort(
                        this@BeforeClassActivity, getString(StringResources.al_course_no_begin))
                }
                // 可进入直播间
                3, 4 -> {
                    // The last-study record is sent before the jump, and enterLiveRoom runs only
                    // after that call returns inside this coroutine.
                    lifecycleScope.launch {
                        // 记录最近一次学习的课程
                        coursePackageViewModel.recordLastStudy(
                            beforeClassEntity.taskId,
                            beforeClassEntity.id
                        )
                        // 跳转直播间
                        enterLiveRoom(auditionRoomBean.roomStatus ?: 0, auditionRoomBean, isStudyPunch)
                    }
                }
                // 无回放
                5 -> {
                    // Status 5 means the replay is unavailable, so the user only gets a toast and
                    // stays on the page.
                    ToastUtils.showShort(
                        this@BeforeClassActivity, getString(StringResources.al_course_no_replay)
                    )
                }
            }

        }
    }

    /**
     * 开始试听课
     */
    private fun startTrailLive() {
        lifecycleScope.launch {
            // The request body for one room: the entity id (0 if absent) and a videoType.
            val entity = JSONObject().apply {
                put("id", beforeClassEntity.id ?: 0)
                // Only 7 is kept; any other value, including null, is sent as 1. For example,
                // videoType 3 is sent as 1.
                put("videoType", when (beforeClassEntity.videoType) {
                    7 -> 7
                    else -> 1
                })
            }
            // Only the first room in the response is used; a null response leaves bean null and no
            // branch runs.
            val bean = learnViewModel.getLiveRoomStatus(arrayListOf(entity))?.get(0)
            when (bean?.roomStatus) {
                // 未开播
                1, 2 -> {
                    ToastUtils.showShort(
                        this@BeforeClassActivity,
                        getString(StringResources.al_course_no_begin)
                    )
                }
                // roomStatus is non-null here because it matched 3 or 4. With no bean,
                // enterLiveRoom uses the trial video branch with the liveId room.
                3, 4 -> {
                    // 跳转直播间
                    enterLiveRoom(bean.roomStatus!!)
                }
                // 无回放
                5 -> {
                    // As in the formal flow, status 5 only shows the no-replay toast.
                    ToastUtils.showShort(this@BeforeClassActivity, getString(StringResources.al_course_no_replay))
                }
            }
        }
    }
}
