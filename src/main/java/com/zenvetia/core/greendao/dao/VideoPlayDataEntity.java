package com.zenvetia.core.greendao.dao;

/**
 * The play data kept for a watched lesson (courseId, and shortVideoId for a short video): its
 * teacher, when it was made (craetTime), its length (courseTime) and its handout's URL.
 */
public class VideoPlayDataEntity {
    private String courseId;
    private int shortVideoId;
    private String teacherName;
    private String craetTime;
    private String courseTime;
    private String pdfUrl;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getShortVideoId() {
        return shortVideoId;
    }

    public void setShortVideoId(int shortVideoId) {
        this.shortVideoId = shortVideoId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getCraetTime() {
        return craetTime;
    }

    public void setCraetTime(String craetTime) {
        this.craetTime = craetTime;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }
}
