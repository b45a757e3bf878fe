// Stand-in for haibin CalendarView (not served): the Calendar under the short name ChoiceDateView imports.
package com.haibin.calendarview

typealias b_2 = Calendar
