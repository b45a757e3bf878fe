/*
 * Builds the header of a recommendation page as a FrameLayout. It inflates its layout, wires the
 * course list, tool grid and check-in banner, and starts every data load from its constructor. Its
 * view models come from the hosting AppCompatActivity, so they are shared with that activity, and
 * all observers follow the activity's lifecycle rather than this view's. A click on a course runs
 * a coroutine that checks the room status, may subscribe the user, and either opens the video
 * through launchLiveRoom or adds a calendar reminder. The host can re-trigger loads through the
 * public refresh methods.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zenvetia.appblogic.databinding.HeaderRecommendBinding
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.base.OnItemClickListener2
import com.zenvetia.calligraphy.base.view.AvatarOverlayView
import com.zenvetia.calligraphy.mmkv.bean.ToolEntity
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.SortTabDataObject
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.net.NetConfig
import com.zenvetia.dailystudy.HomeActivity
import com.zenvetia.dailystudy.usercenter.act.CheckInListActivity
import com.zenvetia.dailystudy.usercenter.act.ColumnMoreActivity
import com.zenvetia.dailystudy.usercenter.entity.LiveCourseEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.adapter.FreeCourseAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel.BannerViewModel
import com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel.LiveCourseViewModel
import com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi.ZhouYiViewModel
import com.zenvetia.dailystudy.usercenter.ui.main.recommend.ToolAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.recommend.ToolServiceActivity
import com.zenvetia.dailystudy.usercenter.ui.main.recommend.ToolServiceViewModel
import com.zenvetia.dailystudy.utils.CalendarHelper
import com.youth.banner.adapter.BannerAdapter
import kotlinx.coroutines.launch
import app.common.AppInfoUtils
import app.common.TimeUtils2
import app.common.ToastUtils
import app.common.UserUtils
import app.common.WeChatHelper
import app.res.StringResources
import app.resources3.AppRouter
import app.resources3.SharedFlags
import tab.CourseType
import course.CourseItemEntity

/**
 * The context must be an AppCompatActivity, since every view model lookup and observer casts it.
 * toolsResult is handed to ToolServiceActivity.launch whenever a tool item is clicked.
 */
class RecommendHeader constructor(
    context: Context,
    private val sortTab: SortTabDataObject?,
    var toolsResult: ActivityResultLauncher<Intent>
) : FrameLayout(context) {

    /**
     * Assigned in init before any other step reads it.
     */
    private lateinit var binding: HeaderRecommendBinding
    /**
     * Created in setupCourseList, and both the liveCourses observer and registerListeners
     * dereference it, so setupCourseList must run before them in init.
     */
    private lateinit var freeCourseAdapter: FreeCourseAdapter
    /**
     * Each view model is fetched from the activity's ViewModelProvider, so this header shares
     * instances with anything else in the same activity. The cast throws if the context is not an
     * AppCompatActivity.
     */
    private val bannerViewModel by lazy { ViewModelProvider(context as AppCompatActivity).get(BannerViewModel::class.java) }
    private val liveCourseViewModel by lazy { ViewModelProvider(context as AppCompatActivity).get(LiveCourseViewModel::class.java) }
    private val toolViewModel by lazy { ViewModelProvider(context as AppCompatActivity).get(ToolServiceViewModel::class.java) }
    private val zhouYiViewModel by lazy { ViewModelProvider(context as AppCompatActivity).get(ZhouYiViewModel::class.java) }
    /**
     * One dialog instance is created lazily and reused for every show and dismiss driven by
     * zhouYiViewModel.loading.
     */
    private val loadingDialog: DialogFragment by lazy { CommonLoadingDialog.newInstance() }
    /**
     * Supplies the check-in banner; its data is replaced by the bannerList observer in
     * registerListeners.
     */
    private val checkBannerAdapter: BannerAdapter<HomeCheckInBannerDataObject, RcmdCIBannerVH> by lazy { CheckBannerAdapter(context) }

    init {
        // Matches the parent's width and wraps its height, so the header grows with whichever
        // sections are visible.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Inflated with attachToRoot false and then added explicitly, so the binding root becomes
        // this layout's only child.
        binding = HeaderRecommendBinding.inflate(LayoutInflater.from(context), this, false)
        this.addView(binding.root)
        // Order matters: the adapter exists before observers and listeners touch it, and observers
        // registered before getData receive the results it starts. setupToolList observes after
        // the load starts, but LiveData still delivers the latest value to a new active observer.
        setupCourseList()
        observeLiveData()
        registerListeners()
        getData()
        setupToolList()
        binding.checkinBanner.setOrientation(1)
        binding.checkinBanner.setAdapter(checkBannerAdapter)
        // The banner advances every 3000 ms, that is, every three seconds.
        binding.checkinBanner.setLoopTime(3000L)
        // Records the login state at creation so refreshLoginStatus can detect a later change; if
        // loadingState is null, nothing is stored.
        toolViewModel.loadingState?.value = UserUtils.isLogin(context)

        // Four random avatars overlap by 14 dp each at a size of 23 dp. At 3 px per dp, offset is
        // -42 px and size is 69 px.
        val randomAvatars = AvatarOverlayView.randomAvatars(4)
        val offset = -(DisplayUtils.getOneDpPx() * 14).toInt()

        binding.layoutAvatar.showAvatars(
            urls = randomAvatars,
            offsetPx = offset,
            showPlusTail = false,
            size = (23 * DisplayUtils.getOneDpPx()).toInt()
        )
        StatisticsHelper.recordAction("app79", "homepage")
    }

    /**
     * Maps a course to the trial video route and fills nulls with defaults. Ids default to 0 and
     * are passed as strings, for example "0". playDuration is in minutes and sent as seconds: null
     * becomes 10 × 60 = 600, and 15 becomes 900.
     */
    private fun launchLiveRoom(courseEntity: LiveCourseEntity, liveStatus: Int) {
        AppRouter.openTrialVideo(
            context,
            courseEntity.courseName ?: "",
            (courseEntity.liveId ?: 0).toString(),
            liveStatus,
            (courseEntity.classId ?: 0).toString(),
            courseEntity.teacherWxId ?: "",
            courseEntity.videoId ?: 0,
            courseEntity.taskdetailId ?: 0,
            1,
            courseEntity.itemNo ?: "",
            courseEntity.brandId ?: 0,
            courseEntity.skuId ?: 0,
            false,
            "",
            courseEntity.teacherWxQrUrl ?: "",
            courseEntity.isLock ?: false,
            (courseEntity.playDuration ?: 10) * 60,
            courseEntity.videoType ?: 1,
            0,
            courseEntity.taskId ?: 0
        )
    }

    /**
     * Returns true only when every listed permission is already granted. Otherwise it starts a
     * system request with requestCode and returns false at once, without waiting for the user's
     * answer. A null activity yields false and requests nothing; an empty permission list yields
     * true.
     */
    private fun checkOrRequestPermissions(
        activity: Activity?,
        requestCode: Int,
        vararg permissions: String
    ): Boolean {
        if (activity == null) {
            return false
        }
        var allGranted = true

        for (permission in permissions) {
            // Because && short-circuits, permissions after the first denied one are not checked.
            allGranted = allGranted &&
                ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        }

        if (!allGranted) {
            // The whole list is requested, including any permissions already granted.
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }

        return allGranted
    }

    private fun setupCourseList() {
        binding.liveRecyclerView.layoutManager = LinearLayoutManager(context)
        // Change animations are then switched off, so item change notifications redraw rows
        // without the cross-fade.
        freeCourseAdapter = FreeCourseAdapter()
        (binding.liveRecyclerView.itemAnimator as? SimpleItemAnimator)
            ?.supportsChangeAnimations = false
        binding.liveRecyclerView.adapter = freeCourseAdapter
    }

    /**
     * Every tool item opens ToolServiceActivity, whatever its position. A long click returns true
     * and so consumes the event.
     */
    private fun setupToolList() {
        val toolAdapter = ToolAdapter(zhouYiViewModel, true, true)
        binding.toolRecyclerView.adapter = toolAdapter
        toolAdapter.setListener(object : OnItemClickListener2 {
            override fun onItemLongClick(view: View, position: Int): Boolean {
                return true
            }

            override fun onItemClick(view: View, position: Int) {
                ToolServiceActivity.launch(context, toolsResult)
            }
        })

        (context as AppCompatActivity).let {

            // Takes the tab whose tabId is 0, keeps at most its first four tools and appends one
            // blank ToolEntity. For example, 6 tools give 5 items and 2 tools give 3. With no such
            // tab, tools is null and setList receives null.
            toolViewModel.getToolServices().observe(it) { services ->
                var tools = services?.find { it.tabId == 0 }
                    ?.tabList?.take(4)?.toMutableList()
                // The blank entity is always the last item.
                tools?.add(ToolEntity())
                toolAdapter.setList(tools)
                toolAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun observeLiveData() {
        (context as AppCompatActivity).let {

            // Shows at most two courses: a list of 5 is cut to subList(0, 2), which is a view of
            // the original list. A null or empty list leaves liveLayout as it was and shows
            // bottomLine; a non-empty list hides bottomLine.
            liveCourseViewModel.liveCourses.observe(it) { courses ->
                if (courses.isNullOrEmpty().not()) {
                    // This observer never sets liveLayout back to GONE, so it stays visible once
                    // any courses have arrived.
                    binding.liveLayout.visibility = View.VISIBLE
                    freeCourseAdapter.setCourseList(if (courses!!.size > 2) courses.subList(
                        0,
                        2
                    ) else courses)
                }
                binding.bottomLine.visibility = if (courses.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // A non-null path opens the mini program, with empty strings for missing fields; null
            // shows a try-again toast.
            zhouYiViewModel.pagePath.observe(it) { pagePath ->
                if (pagePath != null) {
                    WeChatHelper.launchMiniProgram(
                        context,
                        pagePath.appId ?: "",
                        pagePath.pagePath ?: ""
                    )
                } else {
                    ToastUtils.show(
                        context,
                        context.getString(StringResources.al_please_try_again_later)
                    )
                }
            }
            // true shows the shared dialog if it is not already showing; false or null dismisses
            // it.
            zhouYiViewModel.loading.observe(it) { loading ->
                if (loading == true) {
                    CommonUtils.showDialogIfNotShowing(
                        loadingDialog,
                        (context as AppCompatActivity).supportFragmentManager
                    )
                } else {
                    CommonUtils.dismissIfShowing(loadingDialog)
                }
            }
        }
    }

    private fun registerListeners() {
        // A guest is sent to login. A logged-in user is recorded and switched to the LEARN tab at
        // index 2, but only when the host is a HomeActivity; otherwise nothing further happens.
        binding.ivMore.setOnClickListener {
            if (UserUtils.isLogin(context).not()) {
                AppRouter.openLogin(context)
                return@setOnClickListener
            }
            StatisticsHelper.recordAction("click_more_btn", "discovery_homepage")
            (context as? HomeActivity)?.switchToTab(CourseType.LEARN, 2)
        }

        freeCourseAdapter.setCourseClickListener(object :
            FreeCourseAdapter.CourseClickListener {
            override fun onCourseClick(entity: CourseItemEntity) {
                if (UserUtils.isLogin(context).not()) {
                    AppRouter.openLogin(context)
                    return
                }
                // The cast assumes the adapter only delivers LiveCourseEntity items. The coroutine
                // runs in the activity's lifecycleScope, so it is cancelled when the activity is
                // destroyed.
                val courseEntity = entity as LiveCourseEntity
                (context as AppCompatActivity).lifecycleScope.launch {
                    // 1. 查询直播间状态
                    if (entity.liveStatus >= 3) {
                        // When the list's liveStatus is 3 or above, the server's room status
                        // decides the action. A null response or null roomStatus ends the click
                        // silently. videoType 7 selects the second argument of fetchRoomStatus.
                        val roomStatusBean = liveCourseViewModel.fetchRoomStatus(
                            courseEntity.videoId ?: 0,
                            courseEntity.videoType == 7
                        ) ?: return@launch
                        val liveStatus = roomStatusBean.roomStatus ?: return@launch

                        // 2. 状态判断
                        if (liveStatus == 1 ||
                            liveStatus == 2
                        ) {
                            // Server statuses 1 and 2 both show the not-started toast.
                            ToastUtils.show(context, context.getString(StringResources.al_course_no_begin))
                            return@launch
                        }

                        // Status 3: an attendee who is already signed up enters directly;
                        // otherwise a subscription is made first, with entry on success and a
                        // failure toast otherwise.
                        if (liveStatus == 3) {
                            StatisticsHelper.recordAction(
                                "click_play_btn",
                                "discovery_homepage",
                                (courseEntity.classId ?: 0).toString()
                            )
                            // 正在直播
                            if (courseEntity.preListenSignUp == true) {
                                launchLiveRoom(courseEntity, liveStatus)
                                return@launch
                            }
                            // 预约直播间
                            val subscribeSuccess = liveCourseViewModel.subscribeLiveCourse(
                                UserUtils.getUserId(
                                    context
                                ),
                                courseEntity.classId ?: 0,
                                courseEntity.skuId ?: 0,
                                courseEntity.itemNo ?: "0",
                                courseEntity.teacherWxId ?: "",
                                courseEntity.groupMemberTeacherId ?: 0,
                                courseEntity.groupId ?: 0
                            )

                            if (subscribeSuccess) {
                                launchLiveRoom(courseEntity, liveStatus)
                            } else {
                                ToastUtils.show(
                                    context,
                                    context.getString(StringResources.al_enter_live_failed)
                                )
                            }
                            return@launch
                        }
                        // Status 4 records a replay click and opens the room with that status.
                        if (liveStatus == 4) {
                            StatisticsHelper.recordAction(
                                "click_replay_btn",
                                "discovery_homepage",
                                (courseEntity.classId ?: 0).toString()
                            )
                            launchLiveRoom(courseEntity, liveStatus)
                            return@launch
                        }
                        // Status 5 shows the no-replay toast. Any status not handled here falls
                        // through and does nothing.
                        if (liveStatus == 5) {
                            ToastUtils.show(
                                context,
                                context.getString(StringResources.al_course_no_replay)
                            )
                            return@launch
                        }
                    } else {
                        // A list status below 3 is treated as a reservation. The click is recorded
                        // even if the course turns out to be already reserved.
                        StatisticsHelper.recordAction(
                            "click_subscribe_btn",
                            "discovery_homepage",
                            (courseEntity.classId ?: 0).toString()
                        )
                        // 预约直播课，没开播
                        if (entity.isRemind == true) {
                            // An existing reminder stops here, so the subscribe call is not
                            // repeated.
                            ToastUtils.show(
                                context,
                                context.getString(StringResources.al_course_has_reserve)
                            )
                            return@launch
                        }
                        // Same subscription call as in the live branch; itemNo defaults to "0"
                        // here, not an empty string.
                        val subscribeSuccess = liveCourseViewModel.subscribeLiveCourse(
                            UserUtils.getUserId(
                                context
                            ),
                            courseEntity.classId ?: 0,
                            courseEntity.skuId ?: 0,
                            courseEntity.itemNo ?: "0",
                            courseEntity.teacherWxId ?: "",
                            courseEntity.groupMemberTeacherId ?: 0,
                            courseEntity.groupId ?: 0
                        )
                        if (!subscribeSuccess) {
                            ToastUtils.show(
                                context,
                                context.getString(StringResources.al_reserve_failed)
                            )
                            return@launch
                        }
                        ToastUtils.show(
                            context,
                            context.getString(StringResources.al_reserve_success)
                        )
                        // Marks the entity locally so the list shows the reservation without a
                        // reload; notifyDataSetChanged then redraws every row.
                        courseEntity.preListenSignUp = true
                        courseEntity.isRemind = true
                        freeCourseAdapter.notifyDataSetChanged()

                        // Builds the query appended to NetConfig.getHost() + "/appStudyPunchCard?"
                        // in the reminder text. Only courseName is URL-encoded; the other values
                        // are interpolated raw, so a null id appears as the text "null".
                        // courseLiveStatus is fixed at 3 and wxId is left empty.
                        val addToSign =
                            "courseName=${Uri.encode(courseEntity.courseName)}&roomId=${courseEntity.liveId}" +
                                    "&classId=${courseEntity.classId}&videoId=${courseEntity.videoId}" +
                                    "&courseLiveStatus=3" +
                                    "&taskDetailId=${courseEntity.taskdetailId}&isBF=1&itemNo=${courseEntity.itemNo}" +
                                    "&skuId=${courseEntity.skuId}&wxId=&fromSource=subscribeLiveCourse"

                        //课程开播提醒
                        addCalendarEvent(
                            TimeUtils2.toTimestamp(courseEntity.coursesStartTime),
                            context.getString(
                                StringResources.al_class_begin_remind,
                                AppInfoUtils.getAppName(context)
                            ),
                            context.getString(
                                StringResources.al_class_begin_remind_content,
                                courseEntity.courseName
                            ) + NetConfig.getHost() + "/appStudyPunchCard?" + addToSign
                        )
                    }
                }
            }

            // Long clicks on courses are ignored.
            override fun onCourseLongClick(entity: CourseItemEntity) {

            }
        })

        (context as AppCompatActivity).let { owner ->
            toolViewModel.bannerList.observe(owner) { bannerList ->
                if (bannerList.isNullOrEmpty()) {
                    // A null or empty banner list hides both the check-in and knowledge entries;
                    // the list is still passed to the adapter below.
                    binding.layoutCheckin.visibility = View.GONE
                    binding.layoutKnowledge.visibility = View.GONE
                } else {
                    binding.layoutCheckin.visibility = View.VISIBLE
                    binding.layoutKnowledge.visibility = View.VISIBLE
                }
                checkBannerAdapter.setDatas(bannerList)
                checkBannerAdapter.notifyDataSetChanged()
            }

            // Shows the column's zanNum followed by the fixed suffix.
            toolViewModel.columnData.observe(owner) { columnData ->
                binding.tvPraiseNum.text = "${columnData.zanNum} 人点赞"
            }
        }

        // Opens the check-in list without a login check, then records the click.
        binding.layoutCheckin.setOnClickListener {
            context.startActivity(CheckInListActivity.createIntent(context))
            StatisticsHelper.recordAction("app81", "homepage")
        }

        // Opens ColumnMoreActivity through an explicit intent and records the click.
        binding.layoutKnowledge.setOnClickListener {
            val intent = Intent()
            intent.setClass(context, ColumnMoreActivity::class.java)
            context.startActivity(intent)
            StatisticsHelper.recordAction("click_study_column", "homepage")
        }
    }

    /**
     * Adds a ten-minute event from startMillis to startMillis + 600000 ms. Without calendar
     * permissions it registers a callback on SharedFlags.flag and adds the event the first time
     * the flag becomes true. If the flag never turns true, that callback stays registered, and
     * each call made without permission adds another.
     */
    fun addCalendarEvent(startMillis: Long, title: String?, content: String?) {
        val hasPermission = checkOrRequestPermissions(
            activity = context as AppCompatActivity,
            requestCode = 42,
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )

        if (!hasPermission) {
            SharedFlags.flag.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Changes that leave the flag false keep the callback waiting.
                    if ((sender as ObservableBoolean).get()) {
                        // Removing the callback before adding the event makes it fire at most
                        // once.
                        SharedFlags.flag.removeOnPropertyChangedCallback(this)
                        CalendarHelper.addEventWithReminder(
                            context.contentResolver,
                            startMillis,
                            startMillis + 10 * 60 * 1000,
                            title,
                            content
                        )
                    }
                }
            })
        } else {
            // 已有权限，直接添加事件
            CalendarHelper.addEventWithReminder(
                context.contentResolver,
                startMillis,
                startMillis + 10 * 60 * 1000,
                title,
                content
            )
        }
    }

    /**
     * Results arrive through the getToolServices observer registered in setupToolList.
     */
    fun refreshToolList() {
        toolViewModel.loadCachedTools()
    }

    /**
     * Redraws the tool grid from the adapter's current data without loading anything.
     */
    fun notifyToolsChanged() {
        binding.toolRecyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Starts four loads whose results reach the observers registered in init. Called once from
     * init, and callable again by the host to refresh.
     */
    fun getData() {
        toolViewModel.loadAllTools()
        liveCourseViewModel.loadLiveCourses(UserUtils.getUserId(context))
        toolViewModel.loadActivityList()
        toolViewModel.loadColumnList()
    }

    /**
     * Reloads tools when the login state differs from the recorded one. For example, recorded
     * false then a login stores true and reloads. A null loadingState makes the check true on
     * every call, yet stores nothing, so tools reload each time.
     */
    fun refreshLoginStatus() {
        //登录状态与缓存不一致时重新加载工具列表
        if (toolViewModel.loadingState == null || UserUtils.isLogin(context) != toolViewModel.loadingState?.value) {
            toolViewModel.loadingState?.value = UserUtils.isLogin(context)
            toolViewModel.loadAllTools()
        }
    }
}
