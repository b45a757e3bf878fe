/*
 * Shows a trial-course study page for one SKU config that arrives in the fragment arguments.
 * onViewCreated builds the list header, the RecyclerView, the click listeners and the ad actions,
 * then observes the view model and calls loadCourse. trialCourseData decides whether the page
 * shows an ad banner, a public course list, or a class list whose class can be switched.
 * taskResult fills the adapter. Taps on courses check login, query the room status, subscribe,
 * open the room or add a calendar reminder, and the picked class is kept as JSON in LocalSettings
 * under tabSelectKey.
 */
package com.zenvetia.dailystudy.learn.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import viewbinding.FragmentBindingDelegate
import app.common.AppInfoUtils
import app.common.FileShareHelper
import app.common.JsonUtils
import app.common.OptionPicker
import app.common.StatisticsHelper
import app.common.TimeUtils2
import app.common.ToastUtils
import app.common.UserUtils
import app.common.AlertDialogHelper
import course.CourseItemEntity
import app.res.LayoutIds
import app.res.StringResources
import app.resources2.StringIds
import app.resources3.AppRouter
import app.resources3.SharedFlags
import app.userinfo.CacheStore as LocalSettings
import com.zenvetia.appblogic.databinding.LearnLabelFragmentBinding
import com.zenvetia.calligraphy.customtab.QualitySkuConfigEntity
import com.zenvetia.calligraphy.ui.bbs.advertise.AdPosition
import com.zenvetia.calligraphy.ui.bbs.classwork.ClassHomeWorkActivity
import com.zenvetia.calligraphy.ui.bbs.classwork.ClassWorkEntityObject
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.ui.base.BaseFragment
import com.zenvetia.dailystudy.learn.adapter.LearnTodayLiveHeader
import com.zenvetia.dailystudy.learn.entity.CourseStatusBean
import com.zenvetia.dailystudy.learn.entity.SignUpTrialPackageBean
import com.zenvetia.dailystudy.learn.entity.TrialCourseAllBean
import com.zenvetia.dailystudy.learn.entity.VideoEntity
import com.zenvetia.dailystudy.learn.manager.WrapContentLinearLayoutManager
import com.zenvetia.dailystudy.learn.vm.TrialLearnTagViewModel
import com.zenvetia.dailystudy.usercenter.entity.LiveCourseEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.adapter.FreeCourseAdapter
import com.zenvetia.dailystudy.utils.CalendarHelper
import kotlinx.coroutines.launch
import org.json.JSONObject

class LearnTagFragment : BaseFragment(LayoutIds.learn_label_fragment) {
    /**
     * Settings key for the picked class; bindTrialCourse reads it back and showPackagePicker
     * writes it.
     */
    private val tabSelectKey = "learnFragTabSelectKey"
    private val mViewBinding by FragmentBindingDelegate(LearnLabelFragmentBinding::class.java, this)
    /**
     * ViewModelProvider(this) scopes the view model to this fragment, not to the hosting activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[TrialLearnTagViewModel::class.java]
    }

    /**
     * Request code passed with the app-settings intent that the storage dialog opens.
     */
    private val appSettingsRequestCode = 1001

    /**
     * Read lazily from the arguments that newInstance sets under BUNDLE_DATA; if it is null,
     * onViewCreated loads nothing.
     */
    private val skuConfig by lazy {
        arguments?.getParcelable<QualitySkuConfigEntity>(BUNDLE_DATA)
    }

    /**
     * Assigned only in initRecyclerView; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tagRvAdapter: FreeCourseAdapter

    /**
     * Chooses the page layout from the bean's type. A null bean or an unknown type leaves every
     * view as it was.
     */
    private fun bindTrialCourse(trialCourseAllBean: TrialCourseAllBean?) {
        when(trialCourseAllBean?.type){
            "AD"->{
                // Ad mode hides the class switcher and the list and loads the banner instead.
                mViewBinding.tvClassName.visibility = View.GONE
                mViewBinding.rvCourse.visibility = View.GONE
                mViewBinding.adView.visibility = View.VISIBLE
                bindAdView()
            }
            "PUBLIC_COURSE"->{
                mViewBinding.tvClassName.visibility = View.GONE
                mViewBinding.rvCourse.visibility = View.VISIBLE
                mViewBinding.adView.visibility = View.GONE
                // Public courses come inside the bean and go straight into the adapter, with no
                // package selection.
                tagRvAdapter.setCourseList(trialCourseAllBean.publicCourse)

            }

            "MINI_COURSE"->{
                //多个班级时显示切换班级按钮 并绑定点击事件
                mViewBinding.tvClassName.visibility = if((trialCourseAllBean.validOrderList?.size?:0)>1) View.VISIBLE else View.GONE
                // The switcher needs a login; a guest is sent to the login page and the picker is
                // not opened.
                mViewBinding.tvClassName.setOnClickListener {
                    StatisticsHelper.instance.reportMulti("click_change_class_btn", "bfcourse_studypage", arrayOf("${skuConfig?.skuId}"))
                    if (!UserUtils.isLogin(requireContext())) {
                        AppRouter.openLoginDefault(requireContext())
                        return@setOnClickListener
                    }
                    showPackagePicker()
                }
                // Restores the package saved by showPackagePicker, stored as JSON under
                // tabSelectKey.
                val beanClassId: SignUpTrialPackageBean? = JsonUtils.fromJson(LocalSettings.instance.getString(tabSelectKey,""),SignUpTrialPackageBean::class.java)
                // indexOf depends on SignUpTrialPackageBean equality. If packages is null, the
                // index is 0. A saved bean that is no longer in the list gives -1, which the next
                // check resets to 0.
                var index = viewModel.packages?.indexOf(beanClassId)?:0
                if(index == -1){
                    index = 0
                }
                // Selecting here lets the view model load the tasks of the restored or default
                // package.
                viewModel.selectIndex(index)
                // The label prefers the saved bean's class name and otherwise uses the first entry
                // of validOrderList.
                mViewBinding.tvClassName.text = (beanClassId ?: trialCourseAllBean.validOrderList?.get(0))?.className
                mViewBinding.rvCourse.visibility = View.VISIBLE
                mViewBinding.adView.visibility = View.GONE
            }
        }
    }


    /**
     * Lists the class names of viewModel.packages. On a pick, it saves that package as JSON,
     * updates the label and tells the view model the new index.
     */
    private fun showPackagePicker(){
        val listener = object : OptionPicker.OnSelectListener {
            override fun onOptionSelected(which: Int) {
                // getOrNull gives null for an index outside the list, so the saved JSON and the
                // label come from a null bean.
                val bean = viewModel.packages?.getOrNull(which)
                val jsonStr = JsonUtils.objToJson(bean)
                LocalSettings.instance.putString(tabSelectKey,jsonStr)
                mViewBinding.tvClassName.text = bean?.className
                viewModel.selectIndex(which)
            }

            override fun onDismiss() {

            }
        }
        OptionPicker.Builder(requireContext())
            .setCancelText(getString(StringResources.cancel))
            .setOptions(viewModel.packages?.map{ it.className }?.toTypedArray())
            .setListener(listener).build().show()
    }


    /**
     * Wraps the dialog in runOnUiThread so it can be called from a background thread. Confirm
     * opens the app's settings page with appSettingsRequestCode.
     */
    fun showStorageTips(){
        requireActivity().runOnUiThread{
            AlertDialogHelper.Builder(requireContext())
                .setTitle(getString(StringIds.bf_storage_tips_titls))
                .setMessage(getString(StringIds.bf_save_img_error_tips, AppInfoUtils.getAppName(requireContext())))
                .setGravity(Gravity.START)
                .setPositiveText(getString(StringResources.confirm))
                .setPositiveListener {
                    startActivityForResult(
                        FileShareHelper.instance.createAppSettingsIntent(requireContext()),appSettingsRequestCode
                    )
                }
                .setNegativeText(getString(StringResources.cancel))
                .build().show()
        }
    }




    /**
     * Runs in lifecycleScope. It asks for the room status of this one course, reports the click,
     * then branches: 1 or 2 (not started) subscribes and adds a reminder, 3 subscribes and then
     * enters, 4 enters directly, 5 only shows the no-replay toast. A null status matches no branch
     * and does nothing.
     */
    private fun clickUnlockVideo(entity : CourseItemEntity){
        lifecycleScope.launch {
            var json = JSONObject().apply {
                // A missing id is sent as 0, and videoType is sent as 7 only when it is 7,
                // otherwise as 1.
                put("id", entity.mId ?: 0)
                put("videoType",if(entity.mVideoType ==7){7}else{1})
            }
            val courseList = viewModel.queryCourseStatus(arrayListOf(json))
            // Only the first status is used, matching the one-element request. A null list leaves
            // roomStatus null.
            val courseStatus = courseList?.get(0)
            reportCourseClick(courseStatus,entity)
            val roomStatus = courseStatus?.roomStatus
            when (roomStatus) {
                // The course has not begun: it still subscribes the user, and on success refreshes
                // the list and adds a calendar reminder.
                1, 2 -> {
                    ToastUtils.showToast(
                        requireContext(),
                        getString(StringResources.al_course_no_begin)
                    )
                    StatisticsHelper.instance.reportMulti("click_subscribe_btn", "bfcourse_studypage", arrayOf("${entity.mClassId}"))
                    //预约
                    val success = viewModel.subscribeCourse(
                        userId = UserUtils.getUserId(requireContext()),
                        classId = entity.mClassId ?: 0,
                        skuId = entity.mSkuId ?: 0,
                        itemNo = entity.mItemNo ?: "0",
                        teacherWxId = entity.mTeacherWxId ?: "",
                        teacherId = entity.mGroupMemberTeacherId ?: 0,
                        groupId = entity.mGroupId ?: 0
                    )
                    if (success) {
                        tagRvAdapter.notifyDataSetChanged()
                        // Query string appended to the reminder link so that the punch-card page
                        // gets the course, class, SKU and task context.
                        val wxParam =
                            ("courseName=" + entity.mCourseName + "&roomId=" + entity.mLiveId + "&classId=" + entity.mClassId
                                    + "&videoId=" + entity.mLiveId + "&courseLiveStatus=3&taskDetailId=" + entity.mTaskId
                                    + "&isBF=1&itemNo=" + entity.mItemNo
                                    + "&skuId=" + entity.mSkuId
                                    + "&wxId=" + ""
                                    + "&fromSource=subscribeLiveCourse")

                        // The reminder starts at mLiveStartTime. Its text is the localized body
                        // followed by the base URL, "/appStudyPunchCard?" and wxParam.
                        addCalendarReminder(
                            TimeUtils2.toMillis(entity.mLiveStartTime),
                            getString(
                                StringResources.al_class_begin_remind,
                                AppInfoUtils.getAppName(requireContext())
                            ),
                            getString(
                                StringResources.al_class_begin_remind_content,
                                entity.mCourseName
                            ) + NetConfig.getBaseUrl() + "/appStudyPunchCard?" + wxParam
                        )
                    }
                }

                // The room is open: it subscribes first and enters only on success, otherwise it
                // shows the enter-failed toast.
                3 -> {
                    //预约
                    val success = viewModel.subscribeCourse(
                        userId = UserUtils.getUserId(requireContext()),
                        classId = entity.mClassId ?: 0,
                        skuId = entity.mSkuId ?: 0,
                        itemNo = entity.mItemNo ?: "0",
                        teacherWxId = entity.mTeacherWxId ?: "",
                        teacherId = entity.mGroupMemberTeacherId ?: 0,
                        groupId = entity.mGroupId ?: 0
                    )
                    if (success) {
                        //预约成功，进入课程
                        openCourseRoom(entity, roomStatus!!)
                    } else {
                        ToastUtils.showToast(
                            requireContext(),
                            getString(StringResources.al_enter_live_failed)
                        )
                    }
                }

                // Status 4 enters without subscribing.
                4 -> {
                    //进入课程
                    openCourseRoom(entity, roomStatus!!)
                }

                5 -> {
                    //回放不开放
                    ToastUtils.showToast(
                        requireContext(),
                        getString(StringResources.al_course_no_replay)
                    )
                }
            }
        }

    }
    /**
     * Before the live starts (liveStatus below 3) it relies on the local isRemind flag to either
     * report "already reserved" or subscribe. From liveStatus 3 on, it queries the server room
     * status as clickUnlockVideo does, except that status 3 skips the subscription when the user
     * is already reminded.
     */
    private fun clickLockVideo(entity : CourseItemEntity){
        lifecycleScope.launch {

            if (entity.liveStatus < 3) {
                if (entity.isRemind == true) { //已预约
                    ToastUtils.showToast(requireContext(), getString(StringResources.al_course_has_reserve))
                } else { //去预约
                    StatisticsHelper.instance.reportMulti("click_subscribe_btn", "bfcourse_studypage", arrayOf("${entity.mClassId}"))
                    //预约
                    val success = viewModel.subscribeCourse(
                        userId = UserUtils.getUserId(requireContext()),
                        classId = entity.mClassId ?: 0,
                        skuId = entity.mSkuId ?: 0,
                        itemNo = entity.mItemNo ?: "0",
                        teacherWxId = entity.mTeacherWxId ?: "",
                        teacherId = entity.mGroupMemberTeacherId ?: 0,
                        groupId = entity.mGroupId ?: 0
                    )
                    if (success) {
                        ToastUtils.showToast(
                            requireContext(),
                            getString(StringResources.al_reserve_success)
                        )
                        // Marking the item locally makes the next tap show the already-reserved
                        // toast without another subscribe call.
                        entity.isRemind = true
                        tagRvAdapter.notifyDataSetChanged()
                        // Same query string as in clickUnlockVideo, but videoId comes from mId and
                        // taskDetailId from mTaskDetailId.
                        val wxParam =
                            ("courseName=" + entity.mCourseName + "&roomId=" + entity.mLiveId + "&classId=" + entity.mClassId
                                    + "&videoId=" + entity.mId + "&courseLiveStatus=3&taskDetailId=" + entity.mTaskDetailId
                                    + "&isBF=1&itemNo=" + entity.mItemNo
                                    + "&skuId=" + entity.mSkuId
                                    + "&wxId=" + ""
                                    + "&fromSource=subscribeLiveCourse")

                        addCalendarReminder(
                            TimeUtils2.toMillis(entity.mLiveStartTime),
                            getString(
                                StringResources.al_class_begin_remind,
                                AppInfoUtils.getAppName(requireContext())
                            ),
                            getString(
                                StringResources.al_class_begin_remind_content,
                                entity.mCourseName
                            ) + NetConfig.getBaseUrl() + "/appStudyPunchCard?" + wxParam
                        )
                    } else {
                        //预约失败
                        ToastUtils.showToast(
                            requireContext(),
                            getString(StringResources.al_reserve_failed)
                        )
                    }
                }
            }else{
                // One-element status request; videoType is kept only when it is 7, anything else
                // is sent as 1.
                val json = JSONObject().apply {
                    put("id", entity.mId)
                    put("videoType",if(entity.mVideoType ==7){7}else{1})
                }
                val courseList = viewModel.queryCourseStatus(arrayListOf(json))
                val courseStatus = courseList?.get(0)
                reportCourseClick(courseStatus,entity)
                val roomStatus = courseStatus?.roomStatus
                when (roomStatus) {
                    // Before the class starts, the lock path only shows a toast and does not
                    // subscribe.
                    1, 2 -> {
                        ToastUtils.showToast(
                            requireContext(),
                            getString(StringResources.al_course_no_begin)
                        )
                    }

                    3 -> {
                        // Already reserved, so it enters at once with no subscribe call.
                        if (entity.isRemind == true) { //已预约
                            //进入课程
                            openCourseRoom(entity, roomStatus!!)
                        } else {
                            //预约
                            val success = viewModel.subscribeCourse(
                                userId = UserUtils.getUserId(requireContext()),
                                classId = entity.mClassId ?: 0,
                                skuId = entity.mSkuId ?: 0,
                                itemNo = entity.mItemNo ?: "0",
                                teacherWxId = entity.mTeacherWxId ?: "",
                                teacherId = entity.mGroupMemberTeacherId ?: 0,
                                groupId = entity.mGroupId ?: 0
                            )
                            if (success) {
                                //预约成功，进入课程
                                openCourseRoom(entity, roomStatus!!)
                            } else {
                                ToastUtils.showToast(
                                    requireContext(),
                                    getString(StringResources.al_enter_live_failed)
                                )
                            }
                        }
                    }

                    // Status 4 enters the room without any subscription.
                    4 -> {
                        //进入课程
                        openCourseRoom(entity, roomStatus!!)
                    }

                    5 -> {
                        //回放不开放
                        ToastUtils.showToast(
                            requireContext(),
                            getString(StringResources.al_course_no_replay)
                        )
                    }
                }
            }
        }
    }

    /**
     * 打开课堂
     * @param entity 课程
     * @param type 房间状态
     */
    private fun openCourseRoom(entity: CourseItemEntity, type: Int) {
        // The isUnlock flag decides the concrete type. A true flag casts to VideoEntity and a
        // false one to LiveCourseEntity, so an item of the other type throws ClassCastException.
        // Both branches call openTrialVideo with positional arguments, so the order must match its
        // parameters.
        if (entity.isUnlock == true) {
            entity as VideoEntity
            AppRouter.openTrialVideo(
                requireContext(),
                entity.courseName ?: "",
                "${entity.liveId ?: 0}",
                type,
                "${entity.classId ?: 0}",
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
                true, 0, entity.videoType?:1,0,entity.taskId?:0)

        } else {
            // The live branch also passes itemNo, the teacher QR URL, the lock flag and
            // playDuration times 60. A null duration counts as 10, giving 600, and 15 gives 900.
            entity as LiveCourseEntity
            AppRouter.openTrialVideo(
                requireContext(),
                entity.courseName ?: "",
                "${entity.liveId ?: 0}",
                type,
                "${entity.classId ?: 0}",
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
                entity.isLock ?: false, ((entity.playDuration ?: 10) * 60), entity.videoType?:1,0,entity.taskId?:0)

        }
    }







    /**
     * Sets click callbacks on the ad view that report the ad id under click_default_adv_banner and
     * return false to the view.
     */
    private fun setupAdBanner(){
        mViewBinding.adView.setActionH5 { ad ->
            StatisticsHelper.instance.reportMulti("click_default_adv_banner", "bfcourse_studypage", arrayOf(ad.id.toString()) )
            return@setActionH5 false
        }
        mViewBinding.adView.setActionNative { ad ->
            StatisticsHelper.instance.reportMulti("click_default_adv_banner", "bfcourse_studypage", arrayOf(ad.id.toString()) )
            return@setActionNative false
        }
        mViewBinding.adView.setActionNative { ad ->
            StatisticsHelper.instance.reportMulti("click_default_adv_banner", "bfcourse_studypage", arrayOf(ad.id.toString()) )
            return@setActionNative false
        }
    }




    /**
     * A tap needs a login. An unlocked item goes to clickUnlockVideo. Any other item is cast to
     * LiveCourseEntity, its lock state is fetched with checkCourseLock and stored on the entity,
     * and then it goes to clickUnlockVideo when locked and to clickLockVideo when not.
     */
    private fun initListener(){
        tagRvAdapter.setCourseClickListener(object : FreeCourseAdapter.CourseClickListener{
            override fun onCourseClick(entity: CourseItemEntity) {
                if (!UserUtils.isLogin(requireContext())) {
                    AppRouter.openLoginDefault(requireContext())
                    return
                }
                // The lock query runs inside lifecycleScope, so it can suspend and is cancelled
                // when the fragment's lifecycle ends.
                lifecycleScope.launch {
                    if(entity.isUnlock == true){
                        clickUnlockVideo(entity)
                    }else{
                        entity as LiveCourseEntity
                        // 是否加锁
                        val isLock = viewModel.checkCourseLock(entity.classId, entity.skuId)
                        // Stores the result on the entity so that openCourseRoom later passes it
                        // on as the lock flag.
                        entity.isLock = isLock
                        if(isLock){
                            clickUnlockVideo(entity)
                        }else{
                            clickLockVideo(entity)
                        }
                    }

                }
            }

            // Long press also needs a login before it opens the homework screen.
            override fun onCourseLongClick(entity: CourseItemEntity) {
                if (!UserUtils.isLogin(requireContext())) {
                    AppRouter.openLoginDefault(requireContext())
                    return
                }
                // A long press opens class homework for the item's class. Missing ids become 0.
                ClassHomeWorkActivity
                    .newClassWorkIntent(
                        requireActivity(),
                        entity.mClassId ?: 0,
                        ClassWorkEntityObject().apply {
                            brandId = entity.mBrandId ?: 0
                            id = entity.mClassId ?: 0
                            courseName = entity.classNameByCourseName ?: ""
                            lecturerName = entity.tName ?: ""
                            courseStartDate = entity.classTime
                            // The homework round takes the task id, and the round detail takes the
                            // task detail id.
                            roundId = entity.mTaskId ?: 0
                            skuId = entity.mSkuId ?: 0
                            taskDetail=null
                            roundDetailId = entity.mTaskDetailId
                        }
                    ).apply {
                        // Started from the activity, with the intent built against
                        // requireActivity().
                        requireActivity().startActivity(this)
                    }
            }
        })
    }


    /**
     * Uses a vertical wrap-content layout manager and creates the adapter, which must exist before
     * initListener and before any observer fills it.
     */
    private fun initRecyclerView(){
        mViewBinding.rvCourse.layoutManager = WrapContentLinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        tagRvAdapter = FreeCourseAdapter()
        (mViewBinding.rvCourse.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        mViewBinding.rvCourse.adapter = tagRvAdapter
    }

    /**
     * Builds the header view once. Each todayLiveData emission gives it new data and sets it on
     * the adapter again.
     */
    private fun initHeader(){
        val headerView = LearnTodayLiveHeader(requireContext())
        viewModel.todayLiveData.observe(viewLifecycleOwner){
            headerView.setData(it)
            tagRvAdapter.setHeaderView(headerView)
        }
        headerView.setListener(object : FreeCourseAdapter.CourseClickListener{
            // Header items skip the lock check and always take the clickUnlockVideo path once the
            // user is logged in.
            override fun onCourseClick(entity: CourseItemEntity) {
                if (!UserUtils.isLogin(requireContext())) {
                    AppRouter.openLoginDefault(requireContext())
                    return
                }
                //进入课程
                clickUnlockVideo(entity)
            }

            override fun onCourseLongClick(entity: CourseItemEntity) {
            }
        })
    }



    /**
     * Sends analytics for a course tap. For an unlocked VideoEntity, status 3 reports
     * click_play_btn and 4 or 5 report click_replay_btn, followed by the lock-button event. For a
     * LiveCourseEntity, the lock-button event is sent only when isUnlock is true.
     */
    private fun reportCourseClick(bean: CourseStatusBean?,entity : CourseItemEntity){
        if(entity.isUnlock == true){
            entity as VideoEntity
            when(bean?.roomStatus){
                3 -> {
                    StatisticsHelper.instance.reportMulti("click_play_btn", "bfcourse_studypage", arrayOf("${entity.classId}"))
                }
                4 -> {
                    StatisticsHelper.instance.reportMulti("click_replay_btn", "bfcourse_studypage", arrayOf("${entity.classId}"))
                }

                5 -> {
                    StatisticsHelper.instance.reportMulti("click_replay_btn", "bfcourse_studypage", arrayOf("${entity.classId}"))
                }

                else -> {}
            }
            if (entity.isUnlock==true){
                StatisticsHelper.instance.reportMulti("click_bfcourse_lock_btn", "bfcourse_studypage", arrayOf("${entity.classId}"))
            }
        }else{
            entity as LiveCourseEntity
            if (entity.isUnlock==true){
                StatisticsHelper.instance.reportMulti("click_bfcourse_lock_btn", "bfcourse_studypage", arrayOf("${entity.classId}"))
            }
        }

    }

    /**
     * Loads the default ad slot keyed by the SKU id. The string template turns a missing config
     * into "null".
     */
    private fun bindAdView(){
        mViewBinding.adView.loadAd(AdPosition.AD_APP_EC_DEFAULT,"${skuConfig?.skuId}",lifecycleScope)
    }


    /**
     * newInstance puts the config into the arguments under BUNDLE_DATA, where skuConfig reads it
     * lazily.
     */
    companion object Factory {
        const val BUNDLE_DATA = "bundleData"
        fun newInstance(type:QualitySkuConfigEntity) = LearnTagFragment().apply {
            arguments = Bundle().apply {
                putParcelable(BUNDLE_DATA, type)
            }
        }
    }

    /**
     * With both calendar permissions it writes the event at once: it starts at startTime and lasts
     * 600000 ms, which is 10 minutes. Otherwise it requests them with code 42 and waits on
     * SharedFlags.flag.
     */
    fun addCalendarReminder(startTime: Long, title: String?, description: String?) {
        if(!checkAndRequestPermissions(requireActivity(), 42, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)){
            // Taken from the application context before waiting, so the later write does not
            // depend on the fragment still being attached.
            val resolver = requireContext().applicationContext.contentResolver
            // The callback fires on every change of the flag but acts only when it is true. It
            // then removes itself, so the event is added once.
            SharedFlags.flag.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if ((sender as ObservableBoolean).get()) {
                        SharedFlags.flag.removeOnPropertyChangedCallback(this)
                        CalendarHelper.addEventWithReminder(
                            resolver,
                            startTime,
                            startTime + 600000,
                            title,
                            description
                        )
                    }
                }
            })
        }else{
            CalendarHelper.addEventWithReminder(
                requireActivity().contentResolver,
                startTime,
                startTime + 600000,
                title,
                description
            )
        }

    }

    /**
     * ANDs the granted state of every permission. If any is missing, it requests all of them and
     * returns false. A null activity returns false with no request, and an empty list returns
     * true.
     */
    private fun checkAndRequestPermissions(
        activity: Activity?,
        requestCode: Int,
        vararg permissions: String
    ): Boolean {
        if (activity == null)
            return false
        var isPermission = true
        for (permission in permissions) {
            isPermission =
                isPermission && (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                    activity, permission
                ))
        }

        //检查授权状态
        if (!isPermission) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the request code and grant results to handlePermissionResult after the default
        // handling.
        handlePermissionResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Reports a page view with the SKU id on every resume, not only the first one.
        StatisticsHelper.instance.reportMulti("bfcourse_studypage", "bfcourse_studypage", arrayOf("${skuConfig?.skuId}"))
    }

    /**
     * Setup order matters: the adapter must exist before the listeners and observers touch it. The
     * header observer runs only once the view lifecycle is started, after initRecyclerView has set
     * tagRvAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initHeader()
        initRecyclerView()
        initListener()
        setupAdBanner()

        // Without a config nothing is observed or loaded, and the page stays empty.
        skuConfig?.let { entity: QualitySkuConfigEntity ->
            viewModel.trialCourseData.observe(viewLifecycleOwner){
                bindTrialCourse(it)
            }
            // Each selectedPackage emission is passed back to selectPackage so that the view model
            // loads that package.
            viewModel.selectedPackage.observe(viewLifecycleOwner){
                viewModel.selectPackage(it)
            }
            // Null results are ignored. Otherwise the result is saved, each video gets the
            // config's skuId, and then the list is shown.
            viewModel.taskResult.observe(viewLifecycleOwner){ taskResult ->
                taskResult?:return@observe
                lifecycleScope.launch {
                    viewModel.saveTaskResult(taskResult)
                    taskResult.videoList.forEach {
                        it.skuId = skuConfig?.skuId
                    }
                    tagRvAdapter.setCourseList(taskResult.videoList)
                }
            }
            // Starts loading after all observers are registered, so the first results reach
            // bindTrialCourse and the adapter.
            viewModel.loadCourse(entity)
        }
    }


}
