/*
 * Holds one lesson's values as plain fields behind getters and setters, with no checks or derived
 * values; a new instance starts with every field at 0, false or null. Its Parcelable side copies
 * the fields out and back in: writeToParcel writes them in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, because a Parcel holds
 * only a run of values without names. Strings, the Integer and Boolean wrappers and the nested
 * shortVideoEntity and pdfUrlForMakeUp can carry null through that trip, while primitive booleans
 * become the ints 1 and 0 and back.
 */
package com.zenvetia.core.greendao.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvetia.calligraphy.base.bean.GXVideoBean;

import com.zenvetia.core.greendao.entity.CoursewareMakeUpEntity;
import com.zenvetia.core.nodestudy.ShortVideoEntity;

/**
 * One lesson of a course as the players, the schedule and the course lists hand it on: which
 * course, class, teaching unit and live room it is, its teacher, its live and replay state, its
 * make-up video and courseware, its exam row values, its sku and study-punch settings. Travels
 * between screens as a Parcelable and through DataStore.
 */
public class CourseEntity implements Parcelable {
    /**
     * Fields from courseId down to hasAttachment are declared in the order the Parcel constructor
     * reads them and writeToParcel writes them. A field that should survive parceling needs a read
     * and a write at the same position in both methods, and keeping this list in that order makes
     * a mismatch easier to spot.
     */
    private int courseId;
    private String classId;
    private int videoId;
    private int taskDetailId;
    private int taskId;
    private String courseName;
    private String courseTeacherName;
    private int classType;
    /**
     * Kept as a primitive int although getCourseLiveStatus and setCourseLiveStatus use Integer, so
     * it can never hold null and an unset status is 0.
     */
    private int courseLiveStatus;
    private String playWebcastId;
    private String courseOnShowId;
    private String playWebcastIdForMakeUp;
    private String liveProvider;
    private String liveProviderMakeUp;
    private String isFakeLive;
    private String type;
    private String liveId;
    private String videoType;
    /**
     * Nested Parcelable: writeToParcel stores it with writeParcelable, the Parcel constructor
     * reads it with this type's class loader, and a null value comes back as null.
     */
    private ShortVideoEntity shortVideoEntity;
    /**
     * Handled like shortVideoEntity: parceled as a nested Parcelable, with null kept as null.
     */
    private CoursewareMakeUpEntity pdfUrlForMakeUp;
    private int hasFragment;
    private int replayState;
    private int videoTimeForReplay;
    private int videoTimeForMakeup;
    private String quizzesGroupId;
    private boolean quizzesFinished;
    private String homeWorkId;
    private boolean isWorkFinished;
    /**
     * Integer rather than int, so it can stay null when no value was given; it is parceled with
     * writeValue and readValue, which record the type and keep null, unlike the writeInt used for
     * isExpired next to it.
     */
    private Integer isTraining;
    private int isExpired;
    private String expiredLessonName;
    private String attendClassDate;
    private String attendClassTime;
    /**
     * Independent of attend below: the two fields have their own setters and their own places in
     * the Parcel, and changing one leaves the other as it was. isAttend starts false.
     */
    private boolean isAttend;
    /**
     * A Boolean wrapper, so besides true and false it can be null, which is its starting value;
     * writeValue and readValue carry that null through the Parcel.
     */
    private Boolean attend;
    private String preparePostUrl;
    private String productionName;
    private int ordDetailId;
    private int subjectId;
    private int teacherId;
    private String teacherAvatar;
    private String teacherEmail;
    private String teacherWeChatNumber;
    private String teacherWx;
    private String audioURL;
    private String paperIdSource;
    private String mockExamName;
    private int exerciseExamId;
    private int exercisePaperId;
    private String statusCode;
    private String score;
    private String showDetailUrl;
    private String examUrl;
    /**
     * startTime, endTime, leftTime and limitedTime are longs and go through the Parcel with
     * writeLong and readLong, so values beyond the int range come back unchanged.
     */
    private long startTime;
    private long endTime;
    private long leftTime;
    private int waitDays;
    private String itemNo;
    private int brandId;
    private int skuId;
    private boolean studyPunch;
    private String normalCourseRoundId;
    private long limitedTime;
    private int progress;
    /**
     * Read by both isFree and getFree, which return the same value; written only through setFree
     * and the Parcel constructor.
     */
    private boolean free;
    /** The video source of the online live player's room (AppRouter.openOnlineLivePlayer). */
    public int videoSourcePro;
    /** 1 when the lesson has files to download. */
    private int hasAttachment;
    /** The Zhouyi app's own video of the lesson; no screen here sets one. */
    private GXVideoBean gxVideoBean;

    /**
     * Leaves every field at its Java default: 0 for numbers, false for booleans, null for strings,
     * wrappers and objects. CourseEntityBuilder starts from this state and fills only the fields
     * it is given.
     */
    public CourseEntity() {
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getTaskDetailId() {
        return taskDetailId;
    }

    public void setTaskDetailId(int taskDetailId) {
        this.taskDetailId = taskDetailId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseTeacherName() {
        return courseTeacherName;
    }

    public void setCourseTeacherName(String courseTeacherName) {
        this.courseTeacherName = courseTeacherName;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    /**
     * Boxes the int field, so it never returns null; a status that was never set reads as 0.
     */
    public Integer getCourseLiveStatus() {
        return courseLiveStatus;
    }

    /**
     * The argument is unboxed into the int field, so null must not be passed, since unboxing null
     * throws NullPointerException. An int passed here, as CourseEntityBuilder.withCourseLiveStatus
     * does, is boxed for the call and unboxed again at once.
     */
    public void setCourseLiveStatus(Integer courseLiveStatus) {
        this.courseLiveStatus = courseLiveStatus;
    }

    public String getPlayWebcastId() {
        return playWebcastId;
    }

    public void setPlayWebcastId(String playWebcastId) {
        this.playWebcastId = playWebcastId;
    }

    public String getCourseOnShowId() {
        return courseOnShowId;
    }

    public void setCourseOnShowId(String courseOnShowId) {
        this.courseOnShowId = courseOnShowId;
    }

    public String getPlayWebcastIdForMakeUp() {
        return playWebcastIdForMakeUp;
    }

    public void setPlayWebcastIdForMakeUp(String playWebcastIdForMakeUp) {
        this.playWebcastIdForMakeUp = playWebcastIdForMakeUp;
    }

    public String getLiveProvider() {
        return liveProvider;
    }

    public void setLiveProvider(String liveProvider) {
        this.liveProvider = liveProvider;
    }

    public String getLiveProviderMakeUp() {
        return liveProviderMakeUp;
    }

    public void setLiveProviderMakeUp(String liveProviderMakeUp) {
        this.liveProviderMakeUp = liveProviderMakeUp;
    }

    public String getIsFakeLive() {
        return isFakeLive;
    }

    public void setIsFakeLive(String isFakeLive) {
        this.isFakeLive = isFakeLive;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public ShortVideoEntity getShortVideoEntity() {
        return shortVideoEntity;
    }

    public void setShortVideoEntity(ShortVideoEntity shortVideoEntity) {
        this.shortVideoEntity = shortVideoEntity;
    }

    public CoursewareMakeUpEntity getPdfUrlForMakeUp() {
        return pdfUrlForMakeUp;
    }

    public void setPdfUrlForMakeUp(CoursewareMakeUpEntity pdfUrlForMakeUp) {
        this.pdfUrlForMakeUp = pdfUrlForMakeUp;
    }

    public int getHasFragment() {
        return hasFragment;
    }

    public void setHasFragment(int hasFragment) {
        this.hasFragment = hasFragment;
    }

    public int getReplayState() {
        return replayState;
    }

    public void setReplayState(int replayState) {
        this.replayState = replayState;
    }

    public int getVideoTimeForReplay() {
        return videoTimeForReplay;
    }

    public void setVideoTimeForReplay(int videoTimeForReplay) {
        this.videoTimeForReplay = videoTimeForReplay;
    }

    public int getVideoTimeForMakeup() {
        return videoTimeForMakeup;
    }

    public void setVideoTimeForMakeup(int videoTimeForMakeup) {
        this.videoTimeForMakeup = videoTimeForMakeup;
    }

    public String getQuizzesGroupId() {
        return quizzesGroupId;
    }

    public void setQuizzesGroupId(String quizzesGroupId) {
        this.quizzesGroupId = quizzesGroupId;
    }

    public boolean getQuizzesFinished() {
        return quizzesFinished;
    }

    public void setQuizzesFinished(boolean quizzesFinished) {
        this.quizzesFinished = quizzesFinished;
    }

    public String getHomeWorkId() {
        return homeWorkId;
    }

    public void setHomeWorkId(String homeWorkId) {
        this.homeWorkId = homeWorkId;
    }

    public boolean getIsWorkFinished() {
        return isWorkFinished;
    }

    public void setIsWorkFinished(boolean isWorkFinished) {
        this.isWorkFinished = isWorkFinished;
    }

    /**
     * Unlike the int getters around it, this can return null: when nothing was set, or when the
     * Parcel carried a null.
     */
    public Integer getIsTraining() {
        return isTraining;
    }

    public void setIsTraining(Integer isTraining) {
        this.isTraining = isTraining;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public String getExpiredLessonName() {
        return expiredLessonName;
    }

    public void setExpiredLessonName(String expiredLessonName) {
        this.expiredLessonName = expiredLessonName;
    }

    public String getAttendClassDate() {
        return attendClassDate;
    }

    public void setAttendClassDate(String attendClassDate) {
        this.attendClassDate = attendClassDate;
    }

    public String getAttendClassTime() {
        return attendClassTime;
    }

    public void setAttendClassTime(String attendClassTime) {
        this.attendClassTime = attendClassTime;
    }

    /**
     * Returns the primitive isAttend field, unrelated to getAttend below; it gives false both when
     * it was set false and when it was never set.
     */
    public boolean getIsAttend() {
        return isAttend;
    }

    public void setIsAttend(boolean isAttend) {
        this.isAttend = isAttend;
    }

    /**
     * Returns the wrapper attend field, which is null until setAttend is called with a value or a
     * Parcel carries one in.
     */
    public Boolean getAttend() {
        return attend;
    }

    public void setAttend(Boolean attend) {
        this.attend = attend;
    }

    public String getPreparePostUrl() {
        return preparePostUrl;
    }

    public void setPreparePostUrl(String preparePostUrl) {
        this.preparePostUrl = preparePostUrl;
    }

    public String getProductionName() {
        return productionName;
    }

    public void setProductionName(String productionName) {
        this.productionName = productionName;
    }

    public int getOrdDetailId() {
        return ordDetailId;
    }

    public void setOrdDetailId(int ordDetailId) {
        this.ordDetailId = ordDetailId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public String getTeacherEmail() {
        return teacherEmail;
    }

    public void setTeacherEmail(String teacherEmail) {
        this.teacherEmail = teacherEmail;
    }

    public String getTeacherWeChatNumber() {
        return teacherWeChatNumber;
    }

    public void setTeacherWeChatNumber(String teacherWeChatNumber) {
        this.teacherWeChatNumber = teacherWeChatNumber;
    }

    public String getTeacherWx() {
        return teacherWx;
    }

    public void setTeacherWx(String teacherWx) {
        this.teacherWx = teacherWx;
    }

    public String getAudioURL() {
        return audioURL;
    }

    public void setAudioURL(String audioURL) {
        this.audioURL = audioURL;
    }

    public String getPaperIdSource() {
        return paperIdSource;
    }

    public void setPaperIdSource(String paperIdSource) {
        this.paperIdSource = paperIdSource;
    }

    public String getMockExamName() {
        return mockExamName;
    }

    public void setMockExamName(String mockExamName) {
        this.mockExamName = mockExamName;
    }

    public int getExerciseExamId() {
        return exerciseExamId;
    }

    public void setExerciseExamId(int exerciseExamId) {
        this.exerciseExamId = exerciseExamId;
    }

    public int getExercisePaperId() {
        return exercisePaperId;
    }

    public void setExercisePaperId(int exercisePaperId) {
        this.exercisePaperId = exercisePaperId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getShowDetailUrl() {
        return showDetailUrl;
    }

    public void setShowDetailUrl(String showDetailUrl) {
        this.showDetailUrl = showDetailUrl;
    }

    public String getExamUrl() {
        return examUrl;
    }

    public void setExamUrl(String examUrl) {
        this.examUrl = examUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public int getWaitDays() {
        return waitDays;
    }

    public void setWaitDays(int waitDays) {
        this.waitDays = waitDays;
    }

    public int getHasAttachment() {
        return hasAttachment;
    }

    public void setHasAttachment(int hasAttachment) {
        this.hasAttachment = hasAttachment;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public boolean isStudyPunch() {
        return studyPunch;
    }

    public void setStudyPunch(boolean studyPunch) {
        this.studyPunch = studyPunch;
    }

    public String getNormalCourseRoundId() {
        return normalCourseRoundId;
    }

    public void setNormalCourseRoundId(String normalCourseRoundId) {
        this.normalCourseRoundId = normalCourseRoundId;
    }

    public long getLimitedTime() {
        return limitedTime;
    }

    public void setLimitedTime(long limitedTime) {
        this.limitedTime = limitedTime;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * isFree and getFree below read the same field, so either name can be used; both give false
     * for a new instance.
     */
    public boolean isFree() {
        return free;
    }

    public boolean getFree() {
        return free;
    }

    public GXVideoBean getGxVideoBean() {
        return gxVideoBean;
    }

    /**
     * Also reached through CourseEntityBuilder.withGxVideoBean, which passes its argument straight
     * here.
     */
    public void setGxVideoBean(GXVideoBean gxVideoBean) {
        this.gxVideoBean = gxVideoBean;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading each field in exactly
     * the order it was written. The Parcel has no field names, only a run of values, so one
     * missing, extra or swapped read shifts every later field: for example, if the readInt for
     * courseId were dropped, classId would be read from the slot written for courseId and every
     * field after it would be misread. Protected, so outside code reaches it through CREATOR.
     */
    protected CourseEntity(Parcel in) {
        courseId = in.readInt();
        classId = in.readString();
        videoId = in.readInt();
        taskDetailId = in.readInt();
        taskId = in.readInt();
        courseName = in.readString();
        courseTeacherName = in.readString();
        classType = in.readInt();
        courseLiveStatus = in.readInt();
        playWebcastId = in.readString();
        courseOnShowId = in.readString();
        playWebcastIdForMakeUp = in.readString();
        liveProvider = in.readString();
        liveProviderMakeUp = in.readString();
        isFakeLive = in.readString();
        type = in.readString();
        liveId = in.readString();
        videoType = in.readString();
        // readParcelable uses this nested type's class loader to find its CREATOR; a null written
        // by writeParcelable reads back as null. The cast relies on the same type having been
        // written at this position.
        shortVideoEntity = (ShortVideoEntity) in.readParcelable(ShortVideoEntity.class.getClassLoader());
        pdfUrlForMakeUp = (CoursewareMakeUpEntity) in.readParcelable(CoursewareMakeUpEntity.class.getClassLoader());
        hasFragment = in.readInt();
        replayState = in.readInt();
        videoTimeForReplay = in.readInt();
        videoTimeForMakeup = in.readInt();
        quizzesGroupId = in.readString();
        // Booleans come in as ints: writeToParcel writes 1 for true and 0 for false, and the != 0
        // test turns any nonzero value into true.
        quizzesFinished = in.readInt() != 0;
        homeWorkId = in.readString();
        isWorkFinished = in.readInt() != 0;
        // readValue returns whatever typed value writeValue recorded, null included, so an
        // isTraining that was null on the sending side stays null here; the cast matches the
        // Integer written.
        isTraining = (Integer) in.readValue(Integer.class.getClassLoader());
        isExpired = in.readInt();
        expiredLessonName = in.readString();
        attendClassDate = in.readString();
        attendClassTime = in.readString();
        isAttend = in.readInt() != 0;
        // Like isTraining: attend keeps null, true or false across the Parcel.
        attend = (Boolean) in.readValue(Boolean.class.getClassLoader());
        preparePostUrl = in.readString();
        productionName = in.readString();
        ordDetailId = in.readInt();
        subjectId = in.readInt();
        teacherId = in.readInt();
        teacherAvatar = in.readString();
        teacherEmail = in.readString();
        teacherWeChatNumber = in.readString();
        teacherWx = in.readString();
        audioURL = in.readString();
        paperIdSource = in.readString();
        mockExamName = in.readString();
        exerciseExamId = in.readInt();
        exercisePaperId = in.readInt();
        statusCode = in.readString();
        score = in.readString();
        showDetailUrl = in.readString();
        examUrl = in.readString();
        // The long fields must be read with readLong, as they were written with writeLong; reading
        // one with readInt would take only four of its eight bytes and misalign every later field.
        startTime = in.readLong();
        endTime = in.readLong();
        leftTime = in.readLong();
        waitDays = in.readInt();
        itemNo = in.readString();
        brandId = in.readInt();
        skuId = in.readInt();
        studyPunch = in.readInt() != 0;
        normalCourseRoundId = in.readString();
        limitedTime = in.readLong();
        progress = in.readInt();
        // free ends the booleans read as ints; videoSourcePro and hasAttachment follow as plain
        // ints and close the sequence, matching the tail of writeToParcel.
        free = in.readInt() != 0;
        videoSourcePro = in.readInt();
        hasAttachment = in.readInt();
    }

    /**
     * Writes every parceled field in the order the Parcel constructor reads it, using the method
     * that fits each type: writeInt for ints and for booleans mapped to 1 or 0, writeString for
     * strings, writeLong for longs, writeParcelable for the two nested objects and writeValue for
     * the Integer and Boolean wrappers. flags is handed on to the nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(courseId);
        out.writeString(classId);
        out.writeInt(videoId);
        out.writeInt(taskDetailId);
        out.writeInt(taskId);
        out.writeString(courseName);
        out.writeString(courseTeacherName);
        out.writeInt(classType);
        // Writes the int field directly, so the value read back is always a plain int even though
        // the accessors use Integer.
        out.writeInt(courseLiveStatus);
        out.writeString(playWebcastId);
        out.writeString(courseOnShowId);
        out.writeString(playWebcastIdForMakeUp);
        out.writeString(liveProvider);
        out.writeString(liveProviderMakeUp);
        out.writeString(isFakeLive);
        out.writeString(type);
        out.writeString(liveId);
        out.writeString(videoType);
        // writeParcelable records the object's class name followed by its own contents, or a null
        // marker alone, so readParcelable can rebuild it or return null.
        out.writeParcelable(shortVideoEntity, flags);
        out.writeParcelable(pdfUrlForMakeUp, flags);
        out.writeInt(hasFragment);
        out.writeInt(replayState);
        out.writeInt(videoTimeForReplay);
        out.writeInt(videoTimeForMakeup);
        out.writeString(quizzesGroupId);
        // true becomes 1 and false 0; the constructor turns it back with != 0.
        out.writeInt(quizzesFinished ? 1 : 0);
        out.writeString(homeWorkId);
        out.writeInt(isWorkFinished ? 1 : 0);
        // writeValue tags the value with its type before the value itself, so both null and an
        // Integer can be written and readValue returns the same kind.
        out.writeValue(isTraining);
        out.writeInt(isExpired);
        out.writeString(expiredLessonName);
        out.writeString(attendClassDate);
        out.writeString(attendClassTime);
        out.writeInt(isAttend ? 1 : 0);
        out.writeValue(attend);
        out.writeString(preparePostUrl);
        out.writeString(productionName);
        out.writeInt(ordDetailId);
        out.writeInt(subjectId);
        out.writeInt(teacherId);
        out.writeString(teacherAvatar);
        out.writeString(teacherEmail);
        out.writeString(teacherWeChatNumber);
        out.writeString(teacherWx);
        out.writeString(audioURL);
        out.writeString(paperIdSource);
        out.writeString(mockExamName);
        out.writeInt(exerciseExamId);
        out.writeInt(exercisePaperId);
        out.writeString(statusCode);
        out.writeString(score);
        out.writeString(showDetailUrl);
        out.writeString(examUrl);
        out.writeLong(startTime);
        out.writeLong(endTime);
        out.writeLong(leftTime);
        out.writeInt(waitDays);
        out.writeString(itemNo);
        out.writeInt(brandId);
        out.writeInt(skuId);
        out.writeInt(studyPunch ? 1 : 0);
        out.writeString(normalCourseRoundId);
        out.writeLong(limitedTime);
        out.writeInt(progress);
        // free, videoSourcePro and hasAttachment close the sequence; a field added to the Parcel
        // must be written after them here and read after them in the constructor, or both ends
        // must move together.
        out.writeInt(free ? 1 : 0);
        out.writeInt(videoSourcePro);
        out.writeInt(hasAttachment);
    }

    /**
     * Returns 0, declaring that the parceled contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR by name when it rebuilds a CourseEntity, for
     * example from an Intent extra or a Bundle; createFromParcel calls the protected Parcel
     * constructor.
     */
    public static final Creator<CourseEntity> CREATOR = new Creator<CourseEntity>() {
        @Override
        public CourseEntity createFromParcel(Parcel in) {
            return new CourseEntity(in);
        }

        // Gives an array of the requested size whose slots are all null, for the framework to
        // fill.
        @Override
        public CourseEntity[] newArray(int size) {
            return new CourseEntity[size];
        }
    };
}
