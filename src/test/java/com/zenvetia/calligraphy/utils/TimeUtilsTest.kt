/*
 * Checks TimeUtils' date arithmetic and parsing on fixed dates, with weeks taken as Monday to
 * Sunday.
 */
package com.zenvetia.calligraphy.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeUtilsTest {

    @Test
    fun weeksRunFromMondayToSunday() {
        // 2024-03-06 is a Wednesday, so its week is 03-04 to 03-10; Sunday 03-10 still belongs to
        // that week, not the next.
        assertEquals("2024-03-04", TimeUtils.getWeekStartDate("2024-03-06"))
        assertEquals("2024-03-10", TimeUtils.getWeekEndDate("2024-03-06"))
        assertEquals("2024-03-04", TimeUtils.getWeekStartDate("2024-03-10"))
        // The range ends on 03-06, yet the last week still runs to its Sunday, 03-10.
        val weeks = TimeUtils.getBetweenWeeks("2024-02-26", "2024-03-06")!!
        assertEquals(listOf("2024-02-26", "2024-03-04"), weeks.map { it.startDate })
        assertEquals("2024-03-10", weeks.last().endDate)
    }

    @Test
    fun daysAndCountdownsAreReadAndShownAsTheScreensExpect() {
        assertEquals("2024-03-01", TimeUtils.getNextDay("2024-02-29"))
        assertEquals("2023-12-31", TimeUtils.getPreviousDay("2024-01-01"))
        assertEquals("2024-03-06", TimeUtils.formatDate("2024-03-06 18:30:00"))
        assertEquals("not a date", TimeUtils.formatDate("not a date"))
        // The input is 90065.999 seconds: 25 h, 1 min and 5 s. The milliseconds are dropped and
        // the hours are not wrapped at 24.
        assertEquals("25:01:05", TimeUtils.timeFormation2((25 * 3600 + 65) * 1000L + 999))
        val evening = TimeUtils.parseTime("2024-03-06 23:59")
        assertTrue(TimeUtils.isSameDay(evening, TimeUtils.parseTime("2024-03-06")))
        // One minute after 23:59 falls on the next day.
        assertFalse(TimeUtils.isSameDay(evening, evening + 60_000))
    }
}
