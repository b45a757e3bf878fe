package com.zenvetia.course.entity;

/**
 * A day of the schedule's year that has classes, as "yyyy-MM-dd": the calendars mark these days.
 */
public class ScheduleForYearEntity {
    private String date;

    public String getDate() {
        return date;
    }
}
