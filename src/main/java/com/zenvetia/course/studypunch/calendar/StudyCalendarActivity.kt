package com.zenvetia.course.studypunch.calendar

import android.os.Bundle
import android.widget.CalendarView
import com.zenvetia.core.ui.base.BaseActivity

/**
 * 打卡日历: the punch result page's calendar, opened on today.
 */
class StudyCalendarActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "打卡日历"
        setContentView(CalendarView(this))
    }
}
