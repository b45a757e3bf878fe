package com.zenvetia.calligraphy.ui.flutter.param

/**
 * A check-in reminder that the Flutter page asks the calendar for: isOpen 1 adds it, anything else
 * removes it; the dates are epoch milliseconds.
 */
data class CalendarRemindParam(
    val isOpen: Int?,
    val title: String?,
    val startDate: Long?,
    val endDate: Long?
)
