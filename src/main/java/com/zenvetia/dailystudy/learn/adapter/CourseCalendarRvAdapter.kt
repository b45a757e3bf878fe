package com.zenvetia.dailystudy.learn.adapter

/** The course calendar's list of a day's classes: rows as the learn tab's live course list shows them. */
class CourseCalendarRvAdapter : LearnLiveCourseRvAdapter()
