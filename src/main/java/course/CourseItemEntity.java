package course;

import com.zenvetia.dailystudy.learn.entity.CourseStatusBean;

/**
 * One lesson in the learning lists (today's live courses, the course list and the recommended
 * live row): its names, teacher, times, live state and what the student has done with it.
 */
public class CourseItemEntity {
    private Integer mId;
    private Long mStartTimeStamp;
    private Long mSystemTime;
    private Boolean mIsWork;
    private String courseName;
    private String className;
    private String classNameByCourseName;
    private String classNameByClassName;
    private String labelName;
    private String coursePic;
    private String tAvatar;
    private String tName;
    private Long classTime;
    private Long startTimeStamp;
    private Integer finishTime;
    private int liveStatus;
    private CourseStatusBean liveRoomStatus;
    private Boolean locked;
    private Boolean unlock;
    private Boolean isUnlock;
    private Boolean isRemind;
    private Boolean isEvaluate;
    private Boolean lastStudyRecord;
    private Boolean overDue;
    private Boolean freezing;
    private Integer isData;
    private Integer playSeconds;
    private Integer taskType;
    private Integer videoDownloadStatus;

    public Integer getMId() { return mId; }
    public void setMId(Integer mId) { this.mId = mId; }
    public Long getMStartTimeStamp() { return mStartTimeStamp; }
    public void setMStartTimeStamp(Long mStartTimeStamp) { this.mStartTimeStamp = mStartTimeStamp; }
    public Long getMSystemTime() { return mSystemTime; }
    public void setMSystemTime(Long mSystemTime) { this.mSystemTime = mSystemTime; }
    public Boolean getMIsWork() { return mIsWork; }
    public void setMIsWork(Boolean mIsWork) { this.mIsWork = mIsWork; }
    public String getCourseName() { return courseName; }
    public void setCourseName(String courseName) { this.courseName = courseName; }
    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }
    public String getClassNameByCourseName() { return classNameByCourseName; }
    public void setClassNameByCourseName(String name) { this.classNameByCourseName = name; }
    public String getClassNameByClassName() { return classNameByClassName; }
    public void setClassNameByClassName(String name) { this.classNameByClassName = name; }
    public String getLabelName() { return labelName; }
    public void setLabelName(String labelName) { this.labelName = labelName; }
    public String getCoursePic() { return coursePic; }
    public void setCoursePic(String coursePic) { this.coursePic = coursePic; }
    public String getTAvatar() { return tAvatar; }
    public void setTAvatar(String tAvatar) { this.tAvatar = tAvatar; }
    public String getTName() { return tName; }
    public void setTName(String tName) { this.tName = tName; }
    public Long getClassTime() { return classTime; }
    public void setClassTime(Long classTime) { this.classTime = classTime; }
    public Long getStartTimeStamp() { return startTimeStamp; }
    public void setStartTimeStamp(Long startTimeStamp) { this.startTimeStamp = startTimeStamp; }
    public Integer getFinishTime() { return finishTime; }
    public void setFinishTime(Integer finishTime) { this.finishTime = finishTime; }
    public int getLiveStatus() { return liveStatus; }
    public void setLiveStatus(int liveStatus) { this.liveStatus = liveStatus; }
    public CourseStatusBean getLiveRoomStatus() { return liveRoomStatus; }
    public void setLiveRoomStatus(CourseStatusBean liveRoomStatus) { this.liveRoomStatus = liveRoomStatus; }
    public Boolean getLocked() { return locked; }
    public void setLocked(Boolean locked) { this.locked = locked; }
    public Boolean getUnlock() { return unlock; }
    public void setUnlock(Boolean unlock) { this.unlock = unlock; }
    public Boolean getIsUnlock() { return isUnlock; }
    public void setIsUnlock(Boolean isUnlock) { this.isUnlock = isUnlock; }
    public Boolean getIsRemind() { return isRemind; }
    public void setIsRemind(Boolean isRemind) { this.isRemind = isRemind; }
    public Boolean getIsEvaluate() { return isEvaluate; }
    public void setIsEvaluate(Boolean isEvaluate) { this.isEvaluate = isEvaluate; }
    public Boolean getLastStudyRecord() { return lastStudyRecord; }
    public void setLastStudyRecord(Boolean lastStudyRecord) { this.lastStudyRecord = lastStudyRecord; }
    public Boolean getOverDue() { return overDue; }
    public void setOverDue(Boolean overDue) { this.overDue = overDue; }
    public Boolean getFreezing() { return freezing; }
    public void setFreezing(Boolean freezing) { this.freezing = freezing; }
    public Integer getIsData() { return isData; }
    public void setIsData(Integer isData) { this.isData = isData; }
    public Integer getPlaySeconds() { return playSeconds; }
    public void setPlaySeconds(Integer playSeconds) { this.playSeconds = playSeconds; }
    public Integer getTaskType() { return taskType; }
    public void setTaskType(Integer taskType) { this.taskType = taskType; }
    public Integer getVideoDownloadStatus() { return videoDownloadStatus; }
    public void setVideoDownloadStatus(Integer videoDownloadStatus) { this.videoDownloadStatus = videoDownloadStatus; }
}
