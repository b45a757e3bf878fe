/*
 * A mutable holder of one lesson's data: each field has a plain getter and a setter that stores
 * whatever it is given, null included, and nothing is checked, derived or kept in step. The one
 * computed value, getMLiveStartTime, turns mStartTimeStamp into its decimal text. Several fields
 * look alike but are independent (two start timestamps, two course names, three lock flags), so
 * code that sets one must set the others itself. Boxed fields start null; liveStatus, the only
 * primitive, starts at 0.
 */
package course;

import com.zenvetia.dailystudy.learn.entity.CourseStatusBean;

/**
 * One lesson in the learning lists (today's live courses, the course list and the recommended
 * live row): its names, teacher, times, live state and what the student has done with it.
 */
public class CourseItemEntity {
    /**
     * Like every boxed field here it is null until set, and a caller that unboxes getMId() into an
     * int then gets a NullPointerException.
     */
    private Integer mId;
    /**
     * The source of getMLiveStartTime: 1700000000000 becomes the text "1700000000000", and null
     * stays null. It is not linked to startTimeStamp below.
     */
    private Long mStartTimeStamp;
    /**
     * Stored as given; nothing in this class compares it with the start timestamps.
     */
    private Long mSystemTime;
    private Boolean mIsWork;
    /**
     * Not linked to mCourseName; each getter returns only its own field.
     */
    private String courseName;
    private String className;
    private String classNameByCourseName;
    private String classNameByClassName;
    private String labelName;
    private String coursePic;
    private String tAvatar;
    private String tName;
    private Long classTime;
    /**
     * Stored apart from mStartTimeStamp, so setting it leaves getMLiveStartTime unchanged.
     */
    private Long startTimeStamp;
    /**
     * A boxed Integer while the timestamps are Long; nothing here converts between them.
     */
    private Integer finishTime;
    /**
     * The one primitive field: it reads 0 until set and can never hold null.
     */
    private int liveStatus;
    /**
     * Held by reference, so changes made to that CourseStatusBean after setting show through the
     * getter.
     */
    private CourseStatusBean liveRoomStatus;
    /**
     * locked, unlock and isUnlock are three separate flags; a setter changes only its own, and no
     * getter combines them.
     */
    private Boolean locked;
    private Boolean unlock;
    private Boolean isUnlock;
    private Boolean isRemind;
    private Boolean isEvaluate;
    private Boolean lastStudyRecord;
    private Boolean overDue;
    /**
     * Null, false and true stay distinct; nothing here turns null into false.
     */
    private Boolean freezing;
    private Integer isData;
    /**
     * Stored as given with no range check, so a negative value or null passes through unchanged.
     */
    private Integer playSeconds;
    private Integer taskType;
    private Integer videoDownloadStatus;
    // the class, task and sku of today's course lists, and the teacher and group to add
    private Integer mClassId;
    private Integer mSkuId;
    private Integer mVideoType;
    private Integer mTaskId;
    private Integer mTaskDetailId;
    private Integer mLiveId;
    private String mTeacherWxId;
    private String mItemNo;
    private String mCourseName;
    private Integer mBrandId;
    private Integer mGroupMemberTeacherId;
    private Integer mGroupId;

    public Integer getMId() { return mId; }
    public void setMId(Integer mId) { this.mId = mId; }
    public Long getMStartTimeStamp() { return mStartTimeStamp; }
    /**
     * Also changes what getMLiveStartTime returns; passing null makes it return null.
     */
    public void setMStartTimeStamp(Long mStartTimeStamp) { this.mStartTimeStamp = mStartTimeStamp; }
    /** When the lesson goes live, as text (TimeUtils2.toMillis reads it): its start timestamp here. */
    public String getMLiveStartTime() { return mStartTimeStamp == null ? null : String.valueOf(mStartTimeStamp); }
    public Long getMSystemTime() { return mSystemTime; }
    public void setMSystemTime(Long mSystemTime) { this.mSystemTime = mSystemTime; }
    public Boolean getMIsWork() { return mIsWork; }
    public void setMIsWork(Boolean mIsWork) { this.mIsWork = mIsWork; }
    public String getCourseName() { return courseName; }
    public void setCourseName(String courseName) { this.courseName = courseName; }
    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }
    public String getClassNameByCourseName() { return classNameByCourseName; }
    /**
     * The parameter name differs from the field, but the setter assigns classNameByCourseName just
     * the same.
     */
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
    /**
     * Returns the primitive, so callers need no null check here, unlike with the boxed getters.
     */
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
    /**
     * An Integer rather than a Boolean like its neighbours, so any number can be stored.
     */
    public Integer getIsData() { return isData; }
    public void setIsData(Integer isData) { this.isData = isData; }
    public Integer getPlaySeconds() { return playSeconds; }
    public void setPlaySeconds(Integer playSeconds) { this.playSeconds = playSeconds; }
    public Integer getTaskType() { return taskType; }
    public void setTaskType(Integer taskType) { this.taskType = taskType; }
    public Integer getVideoDownloadStatus() { return videoDownloadStatus; }
    /**
     * Accepts any Integer; no set of allowed statuses is enforced here.
     */
    public void setVideoDownloadStatus(Integer videoDownloadStatus) { this.videoDownloadStatus = videoDownloadStatus; }
    public Integer getMClassId() { return mClassId; }
    public void setMClassId(Integer mClassId) { this.mClassId = mClassId; }
    public Integer getMSkuId() { return mSkuId; }
    public void setMSkuId(Integer mSkuId) { this.mSkuId = mSkuId; }
    public Integer getMVideoType() { return mVideoType; }
    public void setMVideoType(Integer mVideoType) { this.mVideoType = mVideoType; }
    public Integer getMTaskId() { return mTaskId; }
    public void setMTaskId(Integer mTaskId) { this.mTaskId = mTaskId; }
    public Integer getMTaskDetailId() { return mTaskDetailId; }
    public void setMTaskDetailId(Integer mTaskDetailId) { this.mTaskDetailId = mTaskDetailId; }
    public Integer getMLiveId() { return mLiveId; }
    public void setMLiveId(Integer mLiveId) { this.mLiveId = mLiveId; }
    public String getMTeacherWxId() { return mTeacherWxId; }
    /**
     * A String, unlike the Integer ids around it, and stored as given.
     */
    public void setMTeacherWxId(String mTeacherWxId) { this.mTeacherWxId = mTeacherWxId; }
    public String getMItemNo() { return mItemNo; }
    public void setMItemNo(String mItemNo) { this.mItemNo = mItemNo; }
    /**
     * Reads mCourseName only, never courseName.
     */
    public String getMCourseName() { return mCourseName; }
    public void setMCourseName(String mCourseName) { this.mCourseName = mCourseName; }
    public Integer getMBrandId() { return mBrandId; }
    public void setMBrandId(Integer mBrandId) { this.mBrandId = mBrandId; }
    public Integer getMGroupMemberTeacherId() { return mGroupMemberTeacherId; }
    public void setMGroupMemberTeacherId(Integer mGroupMemberTeacherId) { this.mGroupMemberTeacherId = mGroupMemberTeacherId; }
    public Integer getMGroupId() { return mGroupId; }
    /**
     * Sets the group id alone; mGroupMemberTeacherId keeps whatever it held.
     */
    public void setMGroupId(Integer mGroupId) { this.mGroupId = mGroupId; }
}
