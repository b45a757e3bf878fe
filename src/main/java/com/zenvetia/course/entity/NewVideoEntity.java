/*
 * Collects what a replay player needs before it starts, as a mutable bean: a caller fills it with
 * setters and the player reads it back with getters. No method validates or derives anything, so
 * each getter returns the last value set or the field's default.
 */
package com.zenvetia.course.entity;

import android.view.ViewGroup;

import com.zenvetia.core.nodestudy.ShortVideoEntity;

/**
 * What a replay player starts with: the class (classNumber), the live provider, whether it is a
 * fake live or a point video, the lesson's names and training flag, its quiz group and teaching
 * unit, the short video to play, the containers for the slides and the teacher's video, and how
 * long was already watched (-1 unknown).
 */
public class NewVideoEntity {
    private String classNumber;
    private String liveProvider;
    /**
     * fakeLive and point are separate flags set independently; this class does not tie one to the
     * other.
     */
    private boolean fakeLive;
    private boolean point;
    private String courseName;
    /**
     * An int flag, unlike the two booleans above, matching the int isTraining of schedule rows.
     */
    private int isTraining;
    private String quizzesGroupId;
    private String subjectName;
    /**
     * A String here although schedule rows carry teachUnitId as an int, so a value taken from a
     * row is converted, for example with String.valueOf.
     */
    private String teachUnitId;
    private ShortVideoEntity shortVideoParams;
    /**
     * Containers owned by the calling screen; this class neither creates nor detaches them, it
     * only holds the references.
     */
    private ViewGroup pptView;
    private ViewGroup videoView;
    /**
     * Defaults to 0, not -1, so a caller that means unknown has to call setWatchVideoDuration(-1)
     * explicitly.
     */
    private int watchVideoDuration;

    public String getClassNumber() {
        return classNumber;
    }

    public void setClassNumber(String classNumber) {
        this.classNumber = classNumber;
    }

    public String getLiveProvider() {
        return liveProvider;
    }

    public void setLiveProvider(String liveProvider) {
        this.liveProvider = liveProvider;
    }

    public boolean isFakeLive() {
        return fakeLive;
    }

    public void setFakeLive(boolean fakeLive) {
        this.fakeLive = fakeLive;
    }

    public boolean isPoint() {
        return point;
    }

    public void setPoint(boolean point) {
        this.point = point;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getIsTraining() {
        return isTraining;
    }

    public void setIsTraining(int isTraining) {
        this.isTraining = isTraining;
    }

    public String getQuizzesGroupId() {
        return quizzesGroupId;
    }

    public void setQuizzesGroupId(String quizzesGroupId) {
        this.quizzesGroupId = quizzesGroupId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTeachUnitId() {
        return teachUnitId;
    }

    public void setTeachUnitId(String teachUnitId) {
        this.teachUnitId = teachUnitId;
    }

    public ShortVideoEntity getShortVideoParams() {
        return shortVideoParams;
    }

    public void setShortVideoParams(ShortVideoEntity shortVideoParams) {
        this.shortVideoParams = shortVideoParams;
    }

    public ViewGroup getPptView() {
        return pptView;
    }

    public void setPptView(ViewGroup pptView) {
        this.pptView = pptView;
    }

    public ViewGroup getVideoView() {
        return videoView;
    }

    public void setVideoView(ViewGroup videoView) {
        this.videoView = videoView;
    }

    public int getWatchVideoDuration() {
        return watchVideoDuration;
    }

    public void setWatchVideoDuration(int watchVideoDuration) {
        this.watchVideoDuration = watchVideoDuration;
    }
}
