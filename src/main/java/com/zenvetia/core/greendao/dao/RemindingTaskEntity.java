package com.zenvetia.core.greendao.dao;

/**
 * A lesson on the learner's reminder list: the lesson, its live or replay provider and webcast,
 * its date and "start-end" time, its live status (0 not started, 1 live, 2 ended, 4 replay) and
 * whether the learner has done it (taskFinished 1).
 */
public class RemindingTaskEntity {
    private int courseLiveStatus;
    private String liveProvider;
    private String courseOnShowId;
    private String playWebcastId;
    private String courseName;
    private long courseId;
    private String quizzesGroupId;
    private String attachments;
    private String attendClassDate;
    private String attendClassTime;
    private int taskFinished;

    public int getCourseLiveStatus() {
        return courseLiveStatus;
    }

    public String getLiveProvider() {
        return liveProvider;
    }

    public String getCourseOnShowId() {
        return courseOnShowId;
    }

    public String getPlayWebcastId() {
        return playWebcastId;
    }

    public String getCourseName() {
        return courseName;
    }

    public long getCourseId() {
        return courseId;
    }

    public String getQuizzesGroupId() {
        return quizzesGroupId;
    }

    public String getAttachments() {
        return attachments;
    }

    public String getAttendClassDate() {
        return attendClassDate;
    }

    public String getAttendClassTime() {
        return attendClassTime;
    }

    public int getTaskFinished() {
        return taskFinished;
    }

    public void setTaskFinished(int taskFinished) {
        this.taskFinished = taskFinished;
    }
}
