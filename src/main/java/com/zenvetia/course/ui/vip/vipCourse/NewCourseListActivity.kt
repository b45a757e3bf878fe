/*
 * Shows a study-plan screen for a purchased course package: it asks CourseListPresenter for the
 * user's packages, picks one, then asks for that package's course list and shows it as ViewPager
 * pages, with term tabs when the package has an exam plan. Control runs from onCreate through
 * requestPackageList to onPackageListLoaded, then showPackage, requestCourseList and
 * showCourseList, which builds the pager before the tabs. currentPackage is shared by every button
 * handler, which checks validity, expiry and freeze flags before acting. termSubjectList,
 * currentTermSubject and selectedTermSubject link tab selection to subject clicks. Exam place and
 * time events reload the list, and the AppBar offset drives the title and tab styling.
 */
package com.zenvetia.course.ui.vip.vipCourse

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.zenvetia.core.LiveRoomLauncher
import com.zenvetia.core.greendao.imentity.ConsultSessionEntity
import com.zenvetia.core.service.channelservice.SingleChannelService
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.utils.TrackUtils2
import com.zenvetia.core.utils.dialog.AlertDialogBuilder
import com.zenvetia.course.R
import com.zenvetia.course.entity.CourseListEntity
import com.zenvetia.course.entity.PackageListEntity
import com.zenvetia.course.entity.SubjectListEntity
import com.zenvetia.course.entity.TermSubjectEntity
import com.zenvetia.course.ui.vip.CoursePackageDetailResourceActivity
import com.zenvetia.course.ui.vip.examplan.ExamPlanActivity
import com.zenvetia.course.ui.vip.examplan.PlaceChangedEvent
import com.zenvetia.course.ui.vip.examplan.TimeSelectEvent
import kotlinx.android.synthetic.main.activity_new_course_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Arrays

@Route(path = "/course/courselistactivity")
class NewCourseListActivity : BaseActivity(), CourseListView, PackageSelectDialog.OnPackageSelectListener {

    /**
     * Null until injected; startConsultation treats a null service the same as an offline one.
     */
    @JvmField
    @Autowired(name = "/message/SingleChannelServiceImpl")
    var singleChannelService: SingleChannelService? = null

    private lateinit var presenter: CourseListPresenter
    private var currentPackage: PackageListEntity? = null
    private var currentTermSubject: TermSubjectEntity? = null
    private var selectedTermSubject: TermSubjectEntity? = null
    private var termSubjectList: List<TermSubjectEntity> = arrayListOf()
    private var packageList: MutableList<PackageListEntity> = arrayListOf()
    /**
     * Converted from 43dp in initDimensions and compared against the negated AppBar offset, so the
     * title switches once the bar has scrolled up further than this.
     */
    private var titleThreshold = 0f //title出现动画的offset阀值
    /**
     * Converted from 213dp; once the negated offset passes this, the tab strip gets a background
     * and the divider is hidden.
     */
    private var tabThreshold = 0f //tab出现动画的offset阀值
    private var tabPadding = 0 //tab出现动画的padding
    /**
     * Zero means the caller asked for no specific order, so onPackageListLoaded shows the first
     * package.
     */
    private var orderDetailId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_course_list)
        // Paired with unregister in onDestroy; onPlaceChanged and onTimeSelectCall only receive
        // events while registered.
        EventBus.getDefault().register(this)
        // Dimensions are read before the listeners are attached because the offset listener
        // compares against them, and the presenter comes last because its callbacks use the views
        // and listeners set up here.
        initDimensions()
        initOrderDetailId()
        initListeners()
        initPresenter()
    }

    private fun initOrderDetailId() {
        // A missing extra or a null intent both give 0.
        orderDetailId = intent?.getLongExtra("orderDetailId", 0) ?: 0
    }

    private fun initDimensions() {
        titleThreshold = DisplayUtils.dp2px(this, 43f)
        tabThreshold = DisplayUtils.dp2px(this, 213f)
        tabPadding = DisplayUtils.dp2px(this, 20f).toInt()
    }

    private fun initListeners() {
        iv_back.setOnClickListener(onBackClickListener) //返回按钮
        iv_download.setOnClickListener(onDownloadClickListener) //下载按钮
        tv_entry_change_exam.setOnClickListener(onChangeExamClickListener) //调整考试安排按钮
        ll_current_package.setOnClickListener(onPackageSelectClickListener) //课程切换按钮
        iv_study_plan_help.setOnClickListener(onHelpClickListener) //帮助按钮
        tv_jingpin.setOnClickListener(onJingPinClickListener) //精品按钮
        app_bar.addOnOffsetChangedListener(onOffsetChangeListener) //AppBar滑动相关事件
    }

    private fun initPresenter() {
        presenter = CourseListPresenter(this)
        presenter.requestPackageList()
    }

    //初始化title和viewpager绑定
    private fun setupTabs(CourseListEntity: CourseListEntity) {

        // Each course-list reload calls this again, so earlier listeners are removed first;
        // otherwise the style changes and tracking would run once per earlier load.
        tab_layout.clearOnTabSelectedListeners()
        // Tabs are built from the adapter's pages, so setupPager must already have set the
        // adapter; tab i matches termSubject[i].
        tab_layout.setupWithViewPager(vp_course_pager)
        var currentIndex = 0
        for (i in 0 until CourseListEntity.termSubject.size) {
            // If a tab is missing, the method returns here, before selectedTermSubject is set, the
            // pager is moved and the selection listener is added.
            val tabAt = tab_layout.getTabAt(i) ?: return
            val termCode = TextView(this)
            termCode.text = CourseListEntity.termSubject[i].termCode
            tabAt.customView = termCode
            TextViewCompat.setTextAppearance(termCode, if (CourseListEntity.termSubject[i].currentTerm == 1) R.style.CourseTitleSelectedStyle else R.style.CourseTitleUnSelectedStyle)
            // If several terms are flagged current, the last one wins, e.g. flags 0,1,1 give
            // currentIndex 2.
            if (CourseListEntity.termSubject[i].currentTerm == 1) {
                currentIndex = i
            }
        }
        // Uses the field filled by setupPager, so for tab index 2 the selected term is
        // termSubjectList[2].
        if (!CollectionUtils.isEmpty(termSubjectList)) {
            selectedTermSubject = termSubjectList[currentIndex]
        }
        // false jumps straight to the page without the swipe animation.
        vp_course_pager.setCurrentItem(currentIndex, false)
        rl_tab_layout.visibility = View.VISIBLE
        view_divider.visibility = View.VISIBLE

        //学期切换事件
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab?.customView ?: return
                TextViewCompat.setTextAppearance(customView as TextView, R.style.CourseTitleUnSelectedStyle)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                TrackUtils2.track(this@NewCourseListActivity, "click_semester", "learning_planing_page")
                val customView = tab?.customView ?: return
                TextViewCompat.setTextAppearance(customView as TextView, R.style.CourseTitleSelectedStyle)
                // Tab position is used directly as the index into termSubjectList, matching the
                // tab order built above.
                selectedTermSubject = termSubjectList?.get(tab.position)
                vp_course_pager.setCurrentItem(tab.position, false)
                //选中学期晚于当前学期时，隐藏分割线
                if (view_divider.visibility == View.VISIBLE && (selectedTermSubject?.term ?: 0) > (currentTermSubject?.term ?: 0)) {
                    view_divider.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Builds the pages: with an exam plan there is one page per term, and without one a single
     * page is built from the package-wide lesson counts and subject list.
     */
    private fun setupPager(CourseListEntity: CourseListEntity) {
        // This local list feeds the adapter, while the field of the same name is only reassigned
        // in the exam-plan branch.
        val termSubjectList = ArrayList<TermSubjectEntity>()
        if (CourseListEntity.packageHasExamPlan == 1) {
            //有考试计划
            this.termSubjectList = CourseListEntity.termSubject
            if (!CollectionUtils.isEmpty(this.termSubjectList)) {

                // Picks the term flagged current; as in setupTabs, the last match wins. Without an
                // exam plan currentTermSubject is not assigned and keeps its previous value.
                for (termSubject in this.termSubjectList) {
                    if (termSubject.currentTerm == 1) {
                        currentTermSubject = termSubject
                    }
                }
            }
            termSubjectList.addAll(CourseListEntity.termSubject)
        } else {
            //无考试计划，直接添加
            termSubjectList.add(
                    TermSubjectEntity(
                            0,
                            "", 0,
                            CourseListEntity.totalLessonCountNoExamPlan,
                            CourseListEntity.startedLessonCountNoExamPlan,
                            CourseListEntity.attendLessonCountNoExamPlan,
                            CourseListEntity.studySchedule,
                            CourseListEntity.subjectList))
        }
        vp_course_pager.adapter = CoursePagerAdapter(supportFragmentManager, termSubjectList, CourseListEntity.packageHasExamPlan, currentTermSubject?.term
                ?: 0)
        // Keeps up to three pages on each side of the visible one alive instead of recreating them
        // on swipe.
        vp_course_pager.offscreenPageLimit = 3
    }

    //跳IM
    private fun startConsultation() {
        // != true covers both a null service and an offline one.
        if (singleChannelService?.isOnline() != true) {
            ToastUtils.showToast(this, getString(R.string.txt_im_offline_tip))
            return
        }
        val consultList = singleChannelService!!.getConsultSessions()
        if (CollectionUtils.isEmpty(consultList)) {
            ToastUtils.showToast(this, getString(R.string.txt_no_consults_tips))
        } else {
            // One session opens that chat directly; two or more open the session list instead.
            if (consultList.size == 1) {
                LiveRoomLauncher.startConsultChat(consultList.first())
            } else {
                consultList.toString()
                LiveRoomLauncher.startConsultList(consultList as ArrayList<ConsultSessionEntity>?)
            }
        }
    }

    //更新课程信息
    private fun showPackage(packageEntity: PackageListEntity, hasMultiple: Boolean) {
        this.currentPackage = packageEntity
        tv_study_day_count.text = packageEntity.studyDays.toString()
        // The arrow is only added when there are several packages, since the switch button does
        // nothing with one.
        tv_current_package.text = if (hasMultiple) "${packageEntity.secondProjName}▾" else packageEntity.secondProjName
        tv_entry_change_exam.visibility = if (currentPackage?.canChangeExamPlan == 1) View.VISIBLE else View.GONE
        // True when the package is not expired and is valid, or when the freeze flag is nonzero;
        // in that case the premium button and the validity-date text are hidden.
        val isExpiredOrFreezed = packageEntity.isExpired != 1 && packageEntity.valid || packageEntity.isFreezed != 0
        tv_jingpin.visibility = if (isExpiredOrFreezed) View.GONE else View.VISIBLE
        tv_valid_date.visibility = if (isExpiredOrFreezed) View.GONE else View.VISIBLE
        tv_valid_date.text = "课程有效期为您延期至${packageEntity.validTime}"
        // The freeze dialog does not stop the request below, so the course list still loads behind
        // it.
        showFrozenDialog(currentPackage!!)
        presenter.requestCourseList(packageEntity.orderDetailId, packageEntity.packageId)
    }

    //冻结提示
    private fun showFrozenDialog(packageEntity: PackageListEntity) {
        if (packageEntity.isFreezed == 1) {
            val alertDialogBuilder = AlertDialogBuilder(this)
            alertDialogBuilder.setMessage(getString(R.string.corse_package_freezed_tips, packageEntity.secondProjName))
            alertDialogBuilder.setNegativeText("取消")
            alertDialogBuilder.setNegativeListener { TrackUtils2.track(this@NewCourseListActivity, "click_cancle", "frozen_popup_sl") }
            alertDialogBuilder.setPositiveText("联系班主任")
            alertDialogBuilder.setPositiveListener { _ ->
                TrackUtils2.track(this@NewCourseListActivity, "go_teacher", "frozen_popup_sl")
                startConsultation()
            }
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.create().show()
        }

    }

    //过期提示
    private fun showExpiredDialog(context: Context, packageEntity: PackageListEntity) {
        val alertDialogBuilder = AlertDialogBuilder(context)
        alertDialogBuilder.setMessage(context.getString(R.string.corse_package_expired_tips_1, packageEntity.packageName))
        alertDialogBuilder.setNegativeText("取消")
        alertDialogBuilder.setPositiveText("前往")
        // Confirming opens the premium course for this package, passing its validity, ids and
        // flags.
        alertDialogBuilder.setPositiveListener { LiveRoomLauncher.openPremiumCourse(packageEntity.validTime, packageEntity.packageName, packageEntity.packageId, packageEntity.orderDetailId, packageEntity.hasExamPlan, packageEntity.isExpired) }
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.create().show()
    }

    //课程失效提示
    private fun showExpiredNotice(context: Context, packageEntity: PackageListEntity) {
        val message = "您的${packageEntity.secondProjName}课程已过有效期"
        val dialogManager = AlertDialogBuilder(context)
        dialogManager.setMessage(message)
        dialogManager.setPositiveText("知道了")
        dialogManager.setCancelable(false)
        dialogManager.create().show()
    }

    //有效期提示，之后跳转精品课程
    private fun checkWatchValidity(context: Context, packageEntity: PackageListEntity) {
        // The first time for this packageId, a notice must be confirmed before the premium course
        // opens; later calls open it at once.
        if (!AccountUtils.isValidityTipShown(context, packageEntity.packageId)) {
            val dialogManager = AlertDialogBuilder(context)
            dialogManager.setMessage("请您在有效期内观看课程<br>过期将无法观看")
            dialogManager.setPositiveText("知道了")
            dialogManager.setPositiveListener { LiveRoomLauncher.openPremiumCourse(packageEntity.validTime, packageEntity.packageName, packageEntity.packageId, packageEntity.orderDetailId, packageEntity.hasExamPlan, packageEntity.isExpired) }
            dialogManager.setCancelable(false)
            dialogManager.create().show()
        } else {
            LiveRoomLauncher.openPremiumCourse(packageEntity.validTime, packageEntity.packageName, packageEntity.packageId, packageEntity.orderDetailId, packageEntity.hasExamPlan, packageEntity.isExpired)
        }
    }

    /**
     * Hides the pager, tabs and plan header and shows the empty view below the card. hasNoData
     * picks the empty picture and text, and false picks the load-failure picture and text.
     */
    override fun showEmptyState(hasNoData: Boolean) {
        vp_course_pager.visibility = View.GONE
        view_divider.visibility = View.GONE
        ll_has_plan.visibility = View.GONE
        rl_tab_layout.visibility = View.GONE
        val layoutParams = ll_card.layoutParams as AppBarLayout.LayoutParams
        // Without SCROLL_FLAG_SCROLL the card no longer scrolls with content; showCourseList puts
        // the flag back when data arrives.
        layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        ll_card.layoutParams = layoutParams
        val noInternetTips = if (hasNoData) "暂无数据" else this.resources.getString(R.string.exam_plan_get_courses_failed_tips)
        val noInternetDrawable = if (hasNoData) R.drawable.zenvetia_empty_pic else R.drawable.zenvetia_no_network_pic
        layout_empty_below.visibility = View.VISIBLE
        layout_empty_below.setNoNetworkTips(noInternetTips)
        layout_empty_below.setNoNetworkPicture(noInternetDrawable)
        layout_empty_below.setButtonVisible(false)
    }

    /**
     * Replaces the whole data layout, unlike showEmptyState, which only empties the area below the
     * card. Only the offline branch sets a retry that requests the package list again.
     */
    override fun showNetworkError(hasNoData: Boolean) {
        layout_has_data.visibility = View.GONE
        layout_no_data.visibility = View.VISIBLE
        if (hasNoData) {
            layout_no_data.setButtonVisible(false)
            layout_no_data.setNoNetworkPicture(R.drawable.zenvetia_empty_pic)
            layout_no_data.setNoNetworkTips(getString(R.string.course_package_no_data_tips))
        } else {
            if (isActivityGone()) {
                layout_no_data.setButtonVisible(false)
                layout_no_data.setNoNetworkTips(getString(R.string.exam_plan_get_courses_failed_tips))
            } else {
                layout_no_data.setNoNetworkTips(getString(R.string.course_package_no_net_tips))
                layout_no_data.setOnRefreshListener { presenter.requestPackageList() }
            }
        }
    }

    /**
     * A null entity, or one with both subjectList and termSubject empty, counts as empty; && binds
     * tighter than ||, so one non-empty list is enough to show data.
     */
    override fun showCourseList(courseListEntity: CourseListEntity?) {
        if (courseListEntity == null || CollectionUtils.isEmpty(courseListEntity.subjectList) && CollectionUtils.isEmpty(courseListEntity.termSubject)) {
            showEmptyState(true)
        } else {
            val layoutParams = ll_card.layoutParams as AppBarLayout.LayoutParams
            layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            ll_card.layoutParams = layoutParams
            layout_empty_below.visibility = View.GONE
            vp_course_pager.visibility = View.VISIBLE
            // For example 3 passed of 10 total gives "已通过科目3/10个".
            tv_pass_count.text = "已通过科目${courseListEntity.passSubjectCount}/${courseListEntity.totalSubjectCount}个"
            iv_study_plan_help.visibility = View.VISIBLE
            // Must run before setupTabs, which needs the adapter and the termSubjectList field set
            // here.
            setupPager(courseListEntity)
            if (courseListEntity.packageHasExamPlan == 1) {
                setupTabs(courseListEntity)
                ll_has_plan.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(courseListEntity.termDesp)) {
                    val termDesp = SpannableString(courseListEntity.termDesp)
                    // Bolds the characters at indexes 3 to 6 of termDesp; a termDesp shorter than
                    // 7 characters is shown without bold.
                    if (termDesp.length >= 7) {
                        termDesp.setSpan(StyleSpan(Typeface.BOLD), 3, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    tv_has_plan_term_tip.text = termDesp
                }
            } else {
                rl_tab_layout.visibility = View.GONE
                ll_has_plan.visibility = View.GONE
                view_divider.visibility = View.GONE
            }
        }
    }

    /**
     * Checks run in order: expired packages get the expired dialog; frozen packages get the freeze
     * dialog and stop; subjects that have not started are refused; anything else opens the subject
     * detail.
     */
    override fun onSubjectClicked(subject: SubjectListEntity?) {
        TrackUtils2.track(this, "click_subjuect", "learning_planing_page")

        if (currentPackage?.isExpired == 1) {
            currentPackage?.let { showExpiredDialog(this, it) }
            return
        }
        // With no current package the handler returns here; otherwise the dialog only appears when
        // the freeze flag is 1.
        showFrozenDialog(currentPackage ?: return)
        if (currentPackage?.isExpired == 1 || currentPackage?.isFreezed == 1) {
            return
        }
        // A status-0 subject with an exam plan opens only when the selected tab is the current
        // term. Without an exam plan it never opens, and for other hasExamPlan values it falls
        // through.
        if (subject?.subjectStatus == 0) {
            if (currentPackage?.hasExamPlan == 1 && (selectedTermSubject == null || selectedTermSubject?.currentTerm != 1)) {
                ToastUtils.showToast(this, "该科目暂未开始哦")
                return
            }
            if (currentPackage?.hasExamPlan == 0) {
                ToastUtils.showToast(this, "该科目暂未开始哦")
                return
            }
        }

        Arrays.toString(subject?.roundIds)
        // Missing values are sent as 0, an empty string or null; orderDetailId is narrowed to Int.
        startActivity(VipCourseDetailActivity.newIntent(
                this,
                subject?.subjectId ?: 0,
                currentPackage?.orderDetailId?.toInt() ?: 0,
                currentPackage?.secondProjId ?: 0,
                currentPackage?.isExpired ?: 0,
                currentPackage?.packageName ?: "",
                subject?.subjectName ?: "",
                subject?.beginDate,
                subject?.endDate,
                currentPackage?.hasExamPlan == 1,
                subject?.roundIds,
                currentPackage?.packageId ?: 0))
    }

    //帮助点击事件
    private val onHelpClickListener = View.OnClickListener {
        // valid == false is only true for a non-null package, so a null currentPackage passes this
        // check and the next one and opens the dialog.
        if (currentPackage?.valid == false) {
            showExpiredNotice(this, currentPackage!!)
            return@OnClickListener
        }
        if (currentPackage?.isExpired == 1) {
            currentPackage?.let { showExpiredDialog(this, it) }
            return@OnClickListener
        }
        // Any exception thrown while showing the dialog is swallowed, so the tap simply does
        // nothing.
        try {
            StudyHelpDialogFragment().show(supportFragmentManager, "")
        } catch (ignore: Exception) {
        }
    }

    //返回按钮点击事件
    private val onBackClickListener = View.OnClickListener {
        TrackUtils2.track(this, "click_back", "learning_planing_page")
        finish()
    }

    //下载按钮点击事件
    private val onDownloadClickListener = View.OnClickListener {
        if (currentPackage?.valid == false) {
            showExpiredNotice(this, currentPackage!!)
            return@OnClickListener
        }
        if (currentPackage?.isExpired == 1) {
            currentPackage?.let { showExpiredDialog(this, it) }
            return@OnClickListener
        }
        TrackUtils2.track(this, "click_product_download", "learning_planing_page")
        startActivity(CoursePackageDetailResourceActivity.newIntent(this, currentPackage?.packageId
                ?: 0, 1))
    }

    //跳转考试计划页面
    private val onChangeExamClickListener = View.OnClickListener {
        if (currentPackage?.valid == false) {
            showExpiredNotice(this, currentPackage!!)
            return@OnClickListener
        }
        if (currentPackage?.isExpired == 1) {
            currentPackage?.let { showExpiredDialog(this, it) }
            return@OnClickListener
        }
        TrackUtils2.track(this, "click_look_testplan", "learning_planing_page")
        startActivity(ExamPlanActivity.createIntent(this, currentPackage?.orderDetailId ?: 0))
    }

    //课程切换事件
    private val onPackageSelectClickListener = View.OnClickListener {
        TrackUtils2.track(this, "click_product_button", "learning_planing_page")

        // With zero or one package there is nothing to switch to, so the tap only records the
        // tracking event.
        if (CollectionUtils.isEmpty(packageList) || packageList.size == 1) {
            return@OnClickListener
        }
        val packageSelectDialog = PackageSelectDialog(this, packageList, this)
        packageSelectDialog.show()
        // Called after show so the dialog can mark the package now on screen.
        packageSelectDialog.setSelectedPackage(currentPackage)
    }

    //课程切换弹窗选中回调
    override fun onPackageSelected(packageEntity: PackageListEntity) {
        TrackUtils2.track(this, "click_product", "product_popup")
        showPackage(packageEntity, CollectionUtils.size(packageList) > 1)
    }

    //AppBar滑动动画相关
    private val onOffsetChangeListener = AppBarLayout.OnOffsetChangedListener { _, offset ->
        val offsetF = offset.toFloat()
        // The offset is zero when expanded and grows negative as the bar collapses; at 3x density
        // the 43dp threshold is 129px, so an offset of -130 shows the package name.
        if (offsetF < -titleThreshold) {
            tv_title.text = currentPackage?.secondProjName
        } else {
            tv_title.text = "学习规划"
        }
        // Packages without an exam plan have no tabs, so only the title is updated.
        if (currentPackage?.hasExamPlan != 1) {
            return@OnOffsetChangedListener
        }

        if (offsetF < -tabThreshold) {
            tab_layout.background = resources.getDrawable(R.drawable.study_tab_list_bg)
            // Past the threshold the tabs gain half a padding at the bottom, e.g. tabPadding 60px
            // gives 30px.
            tab_layout.setPadding(tabPadding, 0, tabPadding, tabPadding / 2)
            view_divider.visibility = View.GONE
        } else {
            tab_layout.background = resources.getDrawable(R.color.transparent)
            tab_layout.setPadding(tabPadding, 0, tabPadding, 0)
            // The divider comes back only when there are terms to separate.
            if (!CollectionUtils.isEmpty(termSubjectList)) {
                view_divider.visibility = View.VISIBLE
            }
        }
    }

    //课程包列表回调
    override fun onPackageListLoaded(packageEntities: List<PackageListEntity>?) {
        layout_has_data.visibility = View.VISIBLE
        layout_no_data.visibility = View.GONE

        if (CollectionUtils.isEmpty(packageEntities)) {
            showNetworkError(true)

        } else {
            packageList.addAll(packageEntities!!)
            // If no package matches orderDetailId, no package is shown and no course list is
            // requested.
            if (orderDetailId != 0L) {
                for (courceList in packageEntities) {
                    if (orderDetailId == courceList.orderDetailId) {
                        showPackage(courceList, CollectionUtils.size(packageEntities) > 1)
                    }
                }
            } else {
                showPackage(packageEntities[0], CollectionUtils.size(packageEntities) > 1)
            }
        }
    }


    /**
     * Supplies the activity as the Context required by the CourseListView interface.
     */
    override fun getContext(): Context {
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        //清空缓存的fragment
        (vp_course_pager?.adapter as? CoursePagerAdapter)?.clearCachedFragments()
    }

    //精品按钮点击事件
    private val onJingPinClickListener = View.OnClickListener {
        if (currentPackage == null) {
            return@OnClickListener
        }
        if (currentPackage?.valid == false) {
            showExpiredNotice(this, currentPackage!!)
            return@OnClickListener
        } else {
            checkWatchValidity(this, currentPackage!!)
        }
    }

    /**
     * An exam place change reloads the course list on the main thread, using ids of 0 when no
     * package is loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaceChanged(eventUpdate: PlaceChangedEvent) {
        presenter.requestCourseList(currentPackage?.orderDetailId?:0, currentPackage?.packageId?:0)
    }

    /**
     * A time selection reloads the list the same way as a place change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimeSelectCall(event: TimeSelectEvent) {
        presenter.requestCourseList(currentPackage?.orderDetailId?:0, currentPackage?.packageId?:0)
    }
}
