package com.zenvetia.dailystudy.learn.entity;

import course.CourseItemEntity;

/**
 * A trial (experience) video lesson of the learning lists, as the task list and today's course
 * list hand it over: its id and video type (7 a replay, 1 otherwise), live room, class, task and
 * sku, the teacher's link and the server time that the list came with.
 */
public class VideoEntity extends CourseItemEntity {
    private Integer id;
    private Integer videoType;
    private Integer liveId;
    private Integer classId;
    private Integer taskId;
    private Integer skuId;
    private String teacherUrl;
    private Long systemTime;
    private String teacherWxId;
    private Integer taskDetailId;
    private Integer brandId;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public Integer getVideoType() { return videoType; }
    public void setVideoType(Integer videoType) { this.videoType = videoType; }
    public Integer getLiveId() { return liveId; }
    public void setLiveId(Integer liveId) { this.liveId = liveId; }
    public Integer getClassId() { return classId; }
    public void setClassId(Integer classId) { this.classId = classId; }
    public Integer getTaskId() { return taskId; }
    public void setTaskId(Integer taskId) { this.taskId = taskId; }
    public Integer getSkuId() { return skuId; }
    public void setSkuId(Integer skuId) { this.skuId = skuId; }
    public String getTeacherUrl() { return teacherUrl; }
    public void setTeacherUrl(String teacherUrl) { this.teacherUrl = teacherUrl; }
    public Long getSystemTime() { return systemTime; }
    public void setSystemTime(Long systemTime) { this.systemTime = systemTime; }
    public String getTeacherWxId() { return teacherWxId; }
    public void setTeacherWxId(String teacherWxId) { this.teacherWxId = teacherWxId; }
    public Integer getTaskDetailId() { return taskDetailId; }
    public void setTaskDetailId(Integer taskDetailId) { this.taskDetailId = taskDetailId; }
    public Integer getBrandId() { return brandId; }
    public void setBrandId(Integer brandId) { this.brandId = brandId; }
}
