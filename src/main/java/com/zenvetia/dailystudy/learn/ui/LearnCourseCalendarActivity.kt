/*
 * Shows a month calendar that marks course days and, under it, a tabbed pager of course-type pages
 * for the chosen day. Launch extras give the order and course types; onCreate wires the views,
 * builds the pager, then hands the types and today's date to the view model. The view model's
 * LiveData drives everything else: marked dates become calendar schemes, course types refill the
 * pager and pick a tab, and the selected type is forwarded to the current page. Selecting a marked
 * day asks the view model for that day's courses, while an unmarked day empties the pager.
 */
package com.zenvetia.dailystudy.learn.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.zenvetia.appblogic.databinding.ActivityLearnCourseCalendarBinding
import com.zenvetia.calligraphy.customtab.CourseTypeBean
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.learn.adapter.CourseCalendarVpAdapter
import com.zenvetia.dailystudy.learn.entity.HasCourseDateBean
import com.zenvetia.dailystudy.learn.entity.ValidOrderEntity
import com.zenvetia.dailystudy.learn.vm.CourseCalendarViewModel
import app.common.DateFormats
import app.common.TimeUtils2
import app.common.ToastUtils
import customtab.CustomTabBinder as CourseTabBinder
import viewbinding.ViewBindingDelegate
import kotlinx.coroutines.launch
import app.res.StringResources

class LearnCourseCalendarActivity : BaseActivity(), CalendarView.OnCalendarSelectListener {

    companion object Launcher {
        /**
         * A null type list is sent as an empty list, but the order extra may be null, so every
         * read of orderEntity falls back to a default.
         */
        fun start(
            context: Context,
            orderEntity: ValidOrderEntity?,
            courseTypes: List<CourseTypeBean>?,
        ) {
            val intent = Intent(context, LearnCourseCalendarActivity::class.java)
            intent.putExtra("bundleData", orderEntity)
            intent.putParcelableArrayListExtra("bundleDataExt", ArrayList(courseTypes.orEmpty()))
            context.startActivity(intent)
        }
    }

    private val viewModel: CourseCalendarViewModel by lazy {
        ViewModelProvider(this)[CourseCalendarViewModel::class.java]
    }
    val mViewBinding by ViewBindingDelegate(ActivityLearnCourseCalendarBinding::class.java, this)
    private val courseTypes by lazy {
        intent.getParcelableArrayListExtra<CourseTypeBean>("bundleDataExt")
    }
    val orderEntity by lazy {
        intent.getParcelableExtra<ValidOrderEntity>("bundleData")
    }
    private var pagerAdapter: CourseCalendarVpAdapter? = null

    private fun initView() {
        // The header starts at the calendar's current year and month, and the month-change
        // listener below keeps it in step when scrolling.
        mViewBinding.tvCalendarDate.text = getString(StringResources.al_year_month, mViewBinding.calendarView.curYear, mViewBinding.calendarView.curMonth)
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }
        mViewBinding.ivPreMonth.setOnClickListener {
            mViewBinding.calendarView.scrollToPre()
        }
        mViewBinding.ivNextMonth.setOnClickListener {
            mViewBinding.calendarView.scrollToNext()
        }
        mViewBinding.calendarView.setOnMonthChangeListener { year, month ->
            mViewBinding.tvCalendarDate.text = getString(StringResources.al_year_month, year, month)
        }

        mViewBinding.calendarView.setOnCalendarSelectListener(this)
        mViewBinding.calendarView.u()
        viewModel.getSelectedCourseType().observe(this) {
            lifecycleScope.launch {
                // Only a current page that is a CourseCalendarLabelFragment receives the new type;
                // any other page, or no adapter yet, ignores it.
                val fragment = pagerAdapter?.getCurrentFragment() as? CourseCalendarLabelFragment
                fragment?.updateCourseType(it)
            }
        }
        viewModel.getHasCourseDate().observe(this) {
            applySchemeDates(it)
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
        ToastUtils.showToast(this, "onCalendarOutOfRange")
    }

    /**
     * When calendar is null, the header gets null year and month, and the empty scheme list routes
     * to the else branch.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        mViewBinding.tvCalendarDate.text = getString(
            StringResources.al_year_month,
            calendar?.year,
            calendar?.month
        )
        // If the selected day's schemes are null or empty, the pager is emptied instead of loading a
        // course list.
        if (calendar?.schemes.orEmpty().isNotEmpty()) {
            // Order fields fall back to not paused and a countdown of 0; the day string comes from
            // the calendar's time in milliseconds.
            viewModel.getCourseListForAGivenDay(
                orderEntity?.paused ?: false,
                orderEntity?.countDown ?: 0,
                orderEntity?.freezingDate,
                orderEntity?.freezingOperationDate,
                orderEntity?.taskId,
                orderEntity?.className,
                TimeUtils2.formatDate(calendar?.timeInMillis ?: 0L)
            )
        } else {
            pagerAdapter?.updateData(ArrayList())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        initView()
        setupPager()
        // Runs after initView and setupPager so the observers and the pager adapter already exist
        // when the view model gets the types and the first request.
        updateOrderState()
    }

    private fun setupPager() {
        val fragmentManager = supportFragmentManager
        pagerAdapter = CourseCalendarVpAdapter(fragmentManager)
        pagerAdapter?.setClassId(orderEntity?.classId)
        mViewBinding.viewPager.adapter = pagerAdapter
        // Each emission replaces the pager pages, then chooses a tab and rebinds the tab layout to
        // the pager with the same list.
        viewModel.getCourseTypes().observe(this) {
            pagerAdapter?.updateData(it)
            lifecycleScope.launch {
                val index = selectCourseTab(it)
                mViewBinding.tabLayout.selectTab(index)

                CourseTabBinder.bind(this@LearnCourseCalendarActivity, mViewBinding.tabLayout, mViewBinding.viewPager, it)
            }
        }
    }

    /**
     * Picks the tab whose code equals the type of the first formal course. With tabs A, B, C and a
     * first course of type B the result is 1. With no match, tabValue is null, indexOf gives -1
     * and it is raised to 0; a null list also gives 0.
     */
    private suspend fun selectCourseTab(it: List<CourseTypeBean>?): Int {
        val firstCourse = viewModel.getFormalCourse().value?.courseList?.firstOrNull()
        "某天的第一条数据 -> ${firstCourse?.courseName}"
        "某天的标签列表 -> $it"
        val tabValue = it?.firstOrNull { it.code == firstCourse?.courseType }
        "标签名 ${tabValue?.name} "
        // The match, or null, is stored as the selected course type before the pager is moved.
        viewModel.getSelectedCourseTypeLiveData().value = tabValue
        val index = it?.indexOf(tabValue)?.coerceAtLeast(0) ?: 0
        "当前位置第 $index 个标签中"
        mViewBinding.viewPager.currentItem = index
        return index
    }

    private fun createSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        schemeType: Int
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        val scheme = Calendar.Scheme()
        scheme.type = schemeType
        calendar.addScheme(scheme)
        return calendar
    }

    /**
     * Only satisfy == true gives type 1; false and null both give 2.
     */
    private fun getSchemeType(t: HasCourseDateBean): Int {
        return if (t.satisfy == true) {
            1
        } else {
            2
        }
    }

    private fun applySchemeDates(
        dates: List<HasCourseDateBean>?,
    ) {
        // A null or empty list returns early and leaves the current marks untouched.
        if (dates.isNullOrEmpty()) return
        val dateMap = HashMap<String, Calendar>()
        dates.forEach { t ->
            val year = DateFormats.getYear(t.courseDate ?: "0")
            val month = DateFormats.getMonth(t.courseDate ?: "0")
            val day = DateFormats.getDayOfMonth(t.courseDate ?: "0")
            "年：$year --- 月：$month --- 日：$day"
            val schemeType = getSchemeType(t)
            // The map is keyed by the calendar's string form, so entries whose calendars print the
            // same string replace earlier ones.
            val key = createSchemeCalendar(year, month, day, schemeType).toString()
            dateMap[key] = createSchemeCalendar(year, month, day, schemeType)
        }
        mViewBinding.calendarView.setSchemeDate(dateMap)
    }

    override fun onResume() {
        super.onResume()
        StatisticsHelper.recordAction("round_schedulepage", "class_schedulepage")
    }

    private fun updateOrderState() {
        viewModel.setCourseTypes(courseTypes)
        viewModel.getCourseListForAGivenDay(
            orderEntity?.paused ?: false,
            orderEntity?.countDown ?: 0,
            orderEntity?.freezingDate,
            orderEntity?.freezingOperationDate,
            orderEntity?.taskId,
            orderEntity?.className,
            TimeUtils2.formatDate(System.currentTimeMillis())
        )
    }
}
