/*
 * Carries one video download record between storage and other components: plain getters and
 * setters hold the fields, and Parcelable support lets a whole record travel in an Intent or
 * Bundle. The Parcel constructor and writeToParcel must handle the same fields in the same order,
 * because a Parcel is read back by position with no field names. CREATOR is what Android calls to
 * rebuild a record, and it hands the work to that constructor.
 */
package com.zenvetia.core.greendao.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video download record (one replay or make-up video of a lesson): the download id (the live
 * or webcast id that the lookups key on), its url, where it is stored, its course, teacher and
 * subject, and its state nStatus (1 waiting, 2 paused, 3 downloading, 4 done, 5 failed). DownloadDao
 * keeps them; the download service gets one as its "VodDownLoadMyEntity" extra.
 */
public class VodDownLoadMyEntity implements Parcelable {
    private String downLoadId;
    private String downLoadUrl;
    private String localPath;
    private String token;
    private String liveProvider;
    private String courseId;
    private String vodSubject;
    private String coursePackageName;
    private String isTraining;
    private boolean makeUp;
    private String teacherName;
    private String courseTime;
    private String readTime;
    private Integer subjectId;
    private String subjectName;
    private int nStatus;
    private boolean open;

    /**
     * Leaves every String and subjectId null, both booleans false and nStatus 0, which is not one
     * of the listed states until a setter changes it.
     */
    public VodDownLoadMyEntity() {
    }

    public String getDownLoadId() {
        return downLoadId;
    }

    public void setDownLoadId(String downLoadId) {
        this.downLoadId = downLoadId;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLiveProvider() {
        return liveProvider;
    }

    public void setLiveProvider(String liveProvider) {
        this.liveProvider = liveProvider;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getVodSubject() {
        return vodSubject;
    }

    public void setVodSubject(String vodSubject) {
        this.vodSubject = vodSubject;
    }

    public String getCoursePackageName() {
        return coursePackageName;
    }

    public void setCoursePackageName(String coursePackageName) {
        this.coursePackageName = coursePackageName;
    }

    public String getIsTraining() {
        return isTraining;
    }

    public void setIsTraining(String isTraining) {
        this.isTraining = isTraining;
    }

    public boolean isMakeUp() {
        return makeUp;
    }

    public void setMakeUp(boolean makeUp) {
        this.makeUp = makeUp;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getNStatus() {
        return nStatus;
    }

    public void setNStatus(int nStatus) {
        this.nStatus = nStatus;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Rebuilds a record from a Parcel written by writeToParcel, reading all seventeen fields in
     * exactly the order they were written; adding, removing or moving a field here without the
     * same change there shifts every later read onto the wrong value.
     */
    protected VodDownLoadMyEntity(Parcel in) {
        downLoadId = in.readString();
        downLoadUrl = in.readString();
        localPath = in.readString();
        token = in.readString();
        liveProvider = in.readString();
        courseId = in.readString();
        vodSubject = in.readString();
        coursePackageName = in.readString();
        isTraining = in.readString();
        // Booleans travel as ints: writeToParcel writes 1 or 0, and any non-zero int reads back as
        // true, so makeUp true is written as 1 and read back as true.
        makeUp = in.readInt() != 0;
        teacherName = in.readString();
        courseTime = in.readString();
        readTime = in.readString();
        // subjectId is an Integer that may be null, so it goes through writeValue and readValue,
        // which store a type tag before the value and can carry null; a plain readInt could not
        // give back the null case.
        subjectId = (Integer) in.readValue(Integer.class.getClassLoader());
        subjectName = in.readString();
        nStatus = in.readInt();
        open = in.readInt() != 0;
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor reads them; the flags argument
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(downLoadId);
        out.writeString(downLoadUrl);
        out.writeString(localPath);
        out.writeString(token);
        out.writeString(liveProvider);
        out.writeString(courseId);
        out.writeString(vodSubject);
        out.writeString(coursePackageName);
        out.writeString(isTraining);
        out.writeInt(makeUp ? 1 : 0);
        out.writeString(teacherName);
        out.writeString(courseTime);
        out.writeString(readTime);
        out.writeValue(subjectId);
        out.writeString(subjectName);
        out.writeInt(nStatus);
        out.writeInt(open ? 1 : 0);
    }

    /**
     * Returns 0 because the record holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel and Intent code rebuild records: createFromParcel uses the Parcel constructor,
     * and newArray returns an array of the given size filled with null.
     */
    public static final Creator<VodDownLoadMyEntity> CREATOR = new Creator<VodDownLoadMyEntity>() {
        @Override
        public VodDownLoadMyEntity createFromParcel(Parcel in) {
            return new VodDownLoadMyEntity(in);
        }

        @Override
        public VodDownLoadMyEntity[] newArray(int size) {
            return new VodDownLoadMyEntity[size];
        }
    };
}
