package com.zenvetia.core.greendao.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A course package the user holds: its name, how many of its lessons there are and how many the
 * teacher has finished, and whether its service period is over (isExpired 1). The package pages
 * hand it to each other as the "packageDetail" extra.
 */
public class CoursePackageEntity implements Parcelable {
    private String packageName;
    private int totalCount;
    private int teafinishedCount;
    private int isExpired;

    public CoursePackageEntity() {
    }

    protected CoursePackageEntity(Parcel in) {
        packageName = in.readString();
        totalCount = in.readInt();
        teafinishedCount = in.readInt();
        isExpired = in.readInt();
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTeafinishedCount() {
        return teafinishedCount;
    }

    public void setTeafinishedCount(int teafinishedCount) {
        this.teafinishedCount = teafinishedCount;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeInt(totalCount);
        dest.writeInt(teafinishedCount);
        dest.writeInt(isExpired);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoursePackageEntity> CREATOR = new Creator<CoursePackageEntity>() {
        @Override
        public CoursePackageEntity createFromParcel(Parcel in) {
            return new CoursePackageEntity(in);
        }

        @Override
        public CoursePackageEntity[] newArray(int size) {
            return new CoursePackageEntity[size];
        }
    };
}
